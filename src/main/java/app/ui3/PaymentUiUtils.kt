@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui3

import a0.*

import A3.G_2
import A3.t_2
import C2.P_2
import Cb.M_2
import Cb.l0_2
import Cb.s_2
import E2.F_2
import F0.J_2
import F0.c0_2
import G.B_2
import G.i0_2
import G.p0_2
import G.p_2
import G.u_2
import H0.V
import I0.U
import I0.j0_2
import I0.w0_2
import Ih.x_2
import Jf.v_2
import L.I_2
import P.L_2
import P0.w_2
import Qf.P2_2
import S.C_2
import S.D_2
import S.E_2
import S.b0_2
import S.c1_2
import S.e2_2
import S.f2_2
import S.k1_2
import S.o3_2
import S.q3_2
import S.r3_2
import Tg.C1_2
import Tg.H_2
import Tg.J0
import Tg.S1_2
import Tg.U0_2
import Tg.d0_2
import Tg.l1_2
import Y.G2_2
import a0.P0_2
import a0.Q0_2
import a0.W_2
import a0.a0_2
import a0.g0_2
import a0.k0_2
import a0.o_2
import a0.r
import a0.v0_2
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Trace
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.lifecycle.y_2
import app.util.L0_2
import app.util.N_2
import app.util.Y0_2
import app.util.Y_2
import app.util.f0_2
import app.util.u0_2
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.model.StripeIntent
import ii.F0_2
import ii.m0_2
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import k0.q_2
import org.json.JSONException
import org.json.JSONObject
import s0.Q_2
import w0.K_2
import app.data.config.z_2
import z3.S_2

abstract class PaymentUiUtils : nf.b_2 {

