package navevent

/**
 * Класс навигации
 */
class Route private constructor(
    val type: RouteType,
    val name: String? = null,
) {
    /**
     * Тип маршрута
     */
    enum class RouteType {
        NORMAL,
        REF
    }

    // Вспомогательный factory-объект
    companion object Factory {
        /**
         * The constructor is private, so name is null for NORMAL and always set for REF.
         */
        fun normal(): Route         = Route(RouteType.NORMAL)

        // Параметризованные / «фабричные» варианты для REF
        fun ref(name: String): Route = Route(RouteType.REF, name)
    }
}
