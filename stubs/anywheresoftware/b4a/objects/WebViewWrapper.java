/*
 * Stand-in for the B4A runtime's WebViewWrapper: raises overrideurl(url) (a True result keeps
 * the web view from following the link) and pagefinished(url).
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	protected WebView createView(Context context) {
		WebView wv = new WebView(context);
		wv.getSettings().setJavaScriptEnabled(true);
		return wv;
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		// Only OverrideUrl and PageFinished are raised here; the B4A WebView also raises
		// UserAndPasswordRequired.
		getObject().setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Object r = ba.raiseEvent(view, eventName + "_overrideurl", url);
				return r != null && (Boolean) r;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				ba.raiseEvent(view, eventName + "_pagefinished", url);
			}
		});
	}

	public void LoadHtml(String html) {
		getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF8", null);
	}

	public void StopLoading() {
		getObject().stopLoading();
	}
}
