// Stand-in for the B4A Reflection library (not served anywhere): calls Target's methods named with their parameter types.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class Reflection {
    /** The object whose methods are called. */
    public Object Target;
    private static final HashMap<String, Class<?>> PRIMITIVES = new HashMap<>();

    static {
        for (Class<?> c : new Class<?>[]{boolean.class, byte.class, char.class, short.class, int.class, long.class,
                float.class, double.class}) {
            PRIMITIVES.put(c.getName(), c);
            PRIMITIVES.put("java.lang." + c.getName(), c);
        }
    }

    public Context GetContext(BA ba) {
        return ba.context != null ? ba.context : BA.applicationContext;
    }

    public Object RunMethod(String method) throws Exception {
        return RunMethod4(method, new Object[0], new String[0]);
    }

    /** Calls method with one argument, given as a string and converted to type. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        return RunMethod4(method, new Object[]{arg}, new String[]{type});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            classes[i] = PRIMITIVES.containsKey(types[i]) ? PRIMITIVES.get(types[i]) : Class.forName(types[i]);
            values[i] = convert(args[i], classes[i]);
        }
        Method m = find(Target.getClass(), method, classes);
        try {
            return m.invoke(Target, values);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof Exception ? (Exception) t : new RuntimeException(t);
        }
    }

    private static Method find(Class<?> cls, String name, Class<?>[] types) throws NoSuchMethodException {
        try {
            Method m = cls.getMethod(name, types);
            accessible(m);
            return m;
        } catch (NoSuchMethodException e) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                try {
                    Method m = c.getDeclaredMethod(name, types);
                    accessible(m);
                    return m;
                } catch (NoSuchMethodException ignored) {
                    // Looks in the superclass.
                }
            }
            throw e;
        }
    }

    // A public method of a hidden class (such as a system service's) is only callable once accessible.
    private static void accessible(Method m) {
        try {
            m.setAccessible(true);
        } catch (RuntimeException ignored) {
            // Left as it is: public methods of public classes need nothing more.
        }
    }

    /** Converts a string or a number to the parameter type; other values are passed as they are. */
    private static Object convert(Object v, Class<?> t) {
        if (!(v instanceof String || v instanceof Number) || t.isInstance(v)) {
            return v;
        }
        String s = String.valueOf(v);
        if (t == int.class || t == Integer.class) {
            return v instanceof Number ? ((Number) v).intValue() : (int) whole(s);
        } else if (t == long.class || t == Long.class) {
            return v instanceof Number ? ((Number) v).longValue() : whole(s);
        } else if (t == float.class || t == Float.class) {
            return Float.parseFloat(s);
        } else if (t == double.class || t == Double.class) {
            return Double.parseDouble(s);
        } else if (t == short.class || t == Short.class) {
            return (short) whole(s);
        } else if (t == byte.class || t == Byte.class) {
            return (byte) whole(s);
        } else if (t == boolean.class || t == Boolean.class) {
            return Boolean.parseBoolean(s);
        } else if (t == char.class || t == Character.class) {
            return s.charAt(0);
        } else if (t == String.class || t == CharSequence.class) {
            return s;
        }
        return v;
    }

    private static long whole(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }
}
