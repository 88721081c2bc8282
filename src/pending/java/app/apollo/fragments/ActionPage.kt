package app.apollo.fragments

import app.types.BlockType
import app.types.ScalarType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseReader

data class ActionPage(
  val __typename: String,
  val name: String,
  val blocks: List<Block>
) {
  data class Block(
    val __typename: String,
    val type: BlockType,
    val name: String?,
    val content: String?,
    val image: Image?,
    val category: Category?
  ) {
    companion object {
      /**
       * Entries are read by index in map below, so their order must match the constructor
       * arguments; reordering them shifts every value.
       */
      private val FIELDS = arrayOf(
        ResponseField.g.i("__typename", "__typename", null, false, null),
        ResponseField.g.d("type", "type", null, false, null),
        ResponseField.g.i("name", "name", null, true, null),
        ResponseField.g.i("content", "content", null, true, null),
        ResponseField.g.h("image", "image", null, true, null),
        ResponseField.g.h("category", "category", null, true, null)
      )

      /**
       * A null __typename or type ends mapping with a NullPointerException; name, content, image
       * and category may stay null.
       */
      fun map(reader: ResponseReader): Block {
        return Block(
          reader.c(FIELDS[0])!!,
          BlockType.Companion.fromRawValue(reader.c(FIELDS[1])!!),
          reader.c(FIELDS[2]),
          reader.c(FIELDS[3]),
          reader.k(FIELDS[4]) {reader -> Image.Companion.map(reader) },
          reader.k(FIELDS[5]) {reader -> Category.Companion.map(reader) }
        )
      }
    }
  }

  data class Category(
    val __typename: String,
    val id: String,
    val name: String?,
    val children: List<Child>,
    val dishes: List<Dish>,
    val url: String?
  ) {
    companion object {
      private val FIELDS = arrayOf(
        ResponseField.g.i("__typename", "__typename", null, false, null),
        ResponseField.g.forCustomType("id", "id", null, false, ScalarType.ID, null),
        ResponseField.g.i("name", "name", null, true, null),
        ResponseField.g.g("children", "children", null, false, null),
        ResponseField.g.g("dishes", "dishes", null, false, null),
        ResponseField.g.forCustomType("url", "url", null, true, ScalarType.ID, null)
      )

      /**
       * Both lists are required: a missing list, or a null element inside one, throws a
       * NullPointerException rather than giving an empty list. An empty list in the response maps
       * to an empty list.
       */
      fun map(reader: ResponseReader): Category {
        return Category(
          reader.c(FIELDS[0])!!,
          reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
          reader.c(FIELDS[2]),
          reader.h(FIELDS[3]) { reader -> reader.d {reader -> Child.Companion.map(reader) } }!!.map{it!!},
          reader.h(FIELDS[4]) { reader -> reader.d {reader -> Dish.Companion.map(reader) } }!!.map{it!!},
          reader.readCustomType<String>(FIELDS[5] as ResponseField.CustomTypeField)
        )
      }
    }
  }

  data class Child(
    val __typename: String,
    val id: String,
    val name: String
  ) {
    companion object {
      private val FIELDS = arrayOf(
        ResponseField.g.i("__typename", "__typename", null, false, null),
        ResponseField.g.forCustomType("id", "id", null, false, ScalarType.ID, null),
        ResponseField.g.i("name", "name", null, false, null)
      )

      fun map(reader: ResponseReader): Child {
        return Child(
          reader.c(FIELDS[0])!!,
          reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
          reader.c(FIELDS[2])!!
        )
      }
    }
  }

  data class Dish(
    val __typename: String,
    val categories: List<Int>,
    val fragments: Fragments
  ) {
    companion object {
      private val FIELDS = arrayOf(
        ResponseField.g.i("__typename", "__typename", null, false, null),
        ResponseField.g.g("categories", "categories", null, false, null),
        ResponseField.g.i("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments is mapped from this same reader, so the Dish2 fields come from the dish object
       * itself, not from a nested object.
       */
      fun map(reader: ResponseReader): Dish {
        return Dish(
          reader.c(FIELDS[0])!!,
          reader.h(FIELDS[1]) { reader -> reader.readInt() }!!.map{it!!},
          Fragments.Companion.map(reader)
        )
      }
    }

    /**
     * Holds the Dish2 data spread into each dish by the ...Dish selection in QUERY.
     */
    data class Fragments(
      val dish: app.apollo.fragments.Dish2
    ) {
      companion object {
        private val FIELDS = arrayOf(
          ResponseField.g.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! makes the fragment mandatory; a dish without it throws instead of mapping.
         */
        fun map(reader: ResponseReader): Fragments {
          return Fragments(
            reader.f(FIELDS[0]) {reader -> app.apollo.fragments.Dish2.Companion.map(reader) }!!
          )
        }
      }
    }
  }

  data class Image(
    val __typename: String,
    val jpegMobile2x: String
  ) {
    companion object {
      private val FIELDS = arrayOf(
        ResponseField.g.i("__typename", "__typename", null, false, null),
        ResponseField.g.i("jpegMobile2x", "jpegMobile2x", null, false, null)
      )

      fun map(reader: ResponseReader): Image {
        return Image(
          reader.c(FIELDS[0])!!,
          reader.c(FIELDS[1])!!
        )
      }
    }
  }

  companion object {
    private val FIELDS = arrayOf(
      ResponseField.g.i("__typename", "__typename", null, false, null),
      ResponseField.g.i("name", "name", null, false, null),
      ResponseField.g.g("blocks", "blocks", null, false, null)
    )

    /**
     * Field names in this text must match the FIELDS entries above, since the response is read by
     * those names.
     */
    val QUERY =
        ("fragment ActionPage on Page {\n" + "  __typename\n" + "  name\n" + "  blocks {\n" + "    __typename\n" + "    type\n" + "    name\n" + "    content\n" + "    image {\n" + "      __typename\n" + "      jpegMobile2x\n" + "    }\n" + "    category {\n" + "      __typename\n" + "      id\n" + "      name\n" + "      children {\n" + "        __typename\n" + "        id\n" + "        name\n" + "      }\n" + "      dishes {\n" + "        __typename\n" + "        ...Dish\n" + "        categories\n" + "      }\n" + "      url\n" + "    }\n" + "  }\n" + "}")

    /**
     * An empty blocks list gives a page with no blocks; a null block element throws.
     */
    fun map(reader: ResponseReader): ActionPage {
      return ActionPage(
        reader.c(FIELDS[0])!!,
        reader.c(FIELDS[1])!!,
        reader.h(FIELDS[2]) { reader -> reader.d {reader -> Block.Companion.map(reader) } }!!.map{it!!}
      )
    }
  }
}
