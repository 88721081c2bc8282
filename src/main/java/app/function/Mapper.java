/*
 * Maps one untyped Object argument to a single Object result.
 */
package app.function;

public interface Mapper {
    Object apply(Object arg1);
}
