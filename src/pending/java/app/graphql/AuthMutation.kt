package app.graphql

import app.apollo.fragments.TokenFragment
import kotlin.jvm.Transient

/**
 * Not a data class, so equals, hashCode and toString are written out and must list every
 * constructor value.
 */
class AuthMutation(val code: String, val ref: n0.j_2, val noAds: Boolean): n0.k_2 {
    override fun a(): String {
        return "6f02eb06f7ed30c531a453d02825fab0a7168abed0c58a40801b66a4e3d70fb6"
    }
    override fun c(): String {
        return OPERATION_DOCUMENT
    }
    override fun f(data: n0.l_2.b_2?): Any? {
        return mapData(data as Data?)
    }

    fun mapData(data: Data?): Data? {
        return data
    }

    override fun name(): n0.m_2 {
        return OPERATION_NAME
    }

    override fun b() : p0.m_2 = Parser()

    override fun d(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: n0.r_2): okio.ByteString {
        return p0.h_2.a(this, autoPersist, withQueryDocument, scalarTypeAdapters)
    }

    @Transient
    private val variables: n0.l_2.c = object : n0.l_2.c() {
        override fun b(): p0.f_2 {
            return object : p0.f_2 {
                override fun a(writer: p0.g_2) {
                    // code and noAds are always sent, matching String! and Boolean! in the
                    // document.
                    writer.a("code", code)
                    // When ref.b is false, ref is left out entirely, not sent as null. c() applies
                    // the same test, so change both together.
                    if (ref.b)
                        // The cast allows null, as $ref: String is nullable. A non-String value
                        // throws ClassCastException.
                        writer.a("ref", ref.a as String?)
                    writer.f("noAds", noAds)
                }
            }
        }
        override fun c(): Map<String, Any?> {
            val v = mutableMapOf<String, Any?>()
            v["code"] = code
            if (ref.b)
                v["ref"] = ref.a
            v["noAds"] = noAds
            return v
        }
    }

    override fun e(): n0.l_2.c = variables

    override fun toString(): String {
        return "AuthMutation(code=$code, ref=$ref, noAds=$noAds)"
    }

    /**
     * Compares the same three values that hashCode combines. Keep the two in step.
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

    override fun hashCode(): Int {
        // Example: code hash 1, ref hash 2, noAds true (1231) gives (1*31+2)*31+1231 = 2254.
        // Overflow wraps silently.
        var result = code.hashCode()
        result = 31*result + ref.hashCode()
        result = 31*result + noAds.hashCode()
        return result
    }

    companion object {
        /**
         * The ...Token spread must match the fragment Token defined in the same string.
         */
        private val OPERATION_DOCUMENT = p0.k_2.a("mutation Auth(\$code: String!, \$ref: String, \$noAds: Boolean!) {\n" + "  auth(code: \$code, ref: \$ref, noAds: \$noAds) {\n" + "    __typename\n" + "    ...Token\n" + "  }\n" + "}\n" + "fragment Token on Token {\n" + "  __typename\n" + "  token\n" + "  refresh\n" + "  mellelor(addBrandCode: true)\n" + "  error {\n" + "    __typename\n" + "    code\n" + "    message\n" + "  }\n" + "}")
        private val OPERATION_NAME : n0.m_2 = object : n0.m_2 {
            override fun name(): String {
                return "Auth"
            }
        }
    }
    class Parser : p0.m_2 {
        override fun a(responseReader: p0.n_2): Any {
            return Data.Companion.map(responseReader)
        }
    }

    data class Data(val auth: Auth?): n0.l_2.b_2 {
        data class Auth(val __typename: String, val fragments: Fragments) {
            data class Fragments(val token: TokenFragment){
                companion object {
                    private val FIELDS: Array<n0.p_2> = arrayOf(n0.p_2.g.e("__typename", "__typename", null))
                    fun map(responseReader: p0.n_2): Fragments {
                        val token = responseReader.f(FIELDS[0]){ responseReader1: p0.n_2 -> TokenFragment.Companion.map(responseReader1) } as TokenFragment
                        return Fragments(token)
                    }
                }
            }
            companion object {
                private val FIELDS: Array<n0.p_2> = arrayOf(n0.p_2.g.i("__typename", "__typename", null, false, null), n0.p_2.g.i("__typename", "__typename", null, false, null))

                fun map(responseReader: p0.n_2): Auth {
                    val typename: String = responseReader.c(FIELDS[0])!!
                    // The Token fragment is read from the same auth object as __typename.
                    val fragments = Fragments.map(responseReader)
                    return Auth(typename, fragments)
                }
            }
        }
        companion object {
            /**
             * Each argument maps to the variable of the same name declared in OPERATION_DOCUMENT.
             */
            private val FIELDS: Array<n0.p_2> = arrayOf(n0.p_2.g.h("auth", "auth", mapOf(Pair("code", mapOf(Pair("kind", "Variable"), Pair("variableName", "code"))), Pair("ref", mapOf(Pair("kind", "Variable"), Pair("variableName", "ref"))), Pair("noAds", mapOf(Pair("kind", "Variable"), Pair("variableName", "noAds")))), true, null))

            fun map(responseReader: p0.n_2): Data {
                // auth may be null, and Data then holds null.
                val auth = responseReader.k(FIELDS[0]) { responseReader1: p0.n_2 -> Auth.map(responseReader1) } as Auth?
                return Data(auth)
            }
        }
    }
}
