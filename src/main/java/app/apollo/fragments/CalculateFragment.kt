/*
 * Turns one Region object of a GraphQL response into a tree of immutable Kotlin data classes for
 * the CalculateFragment selection: the basket calculation, the service coupon, minimum prices and
 * delivery time. Decoding starts at the outer companion invoke, which reads each top-level field
 * through its ResponseField descriptor and hands nested objects to the companion MAPPER of the
 * matching nested class. Each of those mappers recurses the same way down to leaves such as Dish2,
 * Bonuses and DeferredPeriod. Every MAPPER reads fields by index from its private FIELDS array, in
 * the order of the constructor arguments, and pairs required reads with !! so a missing value
 * throws rather than producing a partial object. Dish, Dish1 and Error read named fragment spreads
 * from the same reader, and the private decoder objects wrap these mappers as function values for
 * object and list readers.
 */
package app.apollo.fragments

import app.types.PaymentMethod
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.CustomTypeField
import app.types.ProductLine
import app.types.ScalarType
import app.apollo.fragments.CalculateFragment.Cutlery as Cutlery2
import app.apollo.fragments.CalculateFragment.Delivery as Delivery2
import app.apollo.fragments.CalculateFragment.Discount as Discount2
import app.apollo.fragments.CalculateFragment.Dish as ItemDish
import app.apollo.fragments.CalculateFragment.Dish1 as CutleryDish
import app.apollo.fragments.CalculateFragment.Dish2 as KitDish
import app.apollo.fragments.CalculateFragment.Error as ErrorInfo
import app.apollo.fragments.CalculateFragment.Payment as Payment2
import app.apollo.fragments.CalculateFragment.Promo as Promo2

/**
 * Root result of the fragment. All six properties are non-null because the companion invoke
 * applies !! to each read. A Region without calculate, serviceCoupon or any of the three integers
 * therefore fails with NullPointerException instead of yielding an instance. The integers are
 * stored as sent, with no unit or range applied here.
 */
