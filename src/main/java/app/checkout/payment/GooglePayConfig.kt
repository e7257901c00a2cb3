/*
 * Builds the Google Pay allowed-payment-methods JSON once, when the object is first initialized.
 * The result is a single CARD entry that combines the auth methods, card networks and gateway
 * tokenization parameters from GooglePayConstants, and it also asks for a full billing address.
 */
package app.checkout.payment

import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

object GooglePayConfig {

    private val PaymentTotal: BigDecimal = BigDecimal(100)

    // Allowed payment methods: card payments tokenized through the payment gateway, built once
    val paymentConfig: JSONArray = run {
        val base = JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)

        val tokenizationSpec = JSONObject()
            .put("type", "PAYMENT_GATEWAY")
            .put(
                "parameters", JSONObject(GooglePayConstants.tokenizationParameters)
            )

        val allowedCardNetworksArray = JSONArray(GooglePayConstants.allowedCardNetworks)
        val allowedAuthMethodsArray = JSONArray(GooglePayConstants.allowedAuthMethods)

        val cardParameters = JSONObject()
            .put("allowedAuthMethods", allowedAuthMethodsArray)
            .put("allowedCardNetworks", allowedCardNetworksArray)
            .put("billingAddressRequired", true)
            .put("billingAddressParameters", JSONObject().put("format", "FULL"))

        val cardPayment = JSONObject()
            .put("type", "CARD")
            .put("parameters", cardParameters)
            .put("tokenizationSpecification", tokenizationSpec)

        JSONArray().put(cardPayment)
    }
}
