package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds no state. SaveConsentsMutation.responseFieldMapper() builds a new one on each call.
 */
class SaveConsentsResponseMapper : ResponseFieldMapper<SaveConsentsMutation.Data> {
  override fun map(responseReader: ResponseReader): SaveConsentsMutation.Data =
      SaveConsentsMutation.Data.map(responseReader)
}
