/*
 * Scales the views, then stretches the web view to full width and from just below the spinner down
 * to the screen bottom.
 */
package lishi.assistand.tony.stewardgmail.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_vinlayout {
	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> vwMap, int width, int height, float density)
	{ 
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(vwMap);

		//Web view spans the full width and fills the space below the spinner
		vwMap.get("wvvinsite").vw.setLeft(0);
		vwMap.get("wvvinsite").vw.setWidth((int)(1.0 * (width - 0)));
		// The gap is a fixed 5, not multiplied by density: spinner top 10, height 40 gives 55.
		vwMap.get("wvvinsite").vw.setTop((int)(1.0 * vwMap.get("spinvintype").vw.getTop() + 1.0 * vwMap.get("spinvintype").vw.getHeight() + 5.0));
		// Height repeats the same top sum so the view ends at the screen bottom: height 800 gives
		// 745.
		vwMap.get("wvvinsite").vw.setHeight((int)((1.0 * (height - 0) - (1.0 * vwMap.get("spinvintype").vw.getTop() + 1.0 * vwMap.get("spinvintype").vw.getHeight() + 5.0))));
	}
}
