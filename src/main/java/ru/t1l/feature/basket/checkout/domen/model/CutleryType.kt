/*
 * Lists the three cutlery kinds a Cutlery value can carry.
 */
package ru.t1l.feature.basket.checkout.domen.model

enum class CutleryType {
    WASABI,
    SUSHISET,
    CHOPSTICKS
}
