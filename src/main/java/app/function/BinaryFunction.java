/*
 * Combines two untyped Object arguments into a single Object result.
 */
package app.function;

public interface BinaryFunction {
    Object apply(Object arg1, Object arg2);
}
