/*
 * Stand-in for the B4A Phone library (a device): the members the app calls. ShellAsync runs the
 * command for real; when the system property lara.server (host:port) is set, a ping goes to that
 * host instead of the address the code names.
 */
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class Phone {
	/** Runs the command on a background thread; then raises complete(success, exitCode, stdout, stderr). */
	public static Object ShellAsync(final BA ba, final String command, final String[] args) {
		final Object sender = new Object();
		final ArrayList<String> cmd = new ArrayList<String>();
		cmd.add(command);
		cmd.addAll(Arrays.asList(args));
		String server = System.getProperty("lara.server");
		if (command.equals("ping") && server != null)
			cmd.set(cmd.size() - 1, server.split(":")[0]);
		new Thread() {
			public void run() {
				boolean success = false;
				int code = -1;
				String out = "", err = "";
				try {
					Process p = new ProcessBuilder(cmd).start();
					out = read(p.getInputStream());
					err = read(p.getErrorStream());
					code = p.waitFor();
					success = true;
				} catch (Exception e) {
					err = String.valueOf(e);
				}
				ba.raiseEventFromUI(sender, "complete", success, code, out, err);
			}
		}.start();
		return sender;
	}

	private static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0)
			b.write(buf, 0, n);
		return b.toString("UTF-8");
	}

	public static class Email {
		public final List To = new List();
		public String Subject = "";

		public Email() {
			To.Initialize();
		}

		public Object GetIntent() {
			Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
			i.putExtra(Intent.EXTRA_EMAIL, To.getObject().toArray(new String[0]));
			i.putExtra(Intent.EXTRA_SUBJECT, Subject);
			return i;
		}
	}

	/** The device's id: this stand-in's is the Android id of the host. */
	public static class PhoneId {
		public String GetDeviceId() {
			return android.provider.Settings.Secure.getString(BA.applicationContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		}
	}

	public static class PhoneVibrate {
	}

	/** Stand-in for the device's wake lock: this host has no screen to keep on. */
	public static class PhoneWakeState {
		/**
		 * Both bodies are empty; the Phone library's KeepAlive holds a wake lock until
		 * ReleaseKeepAlive.
		 */
		public void KeepAlive(BA ba, boolean bright) {
		}

		public void ReleaseKeepAlive() {
		}
	}

	/**
	 * Starts the device's speech recognizer; its answer comes back through the activity and is
	 * raised as result(success, texts).
	 */
	public static class VoiceRecognition {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		/**
		 * Always true here; the Phone library's check gives false when the device has no speech
		 * recognizer.
		 */
		public boolean IsSupported() {
			return true;
		}

		public void Listen(final BA ba) {
			Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			ba.startActivityForResult(new BA.IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent data) {
					List texts = new List();
					texts.Initialize();
					ArrayList<String> r = data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
					if (r != null)
						for (String s : r)
							texts.Add(s);
					ba.raiseEvent(VoiceRecognition.this, eventName + "_result", resultCode == Activity.RESULT_OK && texts.getSize() > 0, texts);
				}
			}, i);
		}
	}
}
