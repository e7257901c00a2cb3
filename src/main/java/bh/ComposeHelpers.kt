/*
 * Gathers unrelated static helpers in the companion object of an abstract class whose own abstract
 * members declare editing, length, filter, child and enabled/visible hooks for subclasses. The
 * helpers cover character, radix and array checks and conversions; builders that pair a flow with
 * a current-value part inside kh.b_2; Compose functions that turn `changed` into a dirty bitmask,
 * either skip or emit their body, and finally give composerImpl.y() a restart lambda built from
 * their original arguments; conversion of payment form values into create parameters and a
 * selection; and encoding of several key-parameter types into Yi.b_2. Several Compose functions
 * call one another, such as RatingBar to RatingStar, FullWidthDivider to InsetDivider and
 * LoginWithEmailScreen to LoginWithEmailContent, and each caller moves its argument slot bits to
 * where the callee expects them. The companion holds no fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package bh

import a0.*

import Qf.A1_2
import Qf.C1_2
import Qf.D1
import Qf.E1
import Qf.H1_2
import Qf.I1_2
import Qf.Q2_2

import S.o3_2

import Y.K1_2

import android.graphics.Bitmap
import android.os.Build
import android.text.InputFilter

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel

import authnav.BackAction
import authnav.NavigationAction

import com.jalbenia.tech.auth.login.LoginWithEmailViewModel

import loginemail.LoginActionHandler
import loginemail.LoginFieldChangeHandler
import loginemail.LoginWithEmailState

import loginform.LoginFormContentLambda
import loginform.LoginFormRestartLambda

import loginscreen.LoginScreenRestartLambda

import paymentargs.PaymentArgs

import ratingbar.NoOpRatingChange
import ratingbar.RatingBarRestart
import ratingbar.RatingStarClick
import ratingbar.RatingStarRestart

import textinput.InputFieldState

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Nothing in the companion calls the abstract members, so every helper below runs without an
 * instance.
 */
abstract class ComposeHelpers {
    abstract fun isEditable(): Boolean

    abstract val maxLength: Int

    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract val children: List<*>

    abstract fun setEnabledState(b: Boolean)

    abstract fun setVisibleState(b: Boolean)

