/*
 * Callback interface that receives a subscription, then items, an error or completion.
 */
package reactive;

public interface Subscriber {
    void onNext(Object item);

    void onSubscribe(Subscription subscription);

    void onError(Throwable error);

    void onComplete();
}
