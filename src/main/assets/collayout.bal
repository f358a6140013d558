{"views": [
 {"name": "MakesSpinner", "type": "Spinner", "left": 0, "top": 0, "width": "60%x", "height": 50},
 {"name": "swiftKeyblank", "type": "CustomView", "class": "swiftbutton", "left": 4, "top": 4, "width": "60%x-8", "height": 42, "text": "Select Keyblank"},
 {"name": "TypeSpinner", "type": "Spinner", "left": "60%x", "top": 0, "width": "40%x", "height": 50},
 {"name": "pnlHeader", "type": "Panel", "left": 0, "top": 50, "width": "100%x", "height": 50, "color": "#FF0D47A1"}
]}
