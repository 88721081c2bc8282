/*
 * Loads a list of menu items through the repository callback as soon as the view model is created.
 * It exposes the outcome through state as a loading, success or error Resource.
 */
package app.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.restaurant.model.Restaurant as MenuItem
import app.state2.Resource
import kotlinx.coroutines.launch
import user.callbacks.ResultCallback

class CategoryViewModel(
    private val repository: ResultCallback,
) : ViewModel() {
    private val mutableState = MutableLiveData<Resource<List<MenuItem>>>()
    val state: LiveData<Resource<List<MenuItem>>> = mutableState


    init {
        loadCategories()
    }

    fun loadCategories() {
        mutableState.value = Resource.loading()
        viewModelScope.launch {
            try {
                val result = repository.onResult() as List<MenuItem>
                mutableState.value = Resource.success(result)
            } catch (e: Exception) {
                // Kotlin's toString turns a null exception message into the text "null".
                mutableState.value = Resource.error(e.message.toString())
            }
        }
    }
}
