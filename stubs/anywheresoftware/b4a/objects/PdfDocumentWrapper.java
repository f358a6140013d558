/*
 * Stand-in for the printing part of the B4A PdfDocument library (a device): the printer keeps
 * the last job it was handed and raises "<eventname>_finish" once it has it.
 */
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class PdfDocumentWrapper {
	public static class Printer {
		private BA ba;
		private String eventName;
		/** The last job: its name and the web view whose page it prints. */
		public String jobName;
		public WebView page;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		/** Takes the page as a print job; the job is done on a later pass of the main looper. */
		public void PrintWebView(String JobName, WebView WebView) {
			jobName = JobName;
			page = WebView;
			ba.raiseEventFromUI(this, eventName + "_finish");
		}
	}
}
