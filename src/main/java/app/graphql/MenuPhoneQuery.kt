/*
 * Defines a GraphQL query that fetches one region's menu categories and its banners, from a
 * required region ID and an optional shop ID. The query object covers the request side: it
 * supplies the operation name, the minified query text, a fixed operation ID and a variables
 * object built from its two constructor values. Responses go back through parse to Apollo's
 * SimpleOperationResponseParser, which calls responseFieldMapper. That mapper starts Data.read,
 * and each nested read pulls its fields by index from its own FIELDS array, in the order Region,
 * then Category with Image and Child, then Banners with its fragment. The entries in each FIELDS
 * array must stay in the order that read indexes them.
 */
package app.graphql

import app.apollo.fragments.BannerDayDish
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * region is always sent, while shopId is an Apollo Input. An absent Input leaves the shopId
 * variable out of the request, while a defined Input is written even when its value is null.
 */
data class MenuPhoneQuery(
    val region: String,
    val shopId: Input<String>
) : Query<MenuPhoneQuery.Data, MenuPhoneQuery.Data, Operation.Variables> {
    /**
     * A fixed hash is returned as the operation ID. The request composer uses it when automatic
     * persisted queries are enabled.
     */
    override fun operationId(): String = "22f76ab56c9d1fe870964e3f3735ac21a2380afa4494821c1fbc3b811c5207e6"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The raw and wrapped data types are both Data, so parsed data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Apollo's parser calls this mapper with a reader over the response's data object, and the
     * mapper passes it straight to Data.read.
     */
    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> =
            object : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader):
                        MenuPhoneQuery.Data =
                        MenuPhoneQuery.Data.read(responseReader)
            }

    /**
     * The shorter composeRequestBody overloads call compose with autoPersistQueries false and
     * withQueryDocument true, so by default the body carries the full query text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries,
                    withQueryDocument, scalarTypeAdapters)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<MenuPhoneQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are written into an okio Buffer so that this overload reuses the BufferedSource
     * path above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<MenuPhoneQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * These overloads without an adapters argument use ScalarTypeAdapters.DEFAULT for custom
     * scalars such as ID.
     */
    override fun parse(source: BufferedSource): Response<MenuPhoneQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<MenuPhoneQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // valueMap and marshaller must agree on which keys appear. For example,
        // MenuPhoneQuery("r1", Input.absent()) yields {region=r1}, while Input.fromNullable("s1")
        // adds shopId=s1.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["region"] = region
            if (shopId.defined) {
                result["shopId"] = shopId.value
            }
            return result
        }

        // Both variables go through writeCustom with ScalarType.ID, so the adapter registered for
        // ID decides how they are written to JSON.
        override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller =
                com.apollographql.apollo.api.internal.InputFieldMarshaller { writer ->
                    writer.writeCustom("region", app.types.ScalarType.ID, region)
                    if (shopId.defined) {
                        writer.writeCustom("shopId", app.types.ScalarType.ID, shopId.value)
                    }
                }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * region is nullable because its FIELDS entry is marked optional, so a null region in the
     * response gives Data(region = null) instead of failing the parse.
     */
    data class Data(
        val region: Region?
    ) : Operation.Data {
      /**
       * Writing the data back (normalized cache, optimistic updates) is not used by this app.
       */
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("MenuPhoneQuery.Data has no marshaller")

        companion object {
            // The argument map ties the field's id argument to the $region variable and its shopId
            // argument to $shopId, matching the query text.
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("region", "region", mapOf<String, Any>(
                            "id" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "region"
                            ),
                            "shopId" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "shopId"
                            )
                    ), true, null)
            )

            fun read(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                // readObject calls Region.read only for a non-null object. Otherwise it returns
                // null.
                val region = reader.readObject<Region>(FIELDS[0]) { Region.read(it) }

                return Data(
                        region = region
                )
            }
        }
    }

    /**
     * All three properties are required, so a null in any of them fails the whole parse.
     */
    data class Region(
        val __typename: String,
        val categories: List<Category>,
        val banners: Banners
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("categories", "categories", null, false, null),
                    ResponseField.forObject("banners", "banners", null, false, null)
            )

            fun read(reader: com.apollographql.apollo.api.internal.ResponseReader): Region {
                // The !! turns a missing or null required field into a NullPointerException, which
                // aborts parsing of the response.
                val __typename = reader.readString(FIELDS[0])!!

                // Each list element is read as a Category object, and map { it!! } rejects any
                // null element so that the list type is non-null. An empty JSON array gives an
                // empty list.
                val categories = reader.readList<Category>(FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Category> { reader ->
                        Category.read(reader)
                    }
                }!!.map { it!! }

                val banners = reader.readObject<Banners>(FIELDS[2]) { Banners.read(it) }!!

                return Region(
                        __typename = __typename,
                        categories = categories,
                        banners = banners
                )
            }
        }
    }

    /**
     * In the query, a Banners object selects only __typename and the BannerDayDish fragment, so
     * its whole payload is the type name plus the fragment data.
     */
    data class Banners(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val bannerDayDish: BannerDayDish
        ) {
            companion object {
                /**
                 * The fragment is registered as a fragment field keyed on __typename, which is how
                 * readFragment is given the fragment's place in the selection.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun read(reader: com.apollographql.apollo.api.internal.ResponseReader):
                        Fragments {
                    // readFragment hands the same object to BannerDayDish.fromReader. If it
                    // returns null, the !! fails the parse.
                    val bannerDayDish = reader.readFragment<BannerDayDish>(FIELDS[0]) {
                        BannerDayDish.fromReader(it)
                    }!!

                    return Fragments(
                        bannerDayDish = bannerDayDish
                    )
                }
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,
                            null),
                    ResponseField.forString("__typename", "__typename", null, false,
                            null)
            )

            fun read(reader: com.apollographql.apollo.api.internal.ResponseReader): Banners {
                val __typename = reader.readString(FIELDS[0])!!

                // Fragments.read receives this same reader, not a nested one, because the
                // fragment's fields sit at the same JSON level as __typename.
                val fragments = Fragments.read(reader)

                return Banners(
                        __typename = __typename,
                        fragments = fragments
                )
            }
        }
    }

    /**
     * Only jpeg2x is selected from the image, and it may be null.
     */
    data class Image(
        val __typename: String,
        val jpeg2x: String?
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("jpeg2x", "jpeg2x", null, true, null)
            )

            fun read(reader: com.apollographql.apollo.api.internal.ResponseReader): Image {
                val __typename = reader.readString(FIELDS[0])!!

                // This read has no !!, so a null or missing jpeg2x gives null instead of an error.
                val jpeg2x = reader.readString(FIELDS[1])

                return Image(
                        __typename = __typename,
                        jpeg2x = jpeg2x
                )
            }
        }
    }

    /**
     * id and url are declared as the ID custom scalar. name, image and url are optional, while
     * children and hideMobileLabel are required.
     */
    data class Category(
        val __typename: String,
        val id: String,
        val name: String?,
        val image: Image?,
        val url: String?,
        val children: List<Child>,
        val hideMobileLabel: Boolean
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false,
                            app.types.ScalarType.ID, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forObject("image", "image", null, true, null),
                    ResponseField.forCustomType("url", "url", null, true,
                            app.types.ScalarType.ID, null),
                    ResponseField.forList("children", "children", null, false, null),
                    ResponseField.forBoolean("hideMobileLabel", "hideMobileLabel", null, false,
                            null)
            )

            fun read(reader: com.apollographql.apollo.api.internal.ResponseReader): Category {
                val __typename = reader.readString(FIELDS[0])!!

                // The cast to CustomTypeField is needed because FIELDS is typed as plain
                // ResponseField. readCustomType converts the value through the adapter for
                // ScalarType.ID.
                val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!

                val name = reader.readString(FIELDS[2])

                val image = reader.readObject<Image>(FIELDS[3]) { Image.read(it) }

                // url is read through the same ID adapter as id, and a null value stays null
                // through the String? cast.
                val url = reader.readCustomType<String>(FIELDS[4] as ResponseField.CustomTypeField) as String?

                val children = reader.readList<Child>(FIELDS[5]) { listItemReader ->
                    listItemReader.readObject<Child> { reader ->
                        Child.read(reader)
                    }
                }!!.map { it!! }

                // A missing hideMobileLabel fails the parse through !! instead of defaulting to
                // false.
                val hideMobileLabel = reader.readBoolean(FIELDS[6])!!

                return Category(
                        __typename = __typename,
                        id = id,
                        name = name,
                        image = image,
                        url = url,
                        children = children,
                        hideMobileLabel = hideMobileLabel
                )
            }
        }
    }

    /**
     * Every child property is required, so each read below ends in !!.
     */
    data class Child(
        val __typename: String,
        val id: String,
        val name: String
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false,
                            app.types.ScalarType.ID, null),
                    ResponseField.forString("name", "name", null, false, null)
            )

            fun read(reader: com.apollographql.apollo.api.internal.ResponseReader): Child {
                val __typename = reader.readString(FIELDS[0])!!

                // As with Category.id, the value goes through the ID adapter and must be non-null.
                val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!

                val name = reader.readString(FIELDS[2])!!

                return Child(
                        __typename = __typename,
                        id = id,
                        name = name
                )
            }
        }
    }

    companion object {
        /**
         * The name returned here matches the operation name in the query text, MenuPhoneQuery.
         */
        val OPERATION_NAME: com.apollographql.apollo.api.OperationName = object :
                com.apollographql.apollo.api.OperationName {
            override fun name(): String = "MenuPhoneQuery"
        }

        /**
         * The minified text is built once when the companion loads. It includes the BannerDayDish,
         * BannersFragment and Dish fragment definitions, so the server receives a complete
         * document for the BannerDayDish spread and the fragments nested inside it.
         */
        val QUERY_DOCUMENT: String = com.apollographql.apollo.api.internal.QueryDocumentMinifier
                .minify(
                        "query MenuPhoneQuery(\$region: ID!, \$shopId: ID) {\n  region(id: \$region, shopId: \$shopId) {\n    __typename\n    categories {\n      __typename\n      id\n      name\n      image {\n        __typename\n        jpeg2x\n      }\n      url\n      children {\n        __typename\n        id\n        name\n      }\n      hideMobileLabel\n    }\n    banners {\n      __typename\n      ...BannerDayDish\n    }\n  }\n}\nfragment BannerDayDish on Banners {\n  __typename\n  ...BannersFragment\n  dayDishes {\n    __typename\n    enabled\n    time\n    dishes {\n      __typename\n      name\n      dish {\n        __typename\n        ...Dish\n      }\n    }\n  }\n}\nfragment BannersFragment on Banners {\n  __typename\n  limit\n  list {\n    __typename\n    id\n    name\n    image {\n      __typename\n      jpegMobile2x\n    }\n    rotate\n    target {\n      __typename\n      link\n      type\n      id\n    }\n    weight\n  }\n}\nfragment Dish on Dish {\n  __typename\n  id\n  name\n  consist\n  price\n  priceBase\n  weight\n  volume\n  group {\n    __typename\n    name\n  }\n  tags\n  tagsDetails {\n    __typename\n    id\n    name\n    image\n    description\n  }\n  image {\n    __typename\n    jpeg\n  }\n  images {\n    __typename\n    webp\n    webp2x\n  }\n  categoryUrl\n  url\n  path\n  isStop\n}"
                )
    }
}
