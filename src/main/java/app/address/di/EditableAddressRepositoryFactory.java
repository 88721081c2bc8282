package app.address.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import ru.t1l.feature.editableaddress.data.EditableAddressRepositoryImpl;

/**
 * <p>
 * A factory for EditableAddressRepositoryImpl instances.
 */
public final class EditableAddressRepositoryFactory implements Factory<EditableAddressRepositoryImpl> {

    private final Provider<Context> contextProvider;

    public EditableAddressRepositoryFactory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * <p>
     * Creates a factory for the editable address repository.<br>
     *
     * @param contextProvider - context provider.
     * @return EditableAddressRepositoryFactory
     */
    public static EditableAddressRepositoryFactory create(final Provider<Context> contextProvider) {
        return new EditableAddressRepositoryFactory(contextProvider);
    }

    /**
     * <p>
     * Creates a repository instance.<br>
     *
     * @param context - context.
     * @return EditableAddressRepositoryImpl
     */
    public static EditableAddressRepositoryImpl newRepository(final Context context) {
        // Static, so the repository can be built without a factory instance, given any Context.
        return new EditableAddressRepositoryImpl(context);
    }

    @Override
    public EditableAddressRepositoryImpl get() {
        // Each call looks up the Context again and builds a new repository. Nothing is cached, so
        // a shared instance needs scoping elsewhere.
        return newRepository(contextProvider.get());
    }
}
