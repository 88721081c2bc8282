/*
 * Turns a GraphQL "Dish" fragment response into immutable Kotlin values through Apollo's
 * ResponseReader. The outer companion's map reads seventeen fields by position in its private
 * fields array and hands nested objects to the map functions of Group2, TagsDetail, Image and
 * Image1. Each companion owns its own descriptor array, and its map addresses entries by fixed
 * index, so array order and read order must stay in step. FRAGMENT_DEFINITION carries the query
 * text that selects exactly these fields. Required values are unwrapped with !!, so a null in any
 * of them throws NullPointerException instead of yielding a partial object.
 */
package app.apollo.fragments

import app.types.ScalarType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nullable properties match descriptors whose fourth argument is true (optional) in the outer
 * fields array; non-null ones match those marked false.
 */
data class Dish2(
  val __typename: String,
  val id: String,
  /**
   * Наименование блюда
   */
  val name: String,
  /**
   * Состав
   */
  val consist: String?,
  /**
   * Цена
   */
  val price: Int,
  val priceBase: Int,
  /**
   * Вес
   */
  val weight: Int?,
  /**
   * Значение по объёму
   */
  val volume: Int?,
  /**
   * Группа блюда
   */
  val group: Group2?,
  /**
   * Теги
   */
  val tags: List<String>,
  val tagsDetails: List<TagsDetail>,
  /**
   * Изображение
   */
  val image: Image?,
  val images: List<Image1?>,
  /**
   * URL категории
   */
  val categoryUrl: String,
  val url: String?,
  val path: List<String>,
  /**
   * Признак стоп-листа
   */
  val isStop: Boolean
) {
  /**
   * Labels the output with the fragment's type name Dish and lists every property, with nested
   * values printed by their own toString.
   */
  override fun toString(): String =
      "Dish(__typename=${__typename}, id=$id, name=$name, consist=$consist, price=$price, " +
      "priceBase=$priceBase, weight=$weight, volume=$volume, group=$group, tags=$tags, " +
      "tagsDetails=$tagsDetails, image=$image, images=$images, categoryUrl=$categoryUrl, url=$url, " +
      "path=$path, isStop=$isStop)"

  /**
   * Группа блюда
   */
  data class Group2(
    val __typename: String,
    val name: String
  ) {
    override fun toString(): String = "Group(__typename=${__typename}, name=$name)"

    companion object {
      /**
       * The fourth argument of each ResponseField factory marks the field optional; both are false
       * here, which is why map unwraps both reads.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * Reads __typename then name by array index; a null for either throws before any Group2 is
       * built.
       */
      fun map(reader: ResponseReader): Group2 {
        val typename = reader.readString(fields[0])!!
        val name = reader.readString(fields[1])!!
        return Group2(
          typename,
          name
        )
      }
    }
  }

  data class TagsDetail(
    val __typename: String,
    val id: String,
    val name: String?,
    val image: String?,
    val description: String?
  ) {
    companion object {
      /**
       * Only __typename and id are required; name, image and description are optional, so map
       * keeps them nullable.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("image", "image", null, true, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      fun map(reader: ResponseReader): TagsDetail {
        val typename = reader.readString(fields[0])!!
        // The cast is needed because readCustomType takes a CustomTypeField, while the array is
        // typed as plain ResponseField; forCustomType with ScalarType.ID at index 1 makes the cast
        // hold.
        val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
        val name = reader.readString(fields[2])
        val image = reader.readString(fields[3])
        val description = reader.readString(fields[4])
        return TagsDetail(
          typename,
          id,
          name,
          image,
          description
        )
      }
    }
  }

  /**
   * Изображение
   */
  data class Image(
    val __typename: String,
    val jpeg: String
  ) {
    companion object {
      /**
       * Both descriptors are required, so a null jpeg value throws in map.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("jpeg", "jpeg", null, false, null)
      )

      fun map(reader: ResponseReader): Image {
        val typename = reader.readString(fields[0])!!
        val jpeg = reader.readString(fields[1])!!
        return Image(
          typename,
          jpeg
        )
      }
    }
  }

  /**
   * Element type of the images list; all three strings are required.
   */
  data class Image1(
    val __typename: String,
    val webp: String,
    val webp2x: String
  ) {
    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("webp", "webp", null, false, null),
        ResponseField.forString("webp2x", "webp2x", null, false, null)
      )

      /**
       * Reads webp and webp2x in array order; a null in any of the three throws.
       */
      fun map(reader: ResponseReader): Image1 {
        val typename = reader.readString(fields[0])!!
        val webp = reader.readString(fields[1])!!
        val webp2x = reader.readString(fields[2])!!
        return Image1(
          typename,
          webp,
          webp2x
        )
      }
    }
  }

  companion object {
    /**
     * Index here is what map uses, e.g. fields[12] is images and fields[16] is isStop, so
     * inserting a descriptor shifts every later read.
     */
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("consist", "consist", null, true, null),
      ResponseField.forInt("price", "price", null, false, null),
      ResponseField.forInt("priceBase", "priceBase", null, false, null),
      ResponseField.forInt("weight", "weight", null, true, null),
      ResponseField.forInt("volume", "volume", null, true, null),
      ResponseField.forObject("group", "group", null, true, null),
      ResponseField.forList("tags", "tags", null, false, null),
      ResponseField.forList("tagsDetails", "tagsDetails", null, false, null),
      ResponseField.forObject("image", "image", null, true, null),
      ResponseField.forList("images", "images", null, false, null),
      ResponseField.forString("categoryUrl", "categoryUrl", null, false, null),
      ResponseField.forString("url", "url", null, true, null),
      ResponseField.forList("path", "path", null, false, null),
      ResponseField.forBoolean("isStop", "isStop", null, false, null)
    )

    /**
     * Selects the same fields and nested selections that the map functions read; adding a field
     * means editing this text, the matching descriptor array and map together.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment Dish on Dish {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  consist\n" +
        "  price\n" +
        "  priceBase\n" +
        "  weight\n" +
        "  volume\n" +
        "  group {\n" +
        "    __typename\n" +
        "    name\n" +
        "  }\n" +
        "  tags\n" +
        "  tagsDetails {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "    image\n" +
        "    description\n" +
        "  }\n" +
        "  image {\n" +
        "    __typename\n" +
        "    jpeg\n" +
        "  }\n" +
        "  images {\n" +
        "    __typename\n" +
        "    webp\n" +
        "    webp2x\n" +
        "  }\n" +
        "  categoryUrl\n" +
        "  url\n" +
        "  path\n" +
        "  isStop\n" +
        "}"

    /**
     * Reads fields 0 to 16 in order and passes them positionally to the constructor, so argument
     * order must match the property order.
     */
    fun map(reader: ResponseReader): Dish2 {
      val typename = reader.readString(fields[0])!!
      val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
      val name = reader.readString(fields[2])!!
      val consist = reader.readString(fields[3])
      val price = reader.readInt(fields[4])!!
      val priceBase = reader.readInt(fields[5])!!
      val weight = reader.readInt(fields[6])
      val volume = reader.readInt(fields[7])
      // group is optional, so the result is left nullable and the lambda maps a present object
      // through Group2.map.
      val group = reader.readObject<Group2>(fields[8]) { reader ->
        Group2.map(reader)
      }
      // The outer !! rejects a missing list and map { it!! } rejects any null element, turning a
      // list of nullable strings into List<String>; path is read the same way.
      val tags = reader.readList<String>(fields[9]) { reader ->
        reader.readString()
      }!!.map { it!! }
      // Each element is read as a nested object via TagsDetail.map; a null list or null element
      // throws.
      val tagsDetails = reader.readList<TagsDetail>(fields[10]) { reader ->
        reader.readObject<TagsDetail> { reader ->
          TagsDetail.map(reader)
        }
      }!!.map { it!! }
      val image = reader.readObject<Image>(fields[11]) { reader ->
        Image.map(reader)
      }
      // Only the list itself is unwrapped, so null entries survive: a response of [object, null]
      // gives a two-item list whose second item is null, matching List<Image1?>.
      val images = reader.readList<Image1>(fields[12]) { reader ->
        reader.readObject<Image1> { reader ->
          Image1.map(reader)
        }
      }!!
      val categoryUrl = reader.readString(fields[13])!!
      val url = reader.readString(fields[14])
      val path = reader.readList<String>(fields[15]) { reader ->
        reader.readString()
      }!!.map { it!! }
      // isStop is required; a missing boolean throws here, after all earlier fields have been
      // read.
      val isStop = reader.readBoolean(fields[16])!!
      return Dish2(
        typename,
        id,
        name,
        consist,
        price,
        priceBase,
        weight,
        volume,
        group,
        tags,
        tagsDetails,
        image,
        images,
        categoryUrl,
        url,
        path,
        isStop
      )
    }
  }
}
