/*
 * Exception that carries an API error message and an optional underlying cause.
 */
package app.retry

class ApiException(message: String, cause: Throwable? = null) : Exception(message, cause)
