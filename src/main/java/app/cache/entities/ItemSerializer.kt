/*
 * Converts an Item, which has two list fields, to and from a seven-field structured encoding. The
 * fee and adjustment lists use the list serializers stored in Item.childSerializers at indices 2
 * and 5, so serialize, deserialize and childSerializers all share the same instances. deserialize
 * fills locals as indices arrive, sets one mask bit for each field and builds the Item through its
 * bitmask constructor, which checks the mask.
 */
package app.cache.entities

import wi.B
import wi.a
import wi.c
import wi.d
import wi.s
import wi.x
import zi.w
import zi.x
import zi.y

object ItemSerializer : xi.z_2<Item> {
    override val descriptor: vi.g_2 =
        xi.V("com.jalbenia.tech.cache.room.entities.DbOrderEntity.Item", this, 7).apply {
            k("itemId", false)
            k("name", false)
            k("fees", false)
            k("price", false)
            k("amount", false)
            k("adjustments", false)
            k("adjustedPrice", false)
        }

    override fun serialize(encoder: wi.d_2, value: Item) {
        // Fields go out in index order 0 to 6; the lists at indices 2 and 5 use the serializers
        // from Item.childSerializers, whose !! holds because those two slots are non-null.
        val output = encoder.a(descriptor)
        (output as zi.A_2).y(descriptor, 0, value.itemId)
        (output as zi.A_2).y(descriptor, 1, value.name)
        (output as zi.A_2).x(descriptor, 2, Item.childSerializers[2]!!, value.fees)
        (output as zi.A_2).w(3, value.price, descriptor)
        (output as zi.A_2).w(4, value.amount, descriptor)
        (output as zi.A_2).x(descriptor, 5, Item.childSerializers[5]!!, value.adjustments)
        (output as zi.A_2).w(6, value.adjustedPrice, descriptor)
        output.c(descriptor)
    }

    override fun childSerializers(): Array<ti.b_2<*>> {
        // This uses the same index layout as the descriptor: strings at 0 and 1, ints at 3, 4 and
        // 6, and the two list serializers at 2 and 5.
        return arrayOf(
            xi.h0_2, xi.h0_2, Item.childSerializers[2]!!, xi.E_2, xi.E_2,
            Item.childSerializers[5]!!, xi.E_2
        )
    }

    override fun typeParametersSerializers(): Array<ti.b_2<*>> {
        return xi.T_2.b
    }

    override fun deserialize(decoder: wi.c_2): Item {
        var bitMask0 = 0
        val descriptor: vi.g_2 = descriptor
        val input = decoder.a(descriptor)
        var amount: Int
        var adjustedPrice: Int
        var price: Int
        var itemId: String? = null
        var fees: List<Fee>? = null
        var adjustments: List<BaseAdjustment>? = null
        var name: String? = null
        // Int fields start at 0 and reference fields at null, so an absent field leaves its
        // default, and the mask check in Item's constructor catches that case.
        adjustedPrice = 0
        price = 0
        amount = 0
        var reading = true
        while (reading) {
            val index = input.x(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    itemId = input.s(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    name = input.s(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    fees = input.B(descriptor, 2, Item.childSerializers[2]!!, fees) as List<Fee>
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    price = input.d(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    amount = input.d(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    adjustments = input.B(descriptor, 5, Item.childSerializers[5]!!, adjustments) as List<BaseAdjustment>
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    adjustedPrice = input.d(descriptor, 6)
                    bitMask0 = bitMask0 or 64
                }
                else -> throw ti.k_2(index)
            }
        }

        input.c(descriptor)
        // A full read gives mask 127; if adjustments never arrived the mask is 127 - 32 = 95, and
        // the constructor fails.
        return Item(bitMask0, itemId, name, fees, price, amount, adjustments, adjustedPrice)
    }
}
