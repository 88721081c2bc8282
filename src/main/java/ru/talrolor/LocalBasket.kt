/*
 * Persists the shopping cart as a JSON file in the app's cache directory. saveBasket turns a
 * CartModel into JSON with the nested serializers and overwrites the file; readBasket loads the
 * file and rebuilds a CartModelImpl with the matching deserializers. Each serializer and
 * deserializer pair must agree on key names, several of which differ from the property names, so
 * changing one side leaves stored carts unreadable. Failures are logged, not thrown: a missing or
 * unparseable file reads as null.
 */
package ru.talrolor

import android.content.Context
import android.util.Log
import app.basket2.BasketItem as BasketItem2
import app.basket2.CartModel
import app.basket2.CartModelImpl
import app.basket2.Ingredient
import app.basket2.SimpleBasketItem
import app.basket2.Topping as Topping2
import app.util2.StreamUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.PrintWriter
import java.lang.reflect.Type

class LocalBasket(private val context: Context) {

    private val fileName = "basket.data"
    /**
     * Both readBasket and saveBasket use this one path, so the last save is what the next read
     * sees.
     */
    private val filePath = context.cacheDir.absolutePath + File.separator + fileName

    fun readBasket(): CartModel? {
        val file = File(filePath)
        // No file, as on first launch or after the cache directory is cleared, means no stored
        // cart.
        if (!file.exists())
            return null

        val json = StringBuilder()
        var fis: FileInputStream? = null
        // A read failure is only logged; parsing below then runs on whatever text was collected,
        // possibly none.
        try {
            fis = FileInputStream(file)
            val bytes = StreamUtils.readBytes(fis)
            json.append(String(bytes, charset("utf-8")))
        } catch (e: Exception) {
            Log.e(LocalBasket::class.java.simpleName, "save basket error", e)
        } finally {
            fis?.close()
        }
        return try {
            // The deserializers read every key with get(...).asInt or asString, so one missing key
            // or wrong type aborts the whole read and the catch below returns null rather than a
            // partial cart.
            val gson = GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(BasketItem2::class.java, BasketItemDeserializer())
                .registerTypeAdapter(SimpleBasketItem::class.java, BasketKitDeserializer())
                .registerTypeAdapter(CartModelImpl::class.java, BasketDeserializer())
                .create()
            // Asking for CartModelImpl selects BasketDeserializer, which hands the two lists back
            // to Gson so their elements reach BasketItemDeserializer and BasketKitDeserializer.
            gson.fromJson<CartModelImpl>(json.toString(), CartModelImpl::class.java)
        } catch (e: Exception) {
            Log.e(LocalBasket::class.java.simpleName, "read json error", e)
            null
        }
    }

    fun saveBasket(basket: CartModel) {
        var os: PrintWriter? = null
        try {
            val gson = GsonBuilder()
                .registerTypeAdapter(CartModelImpl::class.java, BasketSerializer())
                .registerTypeAdapter(BasketItem2::class.java, BasketItemSerializer())
                .registerTypeAdapter(SimpleBasketItem::class.java, BasketKitSerializer())
                .create()
            // Passing CartModelImpl as the type makes Gson pick BasketSerializer even though the
            // parameter is typed as the CartModel interface.
            val json = gson.toJson(basket, CartModelImpl::class.java)
            // The JSON is built before the file is opened, so a serialization error leaves the
            // previous file untouched; opening the stream truncates it, so each save replaces the
            // whole cart.
            os = PrintWriter(FileOutputStream(filePath))
            os.write(json)
            os.flush()
        } catch (e: Exception) {
            Log.e(LocalBasket::class.java.simpleName, "save basket error", e)
        } finally {
            // Closing in finally releases the file even when writing throws.
            os?.close()
        }
    }

    /**
     * Several JSON keys differ from the property names: category is stored under "categoryUrl"
     * and discount under "volume". BasketItemDeserializer reads the same
     * keys, so renaming one side alone breaks carts already stored.
     */
    class BasketItemSerializer : JsonSerializer<BasketItem2> {

        /**
         * Toppings and removed ingredients are written as arrays of small objects holding only id,
         * name and, for toppings, count.
         */
        override fun serialize(src: BasketItem2?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            if (src == null) throw NullPointerException("src is null")
            return JsonObject().apply {
                addProperty("id", src.id)
                addProperty("name", src.name)
                // Also renamed: subtotal goes under "sum" and imageUrl under "image".
                addProperty("sum", src.subtotal)
                addProperty("count", src.count)
                addProperty("categoryUrl", src.category)
                add("toppings", JsonArray().apply {
                    for (t in src.toppings) {
                        val obj = JsonObject()
                        obj.addProperty("id", t.id)
                        obj.addProperty("name", t.name)
                        obj.addProperty("count", t.count)
                        add(obj)
                    }
                })
                add("removedIngredients", JsonArray().apply {
                    for (t in src.removedIngredients) {
                        val obj = JsonObject()
                        obj.addProperty("id", t.id)
                        obj.addProperty("name", t.name)
                        add(obj)
                    }
                })
                addProperty("basePrice", src.basePrice)
                addProperty("price", src.price)
                // Path and tags are written as plain string arrays; the deserializer reads them
                // back with map over asString.
                add("path", JsonArray().apply {
                    for (t in src.path) {
                        add(t)
                    }
                })
                add("tags", JsonArray().apply {
                    for (t in src.tags) {
                        add(t)
                    }
                })
                addProperty("url", src.url)
                addProperty("image", src.imageUrl)
                addProperty("weight", src.weight)
                addProperty("volume", src.discount)
            }
        }
    }

