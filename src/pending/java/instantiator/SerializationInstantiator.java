/*
 * Creates instances of a class through a serialization constructor that runs only Object's
 * no-argument constructor, so the class's own constructors and field initializers are skipped.
 */
package instantiator;

import java.lang.reflect.Constructor;

public class SerializationInstantiator implements pc.a_2 {

  private final Constructor constructor;

  public SerializationInstantiator(Class type) {
    constructor = SerializationReflection.newSerializationConstructor(type, objectConstructor());
    // Built once per instantiator and reused on every newInstance call.
    constructor.setAccessible(true);
  }

  private static Constructor objectConstructor() {
    try {
      return Object.class.getConstructor();
    } catch (NoSuchMethodException e) {
      throw new oc.a_2(e);
    }
  }

  @Override
  public Object newInstance() {
    try {
      return constructor.newInstance();
    } catch (Exception e) {
      throw new oc.a_2(e);
    }
  }

}
