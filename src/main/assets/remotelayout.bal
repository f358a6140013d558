{"views": [
 {"name": "WebRemote", "type": "WebView", "event": "wv1", "left": 0, "top": 0, "width": "100%x", "height": "100%y-56"},
 {"name": "GoodButton", "type": "Button", "left": 4, "top": "100%y-52", "width": "50%x-8", "height": 48, "text": "Leave Feedback"},
 {"name": "btnKD", "type": "ImageView", "left": "50%x+4", "top": "100%y-52", "width": 48, "height": 48},
 {"name": "btnTimerRemote", "type": "Button", "left": "75%x", "top": "100%y-52", "width": "25%x-2", "height": 48, "text": "Timer"},
 {"name": "FeedbackPanel", "type": "Panel", "left": 0, "top": 0, "width": "100%x", "height": "100%y", "color": "#FFFFFFFF", "visible": false},
 {"name": "KDRemoteList", "type": "Spinner", "parent": "FeedbackPanel", "left": "50%x", "top": 4, "width": "50%x-2", "height": 44},
 {"name": "FeedbackText", "type": "MaskedEditText", "parent": "FeedbackPanel", "left": 4, "top": 50, "width": "50%x-8", "height": "100%y-142", "hint": "Your feedback"},
 {"name": "KDPanel", "type": "Panel", "parent": "FeedbackPanel", "left": "50%x", "top": 50, "width": "50%x-2", "height": "100%y-142"},
 {"name": "softwaretext", "type": "EditText", "parent": "KDPanel", "left": 2, "top": 2, "width": "100%x-4", "height": 44, "hint": "Part# or FCC#"},
 {"name": "cbUserRemote", "type": "CheckBox", "parent": "FeedbackPanel", "left": 4, "top": "100%y-88", "width": "100%x-8", "height": 36, "text": "Hide my user name"},
 {"name": "FeedbackButton", "type": "Button", "parent": "FeedbackPanel", "left": 4, "top": "100%y-50", "width": "100%x-8", "height": 48, "text": "Done"}
]}
