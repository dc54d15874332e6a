// Replacement for the Reflection library's Reflection: runs methods of a target object or a class by Java reflection.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    /** The object that RunMethod works on. */
    public Object Target;

    /**
     * Runs a static method of the named class. types are the parameter types by name ("int", "java.lang.String"),
     * or null to take them from the arguments' classes; args null for none.
     */
    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        Class<?>[] t = new Class<?>[a.length];
        for (int i = 0; i < a.length; i++)
            t[i] = types != null ? classFor(types[i]) : a[i].getClass();
        return invoke(find(Class.forName(className), method, t), null, a);
    }

    /** Runs the method with this name and no parameters on Target. */
    public Object RunMethod(String method) throws Exception {
        return invoke(find(Target.getClass(), method), Target);
    }

    /** A public method of c (declared or inherited), else one of any access declared by c or a superclass. */
    private static Method find(Class<?> c, String name, Class<?>... types) throws NoSuchMethodException {
        try {
            return c.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            for (Class<?> k = c; k != null; k = k.getSuperclass()) {
                try {
                    Method m = k.getDeclaredMethod(name, types);
                    m.setAccessible(true);
                    return m;
                } catch (NoSuchMethodException e2) {
                    // look in the superclass
                }
            }
            throw e;
        }
    }

    private static Object invoke(Method m, Object target, Object... args) throws Exception {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof Exception)
                throw (Exception) c;
            throw e;
        }
    }

    private static Class<?> classFor(String name) throws ClassNotFoundException {
        switch (name) {
            case "int": return int.class;
            case "long": return long.class;
            case "double": return double.class;
            case "float": return float.class;
            case "boolean": return boolean.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            default: return Class.forName(name);
        }
    }
}
