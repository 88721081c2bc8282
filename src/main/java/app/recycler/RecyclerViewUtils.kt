package app.recycler

import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsAdapter
import uistate.ListItem

/**
 * Reuses an existing SettingsAdapter; any other adapter is replaced, change animation is zeroed,
 * and null items become an empty list.
 */
object RecyclerViewUtils {

    // Наполняет RecyclerView списком элементов
    @JvmStatic
    fun bindItems(recycler: RecyclerView, items: List<ListItem>?) {
        // Пытаемся привести текущий адаптер к SettingsAdapter
        val settingsAdapter = recycler.adapter as? SettingsAdapter
            // Если адаптер не установлен или имеет иной тип — создаём новый
            ?: SettingsAdapter().also { newAdapter ->
                recycler.adapter = newAdapter
                // Отключаем анимацию изменений
                recycler.getItemAnimator()?.changeDuration = 0
            }
        // Передаём в адаптер список элементов, пустой список, если передан null
        settingsAdapter.setItems(items.orEmpty())
    }
}
