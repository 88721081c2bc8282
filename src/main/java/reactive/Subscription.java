/*
 * Handle a subscriber uses to cancel or to request a count of items.
 */
package reactive;

public interface Subscription {
    void cancel();

    void request(long count);
}
