/*
 * Converts an Award to and from a structured encoding of six indexed fields. The descriptor fixes
 * each field's index and written name, and serialize, childSerializers and deserialize must all
 * use the same index order. deserialize sets one mask bit for each field it reads and passes the
 * mask to Award's bitmask constructor, which checks it.
 */
package app.cache.entities

import wi.B
import wi.a
import wi.c
import wi.d
import wi.s
import wi.x
import zi.w
import zi.y

object AwardSerializer : xi.z_2<Award> {
      /**
       * The serial name is the short tag AWARD, and field 0 is written as type_aw rather than
       * type, so the stored names differ from the property names.
       */
      override val descriptor: vi.g_2 =
         xi.V("AWARD", this, 6).apply {
            k("type_aw", false)
            k("awardId", false)
            k("perkId", false)
            k("amount", false)
            k("name", false)
            k("value", false)
         }

      override fun serialize(encoder: wi.d_2, value: Award) {
         val output = encoder.a(descriptor)
         (output as zi.A_2).y(descriptor, 0, value.type)
         (output as zi.A_2).y(descriptor, 1, value.awardId)
         (output as zi.A_2).y(descriptor, 2, value.perkId)
         (output as zi.A_2).w(3, value.amount, descriptor)
         (output as zi.A_2).y(descriptor, 4, value.name)
         (output as zi.A_2).w(5, value.value, descriptor)
         output.c(descriptor)
      }

      /**
       * There is one entry per field index: the string fields 0, 1, 2 and 4 share one serializer,
       * and the int fields 3 and 5 share another.
       */
      override fun childSerializers(): Array<ti.b_2<*>> {
         return arrayOf(xi.h0_2, xi.h0_2, xi.h0_2, xi.E_2, xi.h0_2, xi.E_2)
      }

      override fun typeParametersSerializers(): Array<ti.b_2<*>> {
         return xi.T_2.b
      }

      override fun deserialize(decoder: wi.c_2): Award {
         // Bit n of bitMask0 marks field n as read: type 1, awardId 2, perkId 4, amount 8, name
         // 16, value 32, so a complete read gives 63.
         var bitMask0 = 0
         val descriptor: vi.g_2 = descriptor
         val input = decoder.a(descriptor)
         var value: Int
         var amount: Int
         var type: String? = null
         var awardId: String? = null
         var perkId: String? = null
         var name: String? = null
         amount = 0
         value = 0
         var reading = true
         // Fields may arrive in any order; the loop ends when the index read is -1, and any other
         // index outside 0..5 throws.
         while (reading) {
            val index = input.x(descriptor)
            when (index) {
               -1 -> {
                  reading = false
               }
               0 -> {
                  type = input.s(descriptor, 0)
                  bitMask0 = bitMask0 or 1
               }
               1 -> {
                  awardId = input.s(descriptor, 1)
                  bitMask0 = bitMask0 or 2
               }
               2 -> {
                  perkId = input.s(descriptor, 2)
                  bitMask0 = bitMask0 or 4
               }
               3 -> {
                  amount = input.d(descriptor, 3)
                  bitMask0 = bitMask0 or 8
               }
               4 -> {
                  name = input.s(descriptor, 4)
                  bitMask0 = bitMask0 or 16
               }
               5 -> {
                  value = input.d(descriptor, 5)
                  bitMask0 = bitMask0 or 32
               }
               else -> throw ti.k_2(index)
            }
         }

         input.c(descriptor)
         // The arguments follow the bitmask constructor's order, with amount and value before the
         // strings, not the property order; if perkId never arrived the mask is 59, not 63, and
         // construction fails.
         return Award(
            bitMask0,
            amount,
            value,
            type,
            awardId,
            perkId,
            name
         )
      }
   }
