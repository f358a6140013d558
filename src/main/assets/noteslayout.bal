{"views": [
 {"name": "PanelRichEd", "type": "Panel", "left": 0, "top": 0, "width": "100%x", "height": "100%y"},
 {"name": "PanelReTools", "type": "Panel", "parent": "PanelRichEd", "left": 0, "top": 0, "width": "100%x", "height": 44, "color": "#FFCFD8DC"},
 {"name": "btnH1", "type": "Button", "event": "reBtnClick", "parent": "PanelReTools", "left": "0%x", "top": 0, "width": "10%x", "height": 44, "text": "H1", "textSize": 10},
 {"name": "btnH2", "type": "Button", "event": "reBtnClick", "parent": "PanelReTools", "left": "10%x", "top": 0, "width": "10%x", "height": 44, "text": "H2", "textSize": 10},
 {"name": "btnB", "type": "Button", "event": "reBtnClick", "parent": "PanelReTools", "left": "20%x", "top": 0, "width": "10%x", "height": 44, "text": "B", "textSize": 10},
 {"name": "btnI", "type": "Button", "event": "reBtnClick", "parent": "PanelReTools", "left": "30%x", "top": 0, "width": "10%x", "height": 44, "text": "I", "textSize": 10},
 {"name": "btnUndo", "type": "Button", "event": "reBtnClick", "parent": "PanelReTools", "left": "40%x", "top": 0, "width": "10%x", "height": 44, "text": "Undo", "textSize": 8},
 {"name": "btnALeft", "type": "Button", "event": "reBtnClick", "parent": "PanelReTools", "left": "50%x", "top": 0, "width": "10%x", "height": 44, "text": "Left", "textSize": 8},
 {"name": "btnACentre", "type": "Button", "event": "reBtnClick", "parent": "PanelReTools", "left": "60%x", "top": 0, "width": "10%x", "height": 44, "text": "Centre", "textSize": 8},
 {"name": "btnList", "type": "Button", "event": "reBtnClick", "parent": "PanelReTools", "left": "70%x", "top": 0, "width": "10%x", "height": 44, "text": "List", "textSize": 8},
 {"name": "btnNumList", "type": "Button", "event": "reBtnClick", "parent": "PanelReTools", "left": "80%x", "top": 0, "width": "10%x", "height": 44, "text": "1.2.", "textSize": 8},
 {"name": "btnSave", "type": "Button", "event": "reBtnClick", "parent": "PanelReTools", "left": "90%x", "top": 0, "width": "10%x", "height": 44, "text": "Save", "textSize": 8}
]}
