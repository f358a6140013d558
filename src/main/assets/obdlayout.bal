{"views": [
 {"name": "WebOBD", "type": "WebView", "event": "wv1", "left": 0, "top": 0, "width": "100%x", "height": "100%y-52"},
 {"name": "LeaveOBDFeedback", "type": "Button", "left": 4, "top": "100%y-48", "width": "50%x-8", "height": 48, "text": "Leave Feedback"},
 {"name": "FeedbackPnlOBD", "type": "Panel", "left": 0, "top": 0, "width": "100%x", "height": "100%y", "color": "#FFFFFFFF", "visible": false},
 {"name": "FeedbackTxtOBD", "type": "MaskedEditText", "parent": "FeedbackPnlOBD", "left": 10, "top": 8, "width": "100%x-20", "height": "100%y-104", "hint": "Your feedback"},
 {"name": "cbUserOBD", "type": "CheckBox", "parent": "FeedbackPnlOBD", "left": 10, "top": "100%y-92", "width": "100%x-20", "height": 36, "text": "Hide my user name"},
 {"name": "FeedbackBtnOBD", "type": "Button", "parent": "FeedbackPnlOBD", "left": 4, "top": "100%y-52", "width": "100%x-8", "height": 48, "text": "Done"}
]}
