package app.apollo.fragments

import app.types.PaymentMethod
import p0.ResponseReader
import p0.ResponseReader.ListItemReader

/**
 * Holds the reader callbacks used to decode this fragment's nested fields. Each callback is a
 * stateless object, so a single instance serves every read.
 */
class CalculateFragment {
  /**
   * Object decoders receive a ResponseReader already placed on the field's object and leave all
   * field reading to the target type's decode.
   */
  private object ItemDecoder : Function1<ResponseReader, KitDish> {
    override fun invoke(reader: ResponseReader): KitDish = KitDish.decode(reader)
  }

  private object RecordDecoder : Function1<ResponseReader, AvailableKit> {
    override fun invoke(reader: ResponseReader): AvailableKit = AvailableKit.decode(reader)
  }

  /**
   * Each item in this list is an object, so it is opened with readObject and handed to
   * RecordDecoder. EntryFieldDecoder, NodeFieldDecoder, ScopeFieldDecoder, HintFieldDecoder and
   * FrameFieldDecoder pair with their own object decoders in the same way.
   */
  private object RecordFieldDecoder : Function1<ListItemReader, AvailableKit> {
    override fun invoke(reader: ListItemReader): AvailableKit = reader.readObject(RecordDecoder)

  }

  private object EntryDecoder : Function1<ResponseReader, Cutlery2> {
    override fun invoke(reader: ResponseReader): Cutlery2 = Cutlery2.decode(reader)
  }

  private object EntryFieldDecoder : Function1<ListItemReader, Cutlery2> {
    override fun invoke(reader: ListItemReader): Cutlery2 = reader.readObject(EntryDecoder)

  }

  private object GroupDecoder : Function1<ResponseReader, Delivery2> {
    override fun invoke(reader: ResponseReader): Delivery2 = Delivery2.decode(reader)
  }

  private object LabelDecoder : Function1<ResponseReader, ErrorInfo> {
    override fun invoke(reader: ResponseReader): ErrorInfo = ErrorInfo.decode(reader)
  }

  private object NodeDecoder : Function1<ResponseReader, Item> {
    override fun invoke(reader: ResponseReader): Item = Item.decode(reader)
  }

  private object NodeFieldDecoder : Function1<ListItemReader, Item> {
    override fun invoke(reader: ListItemReader): Item = reader.readObject(NodeDecoder)

  }

  private object OptionDecoder : Function1<ResponseReader, Payment2> {
    override fun invoke(reader: ResponseReader): Payment2 = Payment2.decode(reader)
  }

  private object PartDecoder : Function1<ResponseReader, Promo2> {
    override fun invoke(reader: ResponseReader): Promo2 = Promo2.decode(reader)
  }

  private object CodeDecoder : Function1<ResponseReader, Calculate> {
    override fun invoke(reader: ResponseReader): Calculate = Calculate.decode(reader)
  }

  private object MetaDecoder : Function1<ResponseReader, ServiceCoupon> {
    override fun invoke(reader: ResponseReader): ServiceCoupon = ServiceCoupon.decode(reader)
  }

  private object ToggleDecoder : Function1<ResponseReader, CutleryDish> {
    override fun invoke(reader: ResponseReader): CutleryDish = CutleryDish.decode(reader)
  }

  private object ScopeDecoder : Function1<ResponseReader, DeferredPeriod> {
    override fun invoke(reader: ResponseReader): DeferredPeriod = DeferredPeriod.decode(reader)
  }

  private object ScopeFieldDecoder : Function1<ListItemReader, DeferredPeriod> {
    override fun invoke(reader: ListItemReader): DeferredPeriod = reader.readObject(ScopeDecoder)

  }

  private object ValueDecoder : Function1<ResponseReader, Dish2> {
    override fun invoke(reader: ResponseReader): Dish2 = Dish2.decode(reader)
  }

  /**
   * Decodes exactly as ValueDecoder does, producing Dish2 through the same Dish2.decode call.
   */
  private object AltValueDecoder : Function1<ResponseReader, Dish2> {
    override fun invoke(reader: ResponseReader): Dish2 = Dish2.decode(reader)
  }

  private object TagDecoder : Function1<ResponseReader, ErrorFields> {
    override fun invoke(reader: ResponseReader): ErrorFields = ErrorFields.decode(reader)
  }

  private object SlotDecoder : Function1<ResponseReader, ItemDish> {
    override fun invoke(reader: ResponseReader): ItemDish = ItemDish.decode(reader)
  }

  /**
   * Elements of this list are plain strings rather than objects, so each is read with readString
   * and passed to PaymentMethod.decode instead of going through readObject.
   */
  private object IdDecoder : Function1<ListItemReader, PaymentMethod> {
    override fun invoke(reader: ListItemReader): PaymentMethod = PaymentMethod.decode(reader.readString())

  }

  private object TargetDecoder : Function1<ResponseReader, Bonuses> {
    override fun invoke(reader: ResponseReader): Bonuses = Bonuses.decode(reader)
  }

  private object HintDecoder : Function1<ResponseReader, Discount2> {
    override fun invoke(reader: ResponseReader): Discount2 = Discount2.decode(reader)
  }

  private object HintFieldDecoder : Function1<ListItemReader, Discount2> {
    override fun invoke(reader: ListItemReader): Discount2 = reader.readObject(HintDecoder)

  }

  private object FrameDecoder : Function1<ResponseReader, Gift> {
    override fun invoke(reader: ResponseReader): Gift = Gift.decode(reader)
  }

  private object FrameFieldDecoder : Function1<ListItemReader, Gift> {
    override fun invoke(reader: ListItemReader): Gift = reader.readObject(FrameDecoder)

  }
}
