{"views": [
 {"name": "spinVinType", "type": "Spinner", "left": 10, "top": 10, "width": "100%x-20", "height": 40},
 {"name": "wvVinSite", "type": "WebView", "left": 0, "top": 55, "width": "100%x", "height": "100%y-55"}
]}
