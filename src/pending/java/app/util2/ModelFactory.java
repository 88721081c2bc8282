/*
 * Dependency-free Dagger factory: create() returns one shared instance from a holder class loaded
 * on first use, while get() returns a new ModelImpl on every call.
 */
package app.util2;

public final class ModelFactory implements dagger.internal.Factory {
  public static ModelFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ModelImpl newInstance() {
    return new ModelImpl();
  }

  @Override
  public ModelImpl get() {
    return newInstance();
  }

  private abstract static class InstanceHolder {
    private static final ModelFactory INSTANCE = new ModelFactory();

    static ModelFactory getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
