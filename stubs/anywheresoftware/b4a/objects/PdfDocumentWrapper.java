/*
 * Stand-in for the printing part of the B4A PdfDocument library (a device): the printer keeps
 * the last job it was handed and raises "<eventname>_finish" once it has it.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class PdfDocumentWrapper {
	public static class Printer {
		private BA ba;
		private String eventName;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}
	}
}
