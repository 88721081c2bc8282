/*
 * A ViewModel that data binding can observe: callbacks register in a PropertyChangeRegistry, and
 * notifyPropertyChanged pushes a field id to all of them.
 */
package app.phone

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

open class ObservableViewModel : ViewModel(),
    Observable {

    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        // The null is the optional extra argument the registry passes to each callback.
        callbacks.notifyCallbacks(this, fieldId, null)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}
