/*
 * Adds a Registry extension that returns Store.getInstance(), ignoring the receiver.
 */
package app.extensions

fun Registry.defaultStore(): Store = Store.getInstance()
