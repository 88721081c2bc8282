/*
 * Parses the Diet fragment on a dish into a wrapper that holds a required nested Diet1 with
 * nutrition counts. Diet.read reads the type name, then hands the diet object to Diet1.read
 * through readObject. Each companion's private field array is indexed by position in read.
 */
package app.apollo.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class Diet(
  val __typename: String,
  val diet: Diet1
) {
  companion object {
    private val fragmentDefinition: String = """fragment Diet on Dish {
      |  __typename
      |  diet {
      |    __typename
      |    calories
      |    carbs
      |    fat
      |    protein
      |  }
      |}""".trimMargin()

    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename",
          null, false, null),
      ResponseField.forObject("diet", "diet", null,
          false, null)
    )

    fun read(reader: ResponseReader): Diet {
      val __typename = reader.readString(fields[0])!!
      // The diet field is not optional, so a null from readObject is forced with !! and throws
      // rather than building a Diet with no diet.
      val diet = reader.readObject(fields[1]) { 
        Diet1.read(it)
       }!!
      return Diet(
          __typename = __typename,
          diet = diet
      )
    }
  }

  data class Diet1(
    val __typename: String,
    val calories: Int?,
    val carbs: Int?,
    val fat: Int?,
    val protein: Int?
  ) {
    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forInt("calories", "calories",
            null, true, null),
        ResponseField.forInt("carbs", "carbs",
            null, true, null),
        ResponseField.forInt("fat", "fat", null,
            true, null),
        ResponseField.forInt("protein", "protein",
            null, true, null)
      )

      /**
       * Only __typename is required here. For example, a dish whose response has only calories =
       * 250 yields a Diet1 with carbs, fat and protein all null.
       */
      fun read(reader: ResponseReader): Diet1 {
        val __typename = reader.readString(fields[0])!!
        val calories = reader.readInt(fields[1])
        val carbs = reader.readInt(fields[2])
        val fat = reader.readInt(fields[3])
        val protein = reader.readInt(fields[4])
        return Diet1(
            __typename = __typename,
            calories = calories,
            carbs = carbs,
            fat = fat,
            protein = protein
        )
      }
    }
  }
}
