/*
 * Sets LayoutBuilder's scale rate to 0.3 and applies scaleAll to the view map; no view is placed
 * individually.
 */
package lishi.assistand.tony.stewardgmail.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_uploadimage {
	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> vwMap, int width, int height, float density)
	{ 
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(vwMap);
	}
}
