// Replacement for the B4A runtime's JavaObject: calls methods, constructors and fields of any object by Java reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wraps an object, or a class (after InitializeStatic, for its static members). Methods are the public ones of
 * the class (declared or inherited); fields are found by name in the class and its superclasses, whatever their
 * access; arguments match by type, boxing and unboxing.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
    /** Wraps the class itself, for its static methods and fields. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    /** Wraps a new instance, made by the constructor that suits the arguments (null for none). */
    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Class<?> c = Class.forName(className);
        Object[] a = args == null ? new Object[0] : args;
        ArrayList<Executable> candidates = new ArrayList<Executable>();
        for (Constructor<?> k : c.getDeclaredConstructors())
            candidates.add(k);
        Constructor<?> k = (Constructor<?>) best(candidates, a);
        if (k == null)
            throw new NoSuchMethodException("No constructor of " + className + " takes these arguments.");
        k.setAccessible(true);
        try {
            setObject(k.newInstance(a));
        } catch (InvocationTargetException e) {
            throw cause(e);
        }
        return this;
    }

    /** Wraps the activity of the BA (or of its module), else the BA's context. */
    public JavaObject InitializeContext(BA ba) {
        BA a = ba.getActivityBA();
        if (ba.activity != null)
            setObject(ba.activity);
        else if (a != null && a.activity != null)
            setObject(a.activity);
        else
            setObject(ba.context);
        return this;
    }

    /** Calls the public method with this name that suits the arguments (null for none); returns its result. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObject();
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        Object[] a = args == null ? new Object[0] : args;
        ArrayList<Executable> candidates = new ArrayList<Executable>();
        for (Method m : c.getMethods())
            if (m.getName().equals(name))
                candidates.add(m);
        Method m = (Method) best(candidates, a);
        if (m == null)
            throw new NoSuchMethodException("No method " + name + " of " + c.getName() + " takes these arguments.");
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, a);
        } catch (InvocationTargetException e) {
            throw cause(e);
        }
    }

    /** RunMethod, with the result wrapped in a new JavaObject. */
    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }

    /** The value of the field with this name, in the class or a superclass. */
    public Object GetField(String name) throws Exception {
        Object target = getObject();
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
                }
            }
        }
        throw new NoSuchFieldException("No field " + name + " in " + c.getName() + ".");
    }

    // ---- matching
    /** The candidate with the right number of parameters that takes the arguments, exact types first. */
    private static Executable best(ArrayList<Executable> candidates, Object[] args) {
        Executable found = null;
        int foundScore = -1;
        for (Executable e : candidates) {
            Class<?>[] types = e.getParameterTypes();
            if (types.length != args.length)
                continue;
            int score = 0;
            boolean ok = true;
            for (int i = 0; i < types.length && ok; i++) {
                int s = fit(types[i], args[i]);
                ok = s >= 0;
                score += s;
            }
            if (ok && score > foundScore) {
                found = e;
                foundScore = score;
            }
        }
        return found;
    }

    /** 2: the argument is of the type (or its boxed form); 0: null; -1: no fit. */
    private static int fit(Class<?> type, Object arg) {
        if (arg == null)
            return type.isPrimitive() ? -1 : 0;
        if (box(type).isInstance(arg))
            return 2;
        return -1;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == boolean.class) return Boolean.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == char.class) return Character.class;
        return Void.class;
    }

    private static Exception cause(InvocationTargetException e) {
        Throwable c = e.getCause();
        if (c instanceof Exception)
            return (Exception) c;
        if (c instanceof Error)
            throw (Error) c;
        return e;
    }
}
