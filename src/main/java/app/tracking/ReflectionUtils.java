package app.tracking;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads fields and calls methods that the platform and libraries do not expose. Lookups walk the
 * class hierarchy; a lookup that fails gives null (0 for int fields) instead of throwing.
 */
public abstract class ReflectionUtils {

    private static Field findField(String name, Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    public static Object getField(String name, Object obj) {
        if (obj == null) return null;
        try {
            Field field = findField(name, obj.getClass());
            return field == null ? null : field.get(obj);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object getFieldValue(String name, Object obj) {
        return getField(name, obj);
    }

    public static Object readField(String name, Object obj) {
        return getField(name, obj);
    }

    public static int getIntField(String name, Object obj) {
        Object value = getField(name, obj);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Class<?> loadClass(String name) {
        return findClass(name);
    }

    public static Method getMethod(String name, Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }

    public static Object invokeMethod(Object obj, String name) {
        if (obj == null) return null;
        try {
            Method method = getMethod(name, obj.getClass());
            return method == null ? null : method.invoke(obj);
        } catch (Exception e) {
            return null;
        }
    }
}
