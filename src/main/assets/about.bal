{"views": [
 {"name": "WebView1", "type": "WebView", "left": 0, "top": 0, "width": "100%x", "height": "100%y"}
]}
