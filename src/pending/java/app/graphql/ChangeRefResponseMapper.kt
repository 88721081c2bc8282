package app.graphql

/**
 * Holds no state. ChangeRefMutation.b() builds a new one on each call.
 */
class ChangeRefResponseMapper : p0.m_2<ChangeRefMutation.Data> {
  override fun a(responseReader: p0.n_2): ChangeRefMutation.Data =
      ChangeRefMutation.Data.map(responseReader)
}
