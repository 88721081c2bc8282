/*
 * Lists five size kinds, and @Keep stops code shrinking from renaming or removing them.
 */
package ru.t1l.core

import androidx.annotation.Keep

@Keep
enum class SizeType {
    DIAMETER,
    OTHER,
    WEIGHT,
    VOLUME,
    QUANTITY
}
