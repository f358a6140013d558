{"views": [
 {"name": "etUsersName", "type": "EditText", "left": 10, "top": 10, "width": "100%x-20", "height": 50, "hint": "User Name"},
 {"name": "etUsersPassword", "type": "EditText", "left": 10, "top": 65, "width": "100%x-20", "height": 50, "hint": "Password"},
 {"name": "cbDBox", "type": "CheckBox", "left": 10, "top": 125, "width": "100%x-20", "height": 45, "text": "Back up user files to Dropbox"},
 {"name": "cbUseOLData", "type": "CheckBox", "left": 10, "top": 175, "width": "100%x-20", "height": 45, "text": "Use online data"},
 {"name": "cbShowKeyblank", "type": "CheckBox", "left": 10, "top": 225, "width": "100%x-20", "height": 45, "text": "Show keyblanks"},
 {"name": "lblKeyblank", "type": "Label", "left": 10, "top": 280, "width": "100%x-20", "height": 25, "text": "Keyblank brand"},
 {"name": "spnKeyblank", "type": "Spinner", "left": 10, "top": 305, "width": "100%x-20", "height": 45}
]}
