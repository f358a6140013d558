{"views": [
 {"name": "OpeningPanel", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 470},
 {"name": "Deadlocking", "type": "CheckBox", "parent": "OpeningPanel", "left": 8, "top": 4, "width": 300, "height": 36, "text": "Deadlocking"},
 {"name": "FrontLHA", "type": "CheckBox", "parent": "OpeningPanel", "left": 8, "top": 44, "width": 300, "height": 36, "text": "Front LH door unlocks anticlockwise"},
 {"name": "FrontLHC", "type": "CheckBox", "parent": "OpeningPanel", "left": 8, "top": 84, "width": 300, "height": 36, "text": "Front LH door unlocks clockwise"},
 {"name": "FrontRHA", "type": "CheckBox", "parent": "OpeningPanel", "left": 8, "top": 124, "width": 300, "height": 36, "text": "Front RH door unlocks anticlockwise"},
 {"name": "FrontRHC", "type": "CheckBox", "parent": "OpeningPanel", "left": 8, "top": 164, "width": 300, "height": 36, "text": "Front RH door unlocks clockwise"},
 {"name": "BootA", "type": "CheckBox", "parent": "OpeningPanel", "left": 8, "top": 204, "width": 300, "height": 36, "text": "Boot unlocks anticlockwise"},
 {"name": "BootC", "type": "CheckBox", "parent": "OpeningPanel", "left": 8, "top": 244, "width": 300, "height": 36, "text": "Boot unlocks clockwise"},
 {"name": "BootReleaseTxt", "type": "EditText", "parent": "OpeningPanel", "left": 8, "top": 284, "width": 300, "height": 44, "hint": "Boot release"},
 {"name": "InfoFeedbackText", "type": "MaskedEditText", "parent": "OpeningPanel", "left": 8, "top": 332, "width": 300, "height": 90, "hint": "Your feedback"},
 {"name": "cbUserOpening", "type": "CheckBox", "parent": "OpeningPanel", "left": 8, "top": 426, "width": 300, "height": 36, "text": "Hide my user name"}
]}
