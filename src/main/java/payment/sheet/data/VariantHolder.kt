/*
 * Implements many small interfaces in one class, choosing some behaviour by the variant number
 * given to the constructor, while several overrides simply throw or return false or zero. The real
 * logic is typeface resolution, where resolveTypeface builds a weight-suffixed family name and
 * tries loadNamedOrNull before falling back to createTypeface, and a character-level number check.
 * The companion holds stateless helpers for loyalty countdowns, merging params into nested payment
 * maps, building a confirm record, enum lookups, path building and opening the order details
 * screen.
 */
package payment.sheet.data

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.format.DateUtils
import android.util.Log
import app.cache.tasks.BasketItemCountCallable
import app.cardform.CardFormStateFactory
import app.factory.Factory
import app.json.BytesWithNames
import json.JsonUtils
import app.nfc.payment.ActiveCountdown
import app.nfc.payment.Countdown
import app.nfc.payment.InactiveCountdown
import app.menu.writer.LabeledFlag
import app.model2.LoyaltyData
import app.nfc.payment.DensityScope
import app.model.OrderStatus
import app.store.MutableStore
import app.store.ValueSource
import app.util.ParamProvider
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.P2_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.e4_2
import com.jalbenia.tech.orders.details.OrderDetailsActivity
import media.extractor.AccountEntry
import media.extractor.BooleanFlag
import media.extractor.Callback
import payment.sheet.params.AuthenticatorSelection
import payment.sheet.params.CardOwner
import payment.sheet.params.MethodCategory
import payment.sheet.params.ParcelableLink
import payment.sheet.params.PaymentMethodRecord
import okio.shaded.Buffer2
import okio.shaded.Path2
import storage.path.internal.PathFactory
import ui.text.font.AdjustmentEntity
import ui.text.font.BasketAmountUpdateCallable
import ui.text.font.FontStyleFlags
import ui.text.font.FontWeightValue
import ui.text.platform.TypefaceStyles
import java.io.File
import java.io.Serializable
import java.time.Duration
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap

