// Stand-in for the B4A JavaObject library (not served anywhere): methods and fields by name, and event-raising listeners.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Holds the context of ba's module: its activity, its service, or else its context. */
    public void InitializeContext(BA ba) {
        BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        setObject(ba.activity != null ? ba.activity : ba.service != null ? ba.service
                : activityBA != null && activityBA.activity != null ? activityBA.activity : ba.context);
    }

    /** Holds the class itself: RunMethod and GetField then reach its static members. */
    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
    }

    /**
     * Calls the method with that name and as many parameters as args (null for none) whose parameter
     * types take the args; numbers are converted to the parameter's number type.
     */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObject();
        Object[] a = args == null ? new Object[0] : args;
        Method m = target instanceof Class ? findMethod((Class<?>) target, name, a, true) : null;
        if (m == null) {
            m = findMethod(target.getClass(), name, a, false);
        }
        if (m == null) {
            throw new RuntimeException("Method not found: " + name + " (" + a.length + " arguments) in "
                    + target.getClass().getName());
        }
        Class<?>[] types = m.getParameterTypes();
        Object[] values = new Object[a.length];
        for (int i = 0; i < a.length; i++) {
            values[i] = convert(a[i], types[i]);
        }
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, values);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof Exception ? (Exception) t : new RuntimeException(t);
        }
    }

    /** The value of the field (a static one when this holds a class). */
    public Object GetField(String name) throws Exception {
        Object target = getObject();
        Field f = target instanceof Class ? findField((Class<?>) target, name, true) : null;
        if (f == null) {
            f = findField(target.getClass(), name, false);
        }
        if (f == null) {
            throw new NoSuchFieldException(name);
        }
        return f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
    }

    public JavaObject GetFieldJO(String name) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(GetField(name));
        return jo;
    }

    /**
     * An object of the interface (named with dots, inner interfaces too) whose every call raises
     * eventName_event(methodName, args) on ba's module through the message queue and returns
     * returnValue (the type's zero value when that is null).
     */
    public Object CreateEventFromUI(final BA ba, String interfaceName, String eventName, final Object returnValue)
            throws ClassNotFoundException {
        final Class<?> iface = interfaceClass(interfaceName);
        final String event = eventName.toLowerCase(BA.cul) + "_event";
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return "Event proxy of " + iface.getName();
                    }
                }
                ba.raiseEventFromUI(proxy, event, method.getName(), args == null ? new Object[0] : args);
                Class<?> r = method.getReturnType();
                if (r == void.class) {
                    return null;
                }
                if (returnValue == null && r.isPrimitive()) {
                    return r == boolean.class ? false : r == char.class ? '\0' : convert(0, r);
                }
                return convert(returnValue, r);
            }
        };
        ClassLoader loader = iface.getClassLoader() != null ? iface.getClassLoader() : JavaObject.class.getClassLoader();
        return Proxy.newProxyInstance(loader, new Class<?>[]{iface}, handler);
    }

    // "a.b.C.D" is tried as a.b.C.D, then a.b.C$D, then a.b$C$D ...
    private static Class<?> interfaceClass(String name) throws ClassNotFoundException {
        String n = name;
        while (true) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0) {
                    throw new ClassNotFoundException(name);
                }
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    // The best match: public methods first (inherited ones too), then non-public ones up the classes.
    private static Method findMethod(Class<?> cls, String name, Object[] args, boolean statics) {
        ArrayList<Method> candidates = new ArrayList<>();
        Collections.addAll(candidates, cls.getMethods());
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Collections.addAll(candidates, c.getDeclaredMethods());
        }
        Method best = null;
        int bestScore = -1;
        for (Method m : candidates) {
            if (!m.getName().equals(name) || m.getParameterTypes().length != args.length
                    || (statics && !Modifier.isStatic(m.getModifiers()))) {
                continue;
            }
            int score = 0;
            for (int i = 0; i < args.length && score >= 0; i++) {
                int s = match(args[i], m.getParameterTypes()[i]);
                score = s < 0 ? -1 : score + s;
            }
            if (score > bestScore) {
                best = m;
                bestScore = score;
            }
        }
        accessible(best);
        return best;
    }

    private static Field findField(Class<?> cls, String name, boolean statics) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (!statics || Modifier.isStatic(f.getModifiers())) {
                    accessible(f);
                    return f;
                }
            } catch (NoSuchFieldException ignored) {
                // Looks in the superclass.
            }
        }
        return null;
    }

    private static void accessible(AccessibleObject o) {
        try {
            if (o != null) {
                o.setAccessible(true);
            }
        } catch (RuntimeException ignored) {
            // Public members of public classes need nothing more.
        }
    }

    // 2: the value is of the type; 1: a number that converts to it; -1: it does not fit.
    private static int match(Object v, Class<?> t) {
        if (v == null) {
            return t.isPrimitive() ? -1 : 1;
        }
        Class<?> b = box(t);
        if (b.isInstance(v)) {
            return 2;
        }
        return v instanceof Number && Number.class.isAssignableFrom(b) ? 1 : -1;
    }

    private static Object convert(Object v, Class<?> t) {
        if (!(v instanceof Number) || box(t).isInstance(v)) {
            return v;
        }
        Number n = (Number) v;
        Class<?> b = box(t);
        if (b == Integer.class) {
            return n.intValue();
        } else if (b == Long.class) {
            return n.longValue();
        } else if (b == Double.class) {
            return n.doubleValue();
        } else if (b == Float.class) {
            return n.floatValue();
        } else if (b == Short.class) {
            return n.shortValue();
        } else if (b == Byte.class) {
            return n.byteValue();
        }
        return v;
    }

    private static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) {
            return t;
        }
        return t == int.class ? Integer.class : t == long.class ? Long.class : t == double.class ? Double.class
                : t == float.class ? Float.class : t == boolean.class ? Boolean.class : t == char.class ? Character.class
                : t == short.class ? Short.class : t == byte.class ? Byte.class : Void.class;
    }
}
