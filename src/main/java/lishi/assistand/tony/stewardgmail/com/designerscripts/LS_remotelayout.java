/*
 * Lays out the views of one screen from the screen width, height and density. LS_general scales
 * the views and pins the feedback panel to the full screen. It anchors feedbackbutton and
 * cbuserremote to the bottom and stretches kdpanel between kdremotelist and cbuserremote.
 * LS_480x320_1 sets the same scale rate without calling scaleAll, then places more views, also
 * pinning the feedback panel to the full screen. Each method reads other views' positions, so a
 * view must be set before a later line reads it. A name missing from the map makes get return null
 * and the call fail.
 */
package lishi.assistand.tony.stewardgmail.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_remotelayout {
	/**
	 * Unlike LS_general, this variant does not call scaleAll; LS_general runs before it, so the
	 * sizes read below are already scaled.
	 */
	public static void LS_480x320_1(LinkedHashMap<String, ViewWrapperAndAnchor> vwMap, int width, int height, float density)
	{ 
		LayoutBuilder.setScaleRate(0.3);
		
		//Feedback panel fills the whole screen
		vwMap.get("feedbackpanel").vw.setLeft(0);
		vwMap.get("feedbackpanel").vw.setWidth((int)(1.0 * (width - 0)));
		vwMap.get("feedbackpanel").vw.setTop(0);
		vwMap.get("feedbackpanel").vw.setHeight((int)(1.0 * (height - 0)));
		
		//Feedback text and kdpanel sit side by side between kdremotelist and cbuserremote
		vwMap.get("feedbackbutton").vw.setTop((int)(1.0 * ((height - 2.0 * density) - vwMap.get("feedbackbutton").vw.getHeight())));
		// Top is just below kdremotelist plus a 2*density gap: list top 40, height 60, density 1
		// gives 102.
		vwMap.get("feedbacktext").vw.setTop((int)((1.0 * (vwMap.get("kdremotelist").vw.getTop()) + 1.0 * (vwMap.get("kdremotelist").vw.getHeight()) + 2.0 * density)));
		// Height runs from that top to 2*density above cbuserremote, which this method reads but
		// never sets: with cbuserremote at 280 the example gives 278 - 102 = 176.
		vwMap.get("feedbacktext").vw.setHeight((int)(((1.0 * (vwMap.get("cbuserremote").vw.getTop()) - 2.0 * density) - (1.0 * (vwMap.get("kdremotelist").vw.getTop()) + 1.0 * (vwMap.get("kdremotelist").vw.getHeight()) + 2.0 * density))));
		vwMap.get("kdpanel").vw.setTop((int)((1.0 * (vwMap.get("kdremotelist").vw.getTop()) + 1.0 * (vwMap.get("kdremotelist").vw.getHeight()) + 2.0 * density)));
		vwMap.get("kdpanel").vw.setHeight((int)(((1.0 * (vwMap.get("cbuserremote").vw.getTop()) - 2.0 * density) - (1.0 * (vwMap.get("kdremotelist").vw.getTop()) + 1.0 * (vwMap.get("kdremotelist").vw.getHeight()) + 2.0 * density))));
		// kdpanel starts 4*density right of feedbacktext, whose left and width are read as they
		// stand because this method never sets them.
		vwMap.get("kdpanel").vw.setLeft((int)((1.0 * (vwMap.get("feedbacktext").vw.getLeft()) + 1.0 * (vwMap.get("feedbacktext").vw.getWidth()) + 4.0 * density)));
		// Width stretches kdpanel to 2*density short of the right screen edge.
		vwMap.get("kdpanel").vw.setWidth((int)((1.0 * (width - 2.0 * density) - (1.0 * (vwMap.get("feedbacktext").vw.getLeft()) + 1.0 * (vwMap.get("feedbacktext").vw.getWidth()) + 4.0 * density))));
		// Right-aligns the list with a 2*density margin: width 480, list width 200, density 1
		// gives 278.
		vwMap.get("kdremotelist").vw.setLeft((int)(1.0 * (width - 2.0 * density) - vwMap.get("kdremotelist").vw.getWidth()));
		// Centers horizontally: width 480 and button width 120 give 240 - 60 = 180.
		vwMap.get("goodbutton").vw.setLeft((int)((0.5 * width - vwMap.get("goodbutton").vw.getWidth() / 2)));
		vwMap.get("goodbutton").vw.setTop((int)(1.0 * ((height - 4.0 * density) - vwMap.get("goodbutton").vw.getHeight())));
		// Reads the goodbutton top set just above, so it must stay after that line; the web view's
		// height ends 5*density above the button.
		vwMap.get("webremote").vw.setHeight((int)((vwMap.get("goodbutton").vw.getTop() - 5.0 * density)));
		
	}
	
	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> vwMap, int width, int height, float density)
	{ 
		LayoutBuilder.setScaleRate(0.3);
		// Scaling runs before any placement, so the heights read below for bottom anchoring are
		// the scaled ones.
		LayoutBuilder.scaleAll(vwMap);
		
		//Feedback panel fills the whole screen
		vwMap.get("feedbackpanel").vw.setLeft(0);
		vwMap.get("feedbackpanel").vw.setWidth((int)(1.0 * (width - 0)));
		vwMap.get("feedbackpanel").vw.setTop(0);
		vwMap.get("feedbackpanel").vw.setHeight((int)(1.0 * (height - 0)));
		
		//Anchor buttons to the bottom, kdpanel fills the space between kdremotelist and cbuserremote
		vwMap.get("feedbackbutton").vw.setTop((int)(1.0 * height - vwMap.get("feedbackbutton").vw.getHeight()));
		vwMap.get("cbuserremote").vw.setTop((int)(1.0 * height - vwMap.get("cbuserremote").vw.getHeight()));
		// Reads the cbuserremote top set on the line above, so that line must come first.
		vwMap.get("kdpanel").vw.setTop((int)((1.0 * (vwMap.get("kdremotelist").vw.getTop()) + 1.0 * (vwMap.get("kdremotelist").vw.getHeight()) + density * 2.0)));
		vwMap.get("kdpanel").vw.setHeight((int)(((1.0 * (vwMap.get("cbuserremote").vw.getTop()) - density * 2.0) - (1.0 * (vwMap.get("kdremotelist").vw.getTop()) + 1.0 * (vwMap.get("kdremotelist").vw.getHeight()) + density * 2.0))));
	}
}
