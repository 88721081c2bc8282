/*
 * Produces, for a target class, a constructor that allocates that class but runs a supplied
 * constructor's body instead. newSerializationConstructor loads the factory class, obtains its
 * instance, finds newConstructorForSerialization and invokes it, in that order. Nothing is cached,
 * so each call repeats all three lookups. Every reflective failure is wrapped in oc.a_2 and
 * rethrown.
 */
package instantiator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Builds serialization constructors through sun.reflect.ReflectionFactory,
 * looked up reflectively.
 */
abstract class SerializationReflection {

  private static Object loadReflectionFactory(Class reflectionFactoryClass) {
    try {
      Method method = reflectionFactoryClass.getDeclaredMethod(
          "getReflectionFactory");
      // getReflectionFactory is static, so it is invoked with a null receiver.
      return method.invoke(null);
    } catch (NoSuchMethodException e) {
      throw new oc.a_2(e);
    } catch (IllegalAccessException e) {
      throw new oc.a_2(e);
    } catch (IllegalArgumentException e) {
      throw new oc.a_2(e);
    } catch (InvocationTargetException e) {
      throw new oc.a_2(e);
    }
  }

  private static Method findSerializationConstructor(
      Class reflectionFactoryClass) {
    try {
      return reflectionFactoryClass.getDeclaredMethod(
          "newConstructorForSerialization",
          new Class[]{Class.class, Constructor.class});
    } catch (NoSuchMethodException e) {
      throw new oc.a_2(e);
    }
  }

  private static Class loadReflectionFactoryClass() {
    try {
      // Throws the wrapped ClassNotFoundException on any runtime that does not provide this class.
      return Class.forName("sun.reflect.ReflectionFactory");
    } catch (ClassNotFoundException e) {
      throw new oc.a_2(e);
    }
  }

  public static Constructor newSerializationConstructor(Class type, Constructor constructor) {
    Class reflectionFactoryClass = loadReflectionFactoryClass();
    Object factory = loadReflectionFactory(reflectionFactoryClass);
    Method method = findSerializationConstructor(reflectionFactoryClass);
    try {
      // For example, passing type Foo and Object's constructor yields a Constructor whose
      // newInstance returns a new Foo after running only Object's constructor body.
      return (Constructor) method.invoke(factory, new Object[]{type, constructor});
    } catch (IllegalArgumentException e) {
      throw new oc.a_2(e);
    } catch (IllegalAccessException e) {
      throw new oc.a_2(e);
    } catch (InvocationTargetException e) {
      throw new oc.a_2(e);
    }
  }

}
