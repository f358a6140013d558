/*
 * Stand-in for the Reflection library: calls methods on Target, or static methods by class name.
 */
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	public Object GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		Method m = Target.getClass().getMethod(method);
		m.setAccessible(true);
		return m.invoke(Target);
	}

	/** Calls a one-argument method; the argument is given as text and converted to the type. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> t = typeOf(type);
		Method m = Target.getClass().getMethod(method, t);
		m.setAccessible(true);
		return m.invoke(Target, convert(arg, t));
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] ts = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			ts[i] = typeOf(types[i]);
		return Class.forName(className).getMethod(method, ts).invoke(null, args);
	}

	private static Class<?> typeOf(String type) throws ClassNotFoundException {
		switch (type) {
			case "java.lang.boolean": return boolean.class;
			case "java.lang.int": return int.class;
			case "java.lang.long": return long.class;
			case "java.lang.float": return float.class;
			case "java.lang.double": return double.class;
			default: return Class.forName(type);
		}
	}

	private static Object convert(String s, Class<?> t) {
		if (t == boolean.class)
			return Boolean.parseBoolean(s);
		if (t == int.class)
			return Integer.parseInt(s);
		if (t == long.class)
			return Long.parseLong(s);
		if (t == float.class)
			return Float.parseFloat(s);
		if (t == double.class)
			return Double.parseDouble(s);
		return s;
	}
}
