/*
 * Stand-in for the JavaObject library: fields and methods of an object, or of a class after
 * InitializeStatic, through reflection.
 */
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
	private Class<?> cls() {
		Object o = getObject();
		return o instanceof Class ? (Class<?>) o : o.getClass();
	}

	private Object target() {
		return getObject() instanceof Class ? null : getObject();
	}

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		try {
			setObject(Class.forName(className));
		} catch (ClassNotFoundException e) {
			// A nested class may be named with a dot, as android.os.Build.VERSION.
			int dot = className.lastIndexOf('.');
			setObject(Class.forName(className.substring(0, dot) + "$" + className.substring(dot + 1)));
		}
		return this;
	}

	public Object GetField(String name) throws Exception {
		Field f = cls().getField(name);
		return f.get(Modifier.isStatic(f.getModifiers()) ? null : target());
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		int n = args == null ? 0 : args.length;
		// This picks the first public method with this name and number of parameters, ignoring the
		// argument types, where JavaObject chooses among overloads by the types of the arguments.
		for (Method m : cls().getMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == n)
				return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target(), args);
		}
		throw new NoSuchMethodException(name);
	}
}
