/*
 * Exposes a loading flag that turns true two seconds after startLoading, unless cancel runs first.
 * Only one delay job is kept, and starting again cancels the previous job.
 */
package app.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * View model, выставляющий флаг загрузки через 2 секунды после запуска.
 */
class LoadingViewModel @Inject constructor() : ViewModel() {

    private val loadingState = MutableLiveData<Boolean>(false)

    /**
     * Loading flag.
     */
    val loading: LiveData<Boolean> = loadingState

    private var job: Job? = null

    /**
     * Отменить
     */
    fun cancel() {
        job?.cancel()
    }

    /**
     * Запустить
     */
    fun startLoading() {
        job?.cancel()
        job = viewModelScope.launch {
            delay(2_000)
            // Nothing resets the flag to false, and cancel stops only a pending delay, not a flag
            // already set.
            loadingState.value = true
        }
    }
}
