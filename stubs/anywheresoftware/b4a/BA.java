/*
 * Stand-in for the B4A runtime's BA (the module context), written for this app from its calls.
 * Events are raised by name: raiseEvent calls the module's static sub "_<event lowercased>" with
 * the event's arguments, unless a resumable sub waits for that event (Common.WaitFor), in which
 * case the waiting sub is resumed with the arguments instead.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Locale cul = Locale.US;
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static android.app.Application applicationContext;

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	/** The module's process context; this one when it is itself the process context. */
	public final BA processBA;
	public final String className;
	public final SharedProcessBA sharedProcessBA;
	private final HashMap<String, Method> htSubs;
	/** Resumable subs waiting for an event, across all modules (Common.WaitFor). */
	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();
	/** The view or object that raised the event being handled, read by Common.Sender. */
	public static Object senderHolder;
	/** The activity of the newest activity context. */
	public static WeakReference<Activity> lastActivity;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	private static class Waiter {
		final String event;
		final ResumableSub rs;
		final Object sender;
		final BA ba;
		Waiter(String event, ResumableSub rs, Object sender, BA ba) {
			this.event = event;
			this.rs = rs;
			this.sender = sender;
			this.ba = ba;
		}
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		if (context != null)
			applicationContext = (android.app.Application) context.getApplicationContext();
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		if (activity != null)
			lastActivity = new WeakReference<Activity>(activity);
		this.vg = vg;
		this.processBA = processBA == null ? this : processBA;
		this.className = className;
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA();
			htSubs = new HashMap<String, Method>();
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		}
	}

	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	/** The activity context of this module while it has one. */
	public BA activityBA() {
		WeakReference<BA> w = sharedProcessBA.activityBA;
		BA a = w == null ? null : w.get();
		return a == null ? processBA : a;
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	public void waitFor(String event, ResumableSub rs, Object sender) {
		waiters.add(new Waiter(event.toLowerCase(cul), rs, sender, processBA));
	}

	/** Resumes the sub that waits for this event from this sender; false when none waits. */
	public static boolean resumeWaiter(Object sender, String event, Object[] params) {
		String name = event.toLowerCase(cul);
		for (int i = 0; i < waiters.size(); i++) {
			Waiter w = waiters.get(i);
			if (w.event.equals(name) && (w.sender == null || sameObject(w.sender, sender))) {
				waiters.remove(i);
				Object old = senderHolder;
				senderHolder = sender;
				try {
					w.rs.resume(w.ba, params == null ? new Object[0] : params);
				} catch (Exception e) {
					throw rethrow(e);
				} finally {
					senderHolder = old;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean sameObject(Object a, Object b) {
		if (a == b)
			return true;
		if (a instanceof AbsObjectWrapper)
			a = ((AbsObjectWrapper<?>) a).getObjectOrNull();
		if (b instanceof AbsObjectWrapper)
			b = ((AbsObjectWrapper<?>) b).getObjectOrNull();
		return a != null && a == b;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		if (params == null)
			params = new Object[0];
		if (resumeWaiter(sender, event, params))
			return null;
		Method m = htSubs.get(event.toLowerCase(cul));
		// Unlike B4A's BA, which throws when throwErrorIfMissingSub is set and no sub matches,
		// this stub ignores that flag in every raise method: an event with no sub and no waiter is
		// silently dropped and gives null.
		if (m == null)
			return null;
		Object old = senderHolder;
		senderHolder = sender;
		try {
			Class<?>[] types = m.getParameterTypes();
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length && i < params.length; i++)
				args[i] = params[i];
			return m.invoke(null, args);
		} catch (InvocationTargetException e) {
			throw rethrow(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder = old;
		}
	}

	private static RuntimeException rethrow(Throwable t) {
		if (t instanceof RuntimeException)
			return (RuntimeException) t;
		if (t instanceof Error)
			throw (Error) t;
		return new RuntimeException(t);
	}

	/** Raises the event on a later pass of the main looper. */
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object instance, int delay, final String event, boolean throwErrorIfMissingSub, final Object[] params) {
		handler.postDelayed(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		}, delay);
	}

	public boolean runHook(String name, Object target, Object[] args) {
		return false;
	}

	/** This stand-in raises events whether or not the activity is paused. */
	public void setActivityPaused(boolean paused) {
	}

	public void setLastException(Exception e) {
	}

	/** Receives the result of an activity started for a result. */
	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent data);
	}

	private static final HashMap<Integer, IOnActivityResult> pendingResults = new HashMap<Integer, IOnActivityResult>();
	private static int nextRequestCode = 1;

	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		int code = nextRequestCode++;
		pendingResults.put(code, callback);
		activityBA().activity.startActivityForResult(intent, code);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult cb = pendingResults.remove(requestCode);
		if (cb != null)
			cb.ResultArrived(resultCode, data);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String msg) {
		android.util.Log.i("B4A", msg);
	}

	public static String NumberToString(double value) {
		if (value == Math.floor(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		return Double.toString(value);
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static String NumberToString(float value) {
		return NumberToString((double) value);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return ObjectToString(o);
	}

	public static String ObjectToString(Object o) {
		if (o == null)
			return "null";
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Boolean)
			return (Boolean) o ? 1 : 0;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		return Long.parseLong(String.valueOf(o).trim());
	}

	/** The index of the first option that equals the value, as B4A's Select Case does, or -1. */
	public static int switchObjectToInt(Object value, Object... options) {
		for (int i = 0; i < options.length; i++) {
			Object o = options[i];
			if (value instanceof Number && o instanceof Number) {
				if (((Number) value).doubleValue() == ((Number) o).doubleValue())
					return i;
			} else if (value instanceof AbsObjectWrapper || o instanceof AbsObjectWrapper) {
				if (sameObject(value, o))
					return i;
			} else if (value != null && (value.equals(o) || String.valueOf(value).equals(String.valueOf(o)))) {
				return i;
			}
		}
		return -1;
	}

	/** Text of a B4A type: its public fields as [name=value, ...]. */
	public static String TypeToString(Object o, boolean includeIsInitialized) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : o.getClass().getFields()) {
			if (!includeIsInitialized && f.getName().equals("IsInitialized"))
				continue;
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	/** A read-only view of a list that generated loops iterate with getSize and Get. */
	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	/**
	 * Base of the generated resumable subs: resume runs the state machine until it waits or ends.
	 */
	public abstract static class ResumableSub {
		public int state;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Author {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Hide {
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Pixel {
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Version {
		float value();
	}
}
