/*
 * Stand-in for the B4A JSON library's parser, over org.json: objects become Map.MyMap, arrays
 * become lists.
 */
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This stub has no NextObject, which the B4A JSONParser offers for reading a top-level object.
 */
public class JSONParser {
	private JSONTokener tokener;

	public void Initialize(String text) {
		tokener = new JSONTokener(text);
	}

	public Object NextValue() throws JSONException {
		return convert(tokener.nextValue());
	}

	public List NextArray() throws JSONException {
		Object v = tokener.nextValue();
		if (!(v instanceof JSONArray))
			throw new JSONException("JSON array expected");
		List l = new List();
		l.setObject((java.util.List<Object>) convert(v));
		return l;
	}

	private static Object convert(Object v) throws JSONException {
		if (v instanceof JSONObject) {
			JSONObject o = (JSONObject) v;
			Map.MyMap m = new Map.MyMap();
			for (Iterator<String> it = o.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, convert(o.get(k)));
			}
			return m;
		}
		if (v instanceof JSONArray) {
			JSONArray a = (JSONArray) v;
			ArrayList<Object> l = new ArrayList<Object>();
			for (int i = 0; i < a.length(); i++)
				l.add(convert(a.get(i)));
			return l;
		}
		if (v == JSONObject.NULL)
			return null;
		return v;
	}
}
