/*
 * Stand-in for the B4A runtime's LayoutBuilder. A layout is a JSON text file in the assets,
 * "<name lowercased>.bal": {"views":[{...}, ...]}, each view with
 *   name, type (Label, Button, ImageView, Panel, EditText, ListView, WebView, Spinner, CheckBox,
 *   ScrollView, TabStrip, CustomView), parent (a view name, or none for the layout's parent),
 *   left, top, width, height (dip numbers, or expressions of dip numbers and N%x / N%y of the
 *   parent, joined with + and -), and optionally event, text, textSize, textColor, color,
 *   hint, image (asset), typeface (asset font), gravity, visible, enabled, class (CustomView).
 * Each view gets the wrapper of the module field "_<name lowercased>" (or of its type when there
 * is no field), its events are connected through the event name, the field is set, and then
 * designerscripts.LS_<layout lowercased> runs (LS_general, then any variant script).
 */
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Layouts here are JSON text read from the assets. B4A's .bal layout files are a binary format,
 * which this stub cannot read.
 */
public class LayoutBuilder {
	private static double scaleRate = 0.3;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Scales every view for the screen: the layouts are designed for a 320 x 480 dip screen, and
	 * a larger screen grows them by scaleRate of the difference.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double diag = Math.sqrt(Math.pow(dm.widthPixels / dm.density, 2) + Math.pow(dm.heightPixels / dm.density, 2));
		double scale = 1 + scaleRate * (diag / Math.sqrt(320 * 320 + 480 * 480) - 1);
		if (Math.abs(scale - 1) < 0.01)
			return;
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			// Only position and size are scaled. B4A's AutoScale also scales a view's text size,
			// which this stub leaves unchanged.
			w.SetLayout((int) (w.getLeft() * scale), (int) (w.getTop() * scale), (int) (w.getWidth() * scale), (int) (w.getHeight() * scale));
		}
	}

	public static void loadLayout(String name, ViewGroup parent, BA ba) throws Exception {
		ViewGroup.LayoutParams lp = parent.getLayoutParams();
		int w = lp != null && lp.width >= 0 ? lp.width : parent.getWidth();
		int h = lp != null && lp.height >= 0 ? lp.height : parent.getHeight();
		loadLayout(name, parent, ba, w, h);
	}

	public static void loadLayout(String name, ViewGroup parent, BA ba, int width, int height) throws Exception {
		JSONArray views = new JSONObject(File.ReadString(File.getDirAssets(), name.toLowerCase(BA.cul) + ".bal")).getJSONArray("views");
		float density = BA.applicationContext.getResources().getDisplayMetrics().density;
		Object module = ba.activity;
		Class<?> moduleClass = Class.forName(ba.className);
		LinkedHashMap<String, ViewWrapperAndAnchor> map = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		HashMap<String, ViewGroup> groups = new HashMap<String, ViewGroup>();
		for (int i = 0; i < views.length(); i++) {
			JSONObject v = views.getJSONObject(i);
			String viewName = v.getString("name");
			String key = viewName.toLowerCase(BA.cul);
			String event = v.optString("event", viewName).toLowerCase(BA.cul);
			ViewGroup p = v.has("parent") ? groups.get(v.getString("parent").toLowerCase(BA.cul)) : parent;
			int pw = p == parent ? width : ((BALayout.LayoutParams) p.getLayoutParams()).width;
			int ph = p == parent ? height : ((BALayout.LayoutParams) p.getLayoutParams()).height;
			BALayout.LayoutParams params = new BALayout.LayoutParams(dim(v.opt("left"), pw, ph, density), dim(v.opt("top"), pw, ph, density),
					dim(v.opt("width"), pw, ph, density), dim(v.opt("height"), pw, ph, density));
			Field field = findField(moduleClass, "_" + key);
			Class<?> type = field != null ? field.getType() : typeOf(v.getString("type"), v.optString("class"));
			Object fieldValue;
			ViewWrapper<?> wrapper;
			if (ViewWrapper.class.isAssignableFrom(type)) {
				wrapper = (ViewWrapper<?>) type.getDeclaredConstructor().newInstance();
				wrapper.Initialize(ba, event);
				p.addView(wrapper.getObject(), params);
				fieldValue = wrapper;
			} else {
				// A custom view: the class builds its views on a base panel.
				BALayout base = new BALayout(ba.context);
				p.addView(base, params);
				fieldValue = type.getDeclaredConstructor().newInstance();
				type.getMethod("_initialize", BA.class, Object.class, String.class).invoke(fieldValue, ba, module, event);
				LabelWrapper lbl = new LabelWrapper();
				lbl.Initialize(ba, "");
				apply(v, lbl.getObject(), density);
				Map props = new Map();
				props.Initialize();
				type.getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(fieldValue, base, lbl, props);
				ConcreteViewWrapper c = new ConcreteViewWrapper();
				c.setObject(base);
				wrapper = c;
			}
			apply(v, wrapper.getObject(), density);
			if (wrapper.getObject() instanceof ViewGroup)
				groups.put(key, (ViewGroup) wrapper.getObject());
			if (field != null)
				field.set(Modifier.isStatic(field.getModifiers()) ? null : module, fieldValue);
			map.put(key, new ViewWrapperAndAnchor(wrapper));
		}
		try {
			Class<?> script = Class.forName(ba.processBA.className.substring(0, ba.processBA.className.lastIndexOf('.')) + ".designerscripts.LS_" + name.toLowerCase(BA.cul));
			script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, map, width, height, density);
			// Every LS_ method other than LS_general runs, one after another. B4A runs LS_general
			// and then only the script of the variant it chose for the screen.
			for (Method m : script.getMethods())
				if (m.getName().startsWith("LS_") && !m.getName().equals("LS_general"))
					m.invoke(null, map, width, height, density);
		} catch (ClassNotFoundException e) {
			// This layout has no designer script.
		}
	}

	private static Field findField(Class<?> cls, String name) {
		try {
			return cls.getField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	private static Class<?> typeOf(String type, String customClass) throws ClassNotFoundException {
		if (type.equals("CustomView"))
			return Class.forName(customClass.contains(".") ? customClass : BA.applicationContext.getPackageName() + "." + customClass);
		String w = type.equals("CheckBox") ? "CompoundButtonWrapper$CheckBoxWrapper" : type.equals("TabStrip") ? "TabStripViewPager" : type + "Wrapper";
		return Class.forName("anywheresoftware.b4a.objects." + w);
	}

	/** A size: dip numbers and N%x / N%y of the parent, added and subtracted. */
	static int dim(Object spec, int pw, int ph, float density) {
		if (spec == null)
			return 0;
		if (spec instanceof Number)
			return Math.round(((Number) spec).floatValue() * density);
		String s = spec.toString().replace(" ", "");
		double total = 0;
		int sign = 1, start = 0;
		for (int i = 0; i <= s.length(); i++) {
			if (i == s.length() || (i > start && (s.charAt(i) == '+' || s.charAt(i) == '-'))) {
				String t = s.substring(start, i);
				double v;
				if (t.endsWith("%x"))
					v = Double.parseDouble(t.substring(0, t.length() - 2)) / 100 * pw;
				else if (t.endsWith("%y"))
					v = Double.parseDouble(t.substring(0, t.length() - 2)) / 100 * ph;
				else
					v = Double.parseDouble(t) * density;
				total += sign * v;
				if (i < s.length())
					sign = s.charAt(i) == '-' ? -1 : 1;
				start = i + 1;
			}
		}
		return (int) Math.round(total);
	}

	private static void apply(JSONObject v, View view, float density) throws Exception {
		if (v.has("color"))
			view.setBackgroundColor(Color.parseColor(v.getString("color")));
		if (v.has("visible"))
			view.setVisibility(v.getBoolean("visible") ? View.VISIBLE : View.GONE);
		if (v.has("enabled"))
			view.setEnabled(v.getBoolean("enabled"));
		if (view instanceof TextView) {
			TextView t = (TextView) view;
			if (v.has("text"))
				t.setText(v.getString("text"));
			if (v.has("hint"))
				t.setHint(v.getString("hint"));
			if (v.has("textSize"))
				t.setTextSize((float) v.getDouble("textSize"));
			if (v.has("textColor"))
				t.setTextColor(Color.parseColor(v.getString("textColor")));
			if (v.has("gravity"))
				t.setGravity(v.getInt("gravity"));
			if (v.has("typeface"))
				t.setTypeface(Typeface.createFromAsset(BA.applicationContext.getAssets(), v.getString("typeface")));
		}
		if (view instanceof ImageView && v.has("image"))
			((ImageView) view).setImageBitmap(Common.LoadBitmap(File.getDirAssets(), v.getString("image")).getObject());
	}
}
