/*
 * Creates objects of one fixed class without running a constructor. The constructor looks up
 * ObjectInputStream's static newInstance(Class, boolean) once and prepares its arguments, and each
 * newInstance() call reuses both. Any lookup or invocation failure is wrapped in oc.a_2.
 */
package tc;

import java.io.ObjectInputStream;
import java.lang.reflect.Method;

// Creates instances through ObjectInputStream's hidden newInstance(Class, boolean), bypassing constructors.
public class a_2 implements pc.a_2 {
    private final Object[] b;

    private final java.lang.reflect.Method a;

    public a_2(Class type) {
        // This argument array is reused on every call: slot 0 holds the target class and slot 1
        // holds false for the boolean parameter.
        b = new Object[]{null, Boolean.FALSE};
        b[0] = type;
        try {
            a = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, boolean.class);
            a.setAccessible(true);
        } catch (RuntimeException e) {
            throw new oc.a_2(e);
        } catch (NoSuchMethodException e) {
            throw new oc.a_2(e);
        }
    }

    @Override
    public Object newInstance() {
        try {
            return a.invoke(null, b);
        } catch (final Exception e) {
            throw new oc.a_2(e);
        }
    }
}
