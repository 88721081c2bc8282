/*
 * Builds and decodes the Auth GraphQL mutation. It sends a code, an optional ref and a noAds flag,
 * and reads back a Token fragment under the auth field. The constructor values feed the variables
 * object, which writes them into the request, and they also feed equals and hashCode.
 * OperationRequestBodyComposer pairs those variables with the minified document held in the
 * companion. On the way back, every parse overload ends in SimpleOperationResponseParser, which
 * walks the response through Parser, Data.map, Auth.map and Fragments.map in that nesting order.
 */
package app.graphql

import app.apollo.fragments.TokenFragment
import kotlin.jvm.Transient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Equality is hand-written below over the same three constructor values that the variables object
 * sends.
 */
class AuthMutation(val code: String, val ref: Input<String>, val noAds: Boolean): Mutation<AuthMutation.Data, AuthMutation.Data, Operation.Variables> {
    override fun operationId(): String {
        return "6f02eb06f7ed30c531a453d02825fab0a7168abed0c58a40801b66a4e3d70fb6"
    }
    override fun queryDocument(): String {
        return OPERATION_DOCUMENT
    }
    /**
     * mapData returns its argument as is, so the wrapped value is the same instance the parser
     * built, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return mapData(data as Data?)
    }

    fun mapData(data: Data?): Data? {
        return data
    }

    /**
     * Every other parse overload ends here. Passing this gives the parser the operation's
     * responseFieldMapper and variables.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString is written into a fresh okio Buffer so that it can be read as a
     * BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Without explicit adapters, ScalarTypeAdapters.DEFAULT is used, so no custom scalar adapters
     * apply.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The short overloads fix autoPersist to false and withQueryDocument to true, so the full
     * minified document goes into the body. The three-argument overload below lets callers choose
     * both flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * A new Parser is created on each call. It holds no state, so instances are interchangeable.
     */
    override fun responseFieldMapper() : ResponseFieldMapper<Data> = Parser()

    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // The variables are written in the same order as the document's variable list:
                    // code, ref, noAds.
                    writer.writeString("code", code)
                    // When ref.defined is false, ref is left out entirely, not sent as null. c() applies
                    // the same test, so change both together.
                    if (ref.defined)
                        writer.writeString("ref", ref.value as String?)
                    writer.writeBoolean("noAds", noAds)
                }
            }
        }
        // valueMap mirrors marshal. A defined ref with a null value becomes a null entry, and an
        // undefined ref gets no key at all. With an undefined ref, code "x" and noAds true, the
        // map is {code=x, noAds=true}.
        override fun valueMap(): Map<String, Any?> {
            val v = mutableMapOf<String, Any?>()
            v["code"] = code
            if (ref.defined)
                v["ref"] = ref.value
            v["noAds"] = noAds
            return v
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun toString(): String {
        return "AuthMutation(code=$code, ref=$ref, noAds=$noAds)"
    }

    /**
     * ref is compared through Input's own equals, so two instances match only when all three
     * values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this===other)
            return true
        if (other !is AuthMutation)
            return false
        if (this.code!=other.code)
            return false
        if (this.ref!=other.ref)
            return false
        if (this.noAds!=other.noAds)
            return false
        return true
    }

    /**
     * The three hashes are combined with a multiplier of 31. The hash h of code becomes 31*h plus
     * the hash of ref, and that result is multiplied by 31 and added to the hash of noAds (1231
     * for true, 1237 for false).
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31*result + ref.hashCode()
        result = 31*result + noAds.hashCode()
        return result
    }

    companion object {
        /**
         * Minified once when the companion initializes. The Token fragment follows the mutation in
         * the same text, so the server receives both in one document.
         */
        private val OPERATION_DOCUMENT = QueryDocumentMinifier.minify("mutation Auth(\$code: String!, \$ref: String, \$noAds: Boolean!) {\n" + "  auth(code: \$code, ref: \$ref, noAds: \$noAds) {\n" + "    __typename\n" + "    ...Token\n" + "  }\n" + "}\n" + "fragment Token on Token {\n" + "  __typename\n" + "  token\n" + "  refresh\n" + "  mellelor(addBrandCode: true)\n" + "  error {\n" + "    __typename\n" + "    code\n" + "    message\n" + "  }\n" + "}")
        /**
         * Returns Auth, the same name the mutation carries in the document.
         */
        private val OPERATION_NAME : OperationName = object : OperationName {
            override fun name(): String {
                return "Auth"
            }
        }
    }
    /**
     * A stateless adapter that hands the top-level reader to the Data companion's map.
     */
    class Parser : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.Companion.map(responseReader)
        }
    }

    /**
     * auth is nullable, so a response whose auth is null yields Data(null) instead of failing.
     */
    data class Data(val auth: Auth?): Operation.Data {
      /**
       * Writing the data back (normalized cache, optimistic updates) is not used by this app.
       */
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("AuthMutation.Data has no marshaller")

        data class Auth(val __typename: String, val fragments: Fragments) {
            data class Fragments(val token: TokenFragment){
                companion object {
                    private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                    fun map(responseReader: ResponseReader): Fragments {
                        // readFragment passes a nested reader to TokenFragment's parse. The
                        // non-null cast fails if no fragment comes back.
                        val token = responseReader.readFragment(FIELDS[0]){ responseReader1: ResponseReader -> TokenFragment.Companion.parse(responseReader1) } as TokenFragment
                        return Fragments(token)
                    }
                }
            }
            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

                fun map(responseReader: ResponseReader): Auth {
                    // The !! throws a NullPointerException if __typename arrives null, matching
                    // its non-optional declaration in FIELDS.
                    val typename: String = responseReader.readString(FIELDS[0])!!
                    // The fragment is read from the same reader, because its fields sit beside
                    // __typename inside the auth object.
                    val fragments = Fragments.map(responseReader)
                    return Auth(typename, fragments)
                }
            }
        }
        companion object {
            /**
             * auth is declared optional, and each of its three arguments points at the variable of
             * the same name. The field is therefore resolved against the values held in variables.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("auth", "auth", mapOf(Pair("code", mapOf(Pair("kind", "Variable"), Pair("variableName", "code"))), Pair("ref", mapOf(Pair("kind", "Variable"), Pair("variableName", "ref"))), Pair("noAds", mapOf(Pair("kind", "Variable"), Pair("variableName", "noAds")))), true, null))

            fun map(responseReader: ResponseReader): Data {
                // The nested reader reaches Auth.map only when auth is present. The cast to Auth?
                // keeps a null result.
                val auth = responseReader.readObject(FIELDS[0]) { responseReader1: ResponseReader -> Auth.map(responseReader1) } as Auth?
                return Data(auth)
            }
        }
    }
}
