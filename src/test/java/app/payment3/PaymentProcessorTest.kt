/*
 * Signs in, seeds one unpaid order with a total of 1250, and builds PaymentProcessor by hand from
 * the component's API, its orders DAO and its settings. The same AddPayment is tried three times:
 * while the backend declines, with a short amount once it accepts, and through
 * fetchPaymentOptions. The last request to the order's payment path is then read to see what was
 * charged.
 */
package app.payment3

import androidx.test.core.app.ApplicationProvider
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import payment.model.AddPayment
import payment.model.BeldedorAddPaymentData
import result2.ErrorResult
import result2.SuccessResult

/** The payment of an unpaid order: the gateway's decline and a short amount come back as errors; a charge goes through once accepted. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PaymentProcessorTest {
    /**
     * Runs when the test instance is built, so the backend is up before the lazily loaded App
     * reads its address.
     */
    init {
        BackendServer.start()
    }

    @Test
    fun anUnpaidOrderIsPaidOnlyInFullAndOnlyWhenTheGatewayAccepts() = runBlocking {
        // Must run before the order is seeded, because it resets the backend.
        signedInApi()
        BackendServer.state.table("orders") += Json.parseToJsonElement(
            """{"_id":"order-5","type":"PickUp","column":"New","orderNo":5,"userId":"user-anna","status":"unpaid","total":1250,"currencyCode":"GBP","businessId":"b1","createdAt":"2026-12-16T12:00:00Z"}"""
        ) as JsonObject
        val component = ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent
        val processor = PaymentProcessor(component.mainApiProvider.get(), component.placesDbProvider.get().ordersDao(), component.appSettingsProvider.get())
        val payment = AddPayment(BeldedorAddPaymentData(paymentId = "bel-pay-9"), 1250, "GBP", 0, "CARD", "user-anna", "b1", "m1", "order-5")

        // acceptPayments is still off at this point, so even the full amount comes back as an
        // error.
        assertEquals("Payment declined", (processor.processPayment(payment) as ErrorResult).message)
        BackendServer.state.acceptPayments = true
        // 1000 is short of the 1250 total, so the result is an error about the shortfall even
        // though the gateway now accepts.
        assertEquals("Amount is less than the order total", (processor.processPayment(payment.copy(amount = 1000)) as ErrorResult).message)
        // With the full 1250 and the gateway accepting, the call succeeds with no data.
        assertEquals(SuccessResult(null), processor.fetchPaymentOptions(payment))
        val body = Json.parseToJsonElement(BackendServer.requestsTo("order/order-5/payment").last().body) as JsonObject
        // toString on a JsonElement gives its JSON text, so the number prints bare as 1250 and the
        // id keeps its quotes.
        assertEquals(listOf("1250", "\"bel-pay-9\""), listOf(body["amount"].toString(), (body["additionalData"] as JsonObject)["paymentId"].toString()))
    }
}
