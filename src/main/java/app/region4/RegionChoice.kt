package app.region4

/**
 * Способ выбора региона.
 */
sealed class RegionChoice {

    /**
     * выбрать по умолчанию
     */
    object Default : RegionChoice()

    /**
     * выбрать вручную
     */
    object Custom : RegionChoice()
}