    class BasketItemDeserializer : JsonDeserializer<BasketItem2> {
        /**
         * Every key is required: for an absent key get returns null and the asInt or asString call
         * on it throws, which readBasket catches. Nested toppings and ingredients are rebuilt
         * field by field, not through the context.
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BasketItem2 {
            val src = (json?.asJsonObject ?: throw NullPointerException("json element is null"))
            return BasketItem2(
                    id = src.get("id").asInt,
                    name = src.get("name").asString,
                    subtotal = src.get("sum").asInt,
                    count = src.get("count").asInt,
                    category = src.get("categoryUrl").asString,
                    toppings = ArrayList<Topping2>().apply {
                        for (el in src.getAsJsonArray("toppings")) {
                            val l = el.asJsonObject
                            add(Topping2(
                                    id = l.get("id").asInt,
                                    name = l.get("name").asString,
                                    count = l.get("count").asInt
                            ))
                        }
                    },
                    removedIngredients = ArrayList<Ingredient>().apply {
                        for (el in src.getAsJsonArray("removedIngredients")) {
                            val l = el.asJsonObject
                            add(Ingredient(
                                    id = l.get("id").asInt,
                                    name = l.get("name").asString
                            ))
                        }
                    },
                    basePrice = src.get("basePrice").asInt,
                    price = src.get("price").asInt,
                    path = src.getAsJsonArray("path").map { it.asString },
                    tags = src.getAsJsonArray("tags").map { it.asString },
                    url = src.get("url").asString,
                    imageUrl = src.get("image").asString,
                    weight = src.get("weight").asInt,
                    discount = src.get("volume").asInt)
        }
    }

    /**
     * Keys are mapped crosswise: extraPrice goes under "maxFreeCount", price under "totalPrice"
     * and weight under "price". For example, price 99 and weight 250 are written as "totalPrice":
     * 99 and "price": 250.
     */
    class BasketKitSerializer : JsonSerializer<SimpleBasketItem> {
        override fun serialize(src: SimpleBasketItem?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            if (src == null) throw NullPointerException("src is null")
            return JsonObject().apply {
                addProperty("id", src.id)
                addProperty("name", src.name)
                addProperty("maxFreeCount", src.extraPrice)
                addProperty("count", src.count)
                addProperty("totalPrice", src.price)
                addProperty("price", src.weight)
            }
        }
    }

    class BasketKitDeserializer : JsonDeserializer<SimpleBasketItem> {
        /**
         * Reverses exactly the key mapping of BasketKitSerializer, so "price" is read back into
         * weight, and any absent key throws.
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SimpleBasketItem {
            val src = (json?.asJsonObject ?: throw NullPointerException("json element is null"))
            return SimpleBasketItem(
                    id = src.get("id").asInt,
                    name = src.get("name").asString,
                    extraPrice = src.get("maxFreeCount").asInt,
                    count = src.get("count").asInt,
                    price = src.get("totalPrice").asInt,
                    weight = src.get("price").asInt)
        }
    }

    class BasketSerializer : JsonSerializer<CartModelImpl> {

        override fun serialize(src: CartModelImpl?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return JsonObject().apply {
                // the "listener" key is written with a null value
                add("listener", null)
                // Items are stored under "orders" and extras under "availableKits";
                // BasketDeserializer reads the same two keys.
                add("orders", context?.serialize(src?.items))
                add("availableKits", context?.serialize(src?.extras))
            }
        }
    }

    class BasketDeserializer : JsonDeserializer<CartModelImpl> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CartModelImpl {
            val src = (json?.asJsonObject ?: throw NullPointerException("json element is null"))
            // The TypeTokens keep the ArrayList element types at runtime, so Gson routes each
            // element to the registered item and kit deserializers instead of guessing a plain
            // structure.
            val targetBasketItemClassType = object : TypeToken<ArrayList<BasketItem2>>() {}.type
            val targetBasketKitClassType = object : TypeToken<ArrayList<SimpleBasketItem>>() {}.type
            return CartModelImpl(
                    context?.deserialize(src.get("orders"), targetBasketItemClassType),
                    context?.deserialize(src.get("availableKits"), targetBasketKitClassType))
        }
    }
}
