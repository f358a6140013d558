{"views": [
 {"name": "Panel1", "type": "Panel", "left": 0, "top": 0, "width": "100%x", "height": "100%y", "color": "#FFFFFFFF"},
 {"name": "etRawData", "type": "EditText", "parent": "Panel1", "left": 20, "top": 20, "width": 280, "height": 50, "hint": "Raw Data"},
 {"name": "btnConvert", "type": "Button", "parent": "Panel1", "left": 100, "top": 80, "width": 120, "height": 48, "text": "Convert"},
 {"name": "etTirisData", "type": "EditText", "parent": "Panel1", "left": 20, "top": 140, "width": 280, "height": 50, "hint": "TIRIS Data"},
 {"name": "Label3", "type": "Label", "parent": "Panel1", "left": 20, "top": 200, "width": 280, "height": 60}
]}
