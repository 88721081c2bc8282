/*
 * Dagger factory for LoadingViewModel with no dependencies: get builds a new view model on every
 * call, while getInstance returns one shared factory.
 */
package app.loading;

import dagger.internal.Factory;

/**
 * <p>
 *     A factory for LoadingViewModel instances.
 */
public final class ViewModelProvider2 implements Factory<LoadingViewModel> {

    @Override
    public LoadingViewModel get() {
        return ViewModelProvider2.newInstance();
    }

    public static ViewModelProvider2 getInstance() {
        return SingletonHolder.getInstance();
    }

    public static LoadingViewModel newInstance() {
        return new LoadingViewModel();
    }

    /**
     * The holder class is initialised on the first getInstance call, so the JVM creates the single
     * factory lazily and once.
     */
    private abstract static class SingletonHolder {
        private static final ViewModelProvider2 instance = new ViewModelProvider2();

        static ViewModelProvider2 getInstance() {
            return SingletonHolder.instance;
        }
    }
}
