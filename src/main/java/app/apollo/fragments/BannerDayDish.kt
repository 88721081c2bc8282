/*
 * Turns one GraphQL banner response object that carries day-dish data into immutable Kotlin value
 * classes, using Apollo's ResponseReader. BannerDayDish.fromReader reads the top-level fields,
 * then goes down through DayDishes, each Dishe in its list, and each Dishe's Dish. At the top
 * level and in each Dish, a Fragments holder parses a named fragment (BannersFragment or Dish2)
 * from the same reader as its enclosing object. Each companion's fields array must list fields in
 * the positions that its fromReader indexes. Every field except time is force-unwrapped, so a null
 * in any of them throws NullPointerException.
 */
package app.apollo.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root value: the banner's type name, its dayDishes block and the BannersFragment data read at the
 * same object level.
 */
data class BannerDayDish(
    val __typename: String,
    val dayDishes: DayDishes,
    val fragments: Fragments
) {
    /**
     * Checks properties in declaration order and stops at the first one that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerDayDish) return false
        if (__typename != other.__typename) return false
        if (dayDishes != other.dayDishes) return false
        if (fragments != other.fragments) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines hashes as (a*31 + b)*31 + c with Int overflow wrapping; for example, hashes 1,
        // 2 and 3 give 33*31 + 3 = 1026.
        return ((__typename.hashCode() * 31 + dayDishes.hashCode()) * 31 + fragments.hashCode())
    }

    override fun toString(): String {
        return "BannerDayDish(__typename=$__typename, dayDishes=$dayDishes, fragments=$fragments)"
    }

    /**
     * Day-dish settings: an enabled flag, an optional time and the list of dishes.
     */
    data class DayDishes(
        val __typename: String,
        val enabled: Boolean,
        val time: String?,
        val dishes: List<Dishe>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DayDishes) return false
            if (__typename != other.__typename) return false
            if (enabled != other.enabled) return false
            if (time != other.time) return false
            if (dishes != other.dishes) return false

            return true
        }

        override fun hashCode(): Int {
            // A null time adds 0 to the hash, so it matches any other DayDishes with a null time.
            return (((__typename.hashCode() * 31 + enabled.hashCode()) * 31 + (time?.hashCode() ?: 0)) * 31 + dishes.hashCode())
        }

        override fun toString(): String {
            return "DayDishes(__typename=$__typename, enabled=$enabled, time=$time, dishes=$dishes)"
        }

        companion object {
            /**
             * Position matters, because fromReader reads by index. Only time is declared nullable
             * (fourth argument true), and dishes is read as a list.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("enabled", "enabled", null, false, null),
                ResponseField.forString("time", "time", null, true, null),
                ResponseField.forList("dishes", "dishes", null, false, null)
            )

            fun fromReader(reader: ResponseReader): DayDishes {
                // Each list element is read as a nested object through Dishe.fromReader. map {
                // it!! } throws if any element is null, and an empty list gives an empty dishes.
                return DayDishes(reader.readString(fields[0])!!, reader.readBoolean(fields[1])!!, reader.readString(fields[2]), reader.readList(fields[3]) { it.readObject { Dishe.fromReader(it) } }!!.map { it!! })
            }
        }
    }

    /**
     * One entry in the dishes list: its name and the nested dish object.
     */
    data class Dishe(
        val __typename: String,
        val name: String,
        val dish: Dish
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Dishe) return false
            if (__typename != other.__typename) return false
            if (name != other.name) return false
            if (dish != other.dish) return false

            return true
        }

        override fun hashCode(): Int {
            return ((__typename.hashCode() * 31 + name.hashCode()) * 31 + dish.hashCode())
        }

        override fun toString(): String {
            return "Dish(__typename=$__typename, name=$name, dish=$dish)"
        }

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forObject("dish", "dish", null, false, null)
            )

            fun fromReader(reader: ResponseReader): Dishe {
                // The dish object is required, and its contents are built by Dish.fromReader.
                return Dishe(reader.readString(fields[0])!!, reader.readString(fields[1])!!, reader.readObject(fields[2]) { Dish.fromReader(it) }!!)
            }
        }
    }

    /**
     * The nested dish object, whose data is held in its Fragments as a Dish2.
     */
    data class Dish(
        val __typename: String,
        val fragments: Fragments
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Dish) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            return (__typename.hashCode() * 31 + fragments.hashCode())
        }

        override fun toString(): String {
            return "Dish1(__typename=$__typename, fragments=$fragments)"
        }

        /**
         * Wraps the Dish2 fragment parsed from the dish object's own fields.
         */
        data class Fragments(
            val dish: app.apollo.fragments.Dish2
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (dish != other.dish) return false

                return true
            }

            override fun hashCode(): Int {
                return dish.hashCode()
            }

            override fun toString(): String {
                return "Fragments(dish=$dish)"
            }

            companion object {
                /**
                 * The fragment is keyed on __typename, so readFragment gets the type name and a
                 * reader positioned on the same object.
                 */
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun fromReader(reader: ResponseReader): Fragments {
                    // Dish2.map builds the fragment, and !! throws if readFragment returns null.
                    return Fragments(reader.readFragment(fields[0]) { app.apollo.fragments.Dish2.map(it) }!!)
                }
            }
        }

        companion object {
            /**
             * fromReader reads the type name from index 0, then passes the whole reader on to
             * Fragments.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun fromReader(reader: ResponseReader): Dish {
                // Fragments.fromReader reuses the same reader, so Dish2 is parsed from this
                // object's fields and not from a nested object.
                return Dish(reader.readString(fields[0])!!, Fragments.fromReader(reader))
            }
        }
    }

    /**
     * Top-level fragment holder for the BannersFragment spread on the banner object.
     */
    data class Fragments(
        val bannersFragment: app.apollo.fragments.BannersFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Fragments) return false
            if (bannersFragment != other.bannersFragment) return false

            return true
        }

        override fun hashCode(): Int {
            return bannersFragment.hashCode()
        }

        override fun toString(): String {
            return "Fragments(bannersFragment=$bannersFragment)"
        }

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )

            fun fromReader(reader: ResponseReader): Fragments {
                // BannersFragment.parse reads from the banner object's own reader, and a null
                // result throws.
                return Fragments(reader.readFragment(fields[0]) { app.apollo.fragments.BannersFragment.parse(it) }!!)
            }
        }
    }

    companion object {
        /**
         * GraphQL text for the fragment. It spreads BannersFragment at the top and Dish inside
         * dish, which matches the two Fragments classes.
         */
        private val QUERY: String = kotlin.text.StringBuilder()
            .append("fragment BannerDayDish on Banners {\n")
            .append("  __typename\n")
            .append("  ...BannersFragment\n")
            .append("  dayDishes {\n")
            .append("    __typename\n")
            .append("    enabled\n")
            .append("    time\n")
            .append("    dishes {\n")
            .append("      __typename\n")
            .append("      name\n")
            .append("      dish {\n")
            .append("        __typename\n")
            .append("        ...Dish\n")
            .append("      }\n")
            .append("    }\n")
            .append("  }\n")
            .append("}")
            .toString()

        /**
         * fromReader reads index 0 for the type name and index 1 for dayDishes.
         */
        val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("dayDishes", "dayDishes", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        fun fromReader(reader: ResponseReader): BannerDayDish {
            // Arguments are evaluated left to right: the type name first, then the nested
            // dayDishes object, then the fragment from the same top-level reader.
            return BannerDayDish(reader.readString(fields[0])!!, reader.readObject(fields[1]) { DayDishes.fromReader(it) }!!, Fragments.fromReader(reader))
        }
    }
}
