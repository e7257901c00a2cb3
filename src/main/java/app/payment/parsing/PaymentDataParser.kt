package app.payment.parsing

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.Uri
import android.os.Looper
import annotations.Hidden
import app.cache.tasks.BasketItemCountCallable
import app.cache.tasks.BasketUseCase
import app.menu2.AccountEntry
import app.menu2.CodeEnumException
import app.menu2.InputBuffer
import app.menu2.SetupParams
import bankparsing.parseBankAccount
import cardparsing.parseCardFromJson
import codec.EmptyTypeB
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.l3
import com.google.android.gms.internal.measurement.n3_2
import com.stripe.android.model.StripeIntent
import decoder.ActivityRetainedCImpl
import directory.DirectoryServer
import errors.IllegalArgumentHolder
import featureflags.LabeledFlag
import helpers.BasketItemsFetchCallable
import json.BytesWithNames
import json.JsonUtils
import jsonhelpers.optNonEmptyString
import paymentmodel.AddressDetailsParams
import paymentmodel.AuthenticatorSelection
import paymentmodel.CardPaymentParams
import paymentmodel.ConfirmPaymentIntentParams
import paymentmodel.ConfirmationType
import paymentmodel.OptionalBillingAddress
import paymentmodel.PaymentMethod
import paymentmodel.PaymentMethodType
import records.ContactRecord
import reporting.ErrorReporter
import upstream.BooleanFlag
import upstream.SourceStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.A_2
import kotlin.reflect.KClass
import org.json.JSONException
import org.json.JSONObject

/**
 * PaymentDataParser implements several unrelated interfaces behind one class; the constructor's
 * type value is read only by getFeatureFlag (28 picks the first branch) and createCollection (11
 * picks the set), while most other overrides return fixed values.
 */
