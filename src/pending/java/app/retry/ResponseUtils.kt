package app.retry

import api.BasketScreenBaseBinding
import api.ParsedResponse
import client.ApolloClient
import coroutines.await

//  If response has errors - throws exception,
//  otherwise returns without changes response object
fun ParsedResponse.checkResponse(): ParsedResponse {
    if (hasErrors()) {
        // Only the first error is examined; if the error list is null or empty, the response is
        // returned unchanged.
        errors()?.firstOrNull()?.let {
            // Needs an exact match, so callers can catch this case separately.
            if (it.message() == AUTHORIZATION_ERROR) {
                throw AuthorizationException(
                    ApiException(
                        "message: ${it.message()}"
                    )
                )
            }
            throw ApiException(it.message())
        }
    }
    return this
}

suspend fun executeMutation(
    input: BasketScreenBaseBinding,
    client: ApolloClient
) = client.mutate(input).await()

private const val AUTHORIZATION_ERROR = "lost authorization"
