{"views": [
 {"name": "WebTransponder", "type": "WebView", "event": "wv1", "left": 0, "top": 0, "width": "100%x", "height": "100%y-52"},
 {"name": "LeaveTransFeedback", "type": "Button", "left": 4, "top": "100%y-48", "width": "50%x-8", "height": 48, "text": "Leave Feedback"},
 {"name": "btnVinTransponder", "type": "Button", "left": "50%x", "top": "100%y-48", "width": "25%x-2", "height": 48, "text": "VIN"},
 {"name": "btnTimerTransponder", "type": "Button", "left": "75%x", "top": "100%y-48", "width": "25%x-2", "height": 48, "text": "Timer"},
 {"name": "TransFeedbackPanel", "type": "Panel", "left": 0, "top": 0, "width": "100%x", "height": "100%y", "color": "#FFFFFFFF", "visible": false},
 {"name": "TransFeedbackText", "type": "MaskedEditText", "parent": "TransFeedbackPanel", "left": 10, "top": 8, "width": "100%x-30", "height": 90, "hint": "Your feedback"},
 {"name": "cbUserTransponder", "type": "CheckBox", "parent": "TransFeedbackPanel", "left": 10, "top": "100%y-92", "width": "100%x-20", "height": 36, "text": "Hide my user name"},
 {"name": "TransFBDone", "type": "Button", "parent": "TransFeedbackPanel", "left": 4, "top": "100%y-52", "width": "100%x-8", "height": 48, "text": "Done"}
]}