data class CalculateFragment(
    val __typename: String, 
    val calculate: Calculate, 
    val serviceCoupon: ServiceCoupon, 
    val minPrice: Int, 
    val minPriceWithLunch: Int, 
    val deliveryTime: Int
) {
  /**
   * Adapts the Dish2 companion invoke into a Function1 that an object read can take; KitDish is an
   * import alias of the nested Dish2, so ValueDecoder and AltValueDecoder build the same type.
   */
  private object ItemDecoder : Function1<ResponseReader, KitDish> {
    override fun invoke(reader: ResponseReader): KitDish = KitDish(reader)
  }

  /**
   * Single-object decoder for AvailableKit; RecordFieldDecoder reuses it for list elements.
   */
  private object RecordDecoder : Function1<ResponseReader, AvailableKit> {
    override fun invoke(reader: ResponseReader): AvailableKit = AvailableKit(reader)
  }

  /**
   * List-element form: the list reader first opens the element as an object via readObject, then
   * RecordDecoder maps that object, so each array entry becomes one AvailableKit.
   */
  private object RecordFieldDecoder : Function1<ListItemReader, AvailableKit> {
    override fun invoke(reader: ListItemReader): AvailableKit = reader.readObject(RecordDecoder)

  }

  /**
   * Object decoder for Cutlery, imported as Cutlery2, delegating to its companion invoke, which
   * also maps the type string through ProductLine.
   */
  private object EntryDecoder : Function1<ResponseReader, Cutlery2> {
    override fun invoke(reader: ResponseReader): Cutlery2 = Cutlery2(reader)
  }

  /**
   * Wraps EntryDecoder for elements of the cutlery list, using the same readObject-then-map
   * pattern as RecordFieldDecoder.
   */
  private object EntryFieldDecoder : Function1<ListItemReader, Cutlery2> {
    override fun invoke(reader: ListItemReader): Cutlery2 = reader.readObject(EntryDecoder)

  }

  /**
   * Object decoder for Delivery; the optional fields inside it are left null rather than forced.
   */
  private object GroupDecoder : Function1<ResponseReader, Delivery2> {
    override fun invoke(reader: ResponseReader): Delivery2 = Delivery2(reader)
  }

  /**
   * Object decoder for the calculation error wrapper; ErrorInfo is the import alias of the nested
   * CalculateFragment.Error class, not kotlin.Error.
   */
  private object LabelDecoder : Function1<ResponseReader, ErrorInfo> {
    override fun invoke(reader: ResponseReader): ErrorInfo = ErrorInfo(reader)
  }

  /**
   * Object decoder for one basket line, Item.
   */
  private object NodeDecoder : Function1<ResponseReader, Item> {
    override fun invoke(reader: ResponseReader): Item = Item(reader)
  }

  /**
   * List-element form of NodeDecoder, matching how Calculate reads the items array.
   */
  private object NodeFieldDecoder : Function1<ListItemReader, Item> {
    override fun invoke(reader: ListItemReader): Item = reader.readObject(NodeDecoder)

  }

  /**
   * Object decoder for Payment, imported as Payment2.
   */
  private object OptionDecoder : Function1<ResponseReader, Payment2> {
    override fun invoke(reader: ResponseReader): Payment2 = Payment2(reader)
  }

  /**
   * Object decoder for Promo, imported as Promo2, which in turn reads its gifts list.
   */
  private object PartDecoder : Function1<ResponseReader, Promo2> {
    override fun invoke(reader: ResponseReader): Promo2 = Promo2(reader)
  }

  /**
   * Object decoder for the top-level Calculate object.
   */
  private object CodeDecoder : Function1<ResponseReader, Calculate> {
    override fun invoke(reader: ResponseReader): Calculate = Calculate(reader)
  }

  /**
   * Object decoder for ServiceCoupon.
   */
  private object MetaDecoder : Function1<ResponseReader, ServiceCoupon> {
    override fun invoke(reader: ResponseReader): ServiceCoupon = ServiceCoupon(reader)
  }

  /**
   * Object decoder for Dish1, aliased as CutleryDish, the dish wrapper used by cutlery entries.
   */
  private object ToggleDecoder : Function1<ResponseReader, CutleryDish> {
    override fun invoke(reader: ResponseReader): CutleryDish = CutleryDish(reader)
  }

  /**
   * Object decoder for a single DeferredPeriod.
   */
  private object ScopeDecoder : Function1<ResponseReader, DeferredPeriod> {
    override fun invoke(reader: ResponseReader): DeferredPeriod = DeferredPeriod(reader)
  }

  /**
   * List-element form of ScopeDecoder for the deferredPeriods array.
   */
  private object ScopeFieldDecoder : Function1<ListItemReader, DeferredPeriod> {
    override fun invoke(reader: ListItemReader): DeferredPeriod = reader.readObject(ScopeDecoder)

  }

  /**
   * Object decoder for the nested Dish2, the plain id, name and price dish used inside available
   * kits.
   */
  private object ValueDecoder : Function1<ResponseReader, Dish2> {
    override fun invoke(reader: ResponseReader): Dish2 = Dish2(reader)
  }

  /**
   * Decodes exactly as ValueDecoder does, producing Dish2 through the same Dish2 reader call.
   */
  private object AltValueDecoder : Function1<ResponseReader, Dish2> {
    override fun invoke(reader: ResponseReader): Dish2 = Dish2(reader)
  }

  /**
   * Decoder for ErrorFields; it uses the same ErrorFields(reader) call that Error.Fragments passes
   * to readFragment.
   */
  private object TagDecoder : Function1<ResponseReader, ErrorFields> {
    override fun invoke(reader: ResponseReader): ErrorFields = ErrorFields(reader)
  }

  /**
   * Object decoder for Dish, aliased as ItemDish, the dish wrapper under basket items.
   */
  private object SlotDecoder : Function1<ResponseReader, ItemDish> {
    override fun invoke(reader: ResponseReader): ItemDish = ItemDish(reader)
  }

  /**
   * Elements of this list are plain strings rather than objects, so each is read with readString
   * and passed to PaymentMethod.fromRawValue instead of going through readObject.
   */
  private object IdDecoder : Function1<ListItemReader, PaymentMethod> {
    override fun invoke(reader: ListItemReader): PaymentMethod = PaymentMethod.fromRawValue(reader.readString())

  }

  /**
   * Object decoder for Bonuses.
   */
  private object TargetDecoder : Function1<ResponseReader, Bonuses> {
    override fun invoke(reader: ResponseReader): Bonuses = Bonuses(reader)
  }

  /**
   * Object decoder for one Discount, aliased as Discount2.
   */
  private object HintDecoder : Function1<ResponseReader, Discount2> {
    override fun invoke(reader: ResponseReader): Discount2 = Discount2(reader)
  }

  /**
   * List-element form of HintDecoder for the discounts array.
   */
  private object HintFieldDecoder : Function1<ListItemReader, Discount2> {
    override fun invoke(reader: ListItemReader): Discount2 = reader.readObject(HintDecoder)

  }

  /**
   * Object decoder for one promo Gift.
   */
  private object FrameDecoder : Function1<ResponseReader, Gift> {
    override fun invoke(reader: ResponseReader): Gift = Gift(reader)
  }

  /**
   * List-element form of FrameDecoder for the gifts array.
   */
  private object FrameFieldDecoder : Function1<ListItemReader, Gift> {
    override fun invoke(reader: ListItemReader): Gift = reader.readObject(FrameDecoder)

  }

    /**
     * The companion is named MAPPER, so CalculateFragment(reader) and
     * CalculateFragment.MAPPER(reader) both resolve to the invoke operator below, because the
     * constructor needs six arguments. Every nested class repeats this shape.
     */
    companion object MAPPER {
        /**
         * GraphQL text of the fragment on Region. The calculate selection takes $basket from the
         * enclosing operation's variables. The dish selections under items and cutlery spread the
         * named Dish fragment, and error spreads ErrorFields; the nested Fragments classes read
         * those spreads. Field order here matches the FIELDS arrays. Adding a selection means
         * adding a descriptor at the same position and a constructor argument that reads it.
         */
        private val FRAGMENT_DOCUMENT: String = "fragment CalculateFragment on Region {\n"+
                "  __typename\n"+
                "  calculate(basket: \$basket) {\n"+
                "    __typename\n"+
                "    items {\n"+
                "      __typename\n"+
                "      dish {\n"+
                "        __typename\n"+
                "        ...Dish\n"+
                "      }\n"+
                "      price\n"+
                "      isStop\n"+
                "    }\n"+
                "    cutlery {\n"+
                "      __typename\n"+
                "      type\n"+
                "      dish {\n"+
                "        __typename\n"+
                "        ...Dish\n"+
                "      }\n"+
                "      count\n"+
                "      maxCount\n"+
                "      readonly\n"+
                "    }\n"+
                "    availableKits {\n"+
                "      __typename\n"+
                "      dish {\n"+
                "        __typename\n"+
                "        id\n"+
                "        name\n"+
                "        price\n"+
                "      }\n"+
                "      count\n"+
                "      totalPrice\n"+
                "      maxFreeCount\n"+
                "    }\n"+
                "    promo {\n"+
                "      __typename\n"+
                "      applied\n"+
                "      gifts {\n"+
                "        __typename\n"+
                "        id\n"+
                "        name\n"+
                "        count\n"+
                "      }\n"+
                "      error\n"+
                "    }\n"+
                "    payment {\n"+
                "      __typename\n"+
                "      total\n"+
                "      available\n"+
                "      lunchPresent\n"+
                "      totalBase\n"+
                "      discounts {\n"+
                "        __typename\n"+
                "        type\n"+
                "        value\n"+
                "      }\n"+
                "      bonuses {\n"+
                "        __typename\n"+
                "        total\n"+
                "        available\n"+
                "        applied\n"+
                "      }\n"+
                "    }\n"+
                "    delivery {\n"+
                "      __typename\n"+
                "      time\n"+
                "      isStop\n"+
                "      minPrice\n"+
                "      deferredPeriods {\n"+
                "        __typename\n"+
                "        start\n"+
                "        end\n"+
                "      }\n"+
                "      price\n"+
                "    }\n"+
                "    error {\n"+
                "      __typename\n"+
                "      ...ErrorFields\n"+
                "    }\n"+
                "    debug\n"+
                "  }\n"+
                "  serviceCoupon {\n"+
                "    __typename\n"+
                "    enabled\n"+
                "    minOrderAmount\n"+
                "  }\n"+
                "  minPrice\n"+
                "  minPriceWithLunch\n"+
                "  deliveryTime\n"+
                "}"

        /**
         * Descriptors for the six top-level fields, indexed 0 to 5 in constructor order. The
         * fourth argument of each factory is the optional flag; all six are false, matching the !!
         * on every read. The calculate descriptor carries its argument as a map whose kind
         * Variable and variableName basket make Apollo take the value from the operation variable
         * named basket at request time.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
            
            
            ResponseField.forString("__typename", "__typename", null, false, null)
        ,
            
            
            ResponseField.forObject("calculate", "calculate", mapOf(
                "basket" to mapOf(
                    "kind" to "Variable", 
                    "variableName" to "basket"
                )
                ), false, null)
        ,
            
            
            ResponseField.forObject("serviceCoupon", "serviceCoupon", null, false, null)
        ,
            
            
            ResponseField.forInt("minPrice", "minPrice", null, false, null)
        ,
            
            
            ResponseField.forInt("minPriceWithLunch", "minPriceWithLunch", null, false, null)
        ,
            
            
            ResponseField.forInt("deliveryTime", "deliveryTime", null, false, null)
        )

        /**
         * Reads the fields in descriptor order and builds the fragment. calculate and
         * serviceCoupon are read with readObject and handed to their own MAPPER, so decoding is
         * depth-first: the whole calculate subtree, including its lists, is finished before
         * serviceCoupon is read. Any null among the six values throws NullPointerException from
         * !!.
         */
        operator fun invoke(reader: ResponseReader): CalculateFragment {
            return CalculateFragment(
                reader.readString(FIELDS[0])!!, 
                reader.readObject(FIELDS[1]) { reader -> Calculate.MAPPER(reader) }!!, 
                reader.readObject(FIELDS[2]) { reader -> ServiceCoupon.MAPPER(reader) }!!, 
                reader.readInt(FIELDS[3])!!, 
                reader.readInt(FIELDS[4])!!, 
                reader.readInt(FIELDS[5])!!
            )
        }
    }

    /**
     * Result of calculate(basket). items, cutlery, availableKits and payment are always present.
     * promo, delivery, error and debug may be null, matching the optional flags in FIELDS. A
     * returned error object is just another field, so the other fields are still decoded alongside
     * it.
     */
    data class Calculate(
        val __typename: String, 
        val items: List<Item>, 
        val cutlery: List<Cutlery>, 
        val availableKits: List<AvailableKit>, 
        val promo: Promo?, 
        val payment: Payment, 
        val delivery: Delivery?, 
        val error: Error?, 
        val debug: String?
    ) {
        companion object MAPPER {
            /**
             * Indices 1 to 3 are list fields whose element shape is given only by the lambdas in
             * invoke. Indices 4, 6, 7 and 8 are optional and are read without !!.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            ,
                
                
                ResponseField.forList("items", "items", null, false, null)
            ,
                
                
                ResponseField.forList("cutlery", "cutlery", null, false, null)
            ,
                
                
                ResponseField.forList("availableKits", "availableKits", null, false, null)
            ,
                
                
                ResponseField.forObject("promo", "promo", null, true, null)
            ,
                
                
                ResponseField.forObject("payment", "payment", null, false, null)
            ,
                
                
                ResponseField.forObject("delivery", "delivery", null, true, null)
            ,
                
                
                ResponseField.forObject("error", "error", null, true, null)
            ,
                
                
                ResponseField.forString("debug", "debug", null, true, null)
            )

            /**
             * Each list is read with readList, whose per-element lambda opens the element as an
             * object and maps it. The resulting List<T?> is then forced twice: !! on the list
             * rejects a null array, and map { it!! } rejects any null element. For example, items
             * [a, null] throws at the second element, while an empty array yields an empty list.
             * promo, delivery, error and debug pass through as null when absent.
             */
            operator fun invoke(reader: ResponseReader): Calculate {
                return Calculate(
                    reader.readString(FIELDS[0])!!, 
                    reader.readList(FIELDS[1]) { reader -> 
                            reader.readObject<Item> { reader -> 
                                Item.MAPPER(reader)
                            }
                }!!.map { it -> it!! }, 
                    reader.readList(FIELDS[2]) { reader -> 
                            reader.readObject<Cutlery> { reader -> 
                                Cutlery.MAPPER(reader)
                            }
                }!!.map { it -> it!! }, 
                    reader.readList(FIELDS[3]) { reader -> 
                            reader.readObject<AvailableKit> { reader -> 
                                AvailableKit.MAPPER(reader)
                            }
                }!!.map { it -> it!! }, 
                    reader.readObject(FIELDS[4]) { reader -> Promo.MAPPER(reader) }, 
                    reader.readObject(FIELDS[5]) { reader -> Payment.MAPPER(reader) }!!, 
                    reader.readObject(FIELDS[6]) { reader -> Delivery.MAPPER(reader) }, 
                    reader.readObject(FIELDS[7]) { reader -> Error.MAPPER(reader) }, 
                    reader.readString(FIELDS[8])
                )
            }
        }
    }

    /**
     * One basket line. dish may be null, while price and isStop are required. price is an Int
     * stored as sent, with no currency or scale applied here.
     */
    data class Item(
        val __typename: String, 
        val dish: Dish?, 
        val price: Int, 
        val isStop: Boolean
    ) {
        companion object MAPPER {
            /**
             * Index 1 is optional, so the dish read below has no !!.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            ,
                
                
                ResponseField.forObject("dish", "dish", null, true, null)
            ,
                
                
                ResponseField.forInt("price", "price", null, false, null)
            ,
                
                
                ResponseField.forBoolean("isStop", "isStop", null, false, null)
            )

            /**
             * Reads the optional dish through Dish.MAPPER, so a null dish leaves the line intact
             * instead of failing; a missing price or isStop throws.
             */
            operator fun invoke(reader: ResponseReader): Item {
                return Item(
                    reader.readString(FIELDS[0])!!, 
                    reader.readObject(FIELDS[1]) { reader -> Dish.MAPPER(reader) }, 
                    reader.readInt(FIELDS[2])!!, 
                    reader.readBoolean(FIELDS[3])!!
                )
            }
        }
    }

    /**
     * Dish wrapper for items. Besides __typename it holds the named Dish fragment, which is read
     * from the same JSON object rather than from a child object.
     */
    data class Dish(
        val __typename: String, 
        val fragments: Fragments
    ) {
        companion object MAPPER {
            /**
             * Both entries describe __typename, and only index 0 is read here; the fragment
             * descriptor lives in Fragments.FIELDS.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            ,
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Passes the same reader to Fragments.MAPPER after reading __typename, so the fragment
             * fields come from this object and Fragments opens no nested one.
             */
            operator fun invoke(reader: ResponseReader): Dish {
                return Dish(
                    reader.readString(FIELDS[0])!!, 
                    Fragments.MAPPER(reader)
                )
            }
        }

        /**
         * Holds the fragment as the package-level app.apollo.fragments.Dish2, a different type
         * from the nested CalculateFragment.Dish2. The full name is required because inside this
         * class the short name resolves to the nested one.
         */
        data class Fragments(
            val dish: app.apollo.fragments.Dish2
        ) {
            companion object MAPPER {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    
                    
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment with the forFragment descriptor hands the current object to the
                 * package-level Dish2.map; the !! makes a null fragment result throw.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(FIELDS[0]) { reader -> app.apollo.fragments.Dish2.map(reader) }!!
                    )
                }
            }
        }
    }

    /**
     * Cutlery entry of the calculation. Every field is required. type is a ProductLine built from
     * the raw enum name, and dish uses Dish1, which reads the same named Dish fragment as Dish.
     */
    data class Cutlery(
        val __typename: String, 
        val type: ProductLine, 
        val dish: Dish1, 
        val count: Int, 
        val maxCount: Int, 
        val readonly: Boolean
    ) {
        companion object MAPPER {
            /**
             * forEnum marks index 1 as a GraphQL enum, but the value still arrives as a string,
             * which invoke converts.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            ,
                
                
                ResponseField.forEnum("type", "type", null, false, null)
            ,
                
                
                ResponseField.forObject("dish", "dish", null, false, null)
            ,
                
                
                ResponseField.forInt("count", "count", null, false, null)
            ,
                
                
                ResponseField.forInt("maxCount", "maxCount", null, false, null)
            ,
                
                
                ResponseField.forBoolean("readonly", "readonly", null, false, null)
            )

            /**
             * Any null among the six values throws from !!. The dish object is fully decoded
             * through Dish1.MAPPER before count is read.
             */
            operator fun invoke(reader: ResponseReader): Cutlery {
                // `type` is declared as an enum field but read as its string name, then mapped
                // through `ProductLine.fromRawValue`. A null value throws before that mapping runs.
                return Cutlery(
                    reader.readString(FIELDS[0])!!, 
                    ProductLine.fromRawValue(reader.readString(FIELDS[1])!!), 
                    reader.readObject(FIELDS[2]) { reader -> Dish1.MAPPER(reader) }!!, 
                    reader.readInt(FIELDS[3])!!, 
                    reader.readInt(FIELDS[4])!!, 
                    reader.readBoolean(FIELDS[5])!!
                )
            }
        }
    }

    /**
     * Same shape as Dish but a separate type for the cutlery dish: __typename plus the named Dish
     * fragment, read from the same object.
     */
    data class Dish1(
        val __typename: String, 
        val fragments: Fragments
    ) {
        companion object MAPPER {
            private val FIELDS: Array<ResponseField> = arrayOf(
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            ,
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename, then lets Fragments read the fragment from this same object.
             */
            operator fun invoke(reader: ResponseReader): Dish1 {
                return Dish1(
                    reader.readString(FIELDS[0])!!, 
                    Fragments.MAPPER(reader)
                )
            }
        }

        /**
         * Same as Dish.Fragments: the fragment is the package-level Dish2, named in full so the
         * nested Dish2 is not picked up.
         */
        data class Fragments(
            val dish: app.apollo.fragments.Dish2
        ) {
            companion object MAPPER {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    
                    
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Builds the fragment through the package-level Dish2.map and throws if it comes
                 * back null.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(FIELDS[0]) { reader -> app.apollo.fragments.Dish2.map(reader) }!!
                    )
                }
            }
        }
    }

    /**
     * A kit the basket could include. Its dish uses the nested Dish2, with explicit id, name and
     * price rather than a fragment spread. count, totalPrice and maxFreeCount are required Ints
     * stored as sent.
     */
    data class AvailableKit(
        val __typename: String, 
        val dish: Dish2, 
        val count: Int, 
        val totalPrice: Int, 
        val maxFreeCount: Int
    ) {
        companion object MAPPER {
            private val FIELDS: Array<ResponseField> = arrayOf(
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            ,
                
                
                ResponseField.forObject("dish", "dish", null, false, null)
            ,
                
                
                ResponseField.forInt("count", "count", null, false, null)
            ,
                
                
                ResponseField.forInt("totalPrice", "totalPrice", null, false, null)
            ,
                
                
                ResponseField.forInt("maxFreeCount", "maxFreeCount", null, false, null)
            )

            /**
             * Any null among the five fields throws. The dish is decoded by Dish2.MAPPER before
             * the counts are read.
             */
            operator fun invoke(reader: ResponseReader): AvailableKit {
                return AvailableKit(
                    reader.readString(FIELDS[0])!!, 
                    reader.readObject(FIELDS[1]) { reader -> Dish2.MAPPER(reader) }!!, 
                    reader.readInt(FIELDS[2])!!, 
                    reader.readInt(FIELDS[3])!!, 
                    reader.readInt(FIELDS[4])!!
                )
            }
        }
    }

    /**
     * Minimal dish with plain fields, used by AvailableKit; id is a GraphQL ID scalar held as a
     * String.
     */
    data class Dish2(
        val __typename: String, 
        val id: String, 
        val name: String, 
        val price: Int
    ) {
        companion object MAPPER {
            private val FIELDS: Array<ResponseField> = arrayOf(
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            ,
                
                
                ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null)
            ,
                
                
                ResponseField.forString("name", "name", null, false, null)
            ,
                
                
                ResponseField.forInt("price", "price", null, false, null)
            )

            /**
             * The id descriptor is built with forCustomType, so it is cast to CustomTypeField as
             * readCustomType requires and read as a String through the adapter for ScalarType.ID.
             * A missing id, name or price throws.
             */
            operator fun invoke(reader: ResponseReader): Dish2 {
                return Dish2(
                    reader.readString(FIELDS[0])!!, 
                    reader.readCustomType<String>(FIELDS[1] as CustomTypeField)!!, 
                    reader.readString(FIELDS[2])!!, 
                    reader.readInt(FIELDS[3])!!
                )
            }
        }
    }

    /**
     * Promo code result. applied and gifts are required, so a promo with no gifts arrives as an
     * empty list rather than null. error is an optional message string.
     */
    data class Promo(
        val __typename: String, 
        val applied: Boolean, 
        val gifts: List<Gift>, 
        val error: String?
    ) {
        companion object MAPPER {
            private val FIELDS: Array<ResponseField> = arrayOf(
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            ,
                
                
                ResponseField.forBoolean("applied", "applied", null, false, null)
            ,
                
                
                ResponseField.forList("gifts", "gifts", null, false, null)
            ,
                
                
                ResponseField.forString("error", "error", null, true, null)
            )

            /**
             * gifts follows the same readList, readObject, !! and map { it!! } pattern as
             * Calculate, so a null list or a null gift throws. error stays null when absent.
             */
            operator fun invoke(reader: ResponseReader): Promo {
                return Promo(
                    reader.readString(FIELDS[0])!!, 
                    reader.readBoolean(FIELDS[1])!!, 
                    reader.readList(FIELDS[2]) { reader -> 
                            reader.readObject<Gift> { reader -> 
                                Gift.MAPPER(reader)
                            }
                }!!.map { it -> it!! }, 
                    reader.readString(FIELDS[3])
                )
            }
        }
    }

    /**
     * A gift granted by a promo. Only __typename and id are required; name and count may be null
     * and are read without !!.
     */
    data class Gift(
        val __typename: String, 
        val id: String, 
        val name: String?, 
        val count: Int?
    ) {
        companion object MAPPER {
            private val FIELDS: Array<ResponseField> = arrayOf(
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            ,
                
                
                ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null)
            ,
                
                
                ResponseField.forString("name", "name", null, true, null)
            ,
                
                
                ResponseField.forInt("count", "count", null, true, null)
            )

            /**
             * id goes through the ScalarType.ID custom type path and must be present. name and
             * count pass through as null when missing.
             */
            operator fun invoke(reader: ResponseReader): Gift {
                return Gift(
                    reader.readString(FIELDS[0])!!, 
                    reader.readCustomType<String>(FIELDS[1] as CustomTypeField)!!, 
                    reader.readString(FIELDS[2]), 
                    reader.readInt(FIELDS[3])
                )
            }
        }
    }

    /**
     * Payment summary. total, totalBase and the two lists are required, while lunchPresent and
     * bonuses may be null. available holds payment methods as PaymentMethod values built from
     * strings.
     */
    data class Payment(
        val __typename: String, 
        val total: Int, 
        val available: List<PaymentMethod>, 
        val lunchPresent: Boolean?, 
        val totalBase: Int, 
        val discounts: List<Discount>, 
        val bonuses: Bonuses?
    ) {
        companion object MAPPER {
            private val FIELDS: Array<ResponseField> = arrayOf(
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            ,
                
                
                ResponseField.forInt("total", "total", null, false, null)
            ,
                
                
                ResponseField.forList("available", "available", null, false, null)
            ,
                
                
                ResponseField.forBoolean("lunchPresent", "lunchPresent", null, true, null)
            ,
                
                
                ResponseField.forInt("totalBase", "totalBase", null, false, null)
            ,
                
                
                ResponseField.forList("discounts", "discounts", null, false, null)
            ,
                
                
                ResponseField.forObject("bonuses", "bonuses", null, true, null)
            )

            /**
             * available is a list of scalars, so its element lambda reads each entry with
             * readString and maps it through PaymentMethod.fromRawValue instead of opening an
             * object; discounts uses the object pattern. Both lists then get !! and map { it!! },
             * so a null list or null element throws. lunchPresent and bonuses stay null when
             * absent.
             */
            operator fun invoke(reader: ResponseReader): Payment {
                return Payment(
                    reader.readString(FIELDS[0])!!, 
                    reader.readInt(FIELDS[1])!!, 
                    reader.readList(FIELDS[2]) { reader -> 
                            PaymentMethod.fromRawValue(reader.readString())
                }!!.map { it -> it!! }, 
                    reader.readBoolean(FIELDS[3]), 
                    reader.readInt(FIELDS[4])!!, 
                    reader.readList(FIELDS[5]) { reader -> 
                            reader.readObject<Discount> { reader -> 
                                Discount.MAPPER(reader)
                            }
                }!!.map { it -> it!! }, 
                    reader.readObject(FIELDS[6]) { reader -> Bonuses.MAPPER(reader) }
                )
            }
        }
    }

    /**
     * One discount line. type is a required String, not an enum, and value is an optional String,
     * so any numeric meaning is left to the caller.
     */
    data class Discount(
        val __typename: String, 
        val type: String, 
        val value: String?
    ) {
        companion object MAPPER {
            private val FIELDS: Array<ResponseField> = arrayOf(
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            ,
                
                
                ResponseField.forString("type", "type", null, false, null)
            ,
                
                
                ResponseField.forString("value", "value", null, true, null)
            )

            /**
             * A missing __typename or type throws; a missing value gives null.
             */
            operator fun invoke(reader: ResponseReader): Discount {
                return Discount(
                    reader.readString(FIELDS[0])!!, 
                    reader.readString(FIELDS[1])!!, 
                    reader.readString(FIELDS[2])
                )
            }
        }
    }

    /**
     * Bonus balance for the payment: total, available and applied are required Ints stored as
     * sent.
     */
    data class Bonuses(
        val __typename: String, 
        val total: Int, 
        val available: Int, 
        val applied: Int
    ) {
        companion object MAPPER {
            private val FIELDS: Array<ResponseField> = arrayOf(
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            ,
                
                
                ResponseField.forInt("total", "total", null, false, null)
            ,
                
                
                ResponseField.forInt("available", "available", null, false, null)
            ,
                
                
                ResponseField.forInt("applied", "applied", null, false, null)
            )

            /**
             * Reads the four required fields in order; any null throws from !!.
             */
            operator fun invoke(reader: ResponseReader): Bonuses {
                return Bonuses(
                    reader.readString(FIELDS[0])!!, 
                    reader.readInt(FIELDS[1])!!, 
                    reader.readInt(FIELDS[2])!!, 
                    reader.readInt(FIELDS[3])!!
                )
            }
        }
    }

    /**
     * Delivery details. Only __typename and price are required; time, isStop, minPrice and the
     * deferredPeriods list may be null.
     */
    data class Delivery(
        val __typename: String, 
        val time: Int?, 
        val isStop: Boolean?, 
        val minPrice: Int?, 
        val deferredPeriods: List<DeferredPeriod>?, 
        val price: Int
    ) {
        companion object MAPPER {
            private val FIELDS: Array<ResponseField> = arrayOf(
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            ,
                
                
                ResponseField.forInt("time", "time", null, true, null)
            ,
                
                
                ResponseField.forBoolean("isStop", "isStop", null, true, null)
            ,
                
                
                ResponseField.forInt("minPrice", "minPrice", null, true, null)
            ,
                
                
                ResponseField.forList("deferredPeriods", "deferredPeriods", null, true, null)
            ,
                
                
                ResponseField.forInt("price", "price", null, false, null)
            )

            /**
             * deferredPeriods uses ?.map instead of !!.map, so a null array gives a null list, but
             * a null element inside a present array still throws from it!!. For example, null
             * yields null, [] yields an empty list, and [p, null] throws. price is read last and
             * must be present.
             */
            operator fun invoke(reader: ResponseReader): Delivery {
                return Delivery(
                    reader.readString(FIELDS[0])!!, 
                    reader.readInt(FIELDS[1]), 
                    reader.readBoolean(FIELDS[2]), 
                    reader.readInt(FIELDS[3]), 
                    reader.readList(FIELDS[4]) { reader -> 
                            reader.readObject<DeferredPeriod> { reader -> 
                                DeferredPeriod.MAPPER(reader)
                            }
                }?.map { it -> it!! }, 
                    reader.readInt(FIELDS[5])!!
                )
            }
        }
    }

    /**
     * One deferred window with required start and end Ints, stored as sent with no unit applied
     * here.
     */
    data class DeferredPeriod(
        val __typename: String, 
        val start: Int, 
        val end: Int
    ) {
        companion object MAPPER {
            private val FIELDS: Array<ResponseField> = arrayOf(
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            ,
                
                
                ResponseField.forInt("start", "start", null, false, null)
            ,
                
                
                ResponseField.forInt("end", "end", null, false, null)
            )

            /**
             * Reads start and then end; if either is missing, it throws.
             */
            operator fun invoke(reader: ResponseReader): DeferredPeriod {
                return DeferredPeriod(
                    reader.readString(FIELDS[0])!!, 
                    reader.readInt(FIELDS[1])!!, 
                    reader.readInt(FIELDS[2])!!
                )
            }
        }
    }

    /**
     * Error wrapper for the calculation: __typename plus the named ErrorFields fragment, read from
     * the same object.
     */
    data class Error(
        val __typename: String, 
        val fragments: Fragments
    ) {
        companion object MAPPER {
            private val FIELDS: Array<ResponseField> = arrayOf(
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            ,
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename, then passes the same reader to Fragments so the fragment fields
             * come from this object.
             */
            operator fun invoke(reader: ResponseReader): Error {
                return Error(
                    reader.readString(FIELDS[0])!!, 
                    Fragments.MAPPER(reader)
                )
            }
        }

        /**
         * Holds the ErrorFields fragment, which is required, so a decoded error object always
         * carries it.
         */
        data class Fragments(
            val errorFields: ErrorFields
        ) {
            companion object MAPPER {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    
                    
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment hands the current object to ErrorFields(reader); a null result
                 * throws from !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(FIELDS[0]) { reader -> ErrorFields(reader) }!!
                    )
                }
            }
        }
    }

    /**
     * Coupon settings for the region: enabled is required, and minOrderAmount may be null.
     */
    data class ServiceCoupon(
        val __typename: String, 
        val enabled: Boolean, 
        val minOrderAmount: Int?
    ) {
        companion object MAPPER {
            private val FIELDS: Array<ResponseField> = arrayOf(
                
                
                ResponseField.forString("__typename", "__typename", null, false, null)
            ,
                
                
                ResponseField.forBoolean("enabled", "enabled", null, false, null)
            ,
                
                
                ResponseField.forInt("minOrderAmount", "minOrderAmount", null, true, null)
            )

            /**
             * A missing __typename or enabled throws; a missing minOrderAmount gives null.
             */
            operator fun invoke(reader: ResponseReader): ServiceCoupon {
                return ServiceCoupon(
                    reader.readString(FIELDS[0])!!, 
                    reader.readBoolean(FIELDS[1])!!, 
                    reader.readInt(FIELDS[2])
                )
            }
        }
    }
}
