/*
 * Creates a new serializer for BaseAdjustment on each invoke call, matching the class array and
 * the serializer array by position, so Award goes with AwardSerializer and Option with
 * OptionSerializer.
 */
package app.cache.entities

// Builds the serializer for the sealed adjustment hierarchy (awards and options).
object BaseAdjustmentDescriptor: kotlin.jvm.internal.Lambda<ti.g_2<BaseAdjustment>>(0), kotlin.jvm.functions.Function0<ti.g_2<BaseAdjustment>> {
      override fun invoke(): ti.g_2<BaseAdjustment> {
         return ti.g_2("com.jalbenia.tech.cache.room.entities.DbOrderEntity.Item.BaseAdjustment",
            BaseAdjustment::class, arrayOf(
            Award::class,
            Option::class), arrayOf<ti.b_2<out BaseAdjustment>>(
            AwardSerializer, OptionSerializer), arrayOf<Annotation>())
      }
   }
