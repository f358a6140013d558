/*
 * Scales the views, makes panel1 fill the screen, then centers four views horizontally. Each left
 * is half the screen width minus half that view's scaled width.
 */
package lishi.assistand.tony.stewardgmail.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_tris {
	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> vwMap, int width, int height, float density)
	{ 
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(vwMap);

		//Panel fills the whole screen
		vwMap.get("panel1").vw.setLeft(0);
		vwMap.get("panel1").vw.setWidth((int)(1.0 * (width - 0)));
		vwMap.get("panel1").vw.setTop(0);
		vwMap.get("panel1").vw.setHeight((int)(1.0 * (height - 0)));

		//Horizontal center
		vwMap.get("etrawdata").vw.setLeft((int)((0.5 * width - vwMap.get("etrawdata").vw.getWidth() / 2)));
		vwMap.get("btnconvert").vw.setLeft((int)((0.5 * width - vwMap.get("btnconvert").vw.getWidth() / 2)));
		vwMap.get("ettirisdata").vw.setLeft((int)((0.5 * width - vwMap.get("ettirisdata").vw.getWidth() / 2)));
		vwMap.get("label3").vw.setLeft((int)((0.5 * width - vwMap.get("label3").vw.getWidth() / 2)));
	}
}
