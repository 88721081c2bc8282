package app.graphql

/**
 * Operation, field and variable names in QUERY_DOCUMENT must stay in step with the FIELDS names
 * used by the readers below.
 */
class RefQuery : n0.n_2<RefQuery.Data, RefQuery.Data, n0.l_2.c> {
    override fun a(): String {
        return "622b4931f87e1d4dfa17b0fdbc70cc0596821c00188a831f543e3343cd68817f"
    }

    override fun name(): n0.m_2 {
        return OPERATION_NAME
    }

    private class RefResponseMapper : p0.m_2<Data> {
        override fun a(responseReader: p0.n_2): Data {
            return Data.read(responseReader)
        }
    }

    data class Data(val user: User?) : n0.l_2.b_2 {

        companion object {
            /**
             * read() reaches entries only by index, so FIELDS[0] must stay the user field.
             */
            private val FIELDS = arrayOf(
                    n0.p_2.g.h("user", "user",
                            null,
                            true,
                            null)
            )

            fun read(reader: p0.n_2): Data {
                val user = reader.k(FIELDS[0]) { reader -> User.read(reader) }
                return Data(
                        user = user)
            }
        }
    }

    data class User(
            val __typename: String,
            val ref: String?
    ) {
        companion object {
            /**
             * read() takes __typename from FIELDS[0] and ref from FIELDS[1], so reordering this
             * array swaps the two values.
             */
            private val FIELDS = arrayOf(
                n0.p_2.g.i("__typename", "__typename",
                        null,
                        false,
                        null),
                n0.p_2.g.i("ref", "ref",
                        null,
                        true,
                        null)
            )

            /**
             * Throws NullPointerException if the reader yields null for __typename; a null ref is
             * kept as null.
             */
            fun read(reader: p0.n_2): User {
                return User(
                        __typename = reader.c(FIELDS[0])!!,
                        ref = reader.c(FIELDS[1]))
            }
        }
    }

    override fun d(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: n0.r_2): okio.ByteString {
        return p0.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun f(data: Data?): Data? {
        return data
    }

    override fun b(): p0.m_2<Data> {
        return RefResponseMapper()
    }

    override fun c(): String {
        return QUERY_DOCUMENT
    }

    override fun e(): n0.l_2.c {
        return n0.l_2.b_4
    }

    companion object {
        val QUERY_DOCUMENT: String = p0.k_2.a("query Ref {\n  user {\n    __typename\n    ref\n  }\n}")
        val OPERATION_NAME: n0.m_2 = object : n0.m_2 {
            override fun name() = "Ref"
        }
    }

}
