/*
 * Creates instances of a class without running any of its constructors, through
 * Unsafe.allocateInstance, so every field keeps its default zero, false or null value.
 */
package instantiator;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public class UnsafeInstantiator implements pc.a_2 {

  private static Unsafe unsafe;

  private final Class type;

  public UnsafeInstantiator(Class type) {

    // The Unsafe instance is read once, on the first construction, from its private static
    // theUnsafe field; all instances then share it.
    if (unsafe == null) {

      Field theUnsafe;

      try {
        theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
      } catch (NoSuchFieldException e) {
        throw new oc.a_2(e);
      }

      theUnsafe.setAccessible(true);

      try {
        unsafe = (Unsafe) theUnsafe.get(null);
      } catch (IllegalAccessException e) {
        throw new oc.a_2(e);
      }

    }

    this.type = type;

  }

  @Override
  public Object newInstance() {
    try {
      // cast checks the allocated object against type before returning it.
      return type.cast(unsafe.allocateInstance(type));
    } catch (InstantiationException e) {
      throw new oc.a_2(e);
    }
  }

}
