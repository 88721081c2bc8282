package app.graphql

import app.apollo.fragments.EngineeringModeFields
import app.apollo.fragments.RegionFields
import app.types.ScalarType
import kotlin.jvm.Transient

/**
 * Wraps one required regionId. The document, the variable writer and the argument map at FIELDS in
 * Data must all use that same name.
 */
data class RegionSettingsQuery(val regionId: String): n0.n_2 {
    override fun a(): String {
        return "f599d5fca884f5fd359ae1327e443489c0dc7bf171e1209c76e9d52c24fdaa6e"
    }
    override fun c(): String {
        return QUERY_DOCUMENT
    }
    override fun name(): n0.m_2 = OPERATION_NAME

    override fun d(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: n0.r_2): okio.ByteString {
        return p0.h_2.a(this, autoPersist, withQueryDocument, scalarTypeAdapters)
    }

    override fun f(data: n0.l_2.b_2?): Any? {
        return mapData(data as Data?)
    }

     /**
      * Returns the input unchanged. f() casts to Data? first, so null passes through and any other
      * type throws ClassCastException.
      */
     fun mapData(data: Data?): Data? {
        return data
    }

    @Transient
    private val variables: n0.l_2.c = object: n0.l_2.c() {
        override fun b(): p0.f_2 = object: p0.f_2 {
            override fun a(writer: p0.g_2) {
                // Written with ScalarType.ID to match the $regionId: ID! declaration in
                // QUERY_DOCUMENT.
                writer.d("regionId", ScalarType.ID, regionId)
            }
        }
        // Mirrors the writer above. A variable added or renamed in one must be changed in the
        // other too.
        override fun c(): Map<String, Any> {
            val v = mutableMapOf<String, Any>()
            v["regionId"] = regionId
            return v
        }
    }

    override fun e(): n0.l_2.c = variables

    override fun b(): p0.m_2 = Parser()

    companion object {
        // Each spread (...RegionFields, ...EngigeeringMode) must match a fragment name defined
        // later in this same string, spelling included.
        private val QUERY_DOCUMENT = p0.k_2.a("query RegionSettingsQuery(\$regionId: ID!) {\n" + "  region(id: \$regionId) {\n" + "    __typename\n" + "    ...RegionFields\n" + "    deliveryTime\n" + "    minPrice\n" + "    minPriceWithLunch\n" + "    birthdayDiscount\n" + "    ...EngigeeringMode\n" + "  }\n" + "}\n" + "fragment RegionFields on Region {\n" + "  __typename\n" + "  id\n" + "  name\n" + "  center {\n" + "    __typename\n" + "    latitude\n" + "    longitude\n" + "  }\n" + "  variables {\n" + "    __typename\n" + "    value\n" + "    variable\n" + "  }\n" + "  bounds\n" + "  phones\n" + "  domain\n" + "}\n" + "fragment EngigeeringMode on Region {\n" + "  __typename\n" + "  engineeringMode\n" + "  engineeringModeAlert\n" + "}")
        private val OPERATION_NAME : n0.m_2 = object: n0.m_2 {
            override fun name(): String = "RegionSettingsQuery"
        }
    }
    class Parser : p0.m_2 {
        override fun a(responseReader: p0.n_2): Any = Data.map(responseReader)
    }
    data class Data(val region: Region?): n0.l_2.b_2 {
        data class Region(val __typename: String, val deliveryTime: Int, val minPrice: Int, val minPriceWithLunch: Int, val birthdayDiscount: Int, val fragments: Fragments) {
            data class Fragments(val regionFields: RegionFields, val engigeeringMode: EngineeringModeFields){
                companion object{
                    /**
                     * Both entries are __typename because each fragment is read from the same
                     * region object, not from a child field.
                     */
                    private val FIELDS: Array<n0.p_2> = arrayOf(n0.p_2.g.e("__typename", "__typename", null), n0.p_2.g.e("__typename", "__typename", null))
                    fun map(responseReader: p0.n_2): Fragments {
                        val regionFields = responseReader.f(FIELDS[0]){ responseReader1: p0.n_2 -> RegionFields.Companion.map(responseReader1) } as RegionFields
                        val engigeeringMode = responseReader.f(FIELDS[1]){ responseReader1: p0.n_2 -> EngineeringModeFields.Companion.map(responseReader1) } as EngineeringModeFields
                        return Fragments(regionFields, engigeeringMode)
                    }
                }
            }
            companion object {
                /**
                 * Order matters: map() reads by index 0 to 4, so inserting an entry shifts every
                 * later lookup.
                 */
                private val FIELDS: Array<n0.p_2> = arrayOf(n0.p_2.g.i("__typename", "__typename", null, false, null), n0.p_2.g.f("deliveryTime", "deliveryTime", null, false, null), n0.p_2.g.f("minPrice", "minPrice", null, false, null), n0.p_2.g.f("minPriceWithLunch", "minPriceWithLunch", null, false, null), n0.p_2.g.f("birthdayDiscount", "birthdayDiscount", null, false, null), n0.p_2.g.i("__typename", "__typename", null, false, null))

                fun map(responseReader: p0.n_2): Region {
                    // Each !! throws NullPointerException if the response lacks the value, so one
                    // missing scalar fails the whole Region.
                    val typename: String = responseReader.c(FIELDS[0])!!
                    val deliveryTime: Int = responseReader.j(FIELDS[1])!!
                    val minPrice: Int = responseReader.j(FIELDS[2])!!
                    val minPriceWithLunch: Int = responseReader.j(FIELDS[3])!!
                    val birthdayDiscount: Int = responseReader.j(FIELDS[4])!!
                    // Fragments are read from the same reader after the scalars, not from a nested
                    // object.
                    val fragments = Fragments.Companion.map(responseReader)
                    return Region(typename, deliveryTime, minPrice, minPriceWithLunch, birthdayDiscount, fragments)
                }
            }
        }
        companion object {
            /**
             * Binds the id argument to the variable named regionId. Renaming the variable means
             * changing this and the document.
             */
            private val FIELDS: Array<n0.p_2> = arrayOf(n0.p_2.g.h("region", "region", mapOf(Pair("id", mapOf(Pair("kind", "Variable"), Pair("variableName", "regionId")))), true, null))

            fun map(responseReader: p0.n_2): Data {
                // region may be null, and Data then carries null rather than failing.
                val region = responseReader.k(FIELDS[0]) { responseReader1: p0.n_2 -> Region.map(responseReader1) } as Region?
                return Data(region)
            }
        }
    }
}
