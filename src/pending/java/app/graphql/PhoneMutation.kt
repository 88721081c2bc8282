package app.graphql

import app.apollo.fragments.TokenFragment
import n0.j_2
import n0.l_2
import n0.p_2
import n0.r_2
import okio.ByteString
import p0.f_2
import p0.g_2
import p0.h_2
import p0.n_2
import app.types.ScalarType

/**
 * The "Phone" mutation. It sends regionId, phone and an optional recaptcha, and reads back a phone
 * object carrying the Token fragment.
 */
data class PhoneMutation(
    val regionId: String,
    val phone: String,
    val recaptcha: j_2<String>
) : n0.k_2<PhoneMutation.Data, PhoneMutation.Data, l_2.c> {
    // Built once per instance and returned on every call
    @Transient
    private val variables: l_2.c = object : l_2.c() {
        override fun b(): f_2 {
            return object : f_2 {
                override fun a(writer: g_2) {
                    // Written through ScalarType.ID to match the ID! type of $regionId in
                    // QUERY_DOCUMENT.
                    writer.d("regionId", ScalarType.ID, this@PhoneMutation.regionId)
                    writer.a("phone", this@PhoneMutation.phone)
                    // recaptcha is written only when its b flag is set; otherwise the key is left
                    // out entirely rather than sent as null.
                    if (this@PhoneMutation.recaptcha.b) {
                        writer.a("recaptcha", this@PhoneMutation.recaptcha.a)
                    }
                }
            }
        }

        override fun c(): Map<String, Any?> {
            // LinkedHashMap keeps key order as regionId, phone, recaptcha, the same order the
            // writer uses.
            val linkedHashMap = LinkedHashMap<String, Any?>()
            linkedHashMap["regionId"] = this@PhoneMutation.regionId
            linkedHashMap["phone"] = this@PhoneMutation.phone
            // Must match the check in b() so the map and the written variables list the same keys.
            if (this@PhoneMutation.recaptcha.b) {
                linkedHashMap["recaptcha"] = this@PhoneMutation.recaptcha.a
            }
            return linkedHashMap
        }
    }

    override fun a(): String {
        return "594c8cac8568713920383683d49ef75f4c1f41cdf113c98379aa4b92776bebee"
    }

    override fun c(): String {
        return QUERY_DOCUMENT
    }

    override fun e(): l_2.c {
        return variables
    }

    override fun name(): n0.m_2 {
        return OPERATION_NAME
    }

    override fun b(): p0.m_2<Data> {
        return object : p0.m_2<Data> {
            override fun a(responseReader: n_2): Data {
                return Data.map(responseReader)
            }
        }
    }

    override fun d(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: r_2
    ): ByteString {
        return h_2.a(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Returns data unchanged.
     */
    override fun f(data: Data?): Data? {
        return data
    }

    data class Data(val phone: Phone?): l_2.b_2 {
        companion object {
            /**
             * The argument names (region, number, recaptcha) point at variable names that must
             * equal the keys produced by variables.
             */
            val FIELDS = arrayOf(
                p_2.g.h(
                    "phone", "phone",
                    mapOf(
                        "region" to mapOf("kind" to "Variable", "variableName" to "regionId"),
                        "number" to mapOf("kind" to "Variable", "variableName" to "phone"),
                        "recaptcha" to mapOf("kind" to "Variable", "variableName" to "recaptcha")
                    ),
                    true,
                    null
                )
            )

            fun map(reader: n_2): Data {
                return Data(
                    reader.k(FIELDS[0]) {
                        Phone.map(it)
                    }
                )
            }
        }
    }

    data class Phone(val __typename: String, val fragments: Fragments) {
        companion object {
            val FIELDS = arrayOf(
                p_2.g.i("__typename", "__typename", null, false, null),
                p_2.g.i("__typename", "__typename", null, false, null)
            )

            fun map(reader: n_2): Phone {
                return Phone(
                    reader.c(FIELDS[0])!!,
                    Fragments.map(reader)
                )
            }
        }
    }

    data class Fragments(val token: TokenFragment) {
        companion object {
            val FIELDS = arrayOf(
                p_2.g.e("__typename", "__typename", null)
            )

            fun map(reader: n_2): Fragments {
                // Throws NullPointerException if the Token fragment cannot be read.
                return Fragments(
                    reader.f(FIELDS[0]) {
                        TokenFragment.map(it)
                    }!!
                )
            }
        }
    }

    companion object {
        val OPERATION_NAME: n0.m_2 = object : n0.m_2 {
            override fun name(): String {
                return "Phone"
            }
        }
        val QUERY_DOCUMENT: String = p0.k_2.a("mutation Phone(\$regionId: ID!, \$phone: String!, \$recaptcha: String) {\n" +
                "  phone(region: \$regionId, number: \$phone, recaptcha: \$recaptcha) {\n" +
                "    __typename\n" +
                "    ...Token\n" +
                "  }\n" +
                "}\n" +
                "fragment Token on Token {\n" +
                "  __typename\n" +
                "  token\n" +
                "  refresh\n" +
                "  mellelor(addBrandCode: true)\n" +
                "  error {\n" +
                "    __typename\n" +
                "    code\n" +
                "    message\n" +
                "  }\n" +
                "}")
    }
}
