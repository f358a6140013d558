{"views": [
 {"name": "pnlTitle", "type": "Panel", "left": 0, "top": 0, "width": "100%x", "height": 58},
 {"name": "ivLogo", "type": "ImageView", "parent": "pnlTitle", "left": 6, "top": 6, "width": 46, "height": 46},
 {"name": "ivArrow", "type": "ImageView", "parent": "pnlTitle", "left": "100%x-44", "top": 13, "width": 32, "height": 32, "image": "arrow.png"},
 {"name": "lblTitle", "type": "Label", "parent": "pnlTitle", "left": 60, "top": 0, "width": "100%x-110", "height": 58, "textSize": 18, "textColor": "#FF000000", "gravity": 16}
]}
