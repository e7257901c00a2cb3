/*
 * Checks two input rules with plain JVM tests: AddToBasketArgs reads its fields from
 * SavedStateHandle keys, and Timeslot round-trips through kotlinx JSON.
 */
package app.basket

import androidx.lifecycle.SavedStateHandle
import app.basket.args.AddToBasketArgs
import app.model.OrderType
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import timeslot.Timeslot
import java.time.OffsetDateTime

/** The rules the add-to-basket screen and the checkout read their inputs by. */
class BasketArgsTest {

    @Test
    fun orderTypeIsReadFromTheExtrasAndFallsBackToPickUp() {
        // Extras are given as SavedStateHandle entries under the arg- keys, and the order type
        // arrives as lower-case text.
        val given = AddToBasketArgs(SavedStateHandle(mapOf("arg-business-id" to "biz-green-cafe", "arg-order-fun" to "delivery")))
        assertEquals("biz-green-cafe", given.businessId)
        assertEquals(OrderType.Delivery, given.orderFun)
        // With no preselection key, preSelectedArgs is null.
        assertNull(given.preSelectedArgs)
        // Unknown order-type text falls back to PickUp.
        assertEquals(OrderType.PickUp, AddToBasketArgs(SavedStateHandle(mapOf("arg-order-fun" to "teleport"))).orderFun)
    }

    @Test
    fun timeslotKeepsTheOffsetOfTheServersTimes() {
        val slot = Json.decodeFromString(Timeslot.serializer(),
            """{"start":"2026-12-16T09:00:00+01:00","end":"2026-12-16T09:30:00+01:00","available":false}""")
        // OffsetDateTime equality includes the offset, so this also shows that +01:00 was not
        // converted.
        assertEquals(OffsetDateTime.parse("2026-12-16T09:00:00+01:00"), slot.start)
        assertEquals(false, slot.available)
        // Encoding and then decoding again yields an equal slot.
        assertEquals(slot, Json.decodeFromString(Timeslot.serializer(), Json.encodeToString(Timeslot.serializer(), slot)))
    }
}
