/*
 * Holds the current TitleModel in a MutableLiveData and exposes it only as read-only LiveData;
 * setTitle must run on the main thread.
 */
package app.page

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model3.TitleModel

class TitleViewModel : ViewModel() {
    private val titleData = MutableLiveData<TitleModel>()

    val title: LiveData<TitleModel> = titleData

    fun setTitle(titleModel: TitleModel) {
        titleData.value = titleModel
    }
}
