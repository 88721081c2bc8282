/*
 * Implements DataMapper by running AppVersionCheckQuery inside Retrier.execute and turning the
 * response's context into UpdateInfo. checkResponse runs before mapping, and both it and a missing
 * context throw inside the execute block, so Retrier sees those failures.
 */
package app.repository

import app.graphql.AppVersionCheckQuery
import app.retry.ResponseException
import app.retry.Retrier
import app.retry.checkResponse
import app.update.model.DataMapper
import app.update.model.UpdateInfo
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await

// Репозиторий, выполняющий GraphQL-запрос через Apollo
class QueryRepository(
    private val requestHelper: Retrier,
    private val apolloClient: ApolloClient
) : DataMapper {

    // Метод для выполнения запроса
    override suspend fun map(): UpdateInfo {
        // The query object is built once, outside the block, so any repeated run of the block
        // reuses it.
        val appVersionCheckQuery = AppVersionCheckQuery()
        return requestHelper.execute {
            // Создаём вызов Apollo
            val query = apolloClient.query(appVersionCheckQuery)
            // Ждём результат запроса
            val appInstallQueryResponse = query.await()
            val data = appInstallQueryResponse.checkResponse().data
            toResult(data)
        }
    }

    // Функция для преобразования данных в нужный формат
    private fun toResult(appInstallQueryData: AppVersionCheckQuery.Data?): UpdateInfo {
        // Null data and a null context both end here as ResponseException("context is null").
        val appInstallQueryContext = appInstallQueryData?.context ?: throw ResponseException("context is null")
        // Only needUpdate and version are copied into UpdateInfo.
        return UpdateInfo(appInstallQueryContext.needUpdate, appInstallQueryContext.version)
    }
}
