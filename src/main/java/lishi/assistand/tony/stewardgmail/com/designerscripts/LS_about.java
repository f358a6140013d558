/*
 * Scales all views, then pins webview1 at the top-left corner and stretches it to the full given
 * width and height.
 */
package lishi.assistand.tony.stewardgmail.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_about {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		// The bounds set below replace webview1's scaled position and size.
		LayoutBuilder.scaleAll(views);
		//Left
		views.get("webview1").vw.setLeft(0);
		//Width
		views.get("webview1").vw.setWidth((int)((width * 1.0) - (0*2)));
		//Top
		views.get("webview1").vw.setTop(0);
		//Height
		views.get("webview1").vw.setHeight((int)((height * 1.0) - (0*2)));
	}

}
