/*
 * Converts an Option to and from a six-field structured encoding under the serial name OPTION.
 * serialize writes the fields in descriptor order. deserialize accepts them in any order, records
 * each one in a bitmask, and hands the values and the mask to Option's bitmask constructor.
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

object OptionSerializer : xi.z_2<Option> {
      override val descriptor: vi.g_2 =
         xi.V("OPTION", this, 6).apply {
            k("type_opt", false)
            k("name", false)
            k("amount", false)
            k("value", false)
            k("optionId", false)
            // optionsCategoryId is stored under the name optionListId and type under type_opt, so
            // the written names differ from the property names.
            k("optionListId", false)
         }

      override fun serialize(encoder: wi.d_2, value: Option) {
         val output = encoder.a(descriptor)
         (output as zi.A_2).y(descriptor, 0, value.type)
         (output as zi.A_2).y(descriptor, 1, value.name)
         (output as zi.A_2).w(2, value.amount, descriptor)
         (output as zi.A_2).w(3, value.value, descriptor)
         (output as zi.A_2).y(descriptor, 4, value.optionId)
         (output as zi.A_2).y(descriptor, 5, value.optionsCategoryId)
         output.c(descriptor)
      }

      /**
       * Strings sit at indices 0, 1, 4 and 5 and ints at 2 and 3, matching the order serialize
       * uses.
       */
      override fun childSerializers(): Array<ti.b_2<*>> {
         return arrayOf(xi.h0_2, xi.h0_2, xi.E_2, xi.E_2, xi.h0_2, xi.h0_2)
      }

      override fun typeParametersSerializers(): Array<ti.b_2<*>> {
         return xi.T_2.b
      }

      override fun deserialize(decoder: wi.c_2): Option {
         // The mask bits are type 1, name 2, amount 4, value 8, optionId 16 and optionsCategoryId
         // 32; all six together give 63.
         var bitMask0 = 0
         val descriptor: vi.g_2 = descriptor
         val input = decoder.a(descriptor)
         var amount: Int
         var value: Int
         var type: String? = null
         var name: String? = null
         var optionId: String? = null
         var optionsCategoryId: String? = null
         value = 0
         amount = 0
         var reading = true
         // Reading stops at index -1, and any index outside 0..5 throws.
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
                  name = input.s(descriptor, 1)
                  bitMask0 = bitMask0 or 2
               }
               2 -> {
                  amount = input.d(descriptor, 2)
                  bitMask0 = bitMask0 or 4
               }
               3 -> {
                  value = input.d(descriptor, 3)
                  bitMask0 = bitMask0 or 8
               }
               4 -> {
                  optionId = input.s(descriptor, 4)
                  bitMask0 = bitMask0 or 16
               }
               5 -> {
                  optionsCategoryId = input.s(descriptor, 5)
                  bitMask0 = bitMask0 or 32
               }
               else -> throw ti.k_2(index)
            }
         }

         input.c(descriptor)
         // The arguments go as the mask, then the two ints, then the strings, as the bitmask
         // constructor declares; a missing name leaves mask 61, and construction fails.
         return Option(
            bitMask0,
            amount,
            value,
            type,
            name,
            optionId,
            optionsCategoryId
         )
      }
   }
