/*
 * Internal exception for authorization failures, built only from a wrapped cause.
 */
package app.retry

internal class AuthorizationException(cause: Throwable) : Exception(cause)
