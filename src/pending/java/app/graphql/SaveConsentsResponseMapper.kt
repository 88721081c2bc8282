package app.graphql

/**
 * Holds no state. SaveConsentsMutation.b() builds a new one on each call.
 */
class SaveConsentsResponseMapper : p0.m_2<SaveConsentsMutation.Data> {
  override fun a(responseReader: p0.n_2): SaveConsentsMutation.Data =
      SaveConsentsMutation.Data.map(responseReader)
}
