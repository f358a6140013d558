{"views": [
 {"name": "Panel1", "type": "Panel", "left": 0, "top": 0, "width": "100%x", "height": 60, "color": "#FF0D47A1"},
 {"name": "regPanel", "type": "Panel", "left": 0, "top": 60, "width": "100%x", "height": "100%y-60"},
 {"name": "regWebView", "type": "WebView", "parent": "regPanel", "left": 0, "top": 0, "width": "100%x", "height": "100%y"},
 {"name": "resetPanel", "type": "Panel", "left": 0, "top": 60, "width": "100%x", "height": "100%y-60", "visible": false},
 {"name": "forgotWebView", "type": "WebView", "parent": "resetPanel", "left": 0, "top": 0, "width": "100%x", "height": "100%y"}
]}
