/*
 * Auto-scales every view of the registration layout, then places two full-width panels that each
 * fill the screen below panel1, each holding a web view stretched to that panel's own size.
 */
package lishi.assistand.tony.stewardgmail.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_registrationlayout 
{
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{ 
		//Auto Scale all Views
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

		//Registration panel fills the screen below Panel1
		views.get("regpanel").vw.setLeft((int) (0.0 * scale));
		views.get("regpanel").vw.setWidth((int) (1.0 * width - 0.0 * scale));
		// Top is panel1's bottom edge, read after scaleAll so the scaled position and size of
		// panel1 are used.
		views.get("regpanel").vw.setTop(views.get("panel1").vw.getHeight() + views.get("panel1").vw.getTop());
		// Height takes the rest of the screen; with height 800, panel1 top 0 and panel1 height
		// 100, this gives 700.
		views.get("regpanel").vw.setHeight((int) (1.0 * height - (views.get("panel1").vw.getHeight() + views.get("panel1").vw.getTop())));

		//Registration web view fills its panel
		views.get("regwebview").vw.setLeft(0);
		// Reads regpanel's width and height, so regpanel must be placed first; every key used here
		// must be in the map, or get returns null and the call throws.
		views.get("regwebview").vw.setWidth((int) (views.get("regpanel").vw.getWidth() - 0.0));
		views.get("regwebview").vw.setTop(0);
		views.get("regwebview").vw.setHeight((int) (views.get("regpanel").vw.getHeight() - 0.0));

		//Reset panel fills the screen below Panel1
		views.get("resetpanel").vw.setLeft((int) (0.0 * scale));
		views.get("resetpanel").vw.setWidth((int) (1.0 * width - 0.0 * scale));
		views.get("resetpanel").vw.setTop(views.get("panel1").vw.getHeight() + views.get("panel1").vw.getTop());
		views.get("resetpanel").vw.setHeight((int) (1.0 * height - (views.get("panel1").vw.getHeight() + views.get("panel1").vw.getTop())));

		//Forgot-password web view fills the reset panel
		views.get("forgotwebview").vw.setLeft(0);
		views.get("forgotwebview").vw.setWidth((int) (views.get("resetpanel").vw.getWidth() - 0.0));
		views.get("forgotwebview").vw.setTop(0);
		views.get("forgotwebview").vw.setHeight((int) (views.get("resetpanel").vw.getHeight() - 0.0));
	}
}
