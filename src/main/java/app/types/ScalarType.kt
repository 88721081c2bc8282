/*
 * Pairs each of three GraphQL scalar names with the Kotlin class name returned for it: DateTime is
 * typed as kotlin.Any, and ID and JSON as kotlin.String.
 */
package app.types

import com.apollographql.apollo.api.ScalarType as q_2

enum class ScalarType : q_2 {
  DATETIME {
    override fun className(): String = "kotlin.Any"

    override fun typeName(): String = "DateTime"
  },
  ID {
    override fun className(): String = "kotlin.String"

    override fun typeName(): String = "ID"
  },
  JSON {
    override fun className(): String = "kotlin.String"

    override fun typeName(): String = "JSON"
  };
}