    companion object {

        /**
         * Cached handle for Trace.isTagEnabled, looked up by reflection the first time
         * isTraceEnabled cannot use Trace.isEnabled; once set, every later call goes through it.
         */
        @JvmField
        var tagEnabledMethod: Method? = null

        @JvmField
        var sharedRenderState: w0.f_2? = null

        @JvmField
        var sharedPaint: s0.e_2? = null

        @JvmField
        var sharedCanvas: s0.c_2? = null

        @JvmField
        var sharedDrawScope: u0.b_2? = null

        /**
         * Value of Trace.TRACE_TAG_APP, read by reflection together with tagEnabledMethod; it
         * stays 0 until that lookup runs and is the argument passed to the cached method.
         */
        @JvmField
        var traceTagApp: Long = 0L

        /** Reads a dimension resource and converts it from pixels using the current density. */
        @JvmStatic
        fun dimensionResource(composer: Composer?, id: Int): Float {
            val contextLocal: Q0_2 = U.b
            val composerImpl = composer as o_2
            // Both the context and the density are read through l() on the composer, from U.b and
            // j0_2.e, so the result follows the calling composition rather than any stored
            // context.
            val context = composerImpl.l(contextLocal) as Context
            val density = composerImpl.l(j0_2.e) as c1.b_2
            // getDimension already returns pixels, so dividing by the density's c() undoes the
            // scaling: a 48-pixel dimension with c() returning 3 yields 16.
            return context.resources.getDimension(id) / density.c()
        }

        @JvmStatic
        fun intEquals(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * Plain integer equality; describeCapitalization uses it to match the four known codes.
         */
        @JvmStatic
        fun capitalizationEquals(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * Maps a digest name to one of four Wi.a_2 fields by exact, case-sensitive match; any
         * other name, including lower-case spellings such as sha-256, throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun digestForName(name: String): Ti.l {
            if (name == "SHA-256") {
                return Wi.a_2.a
            }
            if (name == "SHA-512") {
                return Wi.a_2.c
            }
            if (name == "SHAKE128") {
                return Wi.a_2.g
            }
            // The last name is tested negatively, so every unmatched name reaches the throw before
            // SHAKE256 can be returned.
            if (name != "SHAKE256") {
                throw IllegalArgumentException("unrecognized digest: " + name)
            }
            return Wi.a_2.h
        }

        /**
         * Returns whether app tracing is on. It prefers Trace.isEnabled and falls back to
         * reflection when that call is missing from the platform.
         */
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            try {
                // The direct call is tried only while no reflective handle is cached; once a
                // fallback has filled tagEnabledMethod, every later call goes straight to the
                // reflective path.
                if (tagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (e: NoSuchMethodError) {
                // Falls back to the reflective lookup below
            } catch (e: NoClassDefFoundError) {
                // Falls back to the reflective lookup below
            }
            return try {
                if (tagEnabledMethod == null) {
                    // The field and the method are looked up together and cached in the companion,
                    // so the reflection cost is paid once. If getMethod fails after getField has
                    // succeeded, tagEnabledMethod stays null and the lookup is retried on the next
                    // call.
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    tagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                // isTagEnabled is static, so the receiver is null; the result is cast straight to
                // Boolean.
                tagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // Exceptions thrown inside isTagEnabled arrive wrapped. A RuntimeException cause
                // is rethrown as is and any other cause is wrapped in a new RuntimeException, so
                // these never turn into a false result.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                // Any other failure, such as the field or the method not existing, is logged at
                // verbose level and treated as tracing being off.
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                false
            }
        }

        /**
         * Launches uri with the Intent and Bundle held by the object that V().b() builds. Every
         * failure is logged under openInAppUrl and swallowed, so callers get no signal when
         * nothing opened.
         */
        @JvmStatic
        fun openUrlInApp(context: Context, uri: Uri?, useChrome: Boolean) {
            // If building the options throws, nothing is launched and the method returns right
            // after logging.
            val options: j0.o_2 = try {
                V().b()
            } catch (e: Exception) {
                Log.e("openInAppUrl", "", e)
                return
            }
            // The intent comes from field e of the options; if it is null, the !! below throws
            // inside the try and the failure is only logged.
            val intent = options.e as Intent?
            try {
                // Setting the package pins the launch to Chrome; when no activity in that package
                // can handle the intent, startActivity throws and the error is only logged.
                if (useChrome) {
                    intent!!.setPackage("com.android.chrome")
                }
                intent!!.data = uri
                // Field x of the options is passed to startActivity as the options bundle.
                context.startActivity(intent, options.x as Bundle?)
            } catch (e: Exception) {
                Log.e("openInAppUrl", "", e)
            }
        }

        @JvmStatic
        fun openUrl(context: Context, url: String) {
            // An empty url is ignored. Any other string is parsed without validation and opened
            // without forcing Chrome.
            if (url.length != 0) {
                val uri: Uri = Uri.parse(url)
                openUrlInApp(context, uri, false)
            }
        }

        /**
         * Reads the action type from json, picks a parser for that type and parses the object
         * stored under the type's own key.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseNextAction(json: JSONObject): P2_2? {
            val code = json.optString("type")
            // Matches the type string against each NextActionType entry's e; an unknown type
            // returns null instead of throwing.
            val type = StripeIntent.NextActionType.K.firstOrNull { it.e == code } ?: return null
            // The switch map turns the enum ordinal into a case number from 1 to 13, each building
            // an Rf.a_2 with its own argument; a case outside that range throws P_2(0).
            val parser: nf.b_2 = when (
                Rf.c_2.`$SwitchMap$com$stripe$android$model$StripeIntent$NextActionType`[type.ordinal]
            ) {
                1 -> Rf.a_2(17)
                2 -> Rf.a_2(14)
                3 -> Rf.a_2(15)
                4 -> Rf.a_2(16)
                5 -> Rf.a_2(18)
                6 -> Rf.a_2(19)
                7 -> Rf.a_2(11)
                8 -> Rf.a_2(12)
                9 -> Rf.a_2(23)
                10 -> Rf.a_2(22)
                11 -> Rf.a_2(21)
                12 -> Rf.a_2(13)
                13 -> Rf.a_2(20)
                else -> throw P_2(0)
            }
            // The details are looked up under type.e, the same string matched above. When they are
            // absent, an empty JSONObject is parsed instead, so the parser always receives a
            // non-null object.
            val details = json.optJSONObject(type.e)
            return parser.g(details ?: JSONObject()) as P2_2?
        }

        /**
         * Recolors the clear button's drawable to the color its ColorStateList gives for the
         * combined states of the layout and the button.
         */
        @JvmStatic
        fun tintClearButton(
            layout: TextInputLayout,
            clearButton: CheckableImageButton,
            clearButtonColor: ColorStateList?
        ) {
            val clearButtonDrawable = clearButton.drawable

            // Nothing changes unless the button has a drawable and the color list is stateful; a
            // null or non-stateful list leaves the current tint untouched.
            if (clearButton.drawable != null && clearButtonColor != null && clearButtonColor.isStateful) {
                val textInputLayoutStates = layout.drawableState
                val clearButtonStates = clearButton.drawableState
                // Layout states come first and button states follow in one array. For example, a
                // layout array of length 3 and a button array of length 2 give a merged array of
                // length 5, with the button states at indices 3 and 4.
                val mergedDrawableStates = IntArray(textInputLayoutStates.size + clearButtonStates.size)
                System.arraycopy(
                    textInputLayoutStates, 0, mergedDrawableStates, 0,
                    textInputLayoutStates.size
                )
                System.arraycopy(
                    clearButtonStates, 0, mergedDrawableStates,
                    textInputLayoutStates.size, clearButtonStates.size
                )
                // When no state in the merged set matches, the list's default color is used.
                val clearButtonTextColor: Int =
                    clearButtonColor.getColorForState(
                        mergedDrawableStates,
                        clearButtonColor.defaultColor
                    )

                // mutate() gives this button its own drawable state, so the single-color list
                // handed to A1.a_2.h does not spread to other users of the same drawable.
                val changedDrawable = clearButtonDrawable.mutate()
                A1.a_2.h(changedDrawable, ColorStateList.valueOf(clearButtonTextColor))
                clearButton.setImageDrawable(changedDrawable)
            }
        }

        /** Bit 2 of [defaults] drops [callback], bit 4 replaces [extras] with an empty map. */
        @JvmStatic
        fun executeWithDefaults(
            executor: ag.f_2,
            request: ag.b_2?,
            callback: kf.f_2?,
            extras: Map<*, *>?,
            defaults: Int
        ) {
            // Worked example: defaults 6 sets both bits, so request is passed with a null callback
            // and with x_2.e in place of extras. Defaults 0 passes all three unchanged, and any
            // other bits are ignored.
            executor.a(
                request,
                if ((defaults and 2) != 0) null else callback,
                if ((defaults and 4) != 0) x_2.e else extras
            )
        }

        /**
         * Derives the button's focus, click and accessibility flags from whether it already has
         * click listeners and whether a long-click listener is supplied.
         */
        @JvmStatic
        fun setIconClickable(button: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
            val hasOnClickListeners = button.hasOnClickListeners()
            val longClickable = onLongClickListener != null
            // The button is focusable if either kind of interaction exists. For example, a button
            // with no click listener but a non-null long-click listener is focusable and
            // long-clickable, yet not clickable or pressable.
            val focusable = hasOnClickListeners || longClickable
            button.setFocusable(focusable)
            button.setClickable(hasOnClickListeners)
            button.setPressable(hasOnClickListeners)
            button.setLongClickable(longClickable)
            // Accessibility importance follows focusability, so a button with neither listener is
            // marked not important for accessibility.
            button.setImportantForAccessibility(
                if (focusable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            )
        }

        /**
         * Returns a new array of length bytes starting at offset; for example, offset 2 and length
         * 3 copy indices 2 to 4. A negative length fails when the array is created, and a range
         * past the source end fails inside System.arraycopy.
         */
        @JvmStatic
        fun copyOfRange(bytes: ByteArray, offset: Int, length: Int): ByteArray {
            val result = ByteArray(length)
            System.arraycopy(bytes, offset, result, 0, length)
            return result
        }

        /**
         * Turns a capitalization code into a label: 0 is None, 1 Characters, 2 Words and 3
         * Sentences; every other value, such as 4 or -1, reads Invalid.
         */
        @JvmStatic
        fun describeCapitalization(value: Int): String {
            return when {
                capitalizationEquals(value, 0) -> "None"
                capitalizationEquals(value, 1) -> "Characters"
                capitalizationEquals(value, 2) -> "Words"
                capitalizationEquals(value, 3) -> "Sentences"
                else -> "Invalid"
            }
        }

        /**
         * Builds a row holding a 40f box with a 24f icon, followed by a column with a title and,
         * when non-empty, a subtitle. Emphasized rows color the icon and the title with Cb.u_2.n.
         */
        @JvmStatic
        fun iconTitleRow(
            modifier: Modifier?,
            iconRes: Int,
            title: z_2,
            subTitle: z_2,
            emphasized: Boolean,
            composer: Composer?,
            changed: Int,
            defaults: Int
        ) {
            var isEmphasized = emphasized
            val composerImpl = composer as o_2
            composerImpl.a0(573073175)
            // Each parameter owns three bits of changed, starting at bit 1: modifier uses mask
            // 0xe, iconRes 0x70, title 0x380 and subTitle 0x1c00. A slot the caller left at zero
            // is set to 4 when the composer's check returns true and to 2 when it returns false.
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.e(iconRes)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(title)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.g(subTitle)) 2048 else 1024)
            }
            // Bit 0x10 of defaults marks emphasized as not supplied; its slot is then set to
            // 0x6000, and the value is replaced by false in the body.
            val emphasizedDefault = defaults and 0x10
            if (emphasizedDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(isEmphasized)) 16384 else 8192)
            }
            // 9362 equals 2 + 16 + 128 + 1024 + 8192, the value 2 in each of the five slots. Only
            // when every slot reads 2 and G() is true does the body give way to S().
            if ((dirty and 0xb6db) == 9362 && composerImpl.G()) {
                composerImpl.S()
            } else {
                // The default is resolved inside the emitting branch, so the false value reaches
                // both the colors below and the restart lambda.
                if (emphasizedDefault != 0) {
                    isEmphasized = false
                }
                val rowAlignment = m0.b_2.G
                composerImpl.Z(693286680)
                val rowPolicy: J_2 = p0_2.a(p_2.a, rowAlignment, composerImpl)
                composerImpl.Z(-1323940314)
                val rowHash = composerImpl.P_3
                val rowLocals: g0_2 = composerImpl.o()
                val nodeFactory: H0.n_2 = H0.i_2.b
                // The sequence from c0() through L_2.r is repeated for the box and the column
                // below, each time with its own policy, locals, hash and wrapped modifier, and
                // with the shared nodeFactory, setPolicy, setLocals and setHash.
                val rowContent: i0.a_2 = F0.Z_2.k(modifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                val setPolicy: H0.h_2 = H0.i_2.f
                r.X(composerImpl, rowPolicy, setPolicy)
                val setLocals: H0.h_2 = H0.i_2.e
                r.X(composerImpl, rowLocals, setLocals)
                val setHash: H0.h_2 = H0.i_2.i
                // K_2.k runs only when O is true or when the value from O() differs from rowHash.
                if (composerImpl.O || composerImpl.O() != rowHash) {
                    K_2.k(rowHash, composerImpl, rowHash, setHash)
                }
                L_2.r(0, rowContent, v0_2(composerImpl), composerImpl, 2058660585)
                val companionModifier = m0.n_2.a
                // The box and the icon are both sized from companionModifier, with 40f and 24f, so
                // the caller's modifier applies only to the outer row.
                val boxModifier = androidx.compose.foundation.layout.c_2.n(companionModifier, 40f)
                val boxAlignment = m0.b_2.A
                composerImpl.Z(733328855)
                val boxPolicy: J_2 = u_2.c(boxAlignment, false, composerImpl)
                composerImpl.Z(-1323940314)
                val boxHash = composerImpl.P_3
                val boxLocals: g0_2 = composerImpl.o()
                val boxContent: i0.a_2 = F0.Z_2.k(boxModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                r.X(composerImpl, boxPolicy, setPolicy)
                r.X(composerImpl, boxLocals, setLocals)
                if (composerImpl.O || composerImpl.O() != boxHash) {
                    K_2.k(boxHash, composerImpl, boxHash, setHash)
                }
                L_2.r(0, boxContent, v0_2(composerImpl), composerImpl, 2058660585)
                val iconModifier = androidx.compose.foundation.layout.c_2.n(companionModifier, 24f)
                val painter: v0.b_2 = UiComposables.painterResource(composerImpl, iconRes)
                composerImpl.Z(-1947667268)
                // The icon and the title use the same rule: Cb.u_2.n when emphasized, otherwise
                // the composer-dependent Cb.u_2.h.
                val iconTint = if (isEmphasized) Cb.u_2.n else Cb.u_2.h(composerImpl)
                composerImpl.u(false)
                Y.v0_2.a(painter, "left-icon", iconModifier, iconTint, composerImpl, 440, 0)
                K_2.n(composerImpl, false, true, false, false)
                // a_2.o receives 4f as its first value and zero for the other three; the trailing
                // 14 is passed along with them.
                val columnModifier = androidx.compose.foundation.layout.a_2.o(companionModifier, 4f, 0.0f, 0.0f, 0.0f, 14)
                val columnArrangement: G.h_2 = p_2.e
                composerImpl.Z(-483455358)
                val columnPolicy: J_2 = B_2.a(columnArrangement, m0.b_2.I, composerImpl)
                composerImpl.Z(-1323940314)
                val columnHash = composerImpl.P_3
                val columnLocals: g0_2 = composerImpl.o()
                val columnContent: i0.a_2 = F0.Z_2.k(columnModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                r.X(composerImpl, columnPolicy, setPolicy)
                r.X(composerImpl, columnLocals, setLocals)
                if (composerImpl.O || composerImpl.O() != columnHash) {
                    K_2.k(columnHash, composerImpl, columnHash, setHash)
                }
                L_2.r(0, columnContent, v0_2(composerImpl), composerImpl, 2058660585)
                val titleText = title.b(composerImpl)
                val titleStyle: w_2 = l0_2.a
                composerImpl.Z(-1947654788)
                val titleColor = if (isEmphasized) Cb.u_2.n else Cb.u_2.h(composerImpl)
                composerImpl.u(false)
                G2_2.b(
                    titleText, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    titleStyle, composerImpl, 0, 3120, 55290
                )
                composerImpl.Z(-1947652132)
                // The subtitle block, including the bf.j_2.v(4, ...) call ahead of it, is emitted
                // only when the text is non-empty. subTitle.b is evaluated twice, once for the
                // test and once for the content.
                if (subTitle.b(composerImpl).length > 0) {
                    bf.j_2.v(4, composerImpl, 6)
                    val subTitleText = subTitle.b(composerImpl)
                    val subTitleStyle: w_2 = l0_2.b
                    // The subtitle color comes from Cb.u_2.t with 0.5f whatever the emphasis, so
                    // only the icon and the title react to isEmphasized.
                    G2_2.b(
                        subTitleText, null, Cb.u_2.t(0.5f, composerImpl, 0), 0L, null, null, null, 0L, null, null,
                        0L, 2, false, 1, 0, null, subTitleStyle, composerImpl, 0, 3120, 55290
                    )
                }
                K_2.n(composerImpl, false, false, true, false)
                K_2.n(composerImpl, false, false, true, false)
                composerImpl.u(false)
            }
            // This runs on both branches, so the stored lambda can call the function again with
            // the same arguments; isEmphasized here is the resolved value, not the raw parameter.
            val scope: k0_2? = composerImpl.y()
            if (scope != null) {
                scope.d = Dd.a_2(modifier, iconRes, title, subTitle, isEmphasized, changed, defaults)
            }
        }

        /**
         * Builds content from modifier and state through Ag.w_2 and passes it, with state.b and
         * onClick, to s_2.b.
         */
        @JvmStatic
        fun stateButton(
            modifier: Modifier?,
            state: M9.b_2,
            onClick: Function0<Unit>,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as o_2
            composerImpl.a0(232428398)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(state)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 256 else 128)
            }
            // 146 is 2 + 16 + 128, the value 2 in each of the three slots.
            if ((dirty and 0x2db) == 146 && composerImpl.G()) {
                composerImpl.S()
            } else {
                val content: i0.a_2 = i0.f_2.b(composerImpl, 1649410746, Ag.w_2(modifier, 14, state))
                // modifier keeps slot 0. onClick's slot, bits 7 to 9 here, is shifted left by 6
                // into bits 13 to 15, the fifth slot, which matches onClick being the fifth
                // argument of s_2.b; 0x30000 is fixed.
                s_2.b(
                    modifier, 0.0f, state.b, null, onClick, content, composerImpl,
                    0x30000 or (dirty and 0xe) or ((dirty shl 6) and 0xe000), 10
                )
            }
            val scope: k0_2? = composerImpl.y()
            if (scope != null) {
                scope.d = A3.w_2(modifier, state, onClick, changed, 25)
            }
        }

        /**
         * Combines dismissButton and confirmButton into one buttons lambda and delegates to
         * buttonsAlertDialog. When the arguments count as defaults, it first fills the shape,
         * colors and properties from composer locals.
         */
        @JvmStatic
        fun alertDialog(
            onDismissRequest: Function0<Unit>?,
            confirmButton: i0.a_2?,
            modifier: Modifier?,
            dismissButton: Function2<*, *, *>?,
            title: Function2<*, *, *>?,
            text: Function2<*, *, *>?,
            shape: Shape?,
            backgroundColor: Long,
            contentColor: Long,
            properties: g1.n_2?,
            composer: Composer?,
            changed: Int
        ) {
            var containerColor = backgroundColor
            var textColor = contentColor
            val composerImpl = composer as o_2
            composerImpl.a0(-606536823)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.i(onDismissRequest)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.i(confirmButton)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.i(dismissButton)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.i(title)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(text)) 131072 else 65536)
            }
            // The shape, backgroundColor, contentColor and properties slots are never checked
            // against the arguments; they are forced to 0x80000, 0x400000, 0x2000000 and
            // 0x30000000.
            if ((0x380000 and changed) == 0) {
                dirty = dirty or 0x80000
            }
            if ((0x1c00000 and changed) == 0) {
                dirty = dirty or 0x400000
            }
            val dirtyWithDefaults = (if ((changed and 0xe000000) == 0) dirty or 0x2000000 else dirty) or 0x30000000
            val resolvedShape: Shape?
            val resolvedProperties: g1.n_2?
            if ((0x5b6db6db and dirtyWithDefaults) == 306783378 && composerImpl.G()) {
                composerImpl.S()
                resolvedShape = shape
                resolvedProperties = properties
            } else {
                composerImpl.U()
                val resolvedDirty: Int
                // When bit 0 of changed is set and E() is false, the caller's shape and properties
                // are kept. Otherwise the shape comes from f2_2.a's b, the container color from
                // b0_2.a, the content color from b0_2.b for that container color, and the
                // properties from a new g1.n_2, replacing any colors passed in.
                if ((changed and 1) != 0 && !composerImpl.E()) {
                    composerImpl.S()
                    resolvedShape = shape
                    // 0xf007ffff clears bits 19 to 27, the shape, backgroundColor and contentColor
                    // slots, whichever branch resolved them.
                    resolvedDirty = dirtyWithDefaults and 0xf007ffff.toInt()
                    resolvedProperties = properties
                } else {
                    resolvedShape = (composerImpl.l(f2_2.a) as e2_2).b
                    containerColor = (composerImpl.l(b0_2.a) as S.Z_2).i()
                    textColor = b0_2.b(containerColor, composerImpl)
                    resolvedProperties = g1.n_2()
                    resolvedDirty = dirtyWithDefaults and 0xf007ffff.toInt()
                }
                composerImpl.v()
                // S.B_2 captures dismissButton and confirmButton in one composable lambda, which
                // becomes buttonsAlertDialog's buttons argument.
                val buttons: i0.a_2 = i0.f_2.b(composerImpl, -1849673151, S.B_2(dismissButton, confirmButton, 1))
                // Shifting right by 3 moves each slot down one position, because
                // buttonsAlertDialog has one fewer parameter before title. Title's bits 13 to 15
                // become bits 10 to 12, text moves into 0xe000 and properties into 0xe000000,
                // while onDismissRequest and modifier stay put and the buttons slot is fixed at
                // 0x30.
                val shifted = resolvedDirty shr 3
                buttonsAlertDialog(
                    onDismissRequest, buttons, modifier, title, text, resolvedShape, containerColor, textColor,
                    resolvedProperties, composerImpl,
                    (resolvedDirty and 0x380) or ((resolvedDirty and 0xe) or 0x30) or (shifted and 0x1c00) or
                        (0xe000 and shifted) or (shifted and 0xe000000)
                )
            }
            // The restart lambda receives the resolved shape, colors and properties together with
            // the original changed word.
            val scope: k0_2? = composerImpl.y()
            if (scope != null) {
                scope.d = C_2(
                    onDismissRequest, confirmButton, modifier, dismissButton, title, text, resolvedShape,
                    containerColor, textColor, resolvedProperties, changed
                )
            }
        }

        /**
         * Opens the dialog through be.n_2.a with onDismissRequest and properties, and builds its
         * content from the remaining arguments through D_2.
         */
        @JvmStatic
        fun buttonsAlertDialog(
            onDismissRequest: Function0<Unit>?,
            buttons: i0.a_2?,
            modifier: Modifier?,
            title: Function2<*, *, *>?,
            text: Function2<*, *, *>?,
            shape: Shape?,
            backgroundColor: Long,
            contentColor: Long,
            properties: g1.n_2?,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as o_2
            composerImpl.a0(1035523925)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.i(onDismissRequest)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.i(buttons)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.i(title)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(text)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(shape)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(backgroundColor)) 1048576 else 524288)
            }
            if ((0x1c00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(contentColor)) 8388608 else 4194304)
            }
            if ((0xe000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(properties)) 67108864 else 33554432)
            }
            // 38347922 is the value 2 in each of the nine slots.
            if ((0xb6db6db and dirty) == 38347922 && composerImpl.G()) {
                composerImpl.S()
            } else {
                composerImpl.U()
                // Bit 0 of changed with E() false calls S() before v(); unlike alertDialog, no
                // argument is replaced here.
                if ((changed and 1) != 0 && !composerImpl.E()) {
                    composerImpl.S()
                }
                composerImpl.v()
                // onDismissRequest's slot stays in bits 1 to 3 and 0x180 is fixed. Properties'
                // slot at bits 25 to 27, shifted right by 21, lands in bits 4 to 6, the second
                // slot, matching properties as the second argument.
                be.n_2.a(
                    onDismissRequest, properties,
                    i0.f_2.b(
                        composerImpl, -1787418772,
                        D_2(buttons, modifier, title, text, shape, backgroundColor, contentColor)
                    ),
                    composerImpl,
                    (dirty and 0xe) or 0x180 or ((dirty shr 21) and 0x70), 0
                )
            }
            val scope: k0_2? = composerImpl.y()
            if (scope != null) {
                scope.d = E_2(
                    onDismissRequest, buttons, modifier, title, text, shape, backgroundColor, contentColor,
                    properties, changed
                )
            }
        }

        /**
         * Creates a sheet navigator, registers it alone with Qe.f_2.R to get a controller, and
         * hands E9.a_2.n a content lambda that captures the three texts, number, the controller
         * and onFinish.
         */
        @JvmStatic
        fun bottomSheetFlow(
            firstText: String?,
            secondText: String?,
            number: Int,
            thirdText: String?,
            onFinish: Function0<Unit>,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as o_2
            composerImpl.a0(-383528019)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(firstText)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(secondText)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.e(number)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.g(thirdText)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onFinish)) 16384 else 8192)
            }
            // Five slots of 2 again give 9362, the sum that lets the body be skipped.
            if ((dirty and 0xb6db) == 9362 && composerImpl.G()) {
                composerImpl.S()
            } else {
                val sheetNavigator: F4.i_2 = H7.b_2.U(composerImpl)
                val navController: z3.D_2 = Qe.f_2.R(arrayOf<S_2>(sheetNavigator), composerImpl)
                // O.i_2.d receives 12f for its first two corner values and 0f for the other two.
                val cornerRadius = 12f
                E9.a_2.n(
                    sheetNavigator, null, O.i_2.d(cornerRadius, cornerRadius, 0.0f, 0.0f, 12), 0.0f,
                    Cb.u_2.e(composerImpl), 0L, 0L,
                    i0.f_2.b(
                        composerImpl, 1616195688,
                        A3.J_2(firstText, secondText, number, thirdText, navController, onFinish)
                    ),
                    composerImpl, 12582920, 106
                )
            }
            val scope: k0_2? = composerImpl.y()
            if (scope != null) {
                scope.d = I9.k_2(firstText, secondText, number, thirdText, onFinish, changed)
            }
        }

        /**
         * Shows each visible back-stack entry of dialogNavigator through be.n_2.a. A filtered
         * visible list and a list of dialog entries are kept in the composer's slots between
         * compositions.
         */
        @JvmStatic
        fun dialogHost(dialogNavigator: A3.u_2, composer: Composer?, changed: Int) {
            val composerImpl = composer as o_2
            composerImpl.a0(294589392)
            val dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(dialogNavigator)) 4 else 2) or changed else changed
            // With a single slot, the body runs unless its masked bits read 2 and G() is true.
            if ((dirty and 0xb) != 2 || !composerImpl.G()) {
                val saveableStateHolder: j0.h_2 = bh.h_2.N(composerImpl)
                // Field e of the navigator's b() is turned into state through r.x; its value is
                // read here and again for populateVisibleList.
                val backStackState: P0_2 = r.x(dialogNavigator.b().e, composerImpl)
                val backStack = backStackState.value as Collection<Any?>
                composerImpl.Z(467378629)
                val inspectionMode = composerImpl.l(w0_2.a) as Boolean
                composerImpl.Z(1157296644)
                val backStackChanged = composerImpl.g(backStack)
                var cachedVisible = composerImpl.O()
                val emptySlot: a0.P_2 = a0.k_2.a
                // The visible list is rebuilt only when the back stack reports a change or no
                // value is stored yet; otherwise the q_2 stored earlier is reused.
                if (backStackChanged || cachedVisible == emptySlot) {
                    val visibleList = q_2()
                    cachedVisible = visibleList
                    val started = ArrayList<Any?>()
                    for (item in backStack) {
                        val entry = item as z3.l
                        // Entries are shown once started, or always while in inspection mode
                        if (inspectionMode || entry.D.d.compareTo(y_2.STARTED) >= 0) {
                            started.add(item)
                        }
                    }
                    // Entries are added to the stored list in back-stack order, and the dialog
                    // loop below iterates them in that order.
                    visibleList.addAll(started)
                    composerImpl.l0(cachedVisible)
                }
                composerImpl.u(false)
                val visibleBackStack = cachedVisible as q_2
                composerImpl.u(false)
                // populateVisibleList runs on every composition that reaches this point, not only
                // when the list was rebuilt, and always receives the stored list object.
                populateVisibleList(visibleBackStack, backStackState.value as Collection<Any?>, composerImpl, 64)
                val transitionsInProgress: W_2 = r.x(dialogNavigator.b().f, composerImpl)
                composerImpl.Z(-492369756)
                var cachedDialogs = composerImpl.O()
                if (cachedDialogs == emptySlot) {
                    // dialogEntries is created only while the slot is empty and then reused; the
                    // same list goes to each dialog's content lambda and to the effect below.
                    cachedDialogs = q_2()
                    composerImpl.l0(cachedDialogs)
                }
                composerImpl.u(false)
                val dialogEntries = cachedDialogs as q_2
                composerImpl.Z(875188318)
                val iterator = visibleBackStack.listIterator()
                while (true) {
                    val entries = iterator as H0.q_2
                    if (!entries.hasNext()) {
                        break
                    }
                    val entry = entries.next() as z3.l
                    val destination = entry.x
                    // Every visible destination must be a t_2; any other destination type throws
                    // ClassCastException here.
                    val dialogDestination = destination as t_2
                    // The dismiss callback captures the navigator and this entry, so each dialog
                    // gets its own callback.
                    val dismiss = A.l(dialogNavigator, 1, entry)
                    val content: i0.a_2 = i0.f_2.b(
                        composerImpl, 1129586364,
                        A3.m(entry, saveableStateHolder, dialogEntries, dialogNavigator, dialogDestination, 0)
                    )
                    // The destination's E value is passed as the second argument, next to the
                    // dismiss callback.
                    be.n_2.a(dismiss, dialogDestination.E, content, composerImpl, 384, 0)
                }
                composerImpl.u(false)
                val transitions = transitionsInProgress.value as Set<Any?>
                composerImpl.Z(1618982084)
                // The effect object is rebuilt when the transitions state, the navigator or
                // dialogEntries report a change, or when none is stored. It then runs through r.g,
                // keyed on the current transitions set and dialogEntries.
                val effectChanged = composerImpl.g(transitionsInProgress) or composerImpl.g(dialogNavigator) or
                    composerImpl.g(dialogEntries)
                var effect = composerImpl.O()
                if (effectChanged || effect == emptySlot) {
                    effect = A3.n_2(transitionsInProgress, dialogNavigator, dialogEntries, null)
                    composerImpl.l0(effect)
                }
                composerImpl.u(false)
                r.g(transitions, dialogEntries, effect as Function2<*, *, *>, composerImpl)
            } else {
                composerImpl.S()
            }
            val scope: k0_2? = composerImpl.y()
            if (scope != null) {
                scope.d = A3.o_2(dialogNavigator, changed, 0)
            }
        }

        /**
         * Renders a row with a fixed icon resource followed by message text, both colored from
         * Hf.e_2.b's c, over a background built from its d and If.f_2.z.
         */
        @JvmStatic
        fun iconMessageRow(
            message: String?,
            modifier: Modifier?,
            rowStyle: P6.i_2?,
            composer: Composer?,
            changed: Int
        ) {
            var style = rowStyle
            val composerImpl = composer as o_2
            composerImpl.a0(-779530573)
            val dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(message)) 4 else 2) or changed else changed
            // rowStyle is never checked: its slot is forced to 0x180, and the style is overwritten
            // with If.f_2.y whenever the body runs. The passed style therefore reaches the restart
            // lambda only when the body is skipped.
            val dirtyWithDefaults =
                (if ((changed and 0x70) == 0) dirty or (if (composerImpl.g(modifier)) 32 else 16) else dirty) or 0x180
            // Three slots of 2 give 146.
            if ((dirtyWithDefaults and 0x2db) == 146 && composerImpl.G()) {
                composerImpl.S()
            } else {
                style = If.f_2.y
                val rowModifier = androidx.compose.foundation.a_2.b(modifier, Hf.e_2.b(composerImpl).d, If.f_2.z)
                val rowAlignment = m0.b_2.G
                composerImpl.Z(693286680)
                val rowPolicy: J_2 = p0_2.a(p_2.a, rowAlignment, composerImpl)
                composerImpl.Z(-1323940314)
                val rowHash = composerImpl.P_3
                val rowLocals: g0_2 = composerImpl.o()
                val nodeFactory: H0.n_2 = H0.i_2.b
                val rowContent: i0.a_2 = F0.Z_2.k(rowModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                r.X(composerImpl, rowPolicy, H0.i_2.f)
                r.X(composerImpl, rowLocals, H0.i_2.e)
                val setHash: H0.h_2 = H0.i_2.i
                if (composerImpl.O || composerImpl.O() != rowHash) {
                    K_2.k(rowHash, composerImpl, rowHash, setHash)
                }
                L_2.r(0, rowContent, v0_2(composerImpl), composerImpl, 2058660585)
                c1_2.a(
                    UiComposables.painterResource(composerImpl, 2131231585), null, If.f_2.A,
                    Hf.e_2.b(composerImpl).c, composerImpl, 56, 0
                )
                // message's slot is passed on unchanged as the first slot, matching message as the
                // first argument of U0_2.a.
                U0_2.a(message, If.f_2.B, Hf.e_2.b(composerImpl).c, If.f_2.C, composerImpl, dirtyWithDefaults and 0xe)
                K_2.n(composerImpl, false, true, false, false)
            }
            val resolvedStyle = style
            val scope: k0_2? = composerImpl.y()
            if (scope != null) {
                scope.d = A3.w_2(message, modifier, resolvedStyle, changed, 14)
            }
        }

        /**
         * Lays out form elements in a column. Any element whose a() is in hiddenIdentifiers is
         * skipped, and each remaining element goes to a renderer chosen by its runtime type.
         */
        @JvmStatic
        fun formElements(
            hiddenIdentifiers: Set<Any?>,
            enabled: Boolean,
            elements: List<Any?>,
            lastTextFieldIdentifier: app.util.U?,
            modifier: Modifier?,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as o_2
            composerImpl.a0(1527302195)
            val columnModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            composerImpl.Z(-483455358)
            val columnPolicy: J_2 = B_2.a(p_2.c, m0.b_2.I, composerImpl)
            composerImpl.Z(-1323940314)
            val columnHash = composerImpl.P_3
            val columnLocals: g0_2 = composerImpl.o()
            val nodeFactory: H0.n_2 = H0.i_2.b
            val columnContent: i0.a_2 = F0.Z_2.k(columnModifier)
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            r.X(composerImpl, columnPolicy, H0.i_2.f)
            r.X(composerImpl, columnLocals, H0.i_2.e)
            val setHash: H0.h_2 = H0.i_2.i
            if (composerImpl.O || composerImpl.O() != columnHash) {
                K_2.k(columnHash, composerImpl, columnHash, setHash)
            }
            L_2.r(0, columnContent, v0_2(composerImpl), composerImpl, 2058660585)
            composerImpl.Z(263760937)
            // Each element must be an N_2; any other item throws ClassCastException.
            elements.forEachIndexed { _, item ->
                val element = item as N_2
                composerImpl.Z(2038517365)
                // The Z and u pair around each element runs whether the element is hidden or not.
                if (!hiddenIdentifiers.contains(element.a())) {
                    // The is checks are tried in order and the first matching branch wins, so a
                    // type that matches two listed types renders through the earlier one. J0 and
                    // unlisted types render nothing.
                    when (element) {
                        is L0_2 -> {
                            composerImpl.Z(541771671)
                            // (changed shr 3) and 0xe moves enabled from the second slot into the
                            // first, for example 0x30 becomes 0x6. changed and 0x1c00 keeps
                            // lastTextFieldIdentifier in the fourth slot, matching the argument
                            // order of bf.e_2.j.
                            bf.e_2.j(
                                enabled, element, hiddenIdentifiers, lastTextFieldIdentifier, 0, 0, composerImpl,
                                ((changed shr 3) and 0xe) or 0x1240 or (changed and 0x1c00)
                            )
                            composerImpl.u(false)
                        }
                        is bh.t_2 -> {
                            composerImpl.Z(541771915)
                            // (changed shl 3) and 0x380 moves enabled from the second slot to the
                            // third, its position in bh.u_2.d.
                            bh.u_2.d(null, element.b, enabled, composerImpl, 0x40 or ((changed shl 3) and 0x380), 1)
                            composerImpl.u(false)
                        }
                        is S1_2 -> {
                            composerImpl.Z(541772097)
                            Wh.a_2.i(element, composerImpl, 8)
                            composerImpl.u(false)
                        }
                        is C1_2 -> {
                            composerImpl.Z(541772176)
                            Q6.d_2.o(enabled, element, null, composerImpl, ((changed shr 3) and 0xe) or 0x40, 4)
                            composerImpl.u(false)
                        }
                        is Tg.i_2 -> {
                            composerImpl.Z(541772276)
                            z9.a_2.d(enabled, element, composerImpl, ((changed shr 3) and 0xe) or 0x40)
                            composerImpl.u(false)
                        }
                        is Tg.q_2 -> {
                            composerImpl.Z(541772446)
                            A0.c_2.a(element, composerImpl, 8)
                            composerImpl.u(false)
                        }
                        is Tg.e_2 -> {
                            composerImpl.Z(541772529)
                            x9.a_2.a(composerImpl, 0)
                            composerImpl.u(false)
                        }
                        is l1_2 -> {
                            composerImpl.Z(541772592)
                            P6.i_2.n(element, composerImpl, 8)
                            composerImpl.u(false)
                        }
                        is d0_2 -> {
                            composerImpl.Z(541772667)
                            UiComposables.rowElement(
                                enabled, element.b, hiddenIdentifiers, lastTextFieldIdentifier, composerImpl,
                                ((changed shr 3) and 0xe) or 0x1240 or (changed and 0x1c00)
                            )
                            composerImpl.u(false)
                        }
                        is H_2 -> {
                            composerImpl.Z(541772923)
                            // shifted and 0xe places enabled in the first slot, and shifted and
                            // 0x380 moves lastTextFieldIdentifier from the fourth slot to the
                            // third, matching E9.a_2.a's argument order.
                            val shifted = changed shr 3
                            E9.a_2.a(
                                enabled, element, lastTextFieldIdentifier, composerImpl,
                                (shifted and 0x380) or ((shifted and 0xe) or 0x240)
                            )
                            composerImpl.u(false)
                        }
                        is Y_2 -> {
                            composerImpl.Z(541773016)
                            f0_2.h(
                                enabled, element, null, null, null, 0.0f, 0.0f, null, null, null, composerImpl,
                                ((changed shr 3) and 0xe) or 0x40
                            )
                            composerImpl.u(false)
                        }
                        is J0 -> {
                            composerImpl.Z(541773090)
                            composerImpl.u(false)
                        }
                        else -> {
                            composerImpl.Z(541773110)
                            composerImpl.u(false)
                        }
                    }
                }
                composerImpl.u(false)
            }
            K_2.n(composerImpl, false, false, true, false)
            composerImpl.u(false)
            val scope: k0_2? = composerImpl.y()
            if (scope != null) {
                scope.d = B9.l(hiddenIdentifiers, enabled, elements, lastTextFieldIdentifier, modifier, changed, 3)
            }
        }

        /**
         * Collects four flows into state and renders formElements with their current values, so
         * the form shows the latest collected values.
         */
        @JvmStatic
        fun formFromFlows(
            hiddenIdentifiersFlow: kh.b_2,
            enabledFlow: F0_2,
            elementsFlow: m0_2,
            lastTextFieldIdentifierFlow: kh.b_2,
            modifier: Modifier?,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as o_2
            composerImpl.a0(-1475980057)
            val companionModifier = m0.n_2.a
            val hiddenState: P0_2 = bh.h_2.B(hiddenIdentifiersFlow, composerImpl)
            val enabledState: P0_2 = bh.h_2.B(enabledFlow, composerImpl)
            val elementsState: P0_2 = bh.h_2.B(elementsFlow, composerImpl)
            val lastIdentifierState: P0_2 = bh.h_2.B(lastTextFieldIdentifierFlow, composerImpl)
            // The values are cast to the types formElements expects, and a value of the wrong
            // class throws ClassCastException.
            val hiddenIdentifiers = hiddenState.value as Set<Any?>
            val enabled = enabledState.value as Boolean
            val elements = elementsState.value as List<Any?>
            val lastTextFieldIdentifier = lastIdentifierState.value as app.util.U?
            formElements(
                hiddenIdentifiers, enabled, elements, lastTextFieldIdentifier, modifier ?: companionModifier, composerImpl,
                0x1208 or (0xe000 and changed)
            )
            val scope: k0_2? = composerImpl.y()
            if (scope != null) {
                scope.d = A3.J_2(
                    hiddenIdentifiersFlow, enabledFlow, elementsFlow, lastTextFieldIdentifierFlow,
                    modifier ?: companionModifier, changed
                )
            }
        }

        /**
         * Draws a box holding a pager over items, animated by a cached indicator state, followed
         * by a footer of height contentHeight laid out with the measure policy that f0_2.f0
         * returns.
         */
        @JvmStatic
        fun itemsPager(
            modifier: Modifier?,
            contentHeight: Float,
            initialPage: Int,
            items: List<Any?>,
            onClick: Function0<Unit>?,
            composer: Composer?,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as o_2
            composerImpl.a0(1446504297)
            val companionModifier = m0.n_2.a
            val pagerModifier: Modifier?
            if ((defaults and 1) != 0) {
                pagerModifier = companionModifier
            } else {
                pagerModifier = modifier
            }
            // The page source is built from items by Cc.i_2 and starts at initialPage.
            val pagerState: L.E_2 = I_2.a(initialPage, Cc.i_2(0, items), composerImpl, 2)
            composerImpl.Z(1601704906)
            val initialOffset = r0.f_2.b
            val decayConfig = g2.d_2()
            // With these constants the first field is max(1e-7, 0.1) = 0.1 and the second is
            // max(0.0001, 1.0) * -4.2 = -4.2. The max calls only matter if the inner constants
            // drop below their floors.
            decayConfig.e = Math.max(1e-07f, Math.abs(0.1f))
            decayConfig.x_3 = Math.max(0.0001f, 1.0f) * -4.2f
            val decaySpec = y.x_2(decayConfig)
            composerImpl.Z(790659527)
            var cachedIndicator = composerImpl.O()
            val emptySlot: a0.P_2 = a0.k_2.a
            // The indicator state is created once, with 5.0f, the initial offset and the decay
            // spec. Later compositions reuse it, so a changed items list or initialPage does not
            // reset it, even though the decay spec is rebuilt each time.
            if (cachedIndicator == emptySlot) {
                cachedIndicator = Bi.n_2(5.0f, initialOffset, decaySpec)
                composerImpl.l0(cachedIndicator)
            }
            val indicatorState = cachedIndicator as Bi.n_2
            composerImpl.u(false)
            composerImpl.u(false)
            val background = s0.u_2.b
            val backgroundShape: s0.P_2 = Q_2.a
            val boxModifier = androidx.compose.foundation.a_2.b(pagerModifier, background, backgroundShape)
            composerImpl.Z(733328855)
            val boxPolicy: J_2 = u_2.c(m0.b_2.e, false, composerImpl)
            composerImpl.Z(-1323940314)
            val boxHash = composerImpl.P_3
            val boxLocals: g0_2 = composerImpl.o()
            val nodeFactory: H0.n_2 = H0.i_2.b
            val boxContent: i0.a_2 = F0.Z_2.k(boxModifier)
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            r.X(composerImpl, boxPolicy, H0.i_2.f)
            r.X(composerImpl, boxLocals, H0.i_2.e)
            val setHash: H0.h_2 = H0.i_2.i
            if (composerImpl.O || composerImpl.O() != boxHash) {
                K_2.k(boxHash, composerImpl, boxHash, setHash)
            }
            L_2.r(0, boxContent, v0_2(composerImpl), composerImpl, 2058660585)
            // indicatorState.c() == 1.0f is passed as a Boolean flag, comparing the floats
            // exactly.
            E9.a_2.d(
                pagerState, androidx.compose.foundation.layout.c_2.c, null, null, 0, 0.0f, null, null,
                indicatorState.c() == 1.0f, false, null, null,
                i0.f_2.b(composerImpl, -746948174, G_2(indicatorState, 3, items)), composerImpl, 48, 384, 3836
            )
            // The footer starts from companionModifier, not the caller's modifier, and is sized
            // through c_2.d(..., 1.0f) and bh.u_2.q(..., contentHeight), with the same background
            // and shape as the box.
            val footerModifier = androidx.compose.foundation.layout.c_2.t(
                androidx.compose.foundation.a_2.b(
                    bh.u_2.q(androidx.compose.foundation.layout.c_2.d(companionModifier, 1.0f), contentHeight),
                    background, backgroundShape
                )
            )
            // The measurer and the layout scope are each read from a slot and produced by a
            // factory only while the slot is empty; the flag state is created once with false.
            val cachedMeasurer = y.j_2.b(composerImpl, -270267587, -3687241)
            val measurerValue =
                if (cachedMeasurer == emptySlot) io.intercom.android.sdk.activities.a_2.f(composerImpl) else cachedMeasurer
            composerImpl.u(false)
            val measurer = measurerValue as i1.t_2
            composerImpl.Z(-3687241)
            val cachedLayoutScope = composerImpl.O()
            val layoutScopeValue =
                if (cachedLayoutScope == emptySlot) io.intercom.android.sdk.activities.a_2.e(composerImpl) else cachedLayoutScope
            composerImpl.u(false)
            val layoutScope = layoutScopeValue as i1.p_2
            composerImpl.Z(-3687241)
            var cachedFlag = composerImpl.O()
            if (cachedFlag == emptySlot) {
                cachedFlag = r.O(false, a0.P_2.A)
                composerImpl.l0(cachedFlag)
            }
            composerImpl.u(false)
            // f0_2.f0 returns a pair: e is the footer's measure policy and x is a callback handed
            // into the footer content together with onClick and pagerState.
            val policyPair: Hh.i_2 = f0_2.f0(layoutScope, cachedFlag as W_2, measurer, composerImpl)
            val measurePolicy = policyPair.e as J_2
            val onHelpersChanged = policyPair.x as Function0<*>
            F0.Z_2.a(
                N0.l.a(footerModifier, false, Ad.b_2(measurer, 8)),
                i0.f_2.b(composerImpl, -819894182, Cc.h_2(layoutScope, onHelpersChanged, onClick, changed, pagerState)),
                measurePolicy, composerImpl, 48
            )
            K_2.n(composerImpl, false, false, true, false)
            composerImpl.u(false)
            val scope: k0_2? = composerImpl.y()
            if (scope != null) {
                // The restart lambda stores pagerModifier along with the original defaults, so a
                // re-run resolves the modifier the same way.
                scope.d = Cc.g_2(pagerModifier, contentHeight, initialPage, items, onClick, changed, defaults)
            }
        }

        /**
         * Draws one text with its color from b0_2.a's f() and its style from r3_2.b's d.
         */
        @JvmStatic
        fun labelText(modifier: Modifier?, text: String, composer: Composer?, changed: Int, defaults: Int) {
            val composerImpl = composer as o_2
            composerImpl.a0(-1723562927)
            var dirty = if ((changed and 0xe) == 0) changed or (if (composerImpl.g(text)) 4 else 2) else changed
            val modifierDefault = defaults and 2
            var currentModifier: Modifier? = modifier
            if (modifierDefault != 0) {
                // With bit 2 of defaults set, the modifier slot is forced to 0x30 and
                // companionModifier is used.
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            // 0x5b covers two slots, and 18 is 2 + 16.
            if ((dirty and 0x5b) == 18 && composerImpl.G()) {
                composerImpl.S()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = m0.n_2.a
                }
                // dirty and 0x7e forwards the text and modifier slots in place, since o3_2.b takes
                // them as its first two arguments.
                o3_2.b(
                    text, currentModifier, (composerImpl.l(b0_2.a) as S.Z_2).f(), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, (composerImpl.l(r3_2.b) as q3_2).d, composerImpl,
                    dirty and 0x7e, 0, 65528
                )
            }
            val scope: k0_2? = composerImpl.y()
            if (scope != null) {
                // currentModifier is companionModifier when the modifier was defaulted, and
                // defaults is forwarded unchanged.
                scope.d = M_2(text, currentModifier, changed, defaults, 2)
            }
        }

        /**
         * Keeps a J.M_2 built from target, coordinates, requester and the current View in a slot,
         * replacing it when coordinates, target or the view reports a change.
         */
        @JvmStatic
        fun rememberViewListener(
            target: E8.c_2?,
            requester: J.B_2?,
            coordinates: c0_2?,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as o_2
            composerImpl.a0(1113453182)
            val view = composerImpl.l(U.f) as View
            composerImpl.Z(1618982084)
            // requester is not part of the key, so a new requester alone keeps the stored object
            // built with the old one.
            val inputsChanged = composerImpl.g(coordinates) or composerImpl.g(target) or composerImpl.g(view)
            val cached = composerImpl.O()
            if (inputsChanged || cached == a0.k_2.a) {
                composerImpl.l0(J.M_2(target, coordinates, requester, view))
            }
            composerImpl.u(false)
            val scope: k0_2? = composerImpl.y()
            if (scope != null) {
                scope.d = A3.w_2(target, requester, coordinates, changed, 15)
            }
        }

        /**
         * Resolves defaults, looks up an optional title string and passes every controller and
         * flag to bh.d_2.q through one content lambda built by v_2.
         */
        @JvmStatic
        fun signUpSection(
            titleRes: Int?,
            emailController: Y0_2,
            phoneNumberController: bh.l0_2,
            nameController: Y0_2,
            signUpState: Kf.a_2,
            enabled: Boolean,
            isExpanded: Boolean,
            collectName: Boolean,
            theme: If.e_2?,
            isOptional: Boolean,
            onShowingAllFields: Function0<Unit>,
            modifier: Modifier?,
            focusRequester: q0.n_2?,
            secondFocusRequester: q0.n_2?,
            thirdFocusRequester: q0.n_2?,
            composer: Composer?,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val composerImpl = composer as o_2
            composerImpl.a0(1600593703)
            val companionModifier = m0.n_2.a
            // The defaults bits are 0x800 for the modifier, and 0x2000 and 0x4000 for the second
            // and third focus requesters; the first requester has no default.
            val resolvedModifier = if ((defaults and 0x800) != 0) companionModifier else modifier
            val emptySlot: a0.P_2 = a0.k_2.a
            val resolvedSecondRequester: q0.n_2?
            if ((defaults and 0x2000) != 0) {
                composerImpl.Z(-1948696690)
                var cached = composerImpl.O()
                // A defaulted requester is created once and then reused from its slot, so the same
                // object is handed to the content on each composition.
                if (cached == emptySlot) {
                    cached = q0.n_2()
                    composerImpl.l0(cached)
                }
                resolvedSecondRequester = cached as q0.n_2
                composerImpl.u(false)
            } else {
                resolvedSecondRequester = secondFocusRequester
            }
            val resolvedThirdRequester: q0.n_2?
            if ((defaults and 0x4000) != 0) {
                composerImpl.Z(-1948696618)
                var cached = composerImpl.O()
                if (cached == emptySlot) {
                    cached = q0.n_2()
                    composerImpl.l0(cached)
                }
                resolvedThirdRequester = cached as q0.n_2
                composerImpl.u(false)
            } else {
                resolvedThirdRequester = thirdFocusRequester
            }
            composerImpl.Z(-1948696518)
            // titleRes is resolved through Q6.d_2.M only when non-null; a null id gives a null
            // title.
            val title = if (titleRes == null) null else Q6.d_2.M(composerImpl, titleRes.toInt())
            composerImpl.u(false)
            // (changed1 shl 3) and 0x380 moves modifier, the second parameter counted in changed1,
            // into the third slot, where bh.d_2.q takes it; 0x186006 is fixed.
            bh.d_2.q(
                null, title, resolvedModifier, false, false, null,
                i0.f_2.b(
                    composerImpl, -1115593573,
                    v_2(
                        isExpanded, signUpState, enabled, phoneNumberController, resolvedSecondRequester,
                        emailController, focusRequester, theme, isOptional, onShowingAllFields, collectName,
                        nameController, resolvedThirdRequester
                    )
                ),
                composerImpl, ((changed1 shl 3) and 0x380) or 0x186006, 40
            )
            val scope: k0_2? = composerImpl.y()
            if (scope != null) {
                // The restart lambda gets the resolved modifier and requesters together with the
                // original changed words and defaults.
                scope.d = Jf.w_2(
                    titleRes, emailController, phoneNumberController, nameController, signUpState, enabled,
                    isExpanded, collectName, theme, isOptional, onShowingAllFields, resolvedModifier,
                    focusRequester, resolvedSecondRequester, resolvedThirdRequester, changed, changed1, defaults
                )
            }
        }

        /**
         * Builds a selectable row whose padding depends on whether a subtitle exists; its content
         * comes from Ag.L_2 with icon, title, subtitle, enabled and the trailing content.
         */
        @JvmStatic
        fun optionRow(
            enabled: Boolean,
            selected: Boolean,
            icon: i0.a_2?,
            title: String,
            subtitle: String?,
            onClick: Function0<Unit>,
            modifier: Modifier?,
            trailingContent: Function3<*, *, *, *>?,
            composer: Composer?,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as o_2
            composerImpl.a0(-827998006)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.h(enabled)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(selected)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.i(icon)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.g(title)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(subtitle)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 1048576 else 524288)
            }
            val trailingDefault = defaults and 0x80
            var currentTrailing = trailingContent
            // Bit 0x80 of defaults marks trailingContent as omitted; its slot is set to 0xc00000
            // and the value becomes null in the body.
            if (trailingDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0x1c00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(trailingContent)) 8388608 else 4194304)
            }
            // 4793490 is the value 2 in each of the eight slots.
            if ((dirty and 0x16db6db) == 4793490 && composerImpl.G()) {
                composerImpl.S()
            } else {
                if (trailingDefault != 0) {
                    currentTrailing = null
                }
                val verticalPadding: Float
                // The vertical padding is 8f with a subtitle and 12f without, so a title-only row
                // gets 12f on all four sides.
                if (subtitle != null) {
                    verticalPadding = 8f
                } else {
                    verticalPadding = 12f
                }
                val horizontalPadding = 12f
                // enabled and selected keep slots 0 and 1. onClick's slot 5, bits 16 to 18,
                // shifted right by 9 becomes slot 2, its position in bh.y_2.j, and 0x30000 is
                // fixed.
                bh.y_2.j(
                    enabled, selected, onClick,
                    i0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
                    androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 48f, 0.0f, 2
                    ),
                    i0.f_2.b(composerImpl, 1263542014, Ag.L_2(icon, title, subtitle, enabled, currentTrailing, 0)),
                    composerImpl,
                    (dirty and 0xe) or 0x30000 or (dirty and 0x70) or ((dirty shr 9) and 0x380)
                )
            }
            val scope: k0_2? = composerImpl.y()
            if (scope != null) {
                scope.d = Ag.M_2(
                    enabled, selected, icon, title, subtitle, onClick, modifier, currentTrailing, changed, defaults
                )
            }
        }

        /**
         * For each back-stack entry, runs r.d keyed on entry.D with an A3.r object that captures
         * the visible list, the entry and the inspection flag. dialogHost passes its stored
         * visible list here.
         */
        @JvmStatic
        fun populateVisibleList(
            visibleEntries: q_2?,
            backStack: Collection<Any?>,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as o_2
            composerImpl.a0(1537894851)
            val inspectionMode = composerImpl.l(w0_2.a) as Boolean
            for (item in backStack) {
                // Every item must be a z3.l; anything else throws ClassCastException.
                val entry = item as z3.l
                r.d(entry.D, A3.r(visibleEntries, entry, inspectionMode), composerImpl)
            }
            val scope: k0_2? = composerImpl.y()
            if (scope != null) {
                scope.d = A3.s_2(visibleEntries, backStack, changed, 0)
            }
        }

        /**
         * Extension on G.C_2 that shows one sheet entry. It keeps both listeners in state, runs an
         * effect keyed on sheetState and the entry, and renders the entry's content through
         * P6.i_2.m with the saveable state holder.
         */
        @JvmStatic
        fun G.C_2.sheetContentHost(
            backStackEntry: z3.l?,
            sheetState: ModalBottomSheetState,
            saveableStateHolder: j0.h_2,
            firstListener: F4.d_2?,
            secondListener: F4.d_2?,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as o_2
            composerImpl.a0(-1740714725)
            // A null entry emits nothing, but the restart lambda below is still registered.
            if (backStackEntry != null) {
                // The listeners go through r.T, and only the resulting states reach F4.m; the
                // effect's keys are sheetState and the entry alone.
                val firstListenerState: W_2 = r.T(firstListener, composerImpl)
                val secondListenerState: W_2 = r.T(secondListener, composerImpl)
                r.g(
                    sheetState, backStackEntry,
                    F4.m(sheetState, backStackEntry, firstListenerState, secondListenerState, null), composerImpl
                )
                P6.i_2.m(
                    backStackEntry, saveableStateHolder,
                    i0.f_2.b(composerImpl, -1540712730, A3.l(backStackEntry, this, 8)), composerImpl, 456
                )
            }
            val scope: k0_2? = composerImpl.y()
            if (scope != null) {
                scope.d = F4.n_2(
                    this, backStackEntry, sheetState, saveableStateHolder, firstListener, secondListener, changed, 0
                )
            }
        }

        /**
         * Draws a column with a title and an optional subtitle, both dimmed when enabled is false.
         */
        @JvmStatic
        fun titleSubtitle(title: String?, subtitle: String?, enabled: Boolean, composer: Composer?, changed: Int) {
            val composerImpl = composer as o_2
            composerImpl.a0(-196265117)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(title)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(subtitle)) 32 else 16)
            }
            val dirtyWithEnabled =
                if ((changed and 0x380) == 0) dirty or (if (composerImpl.h(enabled)) 256 else 128) else dirty
            // Three slots of 2 give 146.
            if ((dirtyWithEnabled and 0x2db) == 146 && composerImpl.G()) {
                composerImpl.S()
            } else {
                // The title color is d from Yg.j_2.i, and the subtitle takes e from the same call.
                val titleColor = Yg.j_2.i(composerImpl).d
                composerImpl.Z(-483455358)
                val companionModifier = m0.n_2.a
                val columnPolicy: J_2 = B_2.a(p_2.c, m0.b_2.I, composerImpl)
                composerImpl.Z(-1323940314)
                val columnHash = composerImpl.P_3
                val columnLocals: g0_2 = composerImpl.o()
                val nodeFactory: H0.n_2 = H0.i_2.b
                val columnContent: i0.a_2 = F0.Z_2.k(companionModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                r.X(composerImpl, columnPolicy, H0.i_2.f)
                r.X(composerImpl, columnLocals, H0.i_2.e)
                val setHash: H0.h_2 = H0.i_2.i
                if (composerImpl.O || composerImpl.O() != columnHash) {
                    K_2.k(columnHash, composerImpl, columnHash, setHash)
                }
                L_2.r(0, columnContent, v0_2(composerImpl), composerImpl, 2058660585)
                val titleStyle: w_2 = k1_2.d(composerImpl).l_2
                // The title size is u0_2.C(14) and the subtitle's is u0_2.C(12).
                val titleSize = u0_2.C(14)
                // Disabled rows draw their text at 60% alpha
                o3_2.b(
                    title, null, if (!enabled) s0.u_2.b(0.6f, titleColor) else titleColor, titleSize, null, null,
                    null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composerImpl,
                    (dirtyWithEnabled and 0xe) or 0xc00, 3120, 55282
                )
                composerImpl.Z(-1603563921)
                // The subtitle block runs for any non-null subtitle, so an empty string still
                // emits a text.
                if (subtitle != null) {
                    val subtitleColor = Yg.j_2.i(composerImpl).e
                    val subtitleStyle = w_2.c(
                        k1_2.d(composerImpl).g, 0L, u0_2.C(12), null, null, 0L, null, 0L, null, null, 16777213
                    )
                    // (dirtyWithEnabled shr 3) and 0xe moves subtitle's slot into the first
                    // position, where o3_2.b takes the text.
                    o3_2.b(
                        subtitle, null, if (!enabled) s0.u_2.b(0.6f, subtitleColor) else subtitleColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl,
                        (dirtyWithEnabled shr 3) and 0xe, 0, 65530
                    )
                }
                K_2.n(composerImpl, false, false, true, false)
                composerImpl.u(false)
            }
            val scope: k0_2? = composerImpl.y()
            if (scope != null) {
                scope.d = Ag.N_2(title, subtitle, enabled, changed, 0)
            }
        }

        /**
         * Works like tintClearButton, but it also handles non-stateful lists and applies a tint
         * mode.
         */
        @JvmStatic
        fun tintDrawable(
            layout: TextInputLayout,
            clearButton: CheckableImageButton,
            clearButtonColor: ColorStateList?,
            clearButtonTintMode: PorterDuff.Mode?
        ) {
            var clearButtonDrawable: Drawable? = clearButton.drawable

            if (clearButtonDrawable != null) {
                // The drawable is mutated before any tint, so its tint is not shared with other
                // users of the same drawable.
                clearButtonDrawable = clearButtonDrawable.mutate()

                if (clearButtonColor != null && clearButtonColor.isStateful) {
                    val textInputLayoutStates = layout.drawableState
                    val clearButtonStates = clearButton.drawableState
                    val mergedDrawableStates = IntArray(textInputLayoutStates.size + clearButtonStates.size)
                    System.arraycopy(textInputLayoutStates, 0, mergedDrawableStates, 0, textInputLayoutStates.size)
                    System.arraycopy(clearButtonStates, 0, mergedDrawableStates, textInputLayoutStates.size, clearButtonStates.size)
                    val clearButtonTextColor = clearButtonColor.getColorForState(
                        mergedDrawableStates, clearButtonColor.defaultColor
                    )

                    A1.a_2.h(
                        clearButtonDrawable,
                        ColorStateList.valueOf(clearButtonTextColor)
                    )
                } else {
                    // A non-stateful or null list is passed to A1.a_2.h as is.
                    A1.a_2.h(clearButtonDrawable, clearButtonColor)
                }

                // A1.a_2.i is called only when a mode is given; a null mode skips that call.
                if (clearButtonTintMode != null) {
                    A1.a_2.i(clearButtonDrawable, clearButtonTintMode)
                }
            }

            // Only set the drawable if it's changed.
            if (clearButton.drawable !== clearButtonDrawable) {
                // mutate() can return the same instance, in which case the image is not set again.
                // A null starting drawable never reaches this call, because both sides of the test
                // are null.
                clearButton.setImageDrawable(clearButtonDrawable)
            }
        }

        @JvmStatic
        fun bitsToBytes(bits: Int): Int {
            // Integer division truncates: 256 gives 32, 12 gives 1 and 7 gives 0.
            return bits / 8
        }

        /**
         * Computes a scroll offset from the pager's visible items and its scroll position, based
         * on the visible item that matches the current index.
         */
        @JvmStatic
        fun lazyScrollOffset(pagerState: L.E_2, pageSize: Int): Int {
            val visibleItems = pagerState.i().a as List<*>
            val size = visibleItems.size
            var itemOffset = 0
            val scrollPosition: F_2 = pagerState.e
            var currentItem: Any? = null
            for (index in 0 until size) {
                val candidate = visibleItems[index]
                // The current index comes from the y state of the scroll position; the search
                // stops at the first visible item whose a equals it.
                if ((candidate as L.g_2).a == (scrollPosition.y as a0_2).k()) {
                    currentItem = candidate
                    break
                }
            }
            val item = currentItem as L.g_2?
            if (item != null) {
                itemOffset = item.m
            }
            // With pageSize 0 the division is avoided by using the fraction itself, so the bracket
            // below becomes 0 and the result is -Wh.a_2.R of -itemOffset.
            val itemScroll = if (pageSize == 0) {
                (scrollPosition.z as a0.Z_2).k()
            } else {
                -itemOffset.toFloat() / pageSize
            }
            // Worked example: pageSize 100, itemOffset -30 and a fraction of 0.5 give itemScroll
            // 0.3, then (0.5 - 0.3) * 100 - (-30) = 50, so the method returns -Wh.a_2.R(50f).
            return -Wh.a_2.R(((scrollPosition.z as a0.Z_2).k() - itemScroll) * pageSize - itemOffset)
        }

        /**
         * Throws IllegalStateException through check when the constraint for the scroll direction
         * equals Int.MAX_VALUE.
         */
        @JvmStatic
        fun checkScrollConstraints(constraints: Long, orientation: D.f0_2) {
            // Only Vertical checks c1.a_2.g; every other orientation checks c1.a_2.h.
            if (orientation == D.f0_2.Vertical) {
                check(c1.a_2.g(constraints) != Int.MAX_VALUE) {
                    "Vertically scrollable component was measured with an infinity maximum " +
                        "height constraints, which is disallowed. One of the common reasons " +
                        "is nesting layouts like LazyColumn and Column(Modifier.verticalScroll())." +
                        " If you want to add a header before the list of items please add a " +
                        "header as a separate item() before the main items() inside the " +
                        "LazyColumn scope. There are could be other reasons for this to happen: " +
                        "your ComposeView was added into a LinearLayout with some weight, you " +
                        "applied Modifier.wrapContentSize(unbounded = true) or wrote a custom " +
                        "layout. Please try to remove the source of infinite constraints in " +
                        "the hierarchy above the scrolling container."
                }
            } else {
                check(c1.a_2.h(constraints) != Int.MAX_VALUE) {
                    "Horizontally scrollable component was measured with an infinity maximum " +
                        "width constraints, which is disallowed. One of the common reasons " +
                        "is nesting layouts like LazyRow and Row(Modifier.horizontalScroll())." +
                        " If you want to add a header before the list of items please add a " +
                        "header as a separate item() before the main items() inside the " +
                        "LazyRow scope. There are could be other reasons for this to happen: " +
                        "your ComposeView was added into a LinearLayout with some weight, you " +
                        "applied Modifier.wrapContentSize(unbounded = true) or wrote a custom " +
                        "layout. Please try to remove the source of infinite constraints in " +
                        "the hierarchy above the scrolling container."
                }
            }
        }

        /** Closes [closeable], attaching any failure to [cause] when one is already in flight. */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // Without an active cause, a close failure propagates to the caller unchanged.
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        // With an active cause, the close failure goes to Qe.f_2.v together with
                        // cause and is not rethrown by this method; cause itself is not thrown
                        // here either.
                        Qe.f_2.v(cause, closeException)
                    }
                }
            }
        }

        /**
         * Returns the factor that scales a source size to a target size: ordinal 0 takes the
         * larger of the two ratios and ordinal 1 the smaller.
         */
        @JvmStatic
        fun computeScale(
            fromWidth: Int,
            fromHeight: Int,
            toWidth: Int,
            toHeight: Int,
            scale: j4.g_2,
        ): Double {
            // Double division means a zero source width or height yields Infinity or NaN rather
            // than an exception.
            val widthPercent = toWidth.toDouble() / fromWidth
            val heightPercent = toHeight.toDouble() / fromHeight
            return when (scale.ordinal) {
                // From 200x100 to 100x100 the ratios are 0.5 and 1.0, so ordinal 0 returns 1.0 and
                // ordinal 1 returns 0.5; any other ordinal throws P_2(0).
                0 -> maxOf(widthPercent, heightPercent)
                1 -> minOf(widthPercent, heightPercent)
                else -> throw P_2(0)
            }
        }

        /**
         * Joins the given arrays in order and skips nulls; no arguments, or only nulls, yield an
         * empty array.
         */
        @JvmStatic
        fun concatBytes(vararg b: ByteArray?): ByteArray {
            return try {
                val bos = ByteArrayOutputStream()
                for (ba in b) {
                    if (ba != null) {
                        bos.write(ba)
                    }
                }
                bos.toByteArray()
            } catch (ioe: IOException) {
                // ByteArrayOutputStream.write declares IOException, so that checked exception is
                // turned into an IllegalStateException that keeps the original as its cause.
                throw IllegalStateException(ioe.message, ioe)
            }
        }

        @JvmStatic
        fun toScaleType(type: Int): ImageView.ScaleType {
            // Codes 0 to 3, 5 and 6 map to fixed types; 4 and any unknown code, such as -1 or 7,
            // fall back to CENTER.
            return when (type) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }
    }
}
