/*
 * Sets the LayoutBuilder scale rate to 0.3 before auto-scaling every view in the supplied map, so
 * the scaling uses that rate.
 */
package lishi.assistand.tony.stewardgmail.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cutspanellayout2 
{
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{ 
		//Auto Scale all Views
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
	}
}
