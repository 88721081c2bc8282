package app.apollo.fragments

import n0.p_2
import p0.n_2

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
      val FIELDS: Array<p_2> = arrayOf(
        p_2.g.i("__typename", "__typename", null, false, null),
        p_2.g.i("jpeg", "jpeg", null, false, null),
        p_2.g.i("jpegThumb", "jpegThumb", null, false, null)
      )

      fun map(reader: n_2): Image {
        // All three Image fields are required, so a null value throws NullPointerException instead
        // of building a partial Image.
        val typename = reader.c(FIELDS[0])!!
        val jpeg = reader.c(FIELDS[1])!!
        val jpegThumb = reader.c(FIELDS[2])!!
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
      val FIELDS: Array<p_2> = arrayOf(
        p_2.g.e("__typename", "__typename", null),
        p_2.g.e("__typename", "__typename", null),
        p_2.g.e("__typename", "__typename", null),
        p_2.g.e("__typename", "__typename", null),
        p_2.g.e("__typename", "__typename", null)
      )

      fun map(reader: n_2): Fragments {
        // Each index must follow the order of FIELDS. All five fragments are non-nullable, so one
        // that comes back null throws NullPointerException here.
        val dish = reader.f<Dish2>(FIELDS[0]) { readerT -> Dish2.map(readerT) }!!
        val ingredients = reader.f<IngredientsFields>(FIELDS[1]) { readerT ->
            IngredientsFields.map(readerT) }!!
        val toppings = reader.f<Toppings>(FIELDS[2]) { readerT -> Toppings.map(readerT) }!!
        val dishGroup = reader.f<DishGroup>(FIELDS[3]) { readerT -> DishGroup.map(readerT) }!!
        val diet = reader.f<Diet>(FIELDS[4]) { readerT -> Diet.map(readerT) }!!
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

    val FIELDS: Array<p_2> = arrayOf(
      p_2.g.i("__typename", "__typename", null, false, null),
      p_2.g.h("image", "image", null, true, null),
      p_2.g.i("servs", "servs", null, true, null),
      p_2.g.i("__typename", "__typename", null, false, null)
    )

    fun map(reader: n_2): DishFull {
      val typename = reader.c(FIELDS[0])!!
      // image and servs are the only reads without !!, matching their true flag in FIELDS and
      // their nullable properties. A missing image yields null.
      val image = reader.k(FIELDS[1]) { imageReader -> Image.map(imageReader) }
      val servs = reader.c(FIELDS[2])
      // Fragments are read from this same reader, not from a nested field, because the spreads in
      // the fragment document select on the same Dish object.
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
