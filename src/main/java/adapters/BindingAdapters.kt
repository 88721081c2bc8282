package adapters

import ru.t1l.codelayout.CodeLayout
import ru.t1l.numberpad.NumberPad

/**
 * Binding adapters of the code screen: the entered digits fill the code cells, the keypad reports
 * to the view model's listener.
 */
object BindingAdapters {
    @JvmStatic
    fun setEnteredLength(view: CodeLayout, length: Int) {
        view.filledNumberCount = length
    }

    @JvmStatic
    fun setKeypadListener(view: NumberPad, listener: NumberPad.Listener?) {
        view.listener = listener
    }
}
