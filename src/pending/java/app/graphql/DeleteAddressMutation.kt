package app.graphql

import app.types.ScalarType

data class DeleteAddressMutation(
  val deleteAddresses: n0.j_2<List<String>>
) : n0.k_2<DeleteAddressMutation.Data, DeleteAddressMutation.Data,
      n0.l_2.c> {
  @Transient
  private val variables: n0.l_2.c = object : n0.l_2.c() {
    override fun b(): p0.f_2 = object : p0.f_2 {
      override fun a(writer: p0.g_2) {
        // deleteAddresses is written only when deleteAddresses.b is set. If the list itself is
        // null, null is written instead of a list.
        if (this@DeleteAddressMutation.deleteAddresses.b) {
          writer.c("deleteAddresses", this@DeleteAddressMutation.deleteAddresses.a?.let { value ->
            AddressIdListWriter(value)
          })
        }
      }
    }

    override fun c():
        Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // This mirrors the writer's condition. The map holds the raw list, not the writer wrapper.
      if (deleteAddresses.b) {
        result["deleteAddresses"] = this@DeleteAddressMutation.deleteAddresses.a
      }
      return result
    }

  }

  override fun a(): String =
      "77e673fd6d07009253a2ee8977412d524ef81ddfcf32bccedc8e080a323a2cdf"

  override fun c(): String = "$QUERY_DOCUMENT"

  override fun f(data: Data?): Data? = data

  override fun e(): n0.l_2.c = variables

  override fun name(): n0.m_2 = OPERATION_NAME

  override fun b(): p0.m_2<Data> =
      DeleteAddressResponseMapper()

  override fun d(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: n0.r_2
  ): okio.ByteString = p0.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val user: User
  ) : n0.l_2.b_2 {
    companion object {
      val RESPONSE_FIELDS: Array<n0.p_2> = arrayOf(
          n0.p_2.g.h("user", "user", mapOf("deleteAddresses" to mapOf("kind" to "Variable", "variableName" to "deleteAddresses"), "skipReset" to "true"), false, null)
       )

      fun read(reader: p0.n_2): Data {
        // user is declared non-null, so a missing user throws.
        val user = reader.k(RESPONSE_FIELDS[0]) { reader2:
            p0.n_2 ->
            User.read(reader2)
          }!!

        return Data(user)
      }
    }
  }

  data class User(
    val __typename: String,
    val clientId: String?
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<n0.p_2> = arrayOf(
          n0.p_2.g.i("__typename", "__typename", null, false, null),
          n0.p_2.g.i("clientId", "clientId", null, true, null)
       )

      fun read(reader: p0.n_2): User {
        val __typename = reader.c(RESPONSE_FIELDS[0])!!
        val clientId = reader.c(RESPONSE_FIELDS[1])

        return User(__typename, clientId)
      }
    }
  }

  companion object {
    /**
     * \$ escapes the dollar sign. [ID!] makes the list nullable but not its elements.
     */
    val QUERY_DOCUMENT: String = p0.k_2.a("mutation DeleteAddress(\$deleteAddresses: [ID!]) {\n" +
    "  user(deleteAddresses: \$deleteAddresses, skipReset: true) {\n" +
    "    __typename\n" +
    "    clientId\n" +
    "  }\n" +
    "}")
    val OPERATION_NAME: n0.m_2 = object : n0.m_2 {
      override fun name(): String = "DeleteAddress"

    }
  }
}

class DeleteAddressResponseMapper() : p0.m_2<DeleteAddressMutation.Data>
    {
  override fun a(responseReader: p0.n_2): DeleteAddressMutation.Data =
      DeleteAddressMutation.Data.read(responseReader)

}
/**
 * Writes each id as an ID in list order. An empty list writes no items.
 */
class AddressIdListWriter(
  private val list: List<String>
) : p0.g_2.b_2 {
  override fun a(listItemWriter: p0.g_2.a_2) {
    for (list_item in list) {
      listItemWriter.a(ScalarType.ID, list_item)
    }
  }
}
