/*
 * Generic wrapper pairing an integer code with a payload of type T.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class Response<T>(val code: Int, val data: T)
