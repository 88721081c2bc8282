/*
 * Sealed link type with two singleton cases, NoneLink and EmptyLink.
 */
package app.link

sealed class Link {
    object NoneLink : Link()
    object EmptyLink : Link()
}
