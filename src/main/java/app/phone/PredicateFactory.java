/*
 * Factory contract for a Predicate whose test method takes another Predicate.
 */
package app.phone;

public interface PredicateFactory {

  interface Predicate {
    boolean test(Predicate predicate);
  }

  Predicate create();
}
