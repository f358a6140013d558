package lishi.assistand.tony.stewardgmail.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_vehicleonly {
	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> vwMap, int width, int height, float density)
	{ 
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(vwMap);

		//Button at the bottom, web view fills the space above it
		vwMap.get("leaveinfofeedback").vw.setTop((int)(1.0 * height - vwMap.get("leaveinfofeedback").vw.getHeight()));
		// Reads leaveinfofeedback's new top, so it must follow the line above; leaves a 4dp gap.
		vwMap.get("webvehnote").vw.setHeight((int)((vwMap.get("leaveinfofeedback").vw.getTop() - 4.0 * density)));

		//Feedback panel fills the whole screen
		vwMap.get("infofeedbackpanel").vw.setLeft(0);
		vwMap.get("infofeedbackpanel").vw.setWidth((int)(1.0 * (width - 0)));
		vwMap.get("infofeedbackpanel").vw.setTop(0);
		vwMap.get("infofeedbackpanel").vw.setHeight((int)(1.0 * (height - 0)));
		
		//Scroll view ends just above the done button
		vwMap.get("infosv").vw.setTop(0);
		// infofbdone is not moved here, so its scaled designer top decides where the scroll view
		// ends.
		vwMap.get("infosv").vw.setHeight((int)((vwMap.get("infofbdone").vw.getTop() - 2.0 * density - 0)));
	}
}