class PaymentDataParser(val type: Int) : BooleanFlag, EmptyTypeB, ContactRecord, LabeledFlag, AccountEntry,
    BytesWithNames, BasketItemCountCallable {
    override fun isEnabled(): Boolean = false
    /**
     * Both arguments are ignored and a new CodeEnumException is created on each call.
     */
    override fun createBuffer(useCase: Int, opt: Int): InputBuffer = CodeEnumException()
    /**
     * Neither holder nor readFlags is read; only the buffer's flags are changed.
     */
    override fun readFormat(holder: BasketUseCase, buffer: ActivityRetainedCImpl, readFlags: Int): Int {
        // Every read hands back the buffer with flag value 4 set and result code -4
        buffer.flags = 4
        return -4
    }

    /**
     * The requested position is ignored and 0 is reported for any input.
     */
    override fun getPositionUs(positionUs: Long): Int = 0

    override fun isReady(): Boolean = true

    override fun reset() {
    }

    override fun release() {
    }

    override fun onSetup(params: SetupParams) {
    }

    /**
     * Type 28 takes the first branch and every other type, including 0, takes the second. In each
     * branch the get() result is discarded, and the second call's result is cast to Boolean, so a
     * non-Boolean result throws ClassCastException.
     */
    override fun getFeatureFlag(): Any = when (type) {
        28 -> {
            c4_2.x.get()
            e4_2.a.a() as Boolean
        }
        else -> {
            l3.x.get()
            n3_2.c.a() as Boolean
        }
    }

    /**
     * Only the first line of the stream is read and the uri is ignored; for an empty stream
     * readLine returns null, which is what parseDateTime receives.
     */
    @Throws(IOException::class)
    override fun readResponse(uri: Uri?, stream: SourceStream): Any? =
        BasketItemsFetchCallable.parseDateTime(BufferedReader(InputStreamReader(stream)).readLine())

    /**
     * getJSONObject and getString throw JSONException when paymentMethodData, tokenizationData,
     * token or info is missing, whereas every other field here is read with opt calls and may be
     * absent.
     */
    @Throws(JSONException::class)
    fun parsePaymentMethod(tokenizedPaymentMethod: JSONObject): AuthenticatorSelection {
        val tokenizationData = tokenizedPaymentMethod
            .getJSONObject("paymentMethodData")
            .getJSONObject("tokenizationData")

        // The token is itself a JSON string nested in the outer object, so it is parsed a second
        // time; malformed token text throws JSONException.
        val token = JSONObject(tokenizationData.getString("token"))
        val tokenId = token.optNonEmptyString("id")
        // The has check keeps a missing created as null instead of optLong's default of 0, so a
        // missing value blocks building a payment method.
        val createDateSeconds = if (token.has("created")) token.optLong("created") else null
        // A code that matches no PaymentMethodType code yields null, which also leaves
        // paymentMethod null.
        val type = token.optNonEmptyString("type")
            ?.let { code -> PaymentMethodType.entries.find { it.code == code } }

        // Id, created and a known type are all required; if any is missing, paymentMethod is null
        // and the result later carries an empty id and an empty network set.
        val paymentMethod = if (type != null && tokenId != null && createDateSeconds != null) {
            // An absent or non-boolean used or livemode field counts as false.
            val isUsed = token.takeIf { it.has("used") }?.optBoolean("used", false) ?: false
            val isLiveMode = token.takeIf { it.has("livemode") }?.optBoolean("livemode", false) ?: false
            // Created is in seconds, so a value of 1000 becomes Date(1000000) in milliseconds.
            val createDate = Date(TimeUnit.SECONDS.toMillis(createDateSeconds))
            // Card and bank account tokens are only built when their details are present
            when (type) {
                // When the card object is missing, let yields null and paymentMethod is null even
                // though id, type and created were present.
                PaymentMethodType.Card -> token.optJSONObject("card")?.let { card ->
                    PaymentMethod(
                        id = tokenId,
                        type = PaymentMethodType.Card,
                        createDate = createDate,
                        isLiveMode = isLiveMode,
                        isUsed = isUsed,
                        card = card.parseCardFromJson()
                    )
                }
                PaymentMethodType.BankAccount -> token.optJSONObject("bank_account")?.let { bankAccount ->
                    PaymentMethod(
                        id = tokenId,
                        type = PaymentMethodType.BankAccount,
                        createDate = createDate,
                        isLiveMode = isLiveMode,
                        isUsed = isUsed,
                        bankAccount = bankAccount.parseBankAccount()
                    )
                }
                else -> PaymentMethod(
                    id = tokenId,
                    type = type,
                    createDate = createDate,
                    isLiveMode = isLiveMode,
                    isUsed = isUsed
                )
            }
        } else {
            null
        }

        // Info is required even when the token parsed, so a missing info object throws after the
        // token work is done.
        val info = tokenizedPaymentMethod.getJSONObject("paymentMethodData").getJSONObject("info")
        // Without a billingAddress object, the address details, name and phone all stay null.
        val billingAddress = info.optJSONObject("billingAddress")
        val billingAddressDetails = billingAddress?.let {
            AddressDetailsParams(
                lineOne = it.optNonEmptyString("address1"),
                lineTwo = it.optNonEmptyString("address2"),
                locality = it.optNonEmptyString("locality"),
                administrativeArea = it.optNonEmptyString("administrativeArea"),
                postalCode = it.optNonEmptyString("postalCode"),
                countryCode = it.optNonEmptyString("countryCode")
            )
        }
        // Name and phone come from the billing address object, not from info.
        val billingAddressName = billingAddress.optNonEmptyString("name")
        val phoneNumber = billingAddress.optNonEmptyString("phoneNumber")
        // Email is read from the top-level object, not from info or the billing address.
        val email = tokenizedPaymentMethod.optNonEmptyString("email")

        // The shipping address fields are read but not used
        tokenizedPaymentMethod
            .optJSONObject("shippingAddress")
            ?.let {
                it.optNonEmptyString("address1")
                it.optNonEmptyString("address2")
                it.optNonEmptyString("postalCode")
                it.optNonEmptyString("locality")
                it.optNonEmptyString("administrativeArea")
                it.optNonEmptyString("countryCode")
                it.optNonEmptyString("name")
                it.optNonEmptyString("phoneNumber")
            }

        // The network set holds at most one entry, the card brand's text; a bank account or a
        // missing card leaves it empty.
        return createCardParams(
            CardPaymentParams(
                paymentMethodId = paymentMethod?.id.orEmpty(),
                network = paymentMethod?.card?.brand?.toString()?.let { setOf(it) } ?: emptySet()
            ),
            OptionalBillingAddress(
                address = billingAddressDetails,
                email = email,
                name = billingAddressName,
                phone = phoneNumber
            )
        )
    }

    fun isVisible(method: Method): Boolean {
        val annotation = method.getAnnotation(Hidden::class.java)
        return annotation == null || !annotation.value
    }

    companion object {
        /**
         * The given params, such as the output of parsePaymentMethod, are paired with the client
         * secret and not inspected.
         */
        @JvmStatic
        fun createConfirmParams(
            paymentMethodCreateParams: AuthenticatorSelection,
            clientSecret: String
        ): ConfirmPaymentIntentParams {
            return ConfirmPaymentIntentParams(
                clientSecret = clientSecret,
                paymentMethodCreateParams = paymentMethodCreateParams,
            )
        }

        /**
         * The confirmation type is always Card, even when parsePaymentMethod built a bank account
         * method.
         */
        @JvmStatic
        fun PaymentDataParser.createCardParams(
            cardDetails: CardPaymentParams,
            billingAddress: OptionalBillingAddress
        ): AuthenticatorSelection {
            return AuthenticatorSelection(
                confirmationType = ConfirmationType.Card,
                cardDetails = cardDetails,
                optionalBillingAddress = billingAddress
            )
        }

        /**
         * The first status whose e equals code is returned; a null code or one with no match
         * returns null.
         */
        @JvmStatic
        fun findStatusByCode(code: String?): StripeIntent.Status? {
            return StripeIntent.Status.entries.firstOrNull { it.e == code }
        }

        /**
         * The result is null when extraParams is null, billing_details is missing or not a Map,
         * the key is absent, or its value is not a String.
         */
        @JvmStatic
        fun getBillingDetail(
            item: AuthenticatorSelection,
            key: String
        ): String? {
            val billingDetails = (item.extraParams?.get("billing_details") as? Map<*, *>)?.get(key)
            return billingDetails as? String
        }

        /**
         * A value that is not an instance of kClass returns at once; only a matching value reaches
         * the A_2.d call.
         */
        @JvmStatic
        fun validateInstance(kClass: KClass<*>, value: Any) {
            if (!kClass.isInstance(value)) {
                return
            }
            A_2.d(1, null)
        }

        /**
         * A thread with no looper gets null from myLooper, so it reports false.
         */
        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }

        /**
         * Names are trimmed and compared ignoring case, so " Name " matches a server named "name";
         * the error message lists every supported server name.
         */
        @JvmStatic
        fun findDirectoryServer(directoryServerName: String, errorReporter: ErrorReporter): DirectoryServer {
            val result = DirectoryServer.entries
                .firstOrNull { it.serverName.equals(directoryServerName.trim(), true) }
                ?.let { Result.success(it) }
                ?: Result.failure(
                    IllegalArgumentHolder(
                        "Directory server name '$directoryServerName' is not supported. Must be one of ${DirectoryServer.entries.map { it.serverName }}.",
                    )
                )

            // An unmatched name is reported and not thrown, so the caller always receives a
            // DirectoryServer, falling back to Unknown.
            result.exceptionOrNull()?.run { errorReporter.reportError(this) }
            return result.getOrDefault(DirectoryServer.Unknown)
        }
    }

    /**
     * The index is passed straight to MediaCodecList and should lie in 0 until getCodecCount().
     */
    override fun getCodecInfo(i: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(i)

    /**
     * The format and capabilities are ignored; no format is reported as supported.
     */
    override fun isFormatSupported(str: String?, codecCapabilities: MediaCodecInfo.CodecCapabilities?): Boolean = false

    override fun getCodecCount(): Int = MediaCodecList.getCodecCount()

    /**
     * True marks the value as rejected; for example "abc" passes, while " abc", "1abc", "-abc" and
     * "" are rejected by the checks below.
     */
    override fun isInvalidValue(value: String?): Boolean {
        if (value == null) {
            // Null value is allowed
            return false
        } else if (value.isEmpty()) {
            // Empty string is not allowed
            return true
        } else if (value.trim { it <= ' ' }.length != value.length) {
            // Leading/trailing whitespace is not allowed
            return true
        } else if (value[0] in '0'..'9' || value[0] == '-') {
            // First character can't be a number or hyphen
            return true
        }

        // Each character is checked; the first whitespace, backspace or form-feed character, or
        // any character JsonUtils flags as special or as a Unicode control, rejects the whole
        // value.
        for (i in 0 until value.length) {
            val c = value[i]
            if (c == '\r' ||
                c == '\n' ||
                c == '\t' ||
                c == ' ' ||
                JsonUtils.isSpecialChar(c) ||
                c == '\b' ||
                c == '\u000C' ||
                c == '\n' ||
                JsonUtils.isUnicodeControl(c)
            ) {
                return true
            }
        }

        // A value that passed every character check is still rejected when JsonUtils treats it as
        // a literal.
        if (JsonUtils.isLiteral(value)) {
            return true
        }

        return false
    }

    /**
     * Type 11 gives an insertion-ordered LinkedHashSet; any other type gives a ConcurrentHashMap,
     * which rejects null keys and null values.
     */
    override fun createCollection(): Any = when (type) {
        11 -> LinkedHashSet<Any?>()
        else-> ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Constants are placed on the left of each equals, so null names or mime types give false
     * instead of throwing; the capabilities argument is ignored.
     */
    override fun isSecureAvcPlayback(
        secureDecoderName: String?,
        mimeType: String?,
        codecCapabilities: MediaCodecInfo.CodecCapabilities?
    ): Boolean = MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback == secureDecoderName && "video/avc" == mimeType
}
