/*
 * Sizes and positions the named views of a screen from its width and height. Each step reads
 * positions set by earlier steps, so the order of statements matters.
 */
package lishi.assistand.tony.stewardgmail.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {

 // Lays out the main screen's views from the available width and height.
 public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("spin1").vw.setLeft(views.get("lhmenuicon").vw.getLeft() + views.get("lhmenuicon").vw.getWidth());
// The first spinner runs from the menu icon's right edge to 45% of the width: with width 1000 and
// the icon at left 0 and width 100, its left is 100 and its width is 350.
views.get("spin1").vw.setWidth((int)(0.45 * width - (views.get("lhmenuicon").vw.getLeft() + views.get("lhmenuicon").vw.getWidth())));
views.get("spin2").vw.setLeft(views.get("spin1").vw.getLeft() + views.get("spin1").vw.getWidth());
// The second spinner fills the rest of the row, here 1000 - 450 = 550.
views.get("spin2").vw.setWidth((int)(width * 1.0 - (views.get("spin1").vw.getLeft() + views.get("spin1").vw.getWidth())));
views.get("panelbottom").vw.setLeft(0);
views.get("panelbottom").vw.setWidth(width);
// This keeps the bottom panel's height and pins it to the bottom: with height 1600 and panel
// height 200, its top is 1400.
views.get("panelbottom").vw.setTop(height - views.get("panelbottom").vw.getHeight());
views.get("panelmain").vw.setLeft(0);
views.get("panelmain").vw.setWidth(width);
views.get("panelmain").vw.setTop(views.get("spin1").vw.getTop() + views.get("spin1").vw.getHeight());
// This fills the gap between the spinner row and the bottom panel, so it must run after the bottom
// panel's top is set.
views.get("panelmain").vw.setHeight(views.get("panelbottom").vw.getTop() - (views.get("spin1").vw.getTop() + views.get("spin1").vw.getHeight()));
views.get("wvvehicle").vw.setLeft(0);
views.get("wvvehicle").vw.setWidth(width);
views.get("wvvehicle").vw.setTop(views.get("spin1").vw.getTop() + views.get("spin1").vw.getHeight());
views.get("wvvehicle").vw.setHeight(views.get("panelbottom").vw.getTop() - (views.get("spin1").vw.getTop() + views.get("spin1").vw.getHeight()));
views.get("clv1").vw.setLeft(0);
views.get("clv1").vw.setWidth(views.get("panelmain").vw.getWidth());
views.get("clv1").vw.setTop(0);
// These are relative to the main panel (top 0), so this uses the size just given to that panel.
views.get("clv1").vw.setHeight(views.get("panelmain").vw.getHeight());
views.get("label1").vw.setLeft(0);
views.get("label1").vw.setWidth(width);
}
}
