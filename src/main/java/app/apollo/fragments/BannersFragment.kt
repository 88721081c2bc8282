/*
 * Turns one GraphQL response object for a banners fragment into immutable Kotlin values through
 * Apollo's ResponseReader. Each companion keeps a private array of ResponseField descriptors, and
 * its parse method reads them in array order, passing the same reader down to the nested Image and
 * Target parsers and to each item of the banner list. Every field except a banner's name is
 * declared non-null and unwrapped with !!, so a missing value stops parsing with a
 * NullPointerException instead of yielding a partial object.
 */
package app.apollo.fragments

import app.types.ActionKind
import app.types.ScalarType as CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class BannersFragment(
  val __typename: String,
  val limit: Int,
  val list: kotlin.collections.List<List>
) {
  data class Image(
    val __typename: String,
    val jpegMobile2x: String
  ) {
    companion object {
      /**
       * The order of this array is a contract: parse reads by index, so fields[1] must stay
       * jpegMobile2x.
       */
      private val fields: Array<ResponseField> = run {
        val factory = ResponseField.Companion
        arrayOf(
          factory.forString("__typename", "__typename", null, false, null),
          factory.forString("jpegMobile2x", "jpegMobile2x", null, false, null)
        )
      }

      fun parse(reader: ResponseReader): Image {
        val s = reader.readString(fields[0])!!
        val s1 = reader.readString(fields[1])!!
        return Image(s, s1)
      }
    }
  }

  data class Target(
    val __typename: String,
    val link: String,
    val type: ActionKind,
    val id: String
  ) {
    companion object {
      private val fields: Array<ResponseField> = run {
        val factory = ResponseField.Companion
        arrayOf(
          factory.forString("__typename", "__typename", null, false, null),
          factory.forString("link", "link", null, false, null),
          factory.forEnum("type", "type", null, false, null),
          factory.forCustomType("id", "id", null, false, CustomType.ID, null)
        )
      }

      fun parse(reader: ResponseReader): Target {
        val s = reader.readString(fields[0])!!
        val s1 = reader.readString(fields[1])!!
        val s2 = reader.readString(fields[2])!!
        // The reader hands the enum back as its raw string, and ActionKind.fromRawValue turns it
        // into the enum value.
        val actionKind = ActionKind.fromRawValue(s2)
        // The cast is needed because the array is typed as plain ResponseField, while
        // readCustomType takes a CustomTypeField; the ID scalar comes back as a String.
        val s3 = reader.readCustomType<String>(fields[3] as ResponseField.CustomTypeField)!!
        return Target(s, s1, actionKind, s3)
      }
    }
  }

  data class List(
    val __typename: String,
    val id: String,
    val name: String?,
    val image: Image,
    val rotate: Boolean,
    val target: Target,
    val weight: Int
  ) {
    companion object {
      private val fields: Array<ResponseField> = run {
        val factory = ResponseField.Companion
        arrayOf(
          factory.forString("__typename", "__typename", null, false, null),
          factory.forCustomType("id", "id", null, false, CustomType.ID, null),
          factory.forString("name", "name", null, true, null),
          factory.forObject("image", "image", null, false, null),
          factory.forBoolean("rotate", "rotate", null, false, null),
          factory.forObject("target", "target", null, false, null),
          factory.forInt("weight", "weight", null, false, null)
        )
      }

      fun parse(reader: ResponseReader): List {
        val s = reader.readString(fields[0])!!
        val s1 = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
        // Only name is declared optional (true in fields[2]), so it is read without !! and may
        // stay null.
        val s2 = reader.readString(fields[2])
        // readObject gives the lambda a reader for the nested object, and Image.parse reads that
        // object's own fields.
        val image = reader.readObject(fields[3]) { reader ->
          Image.parse(reader)
        }!!
        val boolean = reader.readBoolean(fields[4])!!
        val target = reader.readObject(fields[5]) { reader ->
          Target.parse(reader)
        }!!
        val int = reader.readInt(fields[6])!!
        return List(s, s1, s2, image, boolean, target, int)
      }
    }
  }

  companion object {
    private val fields: Array<ResponseField> = run {
      val factory = ResponseField.Companion
      arrayOf(
        factory.forString("__typename", "__typename", null, false, null),
        factory.forInt("limit", "limit", null, false, null),
        factory.forList("list", "list", null, false, null)
      )
    }

    // GraphQL definition of this fragment
    private val document: String = """
    |fragment BannersFragment on Banners {
    |  __typename
    |  limit
    |  list {
    |    __typename
    |    id
    |    name
    |    image {
    |      __typename
    |      jpegMobile2x
    |    }
    |    rotate
    |    target {
    |      __typename
    |      link
    |      type
    |      id
    |    }
    |    weight
    |  }
    |}
    """.trimMargin()

    fun parse(reader: ResponseReader): BannersFragment {
      val s = reader.readString(fields[0])!!
      val int = reader.readInt(fields[1])!!
      // Each list item is read as an object and parsed by List.parse; !! rejects a null list and
      // map { it!! } rejects any null element, so every item in the result is non-null.
      val items = reader.readList(fields[2],
          object : Function1<ResponseReader.ListItemReader, List> {
        override fun invoke(reader: ResponseReader.ListItemReader): List {
          return reader.readObject(
            {
            reader -> List.parse(reader)
          }) as List
        }
      } )!!.map { it!! }
      return BannersFragment(s, int, items)
    }
  }
}
