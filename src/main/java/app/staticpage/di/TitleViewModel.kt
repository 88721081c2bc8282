/*
 * Exposes a title as read-only LiveData; setTitle assigns the value directly, so it must be called
 * on the main thread.
 */
package app.staticpage.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TitleViewModel : ViewModel() {

    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle

    fun setTitle(title: String) {
        mutableTitle.value = title
    }
}
