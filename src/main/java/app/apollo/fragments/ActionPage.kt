/*
 * Turns a response for the ActionPage GraphQL fragment into nested immutable data classes. The
 * page holds blocks. A block may carry an image and a category. A category holds children and
 * dishes, and each dish hands its fragment data to Dish2. Each class's companion pairs a FIELDS
 * array with a map function that reads those fields from a ResponseReader by index and recurses
 * into nested objects and lists. Required values are forced with !!, so a missing one throws a
 * NullPointerException instead of producing a partial object.
 */
package app.apollo.fragments

import app.types.BlockType
import app.types.ScalarType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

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
       * The index of each entry must match the index used in map. The fourth argument marks the
       * field as optional, and only optional fields become nullable properties.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("content", "content", null, true, null),
        ResponseField.forObject("image", "image", null, true, null),
        ResponseField.forObject("category", "category", null, true, null)
      )

      fun map(reader: ResponseReader): Block {
        // The type is read as a raw string and then converted through BlockType.fromRawValue.
        // Image and category are read as nested objects, and either can be absent.
        return Block(
          reader.readString(FIELDS[0])!!,
          BlockType.Companion.fromRawValue(reader.readString(FIELDS[1])!!),
          reader.readString(FIELDS[2]),
          reader.readString(FIELDS[3]),
          reader.readObject(FIELDS[4]) {reader -> Image.Companion.map(reader) },
          reader.readObject(FIELDS[5]) {reader -> Category.Companion.map(reader) }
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
      /**
       * Id and url are declared as custom ID scalars rather than plain strings, so map must read
       * them with readCustomType.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forList("children", "children", null, false, null),
        ResponseField.forList("dishes", "dishes", null, false, null),
        ResponseField.forCustomType("url", "url", null, true, ScalarType.ID, null)
      )

      /**
       * Both id and url are cast to CustomTypeField because readCustomType takes only that type.
       * For children and dishes, each element is read as an object, and !!.map{it!!} turns the
       * list of nullable items into a non-null list. It throws if the list itself is null or if
       * any element is null.
       */
      fun map(reader: ResponseReader): Category {
        return Category(
          reader.readString(FIELDS[0])!!,
          reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
          reader.readString(FIELDS[2]),
          reader.readList(FIELDS[3]) { reader -> reader.readObject {reader -> Child.Companion.map(reader) } }!!.map{it!!},
          reader.readList(FIELDS[4]) { reader -> reader.readObject {reader -> Dish.Companion.map(reader) } }!!.map{it!!},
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
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * All three values are required, so a null id or name throws here.
       */
      fun map(reader: ResponseReader): Child {
        return Child(
          reader.readString(FIELDS[0])!!,
          reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
          reader.readString(FIELDS[2])!!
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
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("categories", "categories", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Categories are read as a list of ints, for example [3, 7], and any null element throws.
       * Fragments.map receives the same reader, so Dish2 is built from the same response object as
       * the dish's own fields.
       */
      fun map(reader: ResponseReader): Dish {
        return Dish(
          reader.readString(FIELDS[0])!!,
          reader.readList(FIELDS[1]) { reader -> reader.readInt() }!!.map{it!!},
          Fragments.Companion.map(reader)
        )
      }
    }

    /**
     * Holds the Dish2 data that QUERY selects through the ...Dish spread on each dish.
     */
    data class Fragments(
      val dish: app.apollo.fragments.Dish2
    ) {
      companion object {
        private val FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is read through a field keyed by __typename, and the result is forced
         * non-null.
         */
        fun map(reader: ResponseReader): Fragments {
          return Fragments(
            reader.readFragment(FIELDS[0]) {reader -> app.apollo.fragments.Dish2.Companion.map(reader) }!!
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
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("jpegMobile2x", "jpegMobile2x", null, false, null)
      )

      /**
       * Both values are required, so a response without jpegMobile2x throws.
       */
      fun map(reader: ResponseReader): Image {
        return Image(
          reader.readString(FIELDS[0])!!,
          reader.readString(FIELDS[1])!!
        )
      }
    }
  }

  companion object {
    private val FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forList("blocks", "blocks", null, false, null)
    )

    /**
     * The fragment text sent with queries. Its selections mirror the FIELDS arrays of every class
     * in this file, and its ...Dish spread is what Dish.Fragments reads.
     */
    val QUERY =
        ("fragment ActionPage on Page {\n" + "  __typename\n" + "  name\n" + "  blocks {\n" + "    __typename\n" + "    type\n" + "    name\n" + "    content\n" + "    image {\n" + "      __typename\n" + "      jpegMobile2x\n" + "    }\n" + "    category {\n" + "      __typename\n" + "      id\n" + "      name\n" + "      children {\n" + "        __typename\n" + "        id\n" + "        name\n" + "      }\n" + "      dishes {\n" + "        __typename\n" + "        ...Dish\n" + "        categories\n" + "      }\n" + "      url\n" + "    }\n" + "  }\n" + "}")

    /**
     * Entry point for reading a page. The blocks list is mapped element by element through
     * Block.map, with the same non-null forcing used for category lists.
     */
    fun map(reader: ResponseReader): ActionPage {
      return ActionPage(
        reader.readString(FIELDS[0])!!,
        reader.readString(FIELDS[1])!!,
        reader.readList(FIELDS[2]) { reader -> reader.readObject {reader -> Block.Companion.map(reader) } }!!.map{it!!}
      )
    }
  }
}
