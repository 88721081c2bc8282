/*
 * Builds a ViewModelProvider.Factory from a map of ViewModel classes to injection Providers. Each
 * create call looks up the exact requested class and returns whatever instance its Provider
 * supplies.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactoryProvider {
    fun createFactory(
        providers: Map<Class<out ViewModel?>, @JvmSuppressWildcards Provider<ViewModel?>>
    ): ViewModelProvider.Factory {
        return ProviderViewModelFactory(providers)
    }

    private class ProviderViewModelFactory(
        private val creatorsMap: Map<Class<out ViewModel?>, @JvmSuppressWildcards Provider<ViewModel?>>
    ) : ViewModelProvider.Factory {
        // Creates the ViewModel through the provider registered for the requested class
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The lookup matches the exact class, so an unregistered class makes requireNotNull
            // throw IllegalArgumentException.
            val provider = requireNotNull(creatorsMap[modelClass])
            return provider.get() as T
        }
    }
}
