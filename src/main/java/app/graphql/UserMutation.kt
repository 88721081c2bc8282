/*
 * Builds a GraphQL mutation named User that sends a name, a register flag and three optional
 * inputs, then reads back a user object carrying the Token fragment's fields. Optional inputs use
 * Apollo's Input wrapper. An undefined Input is left out of both the marshalled variables and
 * valueMap, while a defined Input holding null is sent as null. OperationRequestBodyComposer
 * serializes the mutation. SimpleOperationResponseParser decodes responses through Data, User and
 * Fragments fromResponse, in that order. Data cannot be marshalled back.
 */
package app.graphql

import app.apollo.fragments.TokenFragment
import app.types.ScalarType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

data class UserMutation(
  val name: String,
  val email: Input<String>,
  val bithday: Input<String>,
  val register: Boolean,
  val addresses: Input<List<String>>
) : Mutation<UserMutation.Data, UserMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the same keys as valueMap, in the same order. With name "a", register true and all
    // three Inputs undefined, only name and register are written.
    override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller {
              it.writeString("name", name)
              // Checking defined, rather than checking for null, is what lets a caller send an
              // explicit null instead of leaving the field out.
              if (email.defined) {
                 it.writeString("email", email.value)
              }
              if (bithday.defined) {
                 it.writeString("bithday", bithday.value)
              }
              it.writeBoolean("register", register)
              if (addresses.defined) {
                 // A defined addresses whose value is null writes null for the whole list.
                 // Otherwise each element is written through the custom ID scalar, matching the
                 // [ID!] type in QUERY_DOCUMENT.
                 it.writeList("addresses", if (addresses.value != null) InputFieldWriter.ListWriter { listItemWriter ->
                   for (addresses_item in addresses.value!!) {
                     listItemWriter.writeCustom(ScalarType.ID, addresses_item)
                   }
                 } else null)
              }
            }
    // Stores raw values: addresses goes in as the list itself, without the per-item ID scalar
    // conversion that the marshaller applies.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          put("name", name)
          if (email.defined) {
             put("email", email.value)
          }
          if (bithday.defined) {
             put("bithday", bithday.value)
          }
          put("register", register)
          if (addresses.defined) {
             put("addresses", addresses.value)
          }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data.fromResponse(reader)
  }

  /**
   * The flags are passed through unchanged; the shorter overloads below fix them to false and
   * true, so those overloads always send the full document.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
          OperationRequestBodyComposer.compose(this, autoPersistQueries,
                  withQueryDocument, scalarTypeAdapters)

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  /**
   * The other parse overloads end up here, using ScalarTypeAdapters.DEFAULT when no adapters are
   * given.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UserMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UserMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<UserMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<UserMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val user: User
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("UserMutation.Data has no marshaller")

    companion object {
      // Each schema argument of user is bound to a variable: birthday takes the bithday variable,
      // and deleteAddresses takes addresses, as in QUERY_DOCUMENT. The false flag marks user as
      // non-null.
      private val FIELDS = arrayOf(
              ResponseField.forObject("user", "user", mutableMapOf<String, Any>().apply {
          put("name", mapOf(
                  "kind" to "Variable",
                  "variableName" to "name"
          ))
          put("email", mapOf(
                  "kind" to "Variable",
                  "variableName" to "email"
          ))
          put("birthday", mapOf(
                  "kind" to "Variable",
                  "variableName" to "bithday"
          ))
          put("register", mapOf(
                  "kind" to "Variable",
                  "variableName" to "register"
          ))
          put("deleteAddresses", mapOf(
                  "kind" to "Variable",
                  "variableName" to "addresses"
          ))
        }, false, null)
      )

      fun fromResponse(reader: ResponseReader): Data {
        // Because user is declared non-null, a null user ends in a NullPointerException from !!
        // rather than in a Data with a missing user.
        val user = reader.readObject<User>(FIELDS[0]) { reader ->
          User.fromResponse(reader)
        }!!
        return Data(
          user = user
        )
      }
    }

    data class User(
      val __typename: String,
      val fragments: Fragments
    ) {
      companion object {
        private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

        fun fromResponse(reader: ResponseReader): User {
          // __typename is declared non-null, and the !! turns a missing value into a
          // NullPointerException.
          val __typename = reader.readString(FIELDS[0])!!

          // Fragments read from the same reader, so the Token fields come from the user object
          // itself.
          val fragments = Fragments.fromResponse(reader)

          return User(
            __typename = __typename, 
            fragments = fragments
          )
        }
      }

      data class Fragments(
        val token: TokenFragment
      ) {
        companion object {
          private val FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )

          fun fromResponse(reader: ResponseReader): Fragments {
            // TokenFragment.parse reads the fragment's fields; through !!, a null result throws,
            // so Fragments always holds a token.
            val token = reader.readFragment<TokenFragment>(FIELDS[0]) { reader ->
              TokenFragment.parse(reader)
            }!!

            return Fragments(
              token = token
            )
          }
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(), which the request composer uses to identify this mutation.
     */
    const val OPERATION_ID: String =
            "13b7b67144abe5ffac70bbd58876bbdba66d6dd99ba2e182a52d510568e4eb9f"
    /**
     * The $name, $email, $bithday, $register and $addresses variables declared here are the keys
     * the marshaller and valueMap write, so renaming one side alone sends a variable the document
     * does not declare. The Token fragment text is sent along because the user selection spreads
     * it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |mutation User(${'$'}name: String!, ${'$'}email: String, ${'$'}bithday: String, ${'$'}register: Boolean!, ${'$'}addresses: [ID!]) {
        |  user(name: ${'$'}name, email: ${'$'}email, birthday: ${'$'}bithday, register: ${'$'}register, deleteAddresses: ${'$'}addresses) {
        |    __typename
        |    ...Token
        |  }
        |}
        |fragment Token on Token {
        |  __typename
        |  token
        |  refresh
        |  mellelor(addBrandCode: true)
        |  error {
        |    __typename
        |    code
        |    message
        |  }
        |}
        """.trimMargin()
    )
    /**
     * name() returns this object, whose name matches the mutation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "User"
    }
  }
}
