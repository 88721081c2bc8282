/*
 * Turns the Region fragment of a GraphQL response into immutable Kotlin data classes, using
 * Apollo's ResponseReader. Each companion `invoke` reads its fields by position from its private
 * `fields` array. When the reader reaches a nested object, the nested data class's own companion
 * builds it. A required value that comes back null makes the `!!` throw a NullPointerException, so
 * a bad response fails instead of giving a partly built object.
 */
package app.apollo.fragments

import app.types.ScalarType as CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Properties follow the fragment selection. Only `center` and `bounds` are nullable, matching the
 * two entries marked optional in `fields`.
 */
data class RegionFields(
        val __typename: String,
        val id: String,
        val name: String,
        val center: Center?,
        val variables: List<Variable>,
        val bounds: List<List<Double>>?,
        val phones: List<String>,
        val domain: String
) {
    companion object Companion {
        
        // Reads a RegionFields fragment from the response.
        operator fun invoke(reader: ResponseReader): RegionFields {
            // Fields are read by index, so indices 0 to 7 must stay in step with the order of the
            // `fields` array. Reordering one without the other reads the wrong field or fails the
            // casts below.
            val __typename = reader.readString(fields[0])!!
            // The cast is needed because `readCustomType` takes a `CustomTypeField`. The
            // descriptor declares `CustomType.ID`, and the value is read as a String.
            val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
            val name = reader.readString(fields[2])!!
            // `readObject` gives null when `center` is absent, and that null is kept because the
            // property is nullable.
            val center = reader.readObject(fields[3]) { reader ->
                Center(reader) }
            // Both the list and every element are forced non-null. A missing `variables` list, or
            // a null entry in it, throws.
            val variables = reader.readList(fields[4]) { reader -> reader.readObject { reader ->
                    Variable(reader) } }!!.map { it!! }
            // Only the outer `bounds` list may be null, through the safe call. Any null Double
            // inside throws. For example, `[[1.0, 2.0], [3.0, 4.0]]` becomes a two-element list of
            // two-element lists.
            val bounds = reader.readList(fields[5]) { reader ->  reader.readList { reader -> reader.readDouble() }.map { it!! } }?.map { it!! }
            // `phones` must be present and hold no null strings, or the `!!` throws.
            val phones = reader.readList(fields[6]) { reader -> reader.readString() }!!.map { it!! }
            // `domain` is read through the same ID custom type as `id`.
            val domain = reader.readCustomType<String>(fields[7] as ResponseField.CustomTypeField)!!
            return RegionFields(
                            __typename = __typename,
                            id = id,
                            name = name,
                            center = center,
                            variables = variables,
                            bounds = bounds,
                            phones = phones,
                            domain = domain
            )
        }
        
        /**
         * In each descriptor the fourth argument marks the field as optional. Here it is true only
         * for `center` and `bounds`.
         */
        private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                "__typename", null, false, null),
                ResponseField.forCustomType("id",
                "id", null, false, CustomType.ID,
                    null),
                ResponseField.forString("name",
                "name", null, false, null),
                ResponseField.forObject("center", "center", null, true, null),
                ResponseField.forList("variables", "variables", null, false, null),
                ResponseField.forList("bounds", "bounds", null, true, null),
                ResponseField.forList("phones", "phones", null, false, null),
                ResponseField.forCustomType("domain",
                "domain", null, false, CustomType.ID,
                    null)
        )
        
        /**
         * Fragment text whose selections match the field arrays here and in the nested `Center`
         * and `Variable` classes.
         */
        private val queryString = "fragment RegionFields on Region {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  center {\n" +
                "    __typename\n" +
                "    latitude\n" +
                "    longitude\n" +
                "  }\n" +
                "  variables {\n" +
                "    __typename\n" +
                "    value\n" +
                "    variable\n" +
                "  }\n" +
                "  bounds\n" +
                "  phones\n" +
                "  domain\n" +
                "}"
        
    }
    
    
    
    /**
     * Coordinates object; all three values are required.
     */
    data class Center(
            val __typename: String,
            val latitude: Double,
            val longitude: Double) {
        companion object Companion {
            
            // Reads a Center object from the response.
            operator fun invoke(reader: ResponseReader): Center {
                // Read in the same order as this class's own `fields` array, indices 0 to 2.
                val __typename = reader.readString(fields[0])!!
                val latitude = reader.readDouble(fields[1])!!
                val longitude = reader.readDouble(fields[2])!!
                return Center(
                                __typename = __typename,
                                latitude = latitude,
                                longitude = longitude
                )
            }
            
            private val fields: Array<ResponseField> = arrayOf(
                            ResponseField.forString("__typename",
                        "__typename", null, false, null),
                            ResponseField.forDouble("latitude",
                        "latitude", null, false,
                        null),
                            ResponseField.forDouble("longitude",
                        "longitude", null, false,
                        null)
            )
            
        }
        
    }
    
    
    
    /**
     * One entry of `variables`. Only `value` may be null.
     */
    data class Variable(
            val __typename: String,
            val value: String?,
            val variable: String) {
        companion object Companion {
            
            // Reads a Variable object from the response.
            operator fun invoke(reader: ResponseReader): Variable {
                val __typename = reader.readString(fields[0])!!
                // No `!!` here, so a null `value` is kept rather than throwing.
                val value = reader.readString(fields[1])
                val variable = reader.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!
                return Variable(
                                __typename = __typename,
                                value = value,
                                variable = variable
                )
            }
            
            /**
             * `value` is the only optional descriptor. `variable` uses the ID custom type, which
             * is why it is cast and read with `readCustomType`.
             */
            private val fields: Array<ResponseField> = arrayOf(
                            ResponseField.forString("__typename",
                        "__typename", null, false, null),
                            ResponseField.forString("value",
                        "value", null, true, null),
                            ResponseField.forCustomType("variable",
                        "variable", null, false,
                        CustomType.ID, null)
            )
            
        }
        
    }
    
}
