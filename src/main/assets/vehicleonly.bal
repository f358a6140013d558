{"views": [
 {"name": "WebVehNote", "type": "WebView", "event": "wv1", "left": 0, "top": 0, "width": "100%x", "height": "100%y-52"},
 {"name": "LeaveInfoFeedback", "type": "Button", "left": 4, "top": "100%y-48", "width": "50%x-8", "height": 48, "text": "Leave Feedback"},
 {"name": "btnVin", "type": "Button", "left": "50%x", "top": "100%y-48", "width": "25%x-2", "height": 48, "text": "VIN"},
 {"name": "btnTimerInfo", "type": "Button", "left": "75%x", "top": "100%y-48", "width": "25%x-2", "height": 48, "text": "Timer"},
 {"name": "InfoFeedbackPanel", "type": "Panel", "left": 0, "top": 0, "width": "100%x", "height": "100%y", "color": "#FFFFFFFF", "visible": false},
 {"name": "infoSV", "type": "ScrollView", "parent": "InfoFeedbackPanel", "left": 0, "top": 0, "width": "100%x", "height": "100%y-54"},
 {"name": "InfoFBDone", "type": "Button", "parent": "InfoFeedbackPanel", "left": 4, "top": "100%y-52", "width": "100%x-8", "height": 48, "text": "Done"}
]}
