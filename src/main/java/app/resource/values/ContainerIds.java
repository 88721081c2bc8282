/*
 * A single int identifier held as a compile-time constant.
 */
package app.resource.values;

public abstract class ContainerIds {
    public static final int containerId = 2131296510;
}
