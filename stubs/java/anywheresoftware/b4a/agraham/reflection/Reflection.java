// Replacement for the Reflection library's Reflection: runs methods of a target object or a class by Java reflection.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    /** The object that RunMethod works on. */
    public Object Target;

    /**
     * Runs a public static method of the named class, its parameter types taken from the arguments' classes (args
     * null for none); types are not used.
     */
    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        Class<?>[] t = new Class<?>[a.length];
        for (int i = 0; i < a.length; i++)
            t[i] = a[i].getClass();
        return invoke(Class.forName(className).getMethod(method, t), null, a);
    }

    /** Runs the public method with this name and no parameters on Target. */
    public Object RunMethod(String method) throws Exception {
        return invoke(Target.getClass().getMethod(method), Target);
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
}
