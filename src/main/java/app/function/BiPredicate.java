/*
 * A two-argument boolean test over untyped Objects; implementers cast inside.
 */
package app.function;

public interface BiPredicate {
    boolean test(Object arg1, Object arg2);
}
