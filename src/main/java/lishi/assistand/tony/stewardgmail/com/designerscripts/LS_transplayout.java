/*
 * Scales the views, anchors the leave button to the bottom and sizes the web view from it. It then
 * makes the feedback panel full screen and sets the feedback text's margins from that panel's
 * width.
 */
package lishi.assistand.tony.stewardgmail.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_transplayout {
	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> vwMap, int width, int height, float density)
	{ 
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(vwMap);

		//Button at the bottom, web view fills the space above it
		vwMap.get("leavetransfeedback").vw.setTop((int)(1.0 * height - vwMap.get("leavetransfeedback").vw.getHeight()));
		// Reads the button top set on the previous line: height 640, button 48, density 2 gives
		// top 592 and web height 584.
		vwMap.get("webtransponder").vw.setHeight((int)((vwMap.get("leavetransfeedback").vw.getTop() - 4.0 * density)));
	
		//Feedback panel fills the whole screen
		vwMap.get("transfeedbackpanel").vw.setLeft(0);
		vwMap.get("transfeedbackpanel").vw.setWidth((int)(1.0 * (width - 0)));
		vwMap.get("transfeedbackpanel").vw.setTop(0);
		vwMap.get("transfeedbackpanel").vw.setHeight((int)(1.0 * (height - 0)));
		
		vwMap.get("transfeedbacktext").vw.setLeft((int)(10.0 * density));
		// Reads the panel width set above and leaves 10*density on the left and 20*density on the
		// right: panel 480, density 1 gives 450.
		vwMap.get("transfeedbacktext").vw.setWidth((int)((1.0 * vwMap.get("transfeedbackpanel").vw.getWidth() - 20.0 * density - 10.0 * density)));
	}
}
