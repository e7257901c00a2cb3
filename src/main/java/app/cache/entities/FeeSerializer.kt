/*
 * Converts a Fee, made of a fee id string and an int value, to and from a two-field structured
 * encoding. serialize writes index 0 and then index 1. deserialize accepts the indices in whatever
 * order they come, marks each one in a two-bit mask and hands the mask to Fee's bitmask
 * constructor.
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

object FeeSerializer : xi.z_2<Fee> {
        override val descriptor: vi.g_2 =
            xi.V("com.jalbenia.tech.cache.room.entities.DbOrderEntity.Item.Fee", this, 2).apply {
                k("feeId", false)
                k("value", false)
            }

        override fun serialize(encoder: wi.d_2, value: Fee) {
            val output = encoder.a(descriptor)
            (output as zi.A_2).y(descriptor, 0, value.feeId)
            (output as zi.A_2).w(1, value.value, descriptor)
            output.c(descriptor)
        }

        /**
         * Index 0 is a string and index 1 is an int, in the same order as the descriptor.
         */
        override fun childSerializers(): Array<ti.b_2<*>> {
            return arrayOf(xi.h0_2, xi.E_2)
        }

        override fun typeParametersSerializers(): Array<ti.b_2<*>> {
            return xi.T_2.b
        }

        /**
         * feeIdBit is 1 and value uses bit 2, so reading both fields gives mask 3; a read with
         * only feeId gives 1, and the constructor rejects it.
         */
        override fun deserialize(decoder: wi.c_2): Fee {
            val descriptor: vi.g_2 = descriptor
            val input = decoder.a(descriptor)
            var feeId: String?
            var bitMask0: Int
            val feeIdBit: Int
            var reading = true
            var index = 0
            var value = 0
            feeIdBit = 1
            feeId = null
            bitMask0 = 0

            // The loop ends only when index -1 arrives; any index other than 0 or 1 throws.
            while (reading != false) {
                index = input.x(descriptor)
                when (index) {
                    -1 -> {
                        reading = false
                        continue
                    }
                    0 -> {
                        feeId = input.s(descriptor, 0)
                        bitMask0 = bitMask0 or feeIdBit
                        continue
                    }
                    1 -> {
                        value = input.d(descriptor, 1)
                        bitMask0 = bitMask0 or 2
                        continue
                    }
                    else -> throw ti.k_2(index)
                }
            }
            input.c(descriptor)
            // The mask goes between feeId and value because that is the order Fee's bitmask
            // constructor declares.
            return Fee(feeId, bitMask0, value)
        }
    }