    companion object {

        /**
         * Parses a Char as a single decimal digit.
         * @return the parsed digit as an Int in the range 0..9
         * @throws IllegalArgumentException if this Char is not a decimal digit
         */
        @JvmStatic
        fun parseDecimalDigit(c: Char): Int {
            // Character.digit returns -1 for any char that is not a digit in radix 10, and it also
            // accepts Unicode decimal digits outside '0'..'9', which parse to their 0..9 value as
            // well.
            val digit = Character.digit(c.code, 10)
            if (digit < 0) {
                throw IllegalArgumentException("Char $c is not a decimal digit")
            }
            return digit
        }

        // With ignoreCase, both the upper-case and the lower-case forms are compared.
        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            // Equal chars return at once, whatever ignoreCase says.
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // Example: 'a' and 'A' with ignoreCase both map to 'A' and match. The lower-case
            // comparison after that catches pairs whose upper-case forms differ but whose
            // lower-case forms agree.
            val firstUpper = Character.toUpperCase(first)
            val secondUpper = Character.toUpperCase(second)
            return firstUpper == secondUpper ||
                Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper)
        }

        // Compares all elements without an early exit.
        @JvmStatic
        fun shortArraysEqual(a: ShortArray, b: ShortArray): Boolean {
            // A size mismatch returns before any element is read, and two empty arrays give true.
            if (a.size != b.size) {
                return false
            }
            var equal = true
            for (i in a.size - 1 downTo 0) {
                equal = equal and (a[i] == b[i])
            }
            return equal
        }

        // Rows are compared pairwise with shortArraysEqual, so rows of unequal length make the
        // result false instead of throwing, and every row is still visited.
        @JvmStatic
        fun shortMatricesEqual(a: Array<ShortArray>, b: Array<ShortArray>): Boolean {
            if (a.size != b.size) {
                return false
            }
            var flag = true
            for (i in a.size - 1 downTo 0) {
                flag = flag and shortArraysEqual(a[i], b[i])
            }
            return flag
        }

        // Both parts of the kh.b_2 come from the same flow and transform: ii.s0_2.C applied to the
        // flow and a B3.p_2 wrapper of the transform, and ha.t_2 over the pair. The
        // combineAsStateFlow overloads below build their result in the same two-part shape.
        @JvmStatic
        fun derivedStateFlow(stateFlow: ii.D0_2, transform: Function1<*, *>): kh.b_2 {
            return kh.b_2(ii.s0_2.C(stateFlow, B3.p_2(null, transform)), ha.t_2(stateFlow, transform))
        }

        // An M_2 is returned unchanged, so wrapping twice does not nest; any other throwable is
        // passed to a new L_2.
        @JvmStatic
        fun wrapException(throwable: Throwable): app.sync2.M_2 {
            return (throwable as? app.sync2.M_2) ?: app.sync2.L_2(throwable)
        }

        @JvmStatic
        fun isHardware(config: Bitmap.Config): Boolean {
            // Bitmap.Config.HARDWARE exists only from API 26, and the short-circuit keeps the
            // constant from being read on older versions, which always get false.
            return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
        }

        @JvmStatic
        fun rememberIsWindowInsetVisible(composer: Composer): a0.W_2 {
            // The cast means any Composer that is not an a0.o_2 throws ClassCastException; every
            // Compose helper below casts the same way.
            val composerImpl = composer as a0.o_2
            composerImpl.Z(1857612620)
            // The inset state from rememberWindowInset counts as visible only when its e field
            // compares strictly greater than 0f, so an inset of exactly 0 gives false.
            val state = a0.r.T(
                (rememberWindowInset(composerImpl).value as c1.e_2).e.compareTo(0f) > 0,
                composerImpl
            )
            // Matches the Z(1857612620) call above.
            composerImpl.u(false)
            return state
        }

        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean {
            // isWhitespace leaves out no-break spaces, which isSpaceChar reports, while
            // isSpaceChar leaves out tab and newline; joining both with or accepts either kind.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        @JvmStatic
        fun rememberWindowInset(composer: Composer): a0.W_2 {
            val composerImpl = composer as a0.o_2
            // Three Z calls are opened here and below, and the three u(false) calls that follow
            // close them in reverse order.
            composerImpl.Z(1455165347)
            composerImpl.Z(1504134775)
            val localDensity = I0.j0_2.e
            // Density is read through the local key I0.j0_2.e and cast to c1.b_2; a value of any
            // other type throws.
            val density = composerImpl.l(localDensity) as c1.b_2
            composerImpl.Z(-1466917860)
            G.x0_2.u
            val insetsHolder = G.e_2.e(composerImpl)
            composerImpl.u(false)
            composerImpl.l(localDensity)
            // The value taken from insetsHolder.c.e().d is converted with density.p0 and then
            // wrapped in c1.e_2 before it goes into the state.
            val inset = density.p0(insetsHolder.c.e().d)
            composerImpl.u(false)
            val state = a0.r.T(c1.e_2(inset), composerImpl)
            composerImpl.u(false)
            return state
        }

        @JvmStatic
        fun mapAsStateFlow(stateFlow: ii.D0_2, transform: Function1<*, *>): kh.b_2 {
            return kh.b_2(B3.p1_2(stateFlow, 25, transform), ha.t_2(transform, 9, stateFlow))
        }

        @JvmStatic
        fun buildNavOptions(optionsBuilder: Function1<z3.H_2, *>): z3.G_2 {
            // The caller's lambda fills a fresh builder first, and every option below is read from
            // that builder afterwards.
            val builder = z3.H_2()
            optionsBuilder.invoke(builder)
            val builderFlag = builder.b
            val popUpTo = builder.a
            val builderRestoreFlag = builder.c
            val popUpToRoute = builder.e
            // A route on the builder takes priority: the numeric target becomes -1 and builder.d
            // is ignored. Without a route, builder.d is used and the route is cleared. Flags f and
            // g are copied in both cases.
            if (popUpToRoute != null) {
                popUpTo.b = popUpToRoute
                popUpTo.a = -1
                popUpTo.c = builder.f
                popUpTo.d = builder.g
            } else {
                popUpTo.a = builder.d
                popUpTo.b = null
                popUpTo.c = builder.f
                popUpTo.d = builder.g
            }
            val route = popUpTo.b
            val options: z3.G_2
            // With a route, the id passed on is d_2.J(route).hashCode() and the route string is
            // also kept in options.h. Without one, popUpTo.a (that is, builder.d) is passed on as
            // it stands.
            if (route != null) {
                z3.x_2.D
                val routeId = d_2.J(route).hashCode()
                options = z3.G_2(builderFlag, builderRestoreFlag, routeId, popUpTo.c, popUpTo.d, popUpTo.e, popUpTo.f)
                options.h = route
            } else {
                options = z3.G_2(builderFlag, builderRestoreFlag, popUpTo.a, popUpTo.c, popUpTo.d, popUpTo.e, popUpTo.f)
            }
            return options
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parsePaymentArgs(json: String): PaymentArgs {
            // A malformed document throws JSONException from this constructor, as declared. After
            // that, each field read is wrapped in runCatching, so a missing or wrongly typed field
            // falls back to "" or 0 instead of throwing. Example: {"arg-amount":500} gives empty
            // key, description and order id, and amount 500.
            val jsonObject = JSONObject(json)
            val publishableKey = runCatching { jsonObject.getString("publishable-key") }.getOrNull() ?: ""
            val description = runCatching { jsonObject.getString("arg-description") }.getOrNull() ?: ""
            val orderId = runCatching { jsonObject.getString("arg-order-id") }.getOrNull() ?: ""
            // getInt also accepts a string holding a number, such as "500", and getString turns a
            // number into its text form, so only absent or non-convertible values fall back to the
            // defaults.
            val amount = runCatching { jsonObject.getInt("arg-amount") }.getOrNull() ?: 0
            return PaymentArgs(publishableKey, description, orderId, amount)
        }

        @JvmStatic
        fun getFocusState(node: q0.s_2): Bg.q_2 {
            // Each cast throws ClassCastException if the node's owner is not an I0.w_2 or its
            // focusOwner is not a q0.g_2.
            return ((H0.f_2.z(node) as I0.w_2).focusOwner as q0.g_2).c
        }

        @JvmStatic
        fun stateFlowOf(value: Any?): ii.m0_2 {
            return ii.m0_2(ii.s0_2.c(value))
        }

        @JvmStatic
        fun toPixels(size: r, mode: j4.g_2): Int {
            // A j4.a_2 size returns its stored value directly; any other size falls through to the
            // mode.
            if (size is j4.a_2) {
                return size.a
            }
            // Ordinal 0 maps to Int.MIN_VALUE and ordinal 1 to Int.MAX_VALUE; any further ordinal
            // throws C2.P_2.
            return when (mode.ordinal) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw C2.P_2(0)
            }
        }

        @JvmStatic
        fun buildCreateParams(
            formValues: lg.a_2,
            paymentMethodCode: String,
            paymentMethodMetadata: Of.j_2
        ): Qf.z1_2 {
            // The code is looked up in the map held by Of.l.b. An unknown code gives a null
            // definition, and requiresMandate then falls back to false.
            val definition = (Of.l.b.value as Map<*, *>)[paymentMethodCode] as Of.i_2?
            val requiresMandate = definition?.b(paymentMethodMetadata) ?: false
            // The cast is unchecked: keys are used as U entries and values as gh.a_2, and other
            // types fail only when they are accessed.
            @Suppress("UNCHECKED_CAST")
            val fieldValuePairs = formValues.a as Map<U, gh.a_2>
            // Only fields whose key.y is Params feed the create parameters. U.S and U.B are
            // dropped here, but toPaymentSelection still reads U.B from the full map for the card
            // brand.
            val paramFields = fieldValuePairs
                .filter { it.key.y == g0_2.Params }
                .filter { it.key != U.S && it.key != U.B }
            val nestedParams = LinkedHashMap<String, Any?>()
            // Keys with x set stay in paramFields for the billing lookups below but are left out
            // of formParams. formParams is keyed by each key's e string and holds each field's a
            // value.
            val formParams = paramFields
                .filter { !it.key.x }
                .mapValues { it.value.a }
                .mapKeys { it.key.e }
            // The payment method code is stored first, under the one-segment path ["type"]; the
            // form values follow in formParams order.
            Li.d_2.v(nestedParams, listOf("type"), paymentMethodCode)
            for ((key, value) in formParams) {
                // A null form value is skipped, so that field gets no path at all.
                if (value == null) continue
                // Each key string goes through the bracket pattern and the two ci mapping steps
                // with Pg.e_2.x and Pg.e_2.y, and ci.l.T turns the result into the path list
                // passed to Li.d_2.v.
                val path = ci.l.T(
                    ci.g_2(
                        ci.h_2(di.j_2.a(di.j_2("[*([A-Za-z_0-9]+)]*"), key), Pg.e_2.x, 0),
                        Pg.e_2.y,
                        0
                    )
                )
                // A null form value is skipped above; a value that is not a String throws here.
                Li.d_2.v(nestedParams, path, value as String)
            }
            // Entries with a null value are filtered out before the map is handed to Ih.D_2.n0.
            val createParams = Ih.D_2.n0(nestedParams.filter { it.value != null })
            // Billing details are read from paramFields, so they include keys with x set, which
            // formParams leaves out.
            val name = paramFields[U.A]?.a
            val email = paramFields[U.I]?.a
            val phone = paramFields[U.J]?.a
            val line1 = paramFields[U.K]?.a
            val line2 = paramFields[U.L]?.a
            val city = paramFields[U.M]?.a
            val state = paramFields[U.Q]?.a
            // Locale.ROOT keeps the upper-casing independent of the device locale, so a country
            // code such as "tr" always becomes "TR".
            val country = paramFields[U.R]?.a?.uppercase(Locale.ROOT)
            val postalCode = paramFields[U.O]?.a
            val address = Qf.d_2(city, country, line1, line2, postalCode, state)
            val billingDetails = Qf.Q0_2(address, email, name, phone)
            // Billing is null only when all nine values are null. For example, a lone email still
            // produces billing details, with an address whose six fields are all null.
            val billing = if (city == null && country == null && line1 == null && line2 == null &&
                postalCode == null && state == null && email == null && name == null && phone == null
            ) null else billingDetails
            return Qf.z1_2(paymentMethodCode, requiresMandate, billing, setOf("PaymentSheet"), createParams, 229372)
        }

        @JvmStatic
        fun toPaymentSelection(
            formValues: lg.a_2,
            paymentMethod: Nf.h_2,
            paymentMethodMetadata: Of.j_2
        ): ng.r {
            val code = paymentMethod.a
            // The create params are built first; every branch below except the generic one uses
            // them.
            val createParams = buildCreateParams(formValues, code, paymentMethodMetadata)
            @Suppress("UNCHECKED_CAST")
            val fieldValuePairs = formValues.a as Map<U, gh.a_2>
            // Options are read from fields whose key.y is Options, taken from the full map rather
            // than from the Params subset.
            val optionFields = fieldValuePairs.filter { it.key.y == g0_2.Options }
            Qf.c1_2.C
            // blik wraps the U.W value in C1_2 and konbini wraps the U.X value in E1, each only
            // when that value is non-null. wechat_pay always gets H1_2.x, and every other code
            // gets null.
            val optionsParams: I1_2? = if (code == "blik") {
                optionFields[U.W]?.a?.let { C1_2(it) }
            } else if (code != "konbini") {
                if (code == "wechat_pay") H1_2.x else null
            } else {
                optionFields[U.X]?.a?.let { E1(it) }
            }
            // Extras are selected by comparing key.y with h0_2.Extras, while Params and Options
            // above use g0_2.
            val extraFields = fieldValuePairs.filter { it.key.y == h0_2.Extras }
            Qf.c1_2.C
            // Only bacs_debit gets extra params. Its flag is true only when the U.Y value reads
            // "true", ignoring case, and null when that field is missing, because of the safe
            // call.
            val extraParams = if (code == "bacs_debit") {
                A1_2(extraFields[U.Y]?.a?.toBoolean())
            } else {
                null
            }
            // card builds ng.g_2 with the brand taken from U.B and card options from
            // formValues.b.e. Codes for which paymentMethodMetadata.k(code) is true build ng.d_2
            // from createParams.L. Every other code builds ng.h_2, the only branch that uses
            // optionsParams and extraParams.
            return if (code == "card") {
                val cardOptions = D1(formValues.b.e, 3)
                val brand = u8.d_2.r(fieldValuePairs[U.B]?.a)
                ng.g_2(createParams, brand, formValues.b, cardOptions, null)
            } else if (paymentMethodMetadata.k(code)) {
                ng.d_2(
                    paymentMethod.a,
                    createParams.L,
                    paymentMethod.b,
                    paymentMethod.c,
                    paymentMethod.d,
                    paymentMethod.e
                )
            } else {
                ng.h_2(
                    paymentMethod.b,
                    paymentMethod.c,
                    paymentMethod.d,
                    paymentMethod.e,
                    createParams,
                    formValues.b,
                    optionsParams,
                    extraParams
                )
            }
        }

        @JvmStatic
        fun FormContent(viewModel: yg.u_2, modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-1093227002)
            // Each argument has a three-bit slot in `changed`, starting at bit 1. When the caller
            // left a slot at zero, it is filled with 4 if composerImpl.g(viewModel) is true and 2
            // otherwise; the second slot uses the same values shifted left by 3, which gives 32 or
            // 16.
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(viewModel)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            // 0x5b keeps bit 0 and two bits of each of the first two slots. The result equals 18
            // (2 + 16) only when both slots read 2, so the body is skipped only then, and only if
            // composerImpl.G() is also true.
            if ((dirty and 0x5b) == 18 && composerImpl.G()) {
                composerImpl.S()
            } else {
                // The state is read once here, and each argument below reads state.value again.
                val state = h_2.B(viewModel.p, composerImpl)
                // The first argument is the negation of the state's h flag. The two yg.f_2
                // handlers differ only by their tag, 0 or 1, and only the modifier's slot bits
                // (dirty and 0x70) are passed on.
                be.n_2.h(
                    !(state.value as yg.a_2).h,
                    (state.value as yg.a_2).b,
                    (state.value as yg.a_2).a,
                    (state.value as yg.a_2).d,
                    (state.value as yg.a_2).g,
                    (state.value as yg.a_2).j,
                    yg.f_2(viewModel, 0),
                    yg.f_2(viewModel, 1),
                    (state.value as yg.a_2).c,
                    (state.value as yg.a_2).i,
                    i1.l(viewModel, 27, state),
                    modifier,
                    wc.a_2(viewModel, 8, state),
                    composerImpl,
                    1208225856,
                    dirty and 0x70,
                    0
                )
            }
            // The restart lambda gets the caller's original `changed`, not `dirty`, so the slot
            // checks start again from the caller's own bits.
            composerImpl.y()?.d = ug.m(viewModel, modifier, changed, 5)
        }

        @JvmStatic
        fun FullWidthDivider(modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
            var modifierArg = modifier
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-1171193611)
            val modifierDefault = defaults and 1
            // Bit 0 of defaults marks the modifier as defaulted. Its slot is then forced to 6, and
            // m0.n_2.a replaces the argument below.
            val dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.g(modifierArg)) 4 else 2) or changed
            } else {
                changed
            }
            // With a single slot, 0xb keeps bits 0, 1 and 3, and the value 2 means the modifier
            // slot reads 2 with bit 0 clear.
            if ((dirty and 0xb) == 2 && composerImpl.G()) {
                composerImpl.S()
            } else {
                if (modifierDefault != 0) {
                    modifierArg = m0.n_2.a
                }
                // The height comes from Li.l.A with a fixed integer, and the modifier is given
                // full width through the 1.0f fraction before that height is applied.
                val height = Li.l.A(composerImpl, 2131166175)
                // Color 0L together with defaults 2 sets InsetDivider's color-default bit, so
                // InsetDivider reads its own color from S.b0_2.a and ignores the 0L.
                InsetDivider(
                    androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.d(modifierArg, 1.0f),
                        height
                    ),
                    0L,
                    composerImpl,
                    0,
                    2
                )
            }
            composerImpl.y()?.d = Cb.E_2(modifierArg, changed, defaults, 2)
        }

        @JvmStatic
        fun CheckboxIndicator(
            changed: Int,
            defaults: Int,
            composer: Composer,
            modifier: Modifier,
            checked: Boolean,
            enabled: Boolean
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-340640888)
            // Slot 0 holds checked, slot 1 a null value, slot 2 the modifier and slot 3 enabled,
            // at 4/2, 32/16, 256/128 and 2048/1024 respectively.
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.h(checked)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.i(null)) 32 else 16)
            }
            // Bit 2 of defaults marks the modifier as defaulted. Its slot is then forced to 0x180,
            // the value 6 shifted into bits 7 to 9, just as FullWidthDivider forces 6 into slot 0.
            val modifierDefault = defaults and 4
            var modifierArg = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.h(enabled)) 2048 else 1024)
            }
            // 1170 is 2 + 16 + 128 + 1024, so the body is skipped only when all four slots read 2.
            if ((dirty and 0x16db) == 1170 && composerImpl.G()) {
                composerImpl.S()
            } else {
                if (modifierDefault != 0) {
                    modifierArg = m0.n_2.a
                }
                // The colors are built by S7.b_2.r from two values taken from S.k1_2.b and one
                // from Yg.j_2.i. The first four slots go to S.Y_2.a unchanged, through the 0x1ffe
                // mask.
                S.Y_2.a(
                    checked,
                    modifierArg,
                    enabled,
                    null,
                    S7.b_2.r(
                        S.k1_2.b(composerImpl).g(),
                        Yg.j_2.i(composerImpl).e,
                        S.k1_2.b(composerImpl).i(),
                        composerImpl,
                        24
                    ),
                    composerImpl,
                    dirty and 0x1ffe
                )
            }
            composerImpl.y()?.d = If.i_2(checked, modifierArg, enabled, changed, defaults)
        }

        @JvmStatic
        fun TextFieldElement(
            controller: e1,
            enabled: Boolean,
            field: O0_2,
            modifier: Modifier,
            hiddenIdentifiers: Set<*>,
            lastTextFieldIdentifier: U?,
            nextFocusDirection: Int,
            previousFocusDirection: Int,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-2028039881)
            // Slots run enabled, field, modifier, hiddenIdentifiers, lastTextFieldIdentifier,
            // next, previous and controller. The hiddenIdentifiers slot (1024/2048) is never
            // filled.
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.h(enabled)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(field)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.g(lastTextFieldIdentifier)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composerImpl.e(nextFocusDirection)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composerImpl.e(previousFocusDirection)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composerImpl.g(controller)) 8388608 else 4194304)
            }
            // 4792466 is 2 + 16 + 128 + 8192 + 65536 + 524288 + 4194304. The hiddenIdentifiers
            // slot is absent from the 0x16da2db mask, so its value never affects skipping.
            if ((dirty and 0x16da2db) == 4792466 && composerImpl.G()) {
                composerImpl.S()
            } else {
                // The last text field gets IME action 7, every other one 6.
                val imeAction = if (lastTextFieldIdentifier == field.a()) 7 else 6
                // The slot bits are moved to match the callee's argument order. The controller's
                // bits 22 to 24, shifted right by 21, land in slot 0. Enabled moves from bits 1 to
                // 3 up to bits 4 to 6, and the modifier from bits 7 to 9 up to bits 10 to 12. The
                // next and previous focus slots stay in place, at 0x70000 and 0x380000.
                val shifted = dirty shl 3
                z1_2.b(
                    controller,
                    enabled,
                    imeAction,
                    modifier,
                    null,
                    nextFocusDirection,
                    previousFocusDirection,
                    null,
                    composerImpl,
                    (dirty and 0x70000) or
                        (((dirty shr 21) and 0xe) or (shifted and 0x70) or (shifted and 0x1c00)) or
                        (dirty and 0x380000),
                    144
                )
            }
            composerImpl.y()?.d = Tg.U(
                controller,
                enabled,
                field,
                modifier,
                hiddenIdentifiers,
                lastTextFieldIdentifier,
                nextFocusDirection,
                previousFocusDirection,
                changed,
                9
            )
        }

        @JvmStatic
        fun InsetDivider(modifier: Modifier, color: Long, composer: Composer, changed: Int, defaults: Int) {
            var colorArg = color
            val composerImpl = composer as a0.o_2
            composerImpl.a0(1933914630)
            // Slots are modifier (4/2) and color (32/16).
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                // The color slot is reported as changed (32) only when bit 1 of defaults is clear
                // and composerImpl.f(colorArg) is true; a defaulted color always gets 16.
                dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.f(colorArg)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composerImpl.G()) {
                composerImpl.S()
            } else {
                composerImpl.U()
                // When bit 0 of `changed` is set and composerImpl.E() is false, the passed color
                // is kept. When the color is defaulted, the S.b0_2.a value replaces it. In both
                // cases a defaulted color has its slot cleared, so H7.b_2.c re-checks it.
                if ((changed and 1) != 0 && !composerImpl.E()) {
                    composerImpl.S()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                } else if ((defaults and 2) != 0) {
                    colorArg = (composerImpl.l(S.b0_2.a) as S.Z_2).f()
                    dirty = dirty and 0x70.inv()
                }
                composerImpl.v()
                // Width and thickness come from two consecutive fixed integers through Li.l.A.
                val width = Li.l.A(composerImpl, 2131166176)
                val thickness = Li.l.A(composerImpl, 2131166177)
                val alignment = m0.b_2.A
                composerImpl.Z(733328855)
                val measurePolicy = G.u_2.c(alignment, false, composerImpl)
                composerImpl.Z(-1323940314)
                val compositeKeyHash = composerImpl.P_3
                val localMap = composerImpl.o()
                val constructor = H0.i_2.b
                val content = F0.Z_2.k(modifier)
                composerImpl.c0()
                // The O flag chooses between n(constructor) and o0(); both paths then receive the
                // same measure policy and locals setters. RatingBar repeats this sequence for its
                // column and row.
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                a0.r.X(composerImpl, measurePolicy, H0.i_2.f)
                a0.r.X(composerImpl, localMap, H0.i_2.e)
                val setCompositeKeyHash = H0.i_2.i
                // The key hash is written only when O is set or the stored value from O() differs
                // from compositeKeyHash.
                if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                    w0.K_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                P.L_2.r(0, content, a0.v0_2(composerImpl), composerImpl, 2058660585)
                // The line gets the width from above and the resolved color, and the color slot
                // bits, possibly cleared, are passed along.
                H7.b_2.c(
                    androidx.compose.foundation.layout.c_2.n(m0.n_2.a, width),
                    colorArg,
                    thickness,
                    0L,
                    composerImpl,
                    0,
                    dirty and 0x70
                )
                // Closes the groups and the node opened above.
                w0.K_2.n(composerImpl, false, true, false, false)
            }
            composerImpl.y()?.d = hf.d_2(modifier, colorArg, changed, defaults)
        }

        @JvmStatic
        fun LoginWithEmailScreen(
            modifier: Modifier,
            model: LoginWithEmailViewModel,
            onLoginSuccess: NavigationAction,
            onNavigate: NavigationAction,
            onBack: BackAction,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(572502944)
            // 0x16 forces slot 0 (modifier) to 6 and slot 1 (model) to 2. Neither is checked
            // against the composer; the callbacks fill slots 2, 3 and 4.
            var dirty = changed or 0x16
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.i(onLoginSuccess)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.i(onNavigate)) 2048 else 1024)
            }
            val dirtyAll = if ((changed and 0xe000) == 0) {
                dirty or (if (composerImpl.i(onBack)) 16384 else 8192)
            } else {
                dirty
            }
            val modifierArg: Modifier
            val modelArg: LoginWithEmailViewModel
            // 9362 is five slots of 2 (2 + 16 + 128 + 1024 + 8192). The forced 6 in slot 0 reads
            // as 2 under this mask, so only the three callbacks decide.
            if ((dirtyAll and 0xb6db) == 9362 && composerImpl.G()) {
                composerImpl.S()
                modifierArg = modifier
                modelArg = model
            } else {
                composerImpl.U()
                val dirtyModel: Int
                // When bit 0 of `changed` is set and composerImpl.E() is false, the caller's model
                // and modifier are kept. Otherwise both are replaced: the modifier by m0.n_2.a and
                // the model by one obtained from the view model owner.
                if ((changed and 1) != 0 && !composerImpl.E()) {
                    composerImpl.S()
                    modelArg = model
                    dirtyModel = dirtyAll and 0x70.inv()
                    modifierArg = modifier
                } else {
                    val defaultModifier = m0.n_2.a
                    composerImpl.Z(1890788296)
                    // Without a view model owner, this throws IllegalStateException with the
                    // message above.
                    val owner = s2.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = bf.e_2.r(owner, composerImpl)
                    composerImpl.Z(1729797275)
                    // Owners that supply default creation extras provide them. Any other owner
                    // gets r2.a_2.b.
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        r2.a_2.b
                    }
                    val viewModel: ViewModel =
                        t0_2.H(LoginWithEmailViewModel::class.java, owner, null, factory, extras, composerImpl)
                    composerImpl.u(false)
                    composerImpl.u(false)
                    modelArg = viewModel as LoginWithEmailViewModel
                    dirtyModel = dirtyAll and 0x70.inv()
                    modifierArg = defaultModifier
                }
                composerImpl.v()
                // The model's uiState is read as state here. Every read below casts it to
                // LoginWithEmailState.
                val uiState = f0_2.v(modelArg.uiState, null, composerImpl, 7)
                // A non-null loginResult calls onLoginSuccess during composition and draws no
                // content in that pass.
                if ((uiState.value as LoginWithEmailState).loginResult != null) {
                    onLoginSuccess.invoke()
                } else {
                    val email = (uiState.value as LoginWithEmailState).email
                    val password = (uiState.value as LoginWithEmailState).password
                    val isLoading = (uiState.value as LoginWithEmailState).isLoading
                    val current = uiState.value as LoginWithEmailState
                    val currentEmail = current.email
                    // Submitting needs both fields error-free and non-empty. Example: an email
                    // "a@b" with no error and an empty password gives false.
                    val canSubmit = currentEmail.error == null && current.password.error == null &&
                        currentEmail.text.length > 0 && current.password.text.length > 0
                    // dirtyModel and 0xe passes only the modifier slot. Shifting right by 9 moves
                    // the onNavigate bits (10 to 12) and onBack bits (13 to 15) into bits 1 to 6,
                    // which are slots 0 and 1 of changed1. The three LoginActionHandler tags 0, 1
                    // and 2 go, by position, to onSubmit, onForgotPassword and
                    // onPasswordVisibilityToggle.
                    LoginWithEmailContent(
                        modifierArg,
                        email,
                        password,
                        isLoading,
                        canSubmit,
                        LoginFieldChangeHandler(modelArg, 0),
                        LoginFieldChangeHandler(modelArg, 1),
                        LoginActionHandler(modelArg, 0),
                        LoginActionHandler(modelArg, 1),
                        LoginActionHandler(modelArg, 2),
                        onNavigate,
                        onBack,
                        composerImpl,
                        dirtyModel and 0xe,
                        (dirtyModel shr 9) and 0x7e
                    )
                }
            }
            composerImpl.y()?.d =
                LoginScreenRestartLambda(modifierArg, modelArg, onLoginSuccess, onNavigate, onBack, changed, 1)
        }

        @JvmStatic
        fun LoginWithEmailContent(
            modifier: Modifier,
            email: InputFieldState,
            password: InputFieldState,
            isLoading: Boolean,
            canSubmit: Boolean,
            onEmailChange: Function1<*, *>,
            onPasswordChange: Function1<*, *>,
            onSubmit: () -> Any?,
            onForgotPassword: () -> Any?,
            onPasswordVisibilityToggle: LoginActionHandler,
            onNavigate: NavigationAction,
            onBack: BackAction,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-1382753638)
            // Ten arguments fill `changed`, modifier through onPasswordVisibilityToggle, and the
            // last two, onNavigate and onBack, fill changed1 from bit 1.
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(email)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(password)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.h(isLoading)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.h(canSubmit)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composerImpl.i(onEmailChange)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composerImpl.i(onPasswordChange)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composerImpl.i(onSubmit)) 8388608 else 4194304)
            }
            if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composerImpl.i(onForgotPassword)) 67108864 else 33554432)
            }
            if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (composerImpl.i(onPasswordVisibilityToggle)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 0xe) == 0) {
                changed1 or (if (composerImpl.i(onNavigate)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x70) == 0) {
                dirty1 = dirty1 or (if (composerImpl.i(onBack)) 32 else 16)
            }
            // 306783378 is ten slots of 2 (2 times the sum of 8 to the powers 0 through 9). The
            // body is skipped only when that holds, changed1 also reads 18 for its two slots, and
            // composerImpl.G() is true.
            if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x5b) == 18 && composerImpl.G()) {
                composerImpl.S()
            } else {
                composerImpl.U()
                if ((changed and 1) != 0 && !composerImpl.E()) {
                    composerImpl.S()
                }
                composerImpl.v()
                // onBack goes only to the first lambda, through m0.l(onBack, 11). Every other
                // argument goes to LoginFormContentLambda, which is passed as the tenth argument.
                K1_2.b(
                    null,
                    i0.f_2.b(composerImpl, -542635170, m0.l(onBack, 11)),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    i0.f_2.b(
                        composerImpl,
                        -1829431511,
                        LoginFormContentLambda(
                            modifier,
                            isLoading,
                            email,
                            password,
                            onEmailChange,
                            onPasswordChange,
                            onSubmit,
                            onPasswordVisibilityToggle,
                            canSubmit,
                            onForgotPassword,
                            onNavigate
                        )
                    ),
                    composerImpl,
                    805306416,
                    509
                )
            }
            composerImpl.y()?.d = LoginFormRestartLambda(
                modifier,
                email,
                password,
                isLoading,
                canSubmit,
                onEmailChange,
                onPasswordChange,
                onSubmit,
                onForgotPassword,
                onPasswordVisibilityToggle,
                onNavigate,
                onBack,
                changed,
                changed1
            )
        }

        @JvmStatic
        fun PersonalSettingsNavHost(
            modifier: Modifier,
            navController: z3.D_2,
            onBackPressed: () -> Any?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(1412027310)
            // The modifier parameter is not used for layout. m0.n_2.a is passed in its place, and
            // it is also what the restart lambda receives.
            val defaultModifier = m0.n_2.a
            // The navigation host starts at "personal_settings_route". The modifier's slot bits
            // are shifted six places up, into bits 7 to 9, the slot of the third argument, and
            // 0x38 adds fixed bits in the lower slots.
            S7.b_2.d(
                navController,
                "personal_settings_route",
                defaultModifier,
                null,
                null,
                null,
                null,
                null,
                null,
                V0.k_2(navController, 27, onBackPressed),
                composerImpl,
                ((changed shl 6) and 0x380) or 0x38,
                504
            )
            composerImpl.y()?.d = de.h_2(defaultModifier, navController, onBackPressed, changed, 5)
        }

        @JvmStatic
        fun RatingBar(
            modifier: Modifier,
            isEditable: Boolean,
            rating: Int,
            onRatingChange: Function1<*, *>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var isEditableArg = isEditable
            var onRatingChangeArg = onRatingChange
            val composerImpl = composer as a0.o_2
            composerImpl.a0(564781701)
            // Slot 0 (modifier) is forced to 6, as elsewhere, so only isEditable, rating and
            // onRatingChange are checked.
            var dirty = changed or 6
            val editableDefault = defaults and 2
            // A defaulted isEditable (bit 1 of defaults) forces slots 0 and 1 to 6 through 0x36,
            // and the value true is applied below. A defaulted onRatingChange (bit 3) forces its
            // slot to 0xc00 and is replaced by NoOpRatingChange.instance.
            if (editableDefault != 0) {
                dirty = changed or 0x36
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(isEditableArg)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.e(rating)) 256 else 128)
            }
            val onChangeDefault = defaults and 8
            if (onChangeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.i(onRatingChange)) 2048 else 1024)
            }
            val modifierArg: Modifier
            if ((dirty and 0x16db) == 1170 && composerImpl.G()) {
                composerImpl.S()
                modifierArg = modifier
            } else {
                // The column and row are built on m0.n_2.a, not on the modifier parameter, and
                // that default is also what the restart lambda receives.
                val defaultModifier = m0.n_2.a
                if (editableDefault != 0) {
                    isEditableArg = true
                }
                if (onChangeDefault != 0) {
                    onRatingChangeArg = NoOpRatingChange.instance
                }
                val columnModifier = androidx.compose.foundation.layout.c_2.t(
                    androidx.compose.foundation.layout.c_2.d(defaultModifier, 1.0f)
                )
                val horizontalAlignment = m0.b_2.J
                composerImpl.Z(-483455358)
                // The column uses G.p_2.c and m0.b_2.J and the row uses G.p_2.e and m0.b_2.F, with
                // the node sequence described in InsetDivider.
                val columnPolicy = G.B_2.a(G.p_2.c, horizontalAlignment, composerImpl)
                composerImpl.Z(-1323940314)
                val columnKeyHash = composerImpl.P_3
                val columnLocals = composerImpl.o()
                val constructor = H0.i_2.b
                val columnContent = F0.Z_2.k(columnModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = H0.i_2.f
                a0.r.X(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = H0.i_2.e
                a0.r.X(composerImpl, columnLocals, setLocals)
                val setCompositeKeyHash = H0.i_2.i
                if (composerImpl.O || composerImpl.O() != columnKeyHash) {
                    w0.K_2.k(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                P.L_2.r(0, columnContent, a0.v0_2(composerImpl), composerImpl, 2058660585)
                val rowModifier = androidx.compose.foundation.layout.c_2.t(
                    androidx.compose.foundation.layout.c_2.d(defaultModifier, 1.0f)
                )
                val horizontalArrangement = G.p_2.e
                composerImpl.Z(693286680)
                val rowPolicy = G.p0_2.a(horizontalArrangement, m0.b_2.F, composerImpl)
                composerImpl.Z(-1323940314)
                val rowKeyHash = composerImpl.P_3
                val rowLocals = composerImpl.o()
                val rowContent = F0.Z_2.k(rowModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                a0.r.X(composerImpl, rowPolicy, setMeasurePolicy)
                a0.r.X(composerImpl, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.O() != rowKeyHash) {
                    w0.K_2.k(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                P.L_2.r(0, rowContent, a0.v0_2(composerImpl), composerImpl, 2058660585)
                composerImpl.Z(560577250)
                // Five stars; stars up to the current rating are drawn filled.
                for (star in 1 until 6) {
                    val filled = star <= rating
                    composerImpl.Z(560580041)
                    // A new click lambda is made when the onRatingChange slot reads 2048,
                    // composerImpl.e(star) is true or the rating slot reads 256. Otherwise the
                    // value returned by O() is reused unless it equals a0.k_2.a. A new lambda is
                    // stored with l0.
                    val invalid = ((dirty and 0x1c00) == 2048) or composerImpl.e(star) or ((dirty and 0x380) == 256)
                    var onClick = composerImpl.O()
                    if (invalid || onClick == a0.k_2.a) {
                        onClick = RatingStarClick(star, rating, onRatingChangeArg)
                        composerImpl.l0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onStarClick = onClick as () -> Any?
                    composerImpl.u(false)
                    // dirty and 0x70 forwards isEditable's slot into RatingStar's slot 1, which
                    // holds its enabled argument.
                    RatingStar(null, isEditableArg, filled, onStarClick, composerImpl, dirty and 0x70)
                    composerImpl.Z(560583622)
                    // A spacer of 16 follows stars 1 to 4 only, so five stars get four gaps.
                    if (star < 5) {
                        G.f_2.b(composerImpl, androidx.compose.foundation.layout.c_2.r(defaultModifier, 16f))
                    }
                    composerImpl.u(false)
                }
                w0.K_2.n(composerImpl, false, false, true, false)
                composerImpl.u(false)
                bf.j_2.v(16, composerImpl, 6)
                composerImpl.Z(1525414068)
                // The label appears only in editable mode. A rating of 0 or less, 1 to 2, 3 to 4,
                // or 5 and above each picks a different string id; for example, rating 3 takes the
                // third id, 2131951668.
                if (isEditableArg) {
                    val label = Q6.d_2.M(
                        composerImpl,
                        if (rating <= 0) 2131951670 else if (rating < 3) 2131951666 else if (rating < 5) 2131951668 else 2131951667
                    )
                    val style = P0.w_2.b(Cb.l0_2.l.k, 0L, 0L, null, null, u0_2.C(0), 0L, null, null, 16777087)
                    o3_2.b(
                        label, null, Cb.u_2.s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composerImpl, 0, 0, 65530
                    )
                }
                w0.K_2.n(composerImpl, false, false, true, false)
                composerImpl.u(false)
                modifierArg = defaultModifier
            }
            composerImpl.y()?.d = RatingBarRestart(modifierArg, isEditableArg, rating, onRatingChangeArg, changed, defaults)
        }

        @JvmStatic
        fun RatingStar(
            modifier: Modifier?,
            enabled: Boolean,
            filled: Boolean,
            onClick: () -> Any?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(1891279400)
            // Slot 0 (modifier) is forced to 6, so enabled, filled and onClick decide skipping,
            // with 1170 meaning all four slots read 2.
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(enabled)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.h(filled)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0x1c00) == 0) {
                dirty or (if (composerImpl.i(onClick)) 2048 else 1024)
            } else {
                dirty
            }
            val modifierArg: Modifier?
            if ((dirtyAll and 0x16db) == 1170 && composerImpl.G()) {
                composerImpl.S()
                modifierArg = modifier
            } else {
                // The modifier argument is not used in the body. The clickable modifier is built
                // on m0.n_2.a with enabled and onClick, and the restart lambda then gets that
                // default.
                val defaultModifier: Modifier = m0.n_2.a
                modifierArg = defaultModifier
                val clickableModifier = y_2.r(androidx.compose.foundation.a_2.e(defaultModifier, null, enabled, onClick, 6))
                // filled picks one of two drawables, and the string "Rating" is passed along with
                // the clickable modifier.
                Qe.f_2.j(
                    Li.d_2.W(composerImpl, if (filled) 2131231178 else 2131231179),
                    "Rating",
                    clickableModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    composerImpl,
                    56,
                    120
                )
            }
            composerImpl.y()?.d = RatingStarRestart(modifierArg, enabled, filled, onClick, changed)
        }

        @JvmStatic
        fun DismissibleBottomSheet(
            state: ch.p_2,
            layoutInfo: ch.e_2,
            modifier: Modifier,
            onDismissed: () -> Any?,
            content: i0.a_2,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(217685577)
            // ch.f_2(state, onDismissed, null) is handed to a0.r.e with the key Hh.y_2.a on every
            // composition. No dirty bits are computed, so the body is never skipped.
            a0.r.e(composerImpl, Hh.y_2.a, ch.f_2(state, onDismissed, null))
            val sheetModifier = G.f_2.l(G.f_2.n(modifier))
            val sheetContent = i0.f_2.b(composerImpl, 1959122039, Lf.c_2(content, 1))
            // The sheet takes state.a and the three layoutInfo fields a, b and c, with the content
            // wrapped as composable lambda 1959122039.
            S.I1_2.a(
                sheetContent,
                sheetModifier,
                state.a,
                false,
                layoutInfo.a,
                0,
                layoutInfo.b,
                0L,
                layoutInfo.c,
                ch.b_2.a,
                composerImpl,
                805506566,
                128
            )
            composerImpl.y()?.d = A3.J_2(state, layoutInfo, modifier, onDismissed, content, changed)
        }

        @JvmStatic
        fun ThemedText(text: String, value: Int?, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(606920128)
            // text fills slot 0 and value fills slot 1, and both are captured in the Yd.f_2 lambda
            // passed to Yg.j_2.a.
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(value)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composerImpl.G()) {
                composerImpl.S()
            } else {
                Yg.j_2.a(null, null, null, i0.f_2.b(composerImpl, 2100448978, Yd.f_2(value, 21, text)), composerImpl, 3072)
            }
            composerImpl.y()?.d = ug.m(text, value, changed, 8)
        }

        @JvmStatic
        suspend fun awaitResult(source: vf.b_2, timeout: Long, errorMessage: rf.g0_2): Result<Any?> {
            // A null result becomes a failure carrying an IllegalStateException. errorMessage is
            // invoked only in that case, and its result must be a String, or the cast throws.
            val result = fi.D_2.K(fi.D_2.G(timeout), rf.m(source, null))
            @Suppress("UNCHECKED_CAST")
            return (result as Result<Any?>?)
                ?: Result.failure(IllegalStateException(errorMessage.invoke() as String))
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Valid radixes are 2 through 36 inclusive: 36 passes and 37 throws. The message
            // prints the range as 2..36.
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
            }
        }

        @JvmStatic
        fun combineAsStateFlow(
            transform: Uh.c_2,
            flow2: ii.D0_2,
            flow3: ii.D0_2,
            flow4: ii.D0_2,
            flow1: kh.b_2
        ): kh.b_2 {
            return kh.b_2(
                ii.s0_2.k(flow1, flow2, flow3, flow4, transform),
                J9.d_2(transform, flow2, flow3, flow4, flow1)
            )
        }

        @JvmStatic
        fun combineAsStateFlow(
            transform: Uh.d_2,
            flow1: ii.D0_2,
            flow2: ii.D0_2,
            flow3: ii.D0_2,
            flow4: ii.D0_2,
            flow5: ii.D0_2
        ): kh.b_2 {
            @Suppress("UNCHECKED_CAST")
            val flows = (Ih.o_2.b1(Ih.p_2.g0(arrayOf(flow1, flow2, flow3, flow4, flow5))) as Collection<ii.i_2>)
                .toTypedArray()
            val combined = B3.p1_2(flows, transform)
            val currentValue = j0.a_2(transform, flow1, flow2, flow3, flow4, flow5)
            return kh.b_2(combined, currentValue)
        }

        @JvmStatic
        fun combineAsStateFlow(
            flow1: ii.D0_2,
            flow2: ii.D0_2,
            flow3: ii.D0_2,
            transform: (Any?, Any?, Any?) -> Any?
        ): kh.b_2 {
            return kh.b_2(
                ii.s0_2.j(flow1, flow2, flow3, transform),
                B9.d_2(flow1, flow2, flow3, transform)
            )
        }

        @JvmStatic
        fun combineAsStateFlow(
            flow1: ii.D0_2,
            flow2: ii.D0_2,
            transform: (Any?, Any?) -> Any?
        ): kh.b_2 {
            val combined = Tb.c_2(flow1, flow2, transform, 5)
            val currentValue = Ag.x_2(transform, flow1, flow2, 27)
            return kh.b_2(combined, currentValue)
        }

        @JvmStatic
        fun shortsToBytes(values: ShortArray): ByteArray {
            // toByte keeps the low 8 bits, so 200 becomes -56 and 300 becomes 44.
            val bytes = ByteArray(values.size)
            for (i in values.indices) {
                bytes[i] = values[i].toByte()
            }
            return bytes
        }

        @JvmStatic
        fun bytesToShorts(bytes: ByteArray): ShortArray {
            val values = ShortArray(bytes.size)
            for (i in bytes.indices) {
                // Masking with 0xff reads each byte as unsigned 0..255, so -56 becomes 200. A
                // round trip through shortsToBytes therefore holds only for shorts from 0 to 255.
                values[i] = (bytes[i].toInt() and 0xff).toShort()
            }
            return values
        }

        @JvmStatic
        fun shortMatrixToBytes(values: Array<ShortArray>): Array<ByteArray> {
            // Every row is sized from row 0: an empty outer array throws at values[0], a shorter
            // row throws ArrayIndexOutOfBoundsException and a longer row is cut to row 0's length.
            val columns = values[0].size
            val bytes = Array(values.size) { ByteArray(columns) }
            for (i in values.indices) {
                for (j in 0 until values[0].size) {
                    bytes[i][j] = values[i][j].toByte()
                }
            }
            return bytes
        }

        @JvmStatic
        fun byteMatrixToShorts(bytes: Array<ByteArray>): Array<ShortArray> {
            // Same sizing rule as shortMatrixToBytes, taken from bytes[0], with each byte read as
            // unsigned.
            val columns = bytes[0].size
            val values = Array(bytes.size) { ShortArray(columns) }
            for (i in bytes.indices) {
                for (j in 0 until bytes[0].size) {
                    values[i][j] = (bytes[i][j].toInt() and 0xff).toShort()
                }
            }
            return values
        }

        @JvmStatic
        fun shortCubeToBytes(values: Array<Array<ShortArray>>): Array<Array<ByteArray>> {
            // Both inner sizes come from values[0] and values[0][0], so an empty outer or first
            // inner array throws, and later blocks must be at least that large.
            val first = values[0]
            val rows = first.size
            val columns = first[0].size
            val bytes = Array(values.size) { Array(rows) { ByteArray(columns) } }
            for (i in values.indices) {
                for (j in 0 until values[0].size) {
                    for (k in 0 until values[0][0].size) {
                        bytes[i][j][k] = values[i][j][k].toByte()
                    }
                }
            }
            return bytes
        }

        @JvmStatic
        fun byteCubeToShorts(bytes: Array<Array<ByteArray>>): Array<Array<ShortArray>> {
            // Same sizing rule as shortCubeToBytes, with each byte widened to an unsigned 0..255
            // short.
            val first = bytes[0]
            val rows = first.size
            val columns = first[0].size
            val values = Array(bytes.size) { Array(rows) { ShortArray(columns) } }
            for (i in bytes.indices) {
                for (j in 0 until bytes[0].size) {
                    for (k in 0 until bytes[0][0].size) {
                        values[i][j][k] = (bytes[i][j][k].toInt() and 0xff).toShort()
                    }
                }
            }
            return values
        }

        @JvmStatic
        fun createFormArguments(viewModel: Bg.m, selectedPaymentMethodCode: String): qg.m {
            // Without metadata, requiresMandate stays false, and the intent fields below are all
            // null.
            val metadata = viewModel.m.value as Of.j_2?
            val requiresMandate = if (metadata != null) S7.b_2.x(selectedPaymentMethodCode, metadata) else false
            Qf.c1_2.C
            val isLink = selectedPaymentMethodCode == "link"
            val isCompleteFlow = viewModel is gg.p1_2
            // Each safe cast yields null when the view model is not a gg.p1_2 or N.e is not a
            // gg.w0_2, so linkValue is then null rather than an exception.
            val linkValue = (((viewModel as? gg.p1_2)?.N?.e) as? gg.w0_2)?.e?.z
            val stripeIntent: Q2_2? = metadata?.e
            // The checkbox is shown only when a mandate is required and the code is not "link".
            val showCheckbox = requiresMandate && !isLink
            val isSetupIntent = stripeIntent is Qf.H0_2
            val intentId = stripeIntent?.id
            val clientSecret = stripeIntent?.b()
            val billingConfiguration = viewModel.a.B
            val selection = viewModel.e()?.b()
            // The callbacks are bound method references on this view model, so the returned
            // arguments keep a reference to it.
            return qg.m(
                isLink,
                linkValue,
                showCheckbox,
                isCompleteFlow,
                isSetupIntent,
                intentId,
                clientSecret,
                "payment_element",
                billingConfiguration,
                selection,
                viewModel::updateMandateText,
                viewModel::handleConfirmUSBankAccount,
                null,
                viewModel::updateCustomPrimaryButtonUiState,
                viewModel::updatePrimaryButtonState,
                viewModel::onError
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createPrivateKeyInfo(keyParams: bd.a_2, attributes: Ti.s_2?): Yi.b_2 {
            // Each supported type is checked in turn, and the first match returns. Attributes are
            // passed on for the qj, nj and vj types but dropped for tj, pj and oj.b_2.
            if (keyParams is qj.a_2) {
                val algorithm = uj.c_2.d(keyParams.C)
                val encoded = x9.a_2.z(keyParams.D)
                return Yi.b_2(algorithm, Ti.T_2(encoded), attributes, null)
            }
            if (keyParams is tj.a_2) {
                val oid = mj.e_2.d
                val digest = uj.c_2.e(keyParams.C)
                val algorithm = Zi.a_2(oid, mj.h_2(digest))
                val encoded = x9.a_2.z(keyParams.D)
                return Yi.b_2(algorithm, Ti.T_2(encoded), null, null)
            }
            if (keyParams is pj.a_2) {
                val algorithm = Zi.a_2(mj.e_2.e)
                // Example: a short 0x1234 is written as 0x34 then 0x12, and -1 as 0xFF 0xFF.
                val shorts = x9.a_2.A(keyParams.C)
                // Each short is stored as two little-endian bytes.
                val bytes = ByteArray(shorts.size * 2)
                for (i in shorts.indices) {
                    val value = shorts[i]
                    bytes[i * 2] = value.toByte()
                    bytes[i * 2 + 1] = (value.toInt() ushr 8).toByte()
                }
                return Yi.b_2(algorithm, Ti.T_2(bytes), null, null)
            }
            if (keyParams is nj.i_2) {
                // Both encodings start with the four bytes 0, 0, 0, 1.
                val privateStream = ByteArrayOutputStream()
                privateStream.write(0)
                privateStream.write(0)
                privateStream.write(0)
                privateStream.write(1)
                try {
                    privateStream.write(keyParams.encoded)
                } catch (e: Exception) {
                    // The write declares IOException, and any exception there is rethrown as a
                    // RuntimeException that keeps the message and the cause.
                    throw RuntimeException(e.message, e)
                }
                val privateKey = privateStream.toByteArray()
                val publicStream = ByteArrayOutputStream()
                publicStream.write(0)
                publicStream.write(0)
                publicStream.write(0)
                publicStream.write(1)
                val publicKey = keyParams.L()
                try {
                    publicStream.write(publicKey.encoded)
                } catch (e: Exception) {
                    throw RuntimeException(e.message, e)
                }
                val publicKeyBytes = publicStream.toByteArray()
                val algorithm = Zi.a_2(Yi.a_2.a)
                return Yi.b_2(algorithm, Ti.T_2(privateKey), attributes, publicKeyBytes)
            }
            if (keyParams is nj.b_2) {
                // Both encodings start with the big-endian level count.
                val privateStream = ByteArrayOutputStream()
                // write(int) keeps only the low 8 bits of each shifted value, so 2 levels are
                // written as 0, 0, 0, 2.
                val levels = keyParams.C
                privateStream.write(levels ushr 24)
                privateStream.write(levels ushr 16)
                privateStream.write(levels ushr 8)
                privateStream.write(levels)
                try {
                    privateStream.write(keyParams.encoded)
                } catch (e: Exception) {
                    throw RuntimeException(e.message, e)
                }
                val privateKey = privateStream.toByteArray()
                val publicStream = ByteArrayOutputStream()
                val publicLevels = keyParams.C
                publicStream.write(publicLevels ushr 24)
                publicStream.write(publicLevels ushr 16)
                publicStream.write(publicLevels ushr 8)
                publicStream.write(publicLevels)
                // The public key is taken from the first entry of E while holding the lock on
                // keyParams, and that entry is cast to nj.i_2.
                val publicKey = synchronized(keyParams) {
                    (keyParams.E[0] as nj.i_2).L()
                }
                try {
                    publicStream.write(publicKey.encoded)
                } catch (e: Exception) {
                    throw RuntimeException(e.message, e)
                }
                val publicKeyBytes = publicStream.toByteArray()
                val algorithm = Zi.a_2(Yi.a_2.a)
                return Yi.b_2(algorithm, Ti.T_2(privateKey), attributes, publicKeyBytes)
            }
            if (keyParams is vj.u_2) {
                val oid = mj.e_2.f
                val height = keyParams.D.b
                val treeDigest = uj.c_2.g(keyParams.C)
                val algorithm = Zi.a_2(oid, mj.i_2(height, treeDigest))
                val encoded = keyParams.encoded
                val params = keyParams.D
                val digestSize = params.f
                val totalHeight = params.b
                // The encoding holds a 4-byte index, then four fields of digestSize bytes each,
                // then the serialized state. With digestSize 32, the fields begin at offsets 4,
                // 36, 68 and 100, and the state at 132.
                val index = d_2.F(4, encoded).toInt()
                // The index must pass d_2.Q against the tree height, or IllegalArgumentException
                // is thrown.
                if (!d_2.Q(index.toLong(), totalHeight)) {
                    throw IllegalArgumentException("index out of bounds")
                }
                val secretKeySeed = d_2.L(encoded, 4, digestSize)
                var position = 4 + digestSize
                val secretKeyPrf = d_2.L(encoded, position, digestSize)
                position += digestSize
                val publicSeed = d_2.L(encoded, position, digestSize)
                position += digestSize
                val root = d_2.L(encoded, position, digestSize)
                position += digestSize
                val bdsState = d_2.L(encoded, position, encoded.size - position)
                // A ClassNotFoundException while reading the state becomes an IOException. Other
                // failures from d_2.K are not caught here.
                val bds: vj.a_2 = try {
                    d_2.K(bdsState, vj.a_2::class.java) as vj.a_2
                } catch (e: ClassNotFoundException) {
                    throw IOException("cannot parse BDS: " + e.message)
                }
                val maxIndex = bds.G
                // When the state's G equals 2 to the power of the height minus 1 (1023 for height
                // 10), the shorter six-argument form is used. Otherwise the value is also passed
                // as the last argument.
                val privateKey = if (maxIndex != (1 shl totalHeight) - 1) {
                    mj.m(index, secretKeySeed, secretKeyPrf, publicSeed, root, bdsState, maxIndex)
                } else {
                    mj.m(index, secretKeySeed, secretKeyPrf, publicSeed, root, bdsState)
                }
                return Yi.b_2(algorithm, privateKey, attributes, null)
            }
            if (keyParams is vj.p_2) {
                val oid = mj.e_2.g
                val spec = keyParams.D
                val treeDigest = uj.c_2.g(keyParams.C)
                val algorithm = Zi.a_2(oid, mj.j_2(spec.c, spec.d, treeDigest))
                val encoded = keyParams.encoded
                val params = keyParams.D
                val digestSize = params.b.f
                val totalHeight = params.c
                // The index takes (height + 7) / 8 bytes, so height 20 gives 3 bytes and every
                // later offset starts from that size instead of from 4.
                val indexSize = (totalHeight + 7) / 8
                val index = d_2.F(indexSize, encoded).toInt().toLong()
                if (!d_2.Q(index, totalHeight)) {
                    throw IllegalArgumentException("index out of bounds")
                }
                val secretKeySeed = d_2.L(encoded, indexSize, digestSize)
                var position = indexSize + digestSize
                val secretKeyPrf = d_2.L(encoded, position, digestSize)
                position += digestSize
                val publicSeed = d_2.L(encoded, position, digestSize)
                position += digestSize
                val root = d_2.L(encoded, position, digestSize)
                position += digestSize
                val bdsState = d_2.L(encoded, position, encoded.size - position)
                val bdsStateMap: vj.b_2 = try {
                    d_2.K(bdsState, vj.b_2::class.java) as vj.b_2
                } catch (e: ClassNotFoundException) {
                    throw IOException("cannot parse BDSStateMap: " + e.message)
                }
                val maxIndex = bdsStateMap.x
                // This uses a Long shift, so the comparison value 2^height − 1 is computed in
                // Long, unlike the Int shift in the branch above.
                val privateKey = if (maxIndex != (1L shl totalHeight) - 1L) {
                    mj.k_2(index, secretKeySeed, secretKeyPrf, publicSeed, root, bdsState, maxIndex)
                } else {
                    mj.k_2(index, secretKeySeed, secretKeyPrf, publicSeed, root, bdsState)
                }
                return Yi.b_2(algorithm, privateKey, attributes, null)
            }
            // Any type not matched above, other than oj.b_2, ends in IOException("key parameters
            // not recognized").
            if (keyParams !is oj.b_2) {
                throw IOException("key parameters not recognized")
            }
            val treeDigest = uj.c_2.a(keyParams.C)
            // The five fields D through H and the digest from C go straight into mj.a_2, and no
            // attributes are attached.
            val privateKey = mj.a_2(keyParams.D, keyParams.E, keyParams.F, keyParams.G, keyParams.H, treeDigest)
            val algorithm = Zi.a_2(mj.e_2.c)
            return Yi.b_2(algorithm, privateKey, null, null)
        }
    }
}
