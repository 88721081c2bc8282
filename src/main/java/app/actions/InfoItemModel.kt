package app.actions

/**
 * Модель информационного элемента с текстом и обработчиком нажатия
 *
 * @param textResource - ID ресурса текста
 * @param onClick - обработчик нажатия на кнопку
 */
data class InfoItemModel(val textResource: Int, val onClick : () -> Unit)
