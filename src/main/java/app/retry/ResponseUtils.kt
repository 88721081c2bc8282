/*
 * Turns errors in an Apollo GraphQL response into exceptions, and runs mutations by suspending
 * until the client returns a result.
 */
package app.retry

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await

//  If response has errors - throws exception,
//  otherwise returns without changes response object
fun <T> Response<T>.checkResponse(): Response<T> {
    if (hasErrors()) {
        // A null or empty error list throws nothing, and the response is returned unchanged.
        errors()?.firstOrNull()?.let {
            // Only the first error is checked: an exact match raises AuthorizationException
            // wrapping an ApiException, and any other message raises ApiException.
            if (it.message() == AUTHORIZATION_ERROR) {
                throw AuthorizationException(
                    ApiException(
                        "message: ${it.message()}"
                    )
                )
            }
            throw ApiException(it.message().orEmpty())
        }
    }
    return this
}

suspend fun <D : Operation.Data, T, V : Operation.Variables> executeMutation(
    input: Mutation<D, T, V>,
    client: ApolloClient
) = client.mutate(input).await()

private const val AUTHORIZATION_ERROR = "lost authorization"
