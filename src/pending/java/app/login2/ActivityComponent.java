package app.login2;

import injector.BaseContract;

/**
 * Marker interface; Builder adds nothing beyond BaseContract.BaseListener.
 */
public interface ActivityComponent extends BaseContract {

    public interface Builder extends BaseContract.BaseListener {}
}
