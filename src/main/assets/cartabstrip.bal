{"views": [
 {"name": "lhMenuIcon", "type": "ImageView", "left": 2, "top": 2, "width": 44, "height": 44, "image": "menu.png"},
 {"name": "VehicleLabel", "type": "Label", "left": 50, "top": 2, "width": "100%x-214", "height": 44, "textSize": 16, "textColor": "#FF0D47A1", "gravity": 16},
 {"name": "btnPrint", "type": "Button", "left": "100%x-162", "top": 2, "width": 52, "height": 44, "text": "Print", "textSize": 11},
 {"name": "btnRead", "type": "Button", "left": "100%x-108", "top": 2, "width": 52, "height": 44, "text": "Read", "textSize": 11, "visible": false},
 {"name": "btnCart", "type": "Button", "left": "100%x-54", "top": 2, "width": 52, "height": 44, "text": "Shop", "textSize": 11},
 {"name": "btnAddImage", "type": "Button", "left": "100%x-54", "top": 2, "width": 52, "height": 44, "text": "Image", "textSize": 11, "visible": false},
 {"name": "lblFontAwesome", "type": "Label", "left": 0, "top": 0, "width": 10, "height": 10, "typeface": "fontawesome.ttf", "visible": false},
 {"name": "TabStrip1", "type": "TabStrip", "left": 0, "top": 48, "width": "100%x", "height": "100%y-48", "color": "#FF37474F"},
 {"name": "wvChips", "type": "WebView", "event": "wv1", "left": 0, "top": 0, "width": "100%x", "height": "100%y", "visible": false}
]}
