package app.cache.entities

/**
 * All seven fields are required. Decoding needs seen to equal 127, with one bit per field from 1
 * up to 64.
 */
@ti.h_2
data class Item(
    @JvmField
    val itemId: String,
    @JvmField
    val name: String,
    @JvmField
    val fees: List<Fee>,
    @JvmField
    val price: Int,
    @JvmField
    val amount: Int,
    @JvmField
    val adjustments: List<BaseAdjustment>,
    val adjustedPrice: Int) {

   // Used by ItemSerializer; fails with a missing-field error unless all seven fields were read.
   constructor(
      seen: Int,
      itemId: String?,
      name: String?,
      fees: List<Fee>?,
      price: Int,
      amount: Int,
      adjustments: List<BaseAdjustment>?,
      adjustedPrice: Int
   ) : this(
      if (127 != (seen and 0x7f)) xi.T_2.i(seen, 127, ItemSerializer.descriptor) else itemId!!,
      name!!,
      fees!!,
      price,
      amount,
      adjustments!!,
      adjustedPrice
   )

   companion object {
      // Serializers of the list fields by field index; null for the plain string and int fields.
      @JvmField
      val childSerializers: Array<ti.b_2<*>?> =
         arrayOf<ti.b_2<*>?>(null, null, xi.d_2(FeeSerializer, 0), null, null, xi.d_2(BaseAdjustment.Companion.serializer(), 0), null)

      // ItemSerializer reads childSerializers at indices 2 and 5 with a non-null assertion, so
      // those entries must stay non-null.
      fun serializer(): ti.b_2<Item> = ItemSerializer
   }
}