class VariantHolder(private val variant: Int) :
    LabeledFlag,
    CardFormStateFactory.Source,
    ValueSource,
    Factory,
    AccountEntry,
    BytesWithNames,
    BasketAmountUpdateCallable,
    BasketItemCountCallable {
    /**
     * reset, peekLong, getLongValue and next act as an empty source: next always reports no
     * element and the value getters throw.
     */
    override fun reset() = throw UnsupportedOperationException()

    override fun peekLong(): Long {
        throw NoSuchElementException()
    }

    override fun next(): Boolean {
        return false
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun getLongValue(): Long {
        throw NoSuchElementException()
    }

    override fun handleCallback(d: Callback) = throw UnsupportedOperationException()

    /**
     * Variant 28 yields a Long and every other variant a Boolean; each branch discards the get()
     * result and casts the a() result, so a value of another type throws ClassCastException.
     */
    override fun getValue(): Any {
        return when (variant) {
            28 -> {
                N2_2.x.get()
                P2_2.a.a() as Long
            }

            else -> {
                c4_2.x.get()
                e4_2.b.a() as Boolean
            }
        }
    }

    override fun computeScale(l1: Long, b: DensityScope): Float = 0f

    override fun toString(): String = when (variant) {
        14 -> "ZeroCornerSize"
        else -> super.toString()
    }

    /**
     * The weight is bucketed by integer division, e.g. 500 gives 5 and the "-medium" suffix, 700
     * gives 7 and the plain name, 950 gives 9 and "-black"; if loadNamedOrNull rejects that name,
     * createTypeface is called with the plain family name.
     */
    override fun resolveTypeface(a: AdjustmentEntity, z: FontWeightValue, i: Int): Typeface? {
        // Family name with a suffix picked by the hundreds of the weight
        val familyName = when (z.weight / 100) {
            in 0..1 -> a.name + "-thin"
            in 2..3 -> a.name + "-light"
            4 -> a.name
            5 -> a.name + "-medium"
            in 6..7 -> a.name
            in 8..10 -> a.name + "-black"
            else -> a.name
        }
        return loadNamedOrNull(
            familyName,
            z,
            i,
        ) ?: createTypeface(a.name, z, i)
    }


    // True for empty or padded strings, special characters, literals and numbers
    override fun isNotNumber(s: String?): Boolean {
        // Null returns false, whereas the empty string returns true.
        if (s == null) {
            return false
        }
        val len = s.length
        if (len == 0) {
            return true
        }
        // Compares references, not contents: any leading or trailing character at or below a space
        // makes trim produce a different string, which returns true.
        if (s.trim { it <= ' ' } !== s) {
            return true
        }
        val firstChar = s[0]
        if (JsonUtils.isSpecialChar(firstChar) || JsonUtils.isUnicodeControl(firstChar)) {
            return true
        }
        var i = 1
        // After the first character, only }, ], comma, colon or a control character ends the scan
        // early with true.
        while (i < len) {
            val c = s[i]
            if (c == '}' || c == ']' || c == ',' || c == ':' || JsonUtils.isUnicodeControl(c)) {
                return true
            }
            ++i
        }
        if (JsonUtils.isLiteral(s)) {
            return true
        }

        // From here the string is matched as a number; e.g. "12.5e+3" stops the integral loop at
        // '.' (i=2), skips it (i=3), stops the fraction loop at 'e' (i=4), skips "e+" (i=6), and
        // the last loop reaches len 7, returning true.
        var ch = s[0]

        // A number starts with a digit or a minus sign
        if (ch in '0'..'9' || ch == '-') {
            // integral part
            i = 1
            while (i < len) {
                ch = s[i]
                if (ch < '0' || ch > '9') {
                    break
                }
                i++
            }
            if (i == len) {
                return true
            }
            // fraction
            if (ch == '.') {
                i++
            }
            while (i < len) {
                ch = s[i]
                if (ch < '0' || ch > '9') {
                    break
                }
                i++
            }
            // A trailing dot is accepted: "1." consumes the dot and returns true here.
            if (i == len) {
                return true
            }
            // exponent, with an optional sign
            if (ch == 'e' || ch == 'E') {
                val next = i + 1
                // "1e" returns false at once; "1e+" moves i past the sign to len and returns false
                // on the next check.
                if (next == len) {
                    return false
                }
                val sign = s[next]
                if (sign != '-' && sign != '+') {
                    i = next
                } else {
                    i += 2
                }
            }
            if (i == len) {
                return false
            }
            while (i < len) {
                val digit = s[i]
                if (digit < '0' || digit > '9') {
                    break
                }
                i++
            }
            // Any leftover character leaves i short of len, so "1x" returns false.
            return i == len
        }
        return false
    }

    override fun logResult(i: Int, serializable: Serializable?) {
        val sb = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with serializable cast to Throwable; every other
        // code goes to debug, unmapped ones with an empty message.
        if ((i == 6 || i == 7 || i == 8)) {
            Log.e(
                "ProfileInstaller",
                sb,
                (serializable as Throwable?)
            )
        } else {
            Log.d("ProfileInstaller", sb)
        }
    }

    /**
     * Variant 11 gives an empty TreeSet, 12 an empty ConcurrentSkipListMap, any other a new
     * MutableStore(true); each call creates a new instance.
     */
    override fun createCollection(): Any = when (variant) {
        11 -> TreeSet<Any>()
        12 -> ConcurrentSkipListMap<Any, Any>()
        else -> MutableStore(true)
    }


    override fun createTypefaceForStyle(z: FontWeightValue, i: Int): Typeface? = createTypeface(
        null,
        z,
        i,
    )


    override fun createDescriptor(i: Int, i1: Int): BooleanFlag = throw UnsupportedOperationException()

    companion object {
        // Counts down to expirationTime: an expiry 90000 ms after now gives a 90-second Duration
        // and an ActiveCountdown labelled with formatElapsedTime(90); an expiry at or before now,
        // or no activation, gives InactiveCountdown.
        fun toCountdownState(variantHolder: VariantHolder, loyalty: LoyaltyData): Countdown {
            val activation = loyalty.activation
            if (activation != null) {
                val diffMs = activation.expirationTime.toEpochMilli() - System.currentTimeMillis()
                val duration = Duration.ofMillis(diffMs)
                if (diffMs > 0L) {
                    val moreReadableTime = DateUtils.formatElapsedTime(duration.toSeconds())
                    return ActiveCountdown(loyalty, duration, moreReadableTime)
                } else {
                    return InactiveCountdown(loyalty)
                }
            } else {
                return InactiveCountdown(loyalty)
            }
        }

        /**
         * Merges the provider's params into the nested "source_data" or
         * "payment_method_data" map, if [root] has one.
         */
        fun mergeSourceDataParams(
            root: LinkedHashMap<String?, Any?>,
            paramProvider: ParamProvider?
        ): Map<String?, Any?> {
            val sourceDataKeys = setOf("source_data", "payment_method_data")
            // setOf keeps insertion order, so "source_data" wins when both keys exist. A missing
            // key or a non-Map value returns root itself; otherwise a new map is built and root is
            // left unchanged. Example: {"source_data": {"a": 1}} with provider params {"a": 2,
            // "b": 3} gives {"source_data": {"a": 2, "b": 3}}, because map plus lets the
            // provider's values win, and a null provider copies the nested map as is.
            val matchedKey = sourceDataKeys.find { root.containsKey(it) }
            val existingSourceData = matchedKey?.let { root[it] as? Map<String?, Any?> }
            val newSourceData = if (matchedKey != null && existingSourceData != null) {
                existingSourceData + (paramProvider?.toParamMap() ?: emptyMap())
            } else {
                null
            }
            return if (newSourceData != null) {
                root + mapOf(matchedKey to newSourceData)
            } else {
                root
            }
        }

        private fun loadNamedOrNull(
            fontFamily: String,
            weight: FontWeightValue,
            style: Int,
        ): Typeface? {
            if (fontFamily.isEmpty()) {
                return null
            }
            val fontFamilyName = createTypeface(fontFamily, weight, style)
            val fallbackFontFamilyName = Typeface.create(Typeface.DEFAULT, TypefaceStyles.androidTypefaceStyle(weight, style))
            // Returns null when the created typeface equals the default-family typeface for this
            // style or the no-family result of createTypeface, so resolveTypeface falls back.
            val fontName = if (fontFamilyName == fallbackFontFamilyName ||
                fontFamilyName == createTypeface(null, weight, style)
            ) {
                null
            } else {
                fontFamilyName
            }
            return fontName
        }

        fun createTypeface(
            fontFamily: String?,
            weight: FontWeightValue,
            style: Int,
        ): Typeface? {
            val useNormalDefault = fontFamily == null || fontFamily.isEmpty()
            val useDefault = FontStyleFlags.compareFontAdjustmentWithFlag(
                style,
                0,
            ) && weight == FontWeightValue.NORMAL && useNormalDefault
            // Typeface.DEFAULT is used only for a null or empty family with NORMAL weight and a
            // passing style check against 0; otherwise a missing family gives
            // Typeface.defaultFromStyle and a named one Typeface.create.
            return if (useDefault) {
                Typeface.DEFAULT
            } else {
                val bestWeight = TypefaceStyles.androidTypefaceStyle(weight, style)
                val fontFamilyName = fontFamily?.takeIf { it.isNotEmpty() }
                    ?: return Typeface.defaultFromStyle(bestWeight)
                Typeface.create(fontFamilyName, bestWeight)
            }
        }


        internal fun createConfirmParams(
            paymentMethodCreateParams: AuthenticatorSelection,
            clientSecret: String,
            postalCode1: CardOwner? = null,
            postalCode2: ParcelableLink? = null,
        ): PaymentMethodRecord {
            // clientSecret goes to alias, postalCode2 to subject and postalCode1 to password;
            // every other field besides target is null or false.
            return PaymentMethodRecord(
                target = paymentMethodCreateParams,
                token = null,
                alias = clientSecret,
                result = null,
                mode = false,
                subject = postalCode2,
                username = null,
                attempts = null,
                count = null,
                password = postalCode1,
            )
        }

        // Returns the first entry in declaration order whose aliases contain name, or null.
        fun findItemContaining(name: String): MethodCategory? {
            val items = MethodCategory.entries
            var i = 0
            while (i < items.size) {
                val item = items[i]
                if (item.aliases.contains(name)) {
                    return item
                }
                i++
            }
            return null
        }

        // Writes s as UTF-8 into a new Buffer2 and lets PathFactory.toPath parse it with the given
        // checkForFiles flag.
        fun pathFromString(s: String, checkForFiles: Boolean): Path2 {
            val bom = PathFactory.SLASH
            val buffer = Buffer2()
            buffer.writeUtf8(s)
            return PathFactory.toPath(buffer, checkForFiles)
        }

        // Uses the File's string form and always passes checkForFiles as false.
        fun pathFromFile(file: File): Path2 {
            val separator = Path2.DIRECTORY_SEPARATOR
            return pathFromString(file.toString(), false)
        }

        // No matching code, or an exception during the search, maps to OrderStatus.UNKNOWN.
        fun findLocaleByValue(value: String): OrderStatus {
            val match = runCatching {
                OrderStatus.entries.firstOrNull { it.code == value }
            }.getOrNull()
            return match ?: OrderStatus.UNKNOWN
        }

        internal  fun openOrderDetails(
            context: Context,
            orderId: String,
            locationId: String?,
        ) {
            val intent = Intent(context, OrderDetailsActivity::class.java).apply {
                putExtra("order-id", orderId)
                putExtra("business-id", locationId)
            }

            context.startActivity(intent)
        }
    }
}
