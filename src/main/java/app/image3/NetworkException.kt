/*
 * Signals that the network could not be reached, with or without an underlying cause.
 */
package app.image3

class NetworkException : Exception {
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(message: String) : super(message)
}
