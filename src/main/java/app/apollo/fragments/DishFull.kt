/*
 * Turns an Apollo GraphQL response for the DishFull fragment into Kotlin data classes.
 * DishFull.map reads the typename, the optional image object and servs, then passes the same
 * reader to Fragments.map. Fragments.map builds five fragment objects, each through its own
 * mapper. Each map reads fields by index into its companion's FIELDS array, so the array order and
 * the map code must stay in step.
 */
package app.apollo.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader


data class DishFull(
  val __typename: String,
  val image: Image?,
  val servs: String?,
  val fragments: Fragments
) {
  data class Image(
    val __typename: String,
    val jpeg: String,
    val jpegThumb: String
  ) {
    companion object Mapper {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("jpeg", "jpeg", null, false, null),
        ResponseField.forString("jpegThumb", "jpegThumb", null, false, null)
      )

      fun map(reader: ResponseReader): Image {
        // The three image fields are declared non-null, so the !! throws if the response has no
        // value for one of them.
        val typename = reader.readString(FIELDS[0])!!
        val jpeg = reader.readString(FIELDS[1])!!
        val jpegThumb = reader.readString(FIELDS[2])!!
        return Image(
          __typename = typename,
          jpeg = jpeg,
          jpegThumb = jpegThumb
        )
      }
    }
  }

  data class Fragments(
    val dish: Dish2,
    val ingredients: IngredientsFields,
    val toppings: Toppings,
    val dishGroup: DishGroup,
    val diet: Diet
  ) {
    companion object Mapper {
      /**
       * All five entries use the same "__typename" key, so only the index passed in map decides
       * which mapper reads each fragment.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null),
        ResponseField.forFragment("__typename", "__typename", null),
        ResponseField.forFragment("__typename", "__typename", null),
        ResponseField.forFragment("__typename", "__typename", null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      fun map(reader: ResponseReader): Fragments {
        // The !! makes every fragment required: if a read returns null, map throws instead of
        // building a Fragments.
        val dish = reader.readFragment<Dish2>(FIELDS[0]) { readerT -> Dish2.map(readerT) }!!
        val ingredients = reader.readFragment<IngredientsFields>(FIELDS[1]) { readerT ->
            IngredientsFields(readerT) }!!
        val toppings = reader.readFragment<Toppings>(FIELDS[2]) { readerT -> Toppings.map(readerT) }!!
        val dishGroup = reader.readFragment<DishGroup>(FIELDS[3]) { readerT -> DishGroup.parse(readerT) }!!
        val diet = reader.readFragment<Diet>(FIELDS[4]) { readerT -> Diet.read(readerT) }!!
        return Fragments(
          dish = dish,
          ingredients = ingredients,
          toppings = toppings,
          dishGroup = dishGroup,
          diet = diet
        )
      }
    }
  }

  companion object Mapper {
    private const val QUERY_DOCUMENT: String =
        """fragment DishFull on Dish {
  __typename
  ...Dish
  image {
    __typename
    jpeg
    jpegThumb
  }
  servs
  ...Ingredients
  ...Toppings
  ...DishGroup
  ...Diet
}"""

    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("image", "image", null, true, null),
      ResponseField.forString("servs", "servs", null, true, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    fun map(reader: ResponseReader): DishFull {
      val typename = reader.readString(FIELDS[0])!!
      // Image is declared nullable, so a missing image gives null rather than an error, and
      // Image.map runs only on an image object that is present.
      val image = reader.readObject(FIELDS[1]) { imageReader -> Image.map(imageReader) }
      val servs = reader.readString(FIELDS[2])
      // Fragment spreads sit on the dish object itself, so they are read from this reader and not
      // from a nested object.
      val fragments = Fragments.map(reader)
      return DishFull(
        __typename = typename,
        image = image,
        servs = servs,
        fragments = fragments
      )
    }
  }
}
