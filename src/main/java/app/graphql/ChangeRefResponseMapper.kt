package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds no state. ChangeRefMutation.responseFieldMapper() builds a new one on each call.
 */
class ChangeRefResponseMapper : ResponseFieldMapper<ChangeRefMutation.Data> {
  override fun map(responseReader: ResponseReader): ChangeRefMutation.Data =
      ChangeRefMutation.Data.map(responseReader)
}
