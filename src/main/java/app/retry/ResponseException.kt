/*
 * Internal exception that takes a required message and an optional cause.
 */
package app.retry

internal class ResponseException(message: String, cause: Throwable? = null) : Exception(message, cause)
