/*
 * Stand-in for the B4A runtime's Common keywords, written from the app's calls: dialogs and
 * toasts on Android's own, StartActivity by module class, name or intent, and the WaitFor /
 * ReturnFromResumableSub pair that resumes generated resumable subs.
 */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Random;
import java.util.regex.Pattern;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final Colors Colors = new Colors();
	public static final File File = new File();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final GravityConstants Gravity = new GravityConstants();
	public static final KeyCodesConstants KeyCodes = new KeyCodesConstants();
	public static final TypefaceConstants Typeface = new TypefaceConstants();
	public static final RegexKeywords Regex = new RegexKeywords();
	public static final ApplicationKeywords Application = new ApplicationKeywords();
	private static final Random random = new Random();
	private static ProgressDialog progressDialog;

	public static class GravityConstants {
		public final int CENTER = android.view.Gravity.CENTER;
		public final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
		public final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
		public final int LEFT = android.view.Gravity.LEFT;
		public final int FILL = android.view.Gravity.FILL;
	}

	public static class KeyCodesConstants {
		public final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
		public final int KEYCODE_MENU = android.view.KeyEvent.KEYCODE_MENU;
	}

	public static class TypefaceConstants {
		public final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;
		public final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
	}

	public static class RegexKeywords {
		public String[] Split(String pattern, String text) {
			return Pattern.compile(pattern).split(text);
		}
	}

	public static class ApplicationKeywords {
		public String getVersionName() throws Exception {
			Context c = BA.applicationContext;
			return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
		}

		public String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}

	/** What a resumable sub hands to its caller: waiting for its "complete" resumes the caller. */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	private static Activity currentActivity(BA ba) {
		return ba.activityBA().activity;
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		ba.waitFor(event, rs, sender);
	}

	/** Ends a resumable sub: whoever waits for its "complete" is resumed with the value. */
	public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
		BA.handler.post(new Runnable() {
			public void run() {
				BA.resumeWaiter(rs, "complete", new Object[] {value});
			}
		});
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder;
	}

	public static void CallSubDelayed(BA ba, final Object module, final String sub) {
		// Unlike B4A, which first starts the target activity or service when it is not running,
		// this stub only raises the sub on a later pass of the main looper, through the module's
		// static processBA field; a sub that does not exist is silently skipped.
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					Class<?> c = module instanceof Class ? (Class<?>) module : module.getClass();
					BA target = (BA) c.getField("processBA").get(null);
					target.raiseEvent(null, sub);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	/** Starts a module (its class, or its name) or an intent, from the current activity. */
	public static void StartActivity(BA ba, Object target) throws ClassNotFoundException {
		Activity a = currentActivity(ba);
		Context c = a != null ? a : BA.applicationContext;
		Intent i;
		if (target instanceof Intent) {
			i = (Intent) target;
		} else {
			Class<?> cls = target instanceof Class ? (Class<?>) target
					: Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(target).toLowerCase(BA.cul));
			i = new Intent(c, cls);
		}
		if (a == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	/** Closes every activity of the app (the process itself stays, as the host owns it). */
	public static void ExitApplication() {
		Activity a = BA.lastActivity == null ? null : BA.lastActivity.get();
		if (a != null)
			a.finishAffinity();
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.activityBA().vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.activityBA().vg.getHeight());
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	public static double Sqrt(double d) {
		return Math.sqrt(d);
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static String SmartStringFormatter(String format, Object value) {
		// The format argument is ignored: numbers always go through NumberToString. B4A's smart
		// strings instead apply a formatter such as 1.2 written as $1.2{...}$.
		if (value instanceof Number)
			return BA.NumberToString(((Number) value).doubleValue());
		return BA.ObjectToString(value);
	}

	public static void LogImpl(String id, String message, int color) {
		android.util.Log.i("B4A", message);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		InputStream in = File.OpenInput(dir, fileName).getObject();
		try {
			CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
			b.setObject(BitmapFactory.decodeStream(in));
			if (b.getObjectOrNull() == null)
				throw new java.io.IOException("Not an image: " + fileName);
			return b;
		} finally {
			in.close();
		}
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	/**
	 * Shows a dialog with up to three buttons (an empty text leaves a button out). The button that
	 * is pressed raises msgbox_result with DialogResponse.POSITIVE, CANCEL or NEGATIVE.
	 */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		AlertDialog.Builder b = new AlertDialog.Builder(currentActivity(ba)).setTitle(title).setMessage(message).setCancelable(cancelable);
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				// In this stub the result is raised with a null sender, so only a WaitFor without
				// a sender catches it. B4A's MsgboxAsync returns the dialog and raises the result
				// with that dialog as sender.
				ba.raiseEvent(null, "msgbox_result", which);
			}
		};
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		if (icon != null && icon.getObjectOrNull() != null)
			b.setIcon(new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), icon.getObject()));
		b.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				ba.raiseEvent(null, "msgbox_result", DialogResponse.CANCEL);
			}
		});
		AlertDialog d = b.create();
		Msgbox.register(d);
		d.show();
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(currentActivity(ba));
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}
}
