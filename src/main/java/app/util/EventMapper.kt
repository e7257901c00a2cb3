/*
 * Declares EventMapper, an abstract base for sampling a value or an array of values at a position,
 * and packs many unrelated static helpers into its companion. The helpers cover walks over the
 * focus node tree, UI builders that take a Composer and emit layouts for payment, mandate, image
 * and navigation screens, small Android and I/O utilities, duration conversion, and createCurve,
 * which picks an EventMapper from the number of time points. The UI builders share one pattern.
 * They pack a change slot per parameter into an Int and skip their body when every slot holds the
 * value written for a false check and impl.G() returns true. When impl.y() is non-null, they store
 * an object built from their arguments in its d field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.util

import a0.*

import S.o3_2
import Y.G2_2
import android.app.Activity
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.jalbenia.tech.checkout.payment.PaymentViewModel
import com.jalbenia.tech.news.ArticleDetailsActivity
import java.io.Closeable
import java.io.IOException
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Base class for values interpolated over a set of time points.
 */
abstract class EventMapper {

    /**
     * Returns the mapped value at `x`.
     */
    abstract fun evaluate(x: Double): Double

    /**
     * Writes the result for x into fi instead of returning it; fi is nullable, so each
     * implementation decides what a null array means.
     */
    abstract fun evaluateInto(x: Double, fi: DoubleArray?)

    /**
     * FloatArray counterpart of evaluateInto for callers that keep their buffers in floats; the
     * position x stays a Double.
     */
    abstract fun evaluateFloat(x: Double, fi: FloatArray?)

    /**
     * Writes derivative values at time into values, with the same nullable out-array convention as
     * evaluateInto.
     */
    abstract fun evaluateDerivative(time: Double, values: DoubleArray?)

    /**
     * Nullable, so callers must handle a mapper that exposes no time points.
     */
    abstract val times: DoubleArray?

    companion object {

        // Depth-first search below start for the first q0.s_2 whose e.I is set and whose
        // F0().ordinal is 0, 1 or 2. It returns null when start.e is not attached or when no such
        // node exists. Bit 0x400 filters the walk: z is tested to decide whether a node's B chain
        // is scanned at all, and y_3 to decide whether a node itself is examined.
        // findActiveFocusTarget repeats the same traversal but recurses instead of testing the
        // ordinal.
        @JvmStatic
        fun findFocusTarget(start: q0.s_2): q0.s_2? {
            val node = start.e
            val attached = node.I
            // An unattached start ends the search with null rather than an exception, unlike
            // findActiveFocusTarget.
            if (!attached) {
                return null
            }
            if (!attached) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            // Work list of nodes still to visit, created with room for 16 entries; the entry at
            // index stack.y - 1 is the one read next, so later additions are handled first.
            val stack = c0.f_2<m0.p_2>(arrayOfNulls(16))
            val child = node.B
            // With no B child, H0.f_2.b(stack, node) seeds the list from node itself; otherwise
            // the B child is added directly.
            if (child == null) {
                H0.f_2.b(stack, node)
            } else {
                stack.b(child)
            }
            while (stack.l()) {
                // The cast assumes the list holds only m0.p_2 entries.
                var sibling: m0.p_2? = stack.n(stack.y - 1) as m0.p_2
                // When z lacks bit 0x400 the node's B chain is not scanned; H0.f_2.b is called
                // with it instead and the loop takes the next entry.
                if (sibling!!.z and 0x400 == 0) {
                    H0.f_2.b(stack, sibling)
                    continue
                }
                // Walks the B chain until a node whose y_3 carries 0x400; only that node is
                // explored, because the break below leaves the chain afterwards.
                while (sibling != null) {
                    if (sibling.y_3 and 0x400 != 0) {
                        var current: m0.p_2? = sibling
                        var branches: c0.f_2<m0.p_2>? = null
                        while (current != null) {
                            // A q0.s_2 qualifies only if its own e.I is set and F0() yields
                            // ordinal 0, 1 or 2; any other ordinal lets the search go on with
                            // queued branches.
                            if (current is q0.s_2) {
                                val focus = current
                                if (focus.e.I) {
                                    val ordinal = focus.F0().ordinal
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return focus
                                    }
                                }
                            } else if (current.y_3 and 0x400 != 0 && current is H0.m) {
                                var delegate: m0.p_2? = current.K
                                var count = 0
                                while (delegate != null) {
                                    if (delegate.y_3 and 0x400 != 0) {
                                        // The first matching delegate replaces current directly; a
                                        // second match switches to a branch list. Example:
                                        // delegates A (bit), B (no bit), C (bit) reach count 2 at
                                        // C, so A is moved from current into branches and C is
                                        // added after it.
                                        if (++count == 1) {
                                            current = delegate
                                        } else {
                                            if (branches == null) {
                                                branches = c0.f_2(arrayOfNulls(16))
                                            }
                                            if (current != null) {
                                                branches.b(current)
                                                current = null
                                            }
                                            branches.b(delegate)
                                        }
                                    }
                                    delegate = delegate.B
                                }
                                // Exactly one matching delegate needs no branch list, so the loop
                                // examines that delegate at once.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Otherwise the next node comes from H0.f_2.f(branches), which
                            // receives null when no branch list was ever created.
                            current = H0.f_2.f(branches)
                        }
                        // After the first qualifying sibling is explored, the rest of its B chain
                        // is left unvisited and the outer loop takes the next queued entry.
                        break
                    }
                    sibling = sibling.B
                }
            }
            return null
        }

        // Looks up the component for xh.a_2 on activity through be.n_2.z and combines its keys, a
        // new Ag.b_2 built from its fields a and b, and owner into an xh.d_2. The cast throws
        // ClassCastException unless the lookup returns an Nd.f_2, and a null owner throws
        // NullPointerException from Objects.requireNonNull before the xh.d_2 is built.
        @JvmStatic
        fun createInjector(activity: ComponentActivity, owner: androidx.lifecycle.v0_2?): xh.d_2 {
            val component = be.n_2.z(xh.a_2::class.java, activity) as Nd.f_2
            val keys = component.a()
            val componentBuilder = Ag.b_2(component.a, component.b)
            return xh.d_2(keys, Objects.requireNonNull(owner), componentBuilder)
        }

        // True only for a non-null uri whose scheme equals ContentResolver.SCHEME_CONTENT; a null
        // uri gives a null scheme, which compares false, so null, file and http URIs all return
        // false.
        @JvmStatic
        fun isContentUri(uri: Uri?): Boolean = uri?.scheme.let { it == ContentResolver.SCHEME_CONTENT }

        // True only when start has a D_3 whose E is non-null and both C() and B() on it return
        // true; a missing D_3 or E gives false. Being inline, the body is copied into each call
        // site.
        @JvmStatic
        inline fun isLaidOut(start: q0.s_2): Boolean {
            val layoutNode = start.D_3?.E
            if (layoutNode != null && layoutNode.C()) {
                val current = start.D_3?.E
                if (current != null && current.B()) {
                    return true
                }
            }
            return false
        }

        // Creates an empty ci.k_2 and stores in its z field the result of x6.e_2.H, which receives
        // the new object in both of its first two positions along with block; the object is
        // returned with z already set.
        @JvmStatic
        fun buildCallbackFlow(block: Function2<*, *, *>): ci.k_2 {
            val coroutine = ci.k_2()
            coroutine.z = x6.e_2.H(coroutine, coroutine, block)
            return coroutine
        }

        /**
         * Maps the response to its preview model; image URLs that don't parse become null.
         */
        @JvmStatic
        fun mapToPreviewModel(
            it: Z9.u_2
        ): app.model2.F_2 {
            // runCatching turns any Throwable from ri.d_2.a into null, so a bad small-preview URL
            // neither stops the mapping nor affects fullPreview.
            val smallPreview = runCatching { ri.d_2.a(it.e) }.getOrNull()
            val fullPreview = runCatching { ri.d_2.a(it.f) }.getOrNull()
            // Arguments are positional: a through d, then the two parsed previews in place of e
            // and f, then g through i; reordering either side shifts every later field.
            return app.model2.F_2(
                it.a,
                it.b,
                it.c,
                it.d,
                smallPreview,
                fullPreview,
                it.g,
                it.h,
                it.i
            )
        }

        /**
         * Resolves the bound for the provided anchor.
         */
        @JvmStatic
        fun resolveBoundValue(anchor: r, alignment: j4.g_2): Int {
            // A j4.a_2 anchor carries its own bound in field a, and alignment is ignored. Any
            // other anchor falls back to an extreme: ordinal 0 gives Int.MIN_VALUE, ordinal 1
            // gives Int.MAX_VALUE, and any further ordinal throws C2.P_2. Example: a plain anchor
            // with alignment ordinal 1 yields 2147483647.
            return if (anchor is j4.a_2) {
                anchor.a
            } else {
                when (alignment.ordinal) {
                    0 -> Int.MIN_VALUE
                    1 -> Int.MAX_VALUE
                    else -> throw C2.P_2(0)
                }
            }
        }

        // Extension on qg.m that builds the dialog text and hands it to the receiver's k, which
        // must be a Function2 or the cast throws; k always gets false as its second argument. The
        // confirmed payment name is formatted into a string resource only when screenState is a
        // qg.A_2; other states contribute an empty string.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun qg.m.setDialogMessage(context: Context, screenState: qg.B_2, mandateText: String?, confirmedPaymentName: String?) {
            val errorMessage = if (screenState is qg.A_2) {
                context.getString(2131953100, confirmedPaymentName)
            } else {
                ""
            }

            // Without mandateText the message is null, so a qg.A_2 error is dropped as well.
            // Otherwise the raw text starts with a newline and indentation, puts errorMessage
            // first, then a blank indented line, then mandateText, and di.n_2.N receives that
            // whole string.
            val dialogMessage = if (mandateText != null) {
                di.n_2.N("\n            " + errorMessage + "\n                \n            " + mandateText + "\n        ")
            } else {
                null
            }
            (k as Function2<Any?, Any?, Any?>).invoke(dialogMessage, false)
        }

        // Emits a full-width row with an icon and a label, and the row calls onClick through a
        // remembered Gd.j_2 wrapper. The first change slot (mask 0xe) belongs to modifier and the
        // second (0x70) to onClick. A slot the caller already filled is kept, and an empty slot is
        // filled from a check on impl: 4 or 32 when the check returns true, 2 or 16 when it
        // returns false.
        @JvmStatic
        fun addAddressButton(changed: Int, composer: Composer, modifier: Modifier, onClick: Function0<*>) {
            val impl = composer as a0.o_2
            impl.a0(739066118)
            // Change flags of the parameters
            var dirty = if (changed and 0xe == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed
            // onClick's slot is checked with impl.i, giving 32 for true and 16 for false; no check
            // runs when the caller already set bits in 0x70.
            if (changed and 0x70 == 0) {
                dirty = dirty or (if (impl.i(onClick)) 32 else 16)
            }
            // Mask 0x5b keeps bit 0 and the first and third bit of each slot, and 18 = 2 + 16
            // needs the first bit set and the third clear in both. A false check (2, 16) or a
            // preset 6 meets that, and a true check (4, 32) does not. Only then, and if impl.G()
            // returns true, does impl.S() run, and nothing below is emitted.
            if (dirty and 0x5b == 18 && impl.G()) {
                impl.S()
            } else {
                // The caller's modifier stays the innermost link: c_2.d applies fraction 1.0 to it
                // and c_2.t wraps that result.
                val filled = androidx.compose.foundation.layout.c_2.t(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                )
                impl.Z(-571722122)
                // True only when the slot holds 32, i.e. impl.i(onClick) returned true or the
                // caller passed 32 in changed.
                val onClickChanged = dirty and 0x70 == 32
                var remembered = impl.O()
                // The value from impl.O() is reused unless onClick's slot says true or impl.O()
                // returned the a0.k_2.a marker; a new Gd.j_2(onClick, 24) is then stored with
                // impl.l0 so later passes read it back.
                if (onClickChanged || remembered === a0.k_2.a) {
                    remembered = Gd.j_2(onClick, 24)
                    impl.l0(remembered)
                }
                val clickAction = remembered as Function0<*>
                // Closes the group opened by impl.Z(-571722122); the remember step has to stay
                // inside that pair.
                impl.u(false)
                val clickable = androidx.compose.foundation.a_2.e(filled, null, false, clickAction, 7)
                val vertical = m0.b_2.G
                impl.Z(693286680)
                // Row policy from arrangement G.p_2.a and alignment m0.b_2.G, computed before
                // impl.c0() because the node setup below writes it.
                val rowPolicy = G.p0_2.a(G.p_2.a, vertical, impl)
                impl.Z(-1323940314)
                val hash = impl.P_3
                val locals = impl.o()
                val factory = H0.i_2.b
                val content = F0.Z_2.k(clickable)
                // Node setup used by every layout in this file: after impl.c0(), impl.O being true
                // selects impl.n(factory), otherwise impl.o0() is called.
                impl.c0()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.o0()
                }
                // The policy and the locals from impl.o() are written through a0.r.X with setters
                // H0.i_2.f and H0.i_2.e, in that order.
                a0.r.X(impl, rowPolicy, H0.i_2.f)
                a0.r.X(impl, locals, H0.i_2.e)
                val setHash = H0.i_2.i
                // The hash from impl.P_3 is written only when impl.O is true or impl.O() returns a
                // different value, so an unchanged hash is not written again.
                if (impl.O || impl.O() != hash) {
                    w0.K_2.k(hash, impl, hash, setHash)
                }
                // P.L_2.r receives the content from F0.Z_2.k and the key 2058660585; mandateError
                // does the same in two steps, invoking content and then calling
                // impl.Z(2058660585).
                P.L_2.r(0, content, a0.v0_2(impl), impl, 2058660585)
                val iconModifier = androidx.compose.foundation.layout.a_2.k(m0.n_2.a, 8f)
                // Icon from a drawable resource with content description "ic-add-address" and 8f
                // from a_2.k; the icon and the label both take their colour from Cb.u_2.m(impl).
                Y.v0_2.a(Li.d_2.W(impl, 2131231019), "ic-add-address", iconModifier, Cb.u_2.m(impl), impl, 440, 0)
                val label = Q6.d_2.M(impl, 2131951643)
                val style = Cb.l0_2.i
                val color = Cb.u_2.m(impl)
                // Label from a string resource in style Cb.l0_2.i; the trailing three Ints are
                // flag words for G2_2.b and must stay in step with its argument list.
                G2_2.b(label, null, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, impl, 0,
                    3120, 55290)
                // Closes the row node opened above together with its groups.
                w0.K_2.n(impl, false, true, false, false)
            }
            // impl.y() may return null, and then nothing is stored; otherwise d gets K9.l built
            // from the original modifier, onClick and changed, not dirty, so the stored object
            // sees the caller's flags.
            val restartScope = impl.y()
            if (restartScope != null) {
                restartScope.d = K9.l(modifier, onClick, changed, 2)
            }
        }

        // Emits the article destination through S7.b_2.d with route
        // "article_details_activity_route/{article_id}", modifier m0.n_2.a and, as content, a
        // vc.b_2 built from articleId, onBackPressed and navController with tag 1.
        @JvmStatic
        fun navigateToArticle(
            changed: Int,
            composer: Composer,
            modifier: Modifier?,
            articleId: String?,
            extra: String?,
            onBackPressed: Function0<*>,
            navController: z3.D_2
        ) {
            val impl = composer as a0.o_2
            impl.a0(-465473752)
            val defaultModifier = m0.n_2.a
            // Flags are 8 plus the caller's first slot moved up six bits into 0x380. Example:
            // changed = 4 gives 4 shl 6 = 256, so 8 or 256 = 264.
            S7.b_2.d(navController, "article_details_activity_route/{article_id}", defaultModifier, null, null, null,
                null, null, null, vc.b_2(articleId, onBackPressed, navController, 1), impl,
                8 or ((changed and 0x1c00.inv()) shl 6 and 0x380), 504)
            // The stored Tc.a_2 repeats the route string and carries tag 3; navigateToNews uses
            // the same builder with tag 4.
            val restartScope = impl.y()
            if (restartScope != null) {
                restartScope.d = Tc.a_2(defaultModifier, articleId, navController,
                    "article_details_activity_route/{article_id}", onBackPressed, changed, 3)
            }
        }

        // Builds a v0.a_2 for image whose size is the bitmap's pixel width and height packed by
        // t0_2.d, with offset c1.i_2.b; filterQuality is written to D after construction, so it
        // replaces whatever the constructor put there.
        @JvmStatic
        fun bitmapPainter(image: s0.e_2, filterQuality: Int): v0.a_2 {
            val offset = c1.i_2.b
            val bitmap: Bitmap = image.a
            val size = t0_2.d(bitmap.width, bitmap.height)
            val painter = v0.a_2(image, offset, size)
            painter.D = filterQuality
            return painter
        }

        // Reads two values from controller through h_2.B, y as the checked flag and z as the
        // optional error, and renders bacsMandateCheckbox with them. Bit 1 of defaults replaces
        // modifier with m0.n_2.a, and that replaced value is also what goes into the stored
        // Bd.c_2.
        @JvmStatic
        fun mandateCheckbox(
            modifier: Modifier?,
            controller: s_2,
            windowSizeClass: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as a0.o_2
            impl.a0(1442026933)
            val actualModifier: Modifier? = if (defaults and 1 != 0) m0.n_2.a else modifier
            val isSelected = h_2.B(controller.y, impl)
            val mandateError = h_2.B(controller.z, impl)
            // The cast assumes controller.y holds a Boolean; any other value type throws
            // ClassCastException here.
            val checked = isSelected.value as Boolean
            // Toggles go to controller's onValueChange(Z)V through an Ag.a_2 bound reference; the
            // mandate text wraps controller in B3.M_2 with tag 23.
            val onValueChange = Ag.a_2(1, controller, s_2::class.java, "onValueChange", "onValueChange(Z)V", 0, 13)
            val mandateText = B3.M_2(controller, 23)
            // A non-null error is wrapped in B3.M_2 with tag 24, and null means no error row. The
            // call forwards changed and 0x38e: slot one (modifier) and slot three
            // (windowSizeClass) keep their bits because both sit at the same positions in
            // bacsMandateCheckbox. The other slots are cleared, so bacsMandateCheckbox checks them
            // itself.
            val error = mandateError.value as M_2?
            bacsMandateCheckbox(
                actualModifier,
                checked,
                windowSizeClass,
                onValueChange,
                mandateText,
                if (error != null) B3.M_2(error, 24) else null,
                impl,
                changed and 0x38e
            )
            val restartScope = impl.y()
            if (restartScope != null) {
                restartScope.d = Bd.c_2(actualModifier, controller, windowSizeClass, changed, defaults)
            }
        }

        // Renders a column holding a row of checkbox plus mandate text, tagged
        // "BACS_MANDATE_CHECKBOX", and, when errorMessage is non-null, an error row from
        // mandateError. The slots are modifier 0xe, userHasGivenConsent 0x70, isMediumOrLargeWidth
        // 0x380, onAgree 0xe000, mandate 0x70000 and errorMessage 0x380000. Slot 0x1c00 is filled
        // by checking the constant tag string, not a parameter.
        @JvmStatic
        fun bacsMandateCheckbox(
            modifier: Modifier?,
            userHasGivenConsent: Boolean,
            isMediumOrLargeWidth: Boolean,
            onAgree: Ag.a_2,
            mandate: B3.M_2,
            errorMessage: B3.M_2?,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as a0.o_2
            impl.a0(524422973)
            var dirty = if (changed and 0xe == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed
            if (changed and 0x70 == 0) {
                dirty = dirty or (if (impl.h(userHasGivenConsent)) 32 else 16)
            }
            if (changed and 0x380 == 0) {
                dirty = dirty or (if (impl.h(isMediumOrLargeWidth)) 256 else 128)
            }
            if (changed and 0x1c00 == 0) {
                dirty = dirty or (if (impl.g("BACS_MANDATE_CHECKBOX")) 2048 else 1024)
            }
            if (0xe000 and changed == 0) {
                dirty = dirty or (if (impl.i(onAgree)) 16384 else 8192)
            }
            if (0x70000 and changed == 0) {
                dirty = dirty or (if (impl.i(mandate)) 131072 else 65536)
            }
            val flags = if (0x380000 and changed == 0) dirty or (if (impl.i(errorMessage)) 1048576 else 524288) else dirty
            // 599186 = 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, the false value of all seven
            // slots; mask 0x2db6db keeps bit 0 and the first and third bit of each slot, so the
            // body is skipped only when every slot reads false and impl.G() returns true.
            if (flags and 0x2db6db == 599186 && impl.G()) {
                impl.S()
            } else {
                // The mandate sentence resource is chosen by userHasGivenConsent, so toggling
                // consent changes the text as well as the checkbox.
                val mandateText = Q6.d_2.M(impl, if (userHasGivenConsent) 2131952840 else 2131952627)
                val errorColor = Yg.j_2.i(impl).i.c()
                impl.Z(-1401078446)
                // With an error, all three colour arguments of S7.b_2.r are errorColor; the second
                // group fills colors from theme values only when no error set them. Both groups
                // open and close whichever branch runs.
                var colors: S.o0_2? = if (errorMessage == null) {
                    null
                } else {
                    S7.b_2.r(errorColor, errorColor, errorColor, impl, 24)
                }
                impl.u(false)
                impl.Z(-1401078453)
                if (colors == null) {
                    colors = S7.b_2.r(S.k1_2.b(impl).g(), Yg.j_2.i(impl).e, S.k1_2.b(impl).i(), impl, 24)
                }
                impl.u(false)
                impl.Z(-1401077981)
                // The semantics lambda Y.y_2(mandateText, 6) is rebuilt only when
                // impl.g(mandateText) returns true or nothing is stored yet; N0.l.a then attaches
                // it to the column modifier with false as its second argument.
                val textChanged = impl.g(mandateText)
                var remembered = impl.O()
                if (textChanged || remembered === a0.k_2.a) {
                    remembered = Y.y_2(mandateText, 6)
                    impl.l0(remembered)
                }
                val semantics = remembered as Function1<*, *>
                impl.u(false)
                val columnModifier = N0.l.a(modifier, false, semantics)
                impl.Z(-483455358)
                // Column policy from G.p_2.c and m0.b_2.I, followed by the same c0, n-or-o0, X and
                // hash steps as in addAddressButton.
                val columnPolicy = G.B_2.a(G.p_2.c, m0.b_2.I, impl)
                impl.Z(-1323940314)
                val hash = impl.P_3
                val locals = impl.o()
                val factory = H0.i_2.b
                val content = F0.Z_2.k(columnModifier)
                impl.c0()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.o0()
                }
                val setPolicy = H0.i_2.f
                a0.r.X(impl, columnPolicy, setPolicy)
                val setLocals = H0.i_2.e
                a0.r.X(impl, locals, setLocals)
                val setHash = H0.i_2.i
                if (impl.O || impl.O() != hash) {
                    w0.K_2.k(hash, impl, hash, setHash)
                }
                P.L_2.r(0, content, a0.v0_2(impl), impl, 2058660585)
                val base = m0.n_2.a
                // m0.a_2.b receives C.N0_2 built from consent, the width flag, role N0.g_2(1) and
                // onAgree, then I0.L_2.E tags the result with "BACS_MANDATE_CHECKBOX" before
                // fraction 1.0 is applied.
                val role = N0.g_2(1)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(
                    I0.L_2.E(
                        m0.a_2.b(base, C.N0_2(userHasGivenConsent, isMediumOrLargeWidth, role, onAgree, 2)),
                        "BACS_MANDATE_CHECKBOX"
                    ),
                    1.0f
                )
                impl.Z(693286680)
                val rowPolicy = G.p0_2.a(G.p_2.a, m0.b_2.F, impl)
                impl.Z(-1323940314)
                val rowHash = impl.P_3
                val rowLocals = impl.o()
                val rowContent = F0.Z_2.k(rowModifier)
                impl.c0()
                // The row's node setup reuses factory and the three setters fetched for the
                // column.
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.o0()
                }
                a0.r.X(impl, rowPolicy, setPolicy)
                a0.r.X(impl, rowLocals, setLocals)
                if (impl.O || impl.O() != rowHash) {
                    w0.K_2.k(rowHash, impl, rowHash, setHash)
                }
                P.L_2.r(0, rowContent, a0.v0_2(impl), impl, 2058660585)
                // Flags for S.Y_2.a: the consent slot moves down three bits into 0xe (32 becomes
                // 4), the width slot moves up three bits into 0x1c00 (256 becomes 2048), and 0x1b0
                // is set as a constant.
                S.Y_2.a(
                    userHasGivenConsent,
                    androidx.compose.foundation.layout.a_2.o(base, 0f, 0f, 8f, 0f, 11),
                    isMediumOrLargeWidth,
                    null,
                    colors,
                    impl,
                    ((flags shr 3) and 0xe) or 0x1b0 or ((flags shl 3) and 0x1c00)
                )
                // mandate is invoked with its own slot 0x70000 moved down fifteen bits into 0xe,
                // so 131072 becomes 4; the result must be a String or the cast throws.
                val text = mandate.invoke(impl, (flags shr 15) and 0xe) as String
                val textStyle = S.k1_2.d(impl).g
                o3_2.b(text, null, Yg.j_2.i(impl).g, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyle, impl, 0, 0, 65530)
                w0.K_2.n(impl, false, true, false, false)
                impl.Z(-1401077027)
                // The error row comes after the checkbox row has been closed, inside the column,
                // and its group is opened even when errorMessage is null.
                if (errorMessage != null) {
                    mandateError(errorMessage, errorColor, impl, 0)
                }
                w0.K_2.n(impl, false, false, true, false)
                impl.u(false)
            }
            // The stored Sc.B_2 receives the caller's changed, not flags, with tag 2;
            // paymentButtons uses the same builder with tag 4.
            val restartScope = impl.y()
            if (restartScope != null) {
                restartScope.d = Sc.B_2(modifier, userHasGivenConsent, isMediumOrLargeWidth, onAgree, mandate,
                    errorMessage, changed, 2)
            }
        }

        // Builds a c1.d_2 from the display density, the configured font scale and a font-scaling
        // object. When c1.h_2.a holds true, c1.m(fontScale) is used. Otherwise d1.b_2.a(fontScale)
        // is tried first, and c1.m(fontScale) fills in only when it returns null. The Boolean cast
        // throws if c1.h_2.a holds anything else.
        @JvmStatic
        fun createDensity(context: Context): c1.d_2 {
            val fontScale = context.resources.configuration.fontScale

            val fontSettings: d1.a_2 = if (c1.h_2.a.value as Boolean) {
                c1.m(fontScale)
            } else {
                d1.b_2.a(fontScale) ?: c1.m(fontScale)
            }

            return c1.d_2(context.resources.displayMetrics.density, fontScale, fontSettings)
        }

        // Emits a full-width row with the icon A0.c_2.F() and the error text, both in errorColor.
        // errorMessage owns slot 0xe and is checked with impl.i; errorColor owns slot 0x70 and is
        // checked with impl.f.
        @JvmStatic
        fun mandateError(
            errorMessage: B3.M_2,
            errorColor: Long,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as a0.o_2
            impl.a0(701185681)
            val dirty = if (changed and 0xe == 0) changed or (if (impl.i(errorMessage)) 4 else 2) else changed
            val flags = if (changed and 0x70 == 0) dirty or (if (impl.f(errorColor)) 32 else 16) else dirty
            // 18 = 2 + 16 means both checks returned false; only then, and when impl.G() returns
            // true, is the row left out.
            if (flags and 0x5b == 18 && impl.G()) {
                impl.S()
            } else {
                val base = m0.n_2.a
                val spacing = 8f
                // spacing is the second value of the row's a_2.o call and the third of the icon's,
                // so changing it moves both the row and the icon.
                val rowModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.a_2.o(base, 0f, spacing, 0f, 0f, 13),
                    1.0f
                )
                val vertical = m0.b_2.G
                impl.Z(693286680)
                val rowPolicy = G.p0_2.a(G.p_2.a, vertical, impl)
                impl.Z(-1323940314)
                val hash = impl.P_3
                val locals = impl.o()
                val factory = H0.i_2.b
                val content = F0.Z_2.k(rowModifier)
                impl.c0()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.o0()
                }
                a0.r.X(impl, rowPolicy, H0.i_2.f)
                a0.r.X(impl, locals, H0.i_2.e)
                val setHash = H0.i_2.i
                if (impl.O || impl.O() != hash) {
                    w0.K_2.k(hash, impl, hash, setHash)
                }
                // Unlike the other layouts here, content is invoked directly and group 2058660585
                // is opened separately through impl.Z.
                content.invoke(a0.v0_2(impl), impl, 0)
                impl.Z(2058660585)
                // Icon flags: the colour slot moves up six bits into 0x1c00 (32 becomes 2048) plus
                // the constant 0x1b0.
                S.c1_2.b(A0.c_2.F(), null, androidx.compose.foundation.layout.a_2.o(base, 0f, 0f, spacing, 0f, 11),
                    errorColor, impl, ((flags shl 6) and 0x1c00) or 0x1b0, 0)
                // The text is errorMessage invoked with its own slot; the colour slot moves up
                // three bits into 0x380 (32 becomes 256). The invoke result must be a String.
                o3_2.b(errorMessage.invoke(impl, flags and 0xe) as String, null, errorColor, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, impl, (flags shl 3) and 0x380, 0, 131066)
                w0.K_2.n(impl, false, true, false, false)
            }
            val restartScope = impl.y()
            if (restartScope != null) {
                restartScope.d = P.c_2(errorMessage, errorColor, changed, 1)
            }
        }

        // Draws a card: a full-width modifier with a 1f border in the colour from Cb.u_2.b and
        // shape O.i_2.c(20f), padded, holding a box aligned by m0.b_2.A. Inside is a layout whose
        // measure policy comes from f0_2.f0. No change flags are computed here, so the body runs
        // on every call; changed only reaches the content lambda and the stored cd.c_2.
        @JvmStatic
        fun imageInfoCard(
            modifier: Modifier,
            imagePainter: v0.b_2,
            scope: xe.y_2,
            subTitle: xe.z_2,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as a0.o_2
            impl.a0(1986249690)
            val bordered = E9.a_2.I(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                1f,
                Cb.u_2.b(0f, impl, 1),
                O.i_2.c(20f)
            )
            val spacing = 16f
            // a_2.n takes the four paddings as 16, 16, 24, 16; only the third differs from
            // spacing.
            val padded = androidx.compose.foundation.layout.a_2.n(bordered, spacing, spacing, 24f, spacing)
            val alignment = m0.b_2.A
            impl.Z(733328855)
            val boxPolicy = G.u_2.c(alignment, false, impl)
            impl.Z(-1323940314)
            val hash = impl.P_3
            val locals = impl.o()
            val factory = H0.i_2.b
            val content = F0.Z_2.k(padded)
            impl.c0()
            if (impl.O) {
                impl.n(factory)
            } else {
                impl.o0()
            }
            a0.r.X(impl, boxPolicy, H0.i_2.f)
            a0.r.X(impl, locals, H0.i_2.e)
            val setHash = H0.i_2.i
            if (impl.O || impl.O() != hash) {
                w0.K_2.k(hash, impl, hash, setHash)
            }
            P.L_2.r(0, content, a0.v0_2(impl), impl, 2058660585)
            val layoutModifier = androidx.compose.foundation.layout.c_2.t(
                androidx.compose.foundation.layout.c_2.d(m0.n_2.a, 1.0f)
            )
            impl.Z(-270267587)
            impl.Z(-3687241)
            val rememberedMeasurer = impl.O()
            val empty = a0.k_2.a
            val measurerValue = if (rememberedMeasurer === empty) {
                io.intercom.android.sdk.activities.a_2.f(impl)
            } else {
                rememberedMeasurer
            }
            impl.u(false)
            val measurer = measurerValue as i1.t_2
            impl.Z(-3687241)
            val rememberedScope = impl.O()
            val scopeValue = if (rememberedScope === empty) {
                io.intercom.android.sdk.activities.a_2.e(impl)
            } else {
                rememberedScope
            }
            impl.u(false)
            val constraintScope = scopeValue as i1.p_2
            impl.Z(-3687241)
            // remeasure starts as a0.r.O(false, a0.P_2.A) and is stored with impl.l0 the first
            // time, so later passes read the same object back from impl.O().
            var remeasure = impl.O()
            if (remeasure === empty) {
                remeasure = a0.r.O(false, a0.P_2.A)
                impl.l0(remeasure)
            }
            impl.u(false)
            // f0_2.f0 returns a pair whose e is used as the measure policy and whose x is the
            // callback passed into the content.
            val measurePair = f0_2.f0(constraintScope, remeasure as a0.W_2, measurer, impl)
            val measurePolicy = measurePair.e as F0.J_2
            val onHelpersChanged = measurePair.x as Function0<*>
            // F0.Z_2.a receives the layout modifier with semantics from vd.d_2(measurer, 9),
            // content under key -819894182 built from the scope, callback, painter, subTitle and
            // changed, the measure policy, and flags 48.
            F0.Z_2.a(
                N0.l.a(layoutModifier, false, vd.d_2(measurer, 9)),
                i0.f_2.b(impl, -819894182, A3.m(constraintScope, onHelpersChanged, imagePainter, scope, changed, subTitle)),
                measurePolicy,
                impl,
                48
            )
            w0.K_2.n(impl, false, false, true, false)
            impl.u(false)
            val restartScope = impl.y()
            if (restartScope != null) {
                restartScope.d = cd.c_2(modifier, imagePainter, scope, subTitle, changed, 13)
            }
        }

        // Same as navigateToArticle for route "news_activity_route/{business_id}", with businessId
        // in place of articleId, vc.b_2 tag 2 and Tc.a_2 tag 4.
        @JvmStatic
        fun navigateToNews(
            changed: Int,
            composer: Composer,
            modifier: Modifier?,
            businessId: String?,
            extra: String?,
            onBackPressed: Function0<*>,
            navController: z3.D_2
        ) {
            val impl = composer as a0.o_2
            impl.a0(-11349456)
            val defaultModifier = m0.n_2.a
            S7.b_2.d(navController, "news_activity_route/{business_id}", defaultModifier, null, null, null, null, null,
                null, vc.b_2(businessId, onBackPressed, navController, 2), impl,
                8 or ((changed and 0x1c00.inv()) shl 6 and 0x380), 504)
            val restartScope = impl.y()
            if (restartScope != null) {
                restartScope.d = Tc.a_2(defaultModifier, businessId, navController, "news_activity_route/{business_id}",
                    onBackPressed, changed, 4)
            }
        }

        // Shows the icon for state through f0_2.a with content description "payment-ic" and
        // content built from Bd.a_2(m0.n_2.a, 19).
        @JvmStatic
        fun paymentStatusIcon(modifier: Modifier?, state: ja.o_2, composer: Composer, changed: Int) {
            val impl = composer as a0.o_2
            impl.a0(1352678828)
            var actualModifier = modifier
            // changed or 6 presets the modifier slot to a value that passes the skip mask, so only
            // state can force the body. Example: changed = 0 and impl.g(state) false give dirty =
            // 22, and 22 and 0x5b = 18.
            var dirty = changed or 6
            if (changed and 0x70 == 0) {
                dirty = dirty or (if (impl.g(state)) 32 else 16)
            }
            if (dirty and 0x5b == 18 && impl.G()) {
                impl.S()
            } else {
                actualModifier = m0.n_2.a
                // Flags for f0_2.a: state's slot moves down three bits into 0xe, plus the constant
                // 0x186000.
                f0_2.a(state, null, null, null, "payment-ic", null,
                    i0.f_2.b(impl, -2029247002, Bd.a_2(actualModifier, 19)), impl,
                    ((dirty shr 3) and 0xe) or 0x186000, 46)
            }
            val restartScope = impl.y()
            if (restartScope != null) {
                restartScope.d = Sc.r(actualModifier, state, changed, 18)
            }
        }

        // Resolves a PaymentViewModel, either the passed one or one created for the current owner.
        // It reads uiState through f0_2.v(current.f), passes the status to a0.r.e and renders
        // paymentContent with callbacks built from the view model, onClose and a launcher. The
        // slots are modifier 0xe, viewModel 0x70, onResult 0x380 and onClose 0x1c00. The viewModel
        // slot is always set to 16 and never checked.
        @JvmStatic
        fun paymentScreen(
            modifier: Modifier?,
            viewModel: PaymentViewModel?,
            onResult: Function1<*, *>,
            onClose: Function0<*>,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as a0.o_2
            impl.a0(-371859351)
            var dirty = (if (changed and 0xe == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed) or 0x10
            if (changed and 0x380 == 0) {
                dirty = dirty or (if (impl.i(onResult)) 256 else 128)
            }
            if (changed and 0x1c00 == 0) {
                dirty = dirty or (if (impl.i(onClose)) 2048 else 1024)
            }
            val resolvedViewModel: PaymentViewModel?
            if (dirty and 0x16db == 1170 && impl.G()) {
                impl.S()
                resolvedViewModel = viewModel
            } else {
                impl.U()
                val flags: Int
                val current: PaymentViewModel
                // With bit 0 of changed set and impl.E() false, the passed view model is used as
                // is and must be non-null, or !! throws NullPointerException.
                if (changed and 1 != 0 && !impl.E()) {
                    impl.S()
                    flags = dirty and 0x70.inv()
                    current = viewModel!!
                } else {
                    impl.Z(1890788296)
                    // A null from s2.b_2.a throws IllegalStateException with the message below.
                    val owner = s2.b_2.a(impl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = bf.e_2.r(owner, impl)
                    impl.Z(1729797275)
                    // Owners of type androidx.lifecycle.t_2 supply their own
                    // defaultViewModelCreationExtras; any other owner falls back to r2.a_2.b.
                    val extras: r2.c_2 = if (owner is androidx.lifecycle.t_2) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        r2.a_2.b
                    }
                    // t0_2.H receives the class, the owner, a null third argument, the factory and
                    // the extras, and its result is cast to PaymentViewModel.
                    val created = t0_2.H(PaymentViewModel::class.java, owner, null, factory, extras, impl)
                    impl.u(false)
                    impl.u(false)
                    current = created as PaymentViewModel
                    // Both branches clear the viewModel slot 0x70 from the flags passed on.
                    flags = dirty and 0x70.inv()
                }
                resolvedViewModel = current
                impl.v()
                // uiState.value must be a ja.p_2; status is its e field and also keys the a0.r.e
                // call below.
                val uiState = f0_2.v(current.f, null, impl, 7)
                val status = (uiState.value as ja.p_2).e
                // a0.r.e receives impl, the current status and a ja.k_2 built from status and
                // onResult.
                a0.r.e(impl, status, ja.k_2(status, onResult, null))
                // P_2.H builds the launcher from Hc.O_2(17) and ja.m(current); be.l wraps it with
                // tag 2 inside the callbacks.
                val launcher = P_2.H(Hc.O_2(17), ja.m(current), impl, 0)
                // Callbacks are ja.l(current, 0), ja.l(current, 1), onClose and the wrapped
                // launcher, with tag 2 for ja.e_2. Flags pass modifier's slot through and add
                // 0x40; defaults 0 means every argument is used as given.
                paymentContent(
                    modifier,
                    uiState.value as ja.p_2,
                    ja.e_2(ja.l(current, 0), ja.l(current, 1), onClose, be.l(launcher, 2), 2),
                    impl,
                    (flags and 0xe) or 0x40,
                    0
                )
            }
            val restartScope = impl.y()
            if (restartScope != null) {
                // resolvedViewModel holds the view model created on this pass when one was made,
                // so that object, rather than a null argument, goes into the stored cd.c_2.
                restartScope.d = cd.c_2(modifier, resolvedViewModel, onResult, onClose, changed)
            }
        }

        // Renders the payment result screen for state. It draws a filled box with a column of
        // status icon, title and message, an animated button area aligned to m0.b_2.D and an
        // animated close control at m0.b_2.e. It also keeps remembered sheet and Google Pay
        // launchers for the buttons. Bit 1 of defaults replaces modifier with m0.n_2.a, bit 2
        // replaces state with a new ja.p_2(), and bit 4 replaces callbacks with ja.e_2(null, null,
        // null, null, 31).
        @JvmStatic
        fun paymentContent(
            modifier: Modifier?,
            state: ja.p_2?,
            callbacks: ja.e_2?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as a0.o_2
            impl.a0(-899131537)
            // A defaulted modifier gets slot value 6, which passes the skip mask without any
            // check.
            val modifierDefault = defaults and 1
            var dirty: Int
            var actualModifier: Modifier? = modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if (changed and 0xe == 0) {
                dirty = (if (impl.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // A defaulted state sets 0x10; an explicit state leaves its slot as the caller passed
            // it, with no check on impl.
            val stateDefault = defaults and 2
            if (stateDefault != 0) {
                dirty = dirty or 0x10
            }
            var actualCallbacks: ja.e_2? = callbacks
            if (changed and 0x380 == 0) {
                // A defaulted callbacks argument gets 128 without a check, the same value a false
                // check writes.
                val callbackBits = if (defaults and 4 == 0) {
                    if (impl.g(callbacks)) 256 else 128
                } else {
                    128
                }
                dirty = dirty or callbackBits
            }
            var actualState: ja.p_2? = state
            // Skipping is considered only when bit 2 of defaults is set, so with an explicit state
            // the body always runs; 146 = 2 + 16 + 128 is the false value of all three slots under
            // mask 0x2db.
            if (stateDefault == 2 && dirty and 0x2db == 146 && impl.G()) {
                impl.S()
            } else {
                impl.U()
                val base: Modifier = m0.n_2.a
                // With bit 0 of changed set and impl.E() false, defaults are not applied again and
                // only the slots of defaulted arguments are cleared; otherwise each defaulted
                // argument is replaced before use.
                if (changed and 1 != 0 && !impl.E()) {
                    impl.S()
                    if (stateDefault != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if (defaults and 4 != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        actualModifier = base
                    }
                    if (stateDefault != 0) {
                        actualState = ja.p_2()
                        dirty = dirty and 0x70.inv()
                    }
                    if (defaults and 4 != 0) {
                        actualCallbacks = ja.e_2(null, null, null, null, 31)
                        dirty = dirty and 0x380.inv()
                    }
                }
                impl.v()
                // A null state that was not defaulted throws NullPointerException here.
                val current = actualState!!
                val localContext = I0.U.b
                val context = impl.l(localContext) as Context
                impl.Z(-514754042)
                // Decides whether objects built from callbacks must be rebuilt. A slot of 128 xors
                // to 256, which is not above 256, and dirty and 0x180 is 128, so nothing is
                // rebuilt. A slot of 256 makes the second test true. A slot of 0, left by clearing
                // defaults, xors to 384, so impl.g(actualCallbacks) decides.
                val callbackFlags = (dirty and 0x380) xor 0x180
                val callbacksChanged = callbackFlags > 256 && impl.g(actualCallbacks) || dirty and 0x180 == 256
                var rememberedHandler = impl.O()
                val empty = a0.k_2.a
                // ja.g_2 wraps the callbacks and is stored with impl.l0; it is rebuilt only when
                // callbacksChanged or nothing is stored yet.
                if (callbacksChanged || rememberedHandler === empty) {
                    rememberedHandler = ja.g_2(actualCallbacks)
                    impl.l0(rememberedHandler)
                }
                val resultHandler = rememberedHandler as ja.g_2
                impl.u(false)
                impl.Z(881058831)
                // a0.r.T wraps a bound reference to resultHandler's onPaymentSheetResult, and
                // P_2.H builds the sheet result launcher from Hc.O_2(9) and that wrapper's current
                // value.
                val resultCallback = a0.r.T(
                    Ag.a_2(1, resultHandler, ja.g_2::class.java, "onPaymentSheetResult",
                        "onPaymentSheetResult(Lcom/stripe/android/paymentsheet/PaymentSheetResult;)V", 0, 20),
                    impl
                )
                val sheetResultLauncher = P_2.H(Hc.O_2(9), resultCallback.value as Function1<*, *>, impl, 0)
                val appContext = impl.l(localContext) as Context
                val lifecycleOwner = impl.l(I0.U.d) as androidx.lifecycle.J_2
                impl.Z(-374531514)
                var searchContext = impl.l(localContext) as Context
                impl.Z(-485893737)
                val contextChanged = impl.g(searchContext)
                var rememberedActivity = impl.O()
                // The hosting activity is searched again only when impl.g(searchContext) returns
                // true or nothing is stored yet.
                if (contextChanged || rememberedActivity === empty) {
                    // Walk the wrapped contexts up to the hosting activity
                    var found: Activity?
                    while (true) {
                        // Order matters: a context that is not a ContextWrapper ends the search,
                        // and because Activity extends ContextWrapper it passes the first test and
                        // is caught by the second. Example: a wrapper around an Activity takes one
                        // baseContext step and then matches.
                        if (searchContext !is ContextWrapper) {
                            found = null
                            break
                        }
                        if (searchContext is Activity) {
                            found = searchContext
                            break
                        }
                        searchContext = searchContext.baseContext
                    }
                    // No Activity anywhere in the chain throws IllegalArgumentException before any
                    // sheet is built.
                    if (found == null) {
                        throw IllegalArgumentException("PaymentSheet must be created in the context of an Activity")
                    }
                    rememberedActivity = found
                    impl.l0(rememberedActivity)
                }
                val activity = rememberedActivity as Activity
                impl.u(false)
                impl.u(false)
                impl.Z(-993825848)
                val handlerChanged = impl.g(resultHandler)
                var rememberedSheet = impl.O()
                // The sheet is rebuilt only when resultHandler changes or nothing is stored; a new
                // activity or lifecycleOwner alone does not rebuild it. applicationContext must be
                // an Application or the cast throws.
                if (handlerChanged || rememberedSheet === empty) {
                    val application = appContext.applicationContext as Application
                    val sheetContract = B3.l(sheetResultLauncher, activity, lifecycleOwner, application, resultHandler)
                    rememberedSheet = app.payment2.O0_2(sheetContract)
                    impl.l0(rememberedSheet)
                }
                val paymentSheet = rememberedSheet as app.payment2.O0_2
                impl.u(false)
                impl.u(false)
                // A new holder is created on every pass, and its e field is assigned only in the
                // ec.l branch below.
                val googlePayLauncherRef = kotlin.jvm.internal.x_2()
                impl.Z(-514738260)
                var rememberedReady = impl.O()
                // googlePayReady is created once as a0.r.O(false, a0.P_2.A) and kept across
                // passes; the ready callbacks below reach it through ja.h_2.
                if (rememberedReady === empty) {
                    rememberedReady = a0.r.O(false, a0.P_2.A)
                    impl.l0(rememberedReady)
                }
                val googlePayReady = rememberedReady as a0.W_2
                impl.u(false)
                impl.Z(-514735448)
                val status = current.e
                // This setup runs only while current.e is an ec.l; status.f is first passed to
                // U6.z_2.l together with context.
                if (status is ec.l) {
                    U6.z_2.l(context, status.f)
                    val environment = yf.f_2.Production
                    val format = yf.i_2.Min
                    val billingConfig = yf.j_2(false, format, false)
                    val merchantCountry = current.b
                    val merchantName = current.a
                    // yf.k_2 gets environment Production, current.b as merchantCountry, current.a
                    // as merchantName, a billing config with format Min, and the Boolean options
                    // in the order shown.
                    val config = yf.k_2(environment, merchantCountry, merchantName, false, billingConfig, false, true)
                    impl.Z(-514717456)
                    var rememberedReadyCallback = impl.O()
                    if (rememberedReadyCallback === empty) {
                        rememberedReadyCallback = ja.h_2(googlePayReady, 0)
                        impl.l0(rememberedReadyCallback)
                    }
                    val readyCallback = rememberedReadyCallback as ja.h_2
                    impl.u(false)
                    impl.Z(-514714787)
                    // Uses the same rule as callbacksChanged, so ja.i_2 is rebuilt only when the
                    // callbacks slot or the check on impl says true.
                    val resultChanged = callbackFlags > 256 && impl.g(actualCallbacks) || dirty and 0x180 == 256
                    var rememberedResult = impl.O()
                    if (resultChanged || rememberedResult === empty) {
                        rememberedResult = ja.i_2(actualCallbacks)
                        impl.l0(rememberedResult)
                    }
                    val googlePayResult = rememberedResult as ja.i_2
                    impl.u(false)
                    impl.Z(875133588)
                    val latestReadyCallback = a0.r.T(readyCallback, impl)
                    val googlePayContext = impl.l(I0.U.b) as Context
                    val lifecycleScope = androidx.lifecycle.n0_2.h(impl.l(I0.U.d) as androidx.lifecycle.J_2)
                    val googlePayActivityLauncher = P_2.H(
                        Hc.O_2(23),
                        qg.l(1, googlePayResult, ja.i_2::class.java, "onResult",
                            "onResult(Lcom/stripe/android/googlepaylauncher/GooglePayLauncher\$Result;)V", 0, 11),
                        impl,
                        0
                    )
                    impl.Z(-742704716)
                    val configChanged = impl.g(config)
                    var rememberedLauncher = impl.O()
                    // The launcher is rebuilt only when impl.g(config) returns true or nothing is
                    // stored yet; lifecycleScope, the activity launcher and the ready handler are
                    // captured at that point.
                    if (configChanged || rememberedLauncher === empty) {
                        val readyHandler = ja.h_2(latestReadyCallback, 1)
                        val repositoryFactory = i1.l(googlePayContext, 26, config)
                        // af.x_2.y is a static cache. When it is empty it is filled from the
                        // preferences of af.w_2 under "key_publishable_key" and "key_account_id",
                        // and a missing publishable key throws IllegalStateException. Once set,
                        // later calls reuse it without reading the preferences.
                        var paymentConfiguration = af.x_2.y
                        if (paymentConfiguration == null) {
                            val preferences: SharedPreferences = af.w_2(googlePayContext).a
                            val publishableKey = preferences.getString("key_publishable_key", null)
                            paymentConfiguration = if (publishableKey != null) {
                                val accountId = preferences.getString("key_account_id", null)
                                af.x_2(publishableKey, accountId)
                            } else {
                                null
                            }
                            if (paymentConfiguration == null) {
                                throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                            }
                            af.x_2.y = paymentConfiguration
                        }
                        // Analytics use the publishable key from that configuration and the
                        // product usage from Ih.I_2.S("GooglePayLauncher").
                        val productUsage = Ih.I_2.S("GooglePayLauncher")
                        val publishableKey = paymentConfiguration.e
                        val analyticsFactory = Tf.e_2(googlePayContext, publishableKey, productUsage)
                        val requestExecutor = of.l()
                        rememberedLauncher = yf.p_2(lifecycleScope, config, readyHandler, googlePayActivityLauncher,
                            repositoryFactory, analyticsFactory, requestExecutor)
                        impl.l0(rememberedLauncher)
                    }
                    val googlePayLauncher = rememberedLauncher as yf.p_2
                    impl.u(false)
                    impl.u(false)
                    googlePayLauncherRef.e = googlePayLauncher
                }
                impl.u(false)
                // a0.r.e receives current.f and a ja.n_2 built from state and callbacks.
                a0.r.e(impl, current.f, ja.n_2(current, actualCallbacks, null))
                val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                val filled = actualModifier!!.d(fill)
                val background = Cb.u_2.a(impl)
                val shape = s0.Q_2.a
                // The outer box fills actualModifier with FillElement c_2.c and paints the
                // Cb.u_2.a colour in shape s0.Q_2.a; the column below starts again from
                // actualModifier, not from the box modifier.
                val boxModifier = androidx.compose.foundation.a_2.b(filled, background, shape)
                impl.Z(733328855)
                val topStart = m0.b_2.e
                val boxPolicy = G.u_2.c(topStart, false, impl)
                impl.Z(-1323940314)
                val hash = impl.P_3
                val locals = impl.o()
                val factory = H0.i_2.b
                val content = F0.Z_2.k(boxModifier)
                impl.c0()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.o0()
                }
                val setPolicy = H0.i_2.f
                a0.r.X(impl, boxPolicy, setPolicy)
                val setLocals = H0.i_2.e
                a0.r.X(impl, locals, setLocals)
                val setHash = H0.i_2.i
                if (impl.O || impl.O() != hash) {
                    w0.K_2.k(hash, impl, hash, setHash)
                }
                P.L_2.r(0, content, a0.v0_2(impl), impl, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val columnModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.m(actualModifier.d(fill), 24f, 0f, 2),
                    Cb.u_2.a(impl),
                    shape
                )
                val arrangement = G.p_2.e
                val horizontal = m0.b_2.J
                impl.Z(-483455358)
                val columnPolicy = G.B_2.a(arrangement, horizontal, impl)
                impl.Z(-1323940314)
                val columnHash = impl.P_3
                val columnLocals = impl.o()
                val columnContent = F0.Z_2.k(columnModifier)
                impl.c0()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.o0()
                }
                a0.r.X(impl, columnPolicy, setPolicy)
                a0.r.X(impl, columnLocals, setLocals)
                if (impl.O || impl.O() != columnHash) {
                    w0.K_2.k(columnHash, impl, columnHash, setHash)
                }
                P.L_2.r(0, columnContent, a0.v0_2(impl), impl, 2058660585)
                // Column content in order: the icon for current.g, 16f through bf.j_2.v, the title
                // from texts.a, 8f, then the message from texts.b; title and message both pass
                // a1.i_2(3).
                paymentStatusIcon(null, current.g, impl, 0)
                bf.j_2.v(16f, impl, 6)
                val texts = current.d
                val title = texts.a.b(impl)
                val titleStyle = Cb.l0_2.f
                G2_2.b(title, null, Cb.u_2.h(impl), 0L, null, null, null, 0L, null, a1.i_2(3), 0L, 0, false, 0, 0, null,
                    titleStyle, impl, 0, 0, 65018)
                bf.j_2.v(8f, impl, 6)
                val message = texts.b.b(impl)
                val messageStyle = Cb.l0_2.b
                G2_2.b(message, null, Cb.u_2.u(impl), 0L, null, null, null, 0L, null, a1.i_2(3), 0L, 0, false, 0, 0,
                    null, messageStyle, impl, 0, 0, 65018)
                w0.K_2.n(impl, false, true, false, false)
                val insetModifier = G.f_2.m(base)
                val bottomSpacing = 8f
                val startSpacing = 8f
                // The button area uses G.f_2.m on the base modifier, 8f in the last padding
                // position, and is aligned to m0.b_2.D inside the box.
                val buttonsModifier = boxScope.a(
                    androidx.compose.foundation.layout.a_2.o(insetModifier, 0f, 0f, 0f, bottomSpacing, 7),
                    m0.b_2.D
                )
                val enter = x.u_2.d(null, 3)
                val exit = x.u_2.e(null, 3)
                val currentStatus = current.e
                // Buttons show only while the status is ec.m; the close control shows for ec.p_2,
                // ec.f_2 and also ec.m, so it is present whenever the buttons are.
                val showButtons = currentStatus is ec.m
                // B9.i_2 gets state, callbacks, googlePayReady, the launcher holder, context and
                // paymentSheet, so the buttons read the launcher through the holder's e field.
                androidx.compose.animation.a_2.d(
                    showButtons, buttonsModifier, enter, exit, null,
                    i0.f_2.b(impl, 920709713,
                        B9.i_2(current, actualCallbacks, googlePayReady, googlePayLauncherRef, context, paymentSheet)),
                    impl, 200064, 16
                )
                val closeModifier = G.f_2.n(
                    boxScope.a(androidx.compose.foundation.layout.a_2.o(base, startSpacing, 0f, 0f, 0f, 14), topStart)
                )
                androidx.compose.animation.a_2.d(
                    currentStatus is ec.p_2 || currentStatus is ec.f_2 || showButtons, closeModifier,
                    x.u_2.d(null, 3), x.u_2.e(null, 3), null,
                    i0.f_2.b(impl, -1396808134, S9.p_2(actualCallbacks, 19)),
                    impl, 200064, 16
                )
                w0.K_2.n(impl, false, true, false, false)
            }
            val restartScope = impl.y()
            if (restartScope != null) {
                // The stored A.d_2 receives the resolved modifier, state and callbacks together
                // with the caller's changed and defaults.
                restartScope.d = A.d_2(actualModifier, actualState, actualCallbacks, changed, defaults, 15)
            }
        }

        // Shows a confirm and dismiss dialog through S7.b_2.k with a title formatted from
        // paymentMethod.a, a message from paymentMethod.a(resources), two label resources and true
        // as the fifth argument.
        @JvmStatic
        fun paymentMethodDialog(
            paymentMethod: gg.j_2,
            onConfirmListener: Function0<*>,
            onDismissListener: Function0<*>,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as a0.o_2
            impl.a0(-404084240)
            var dirty = if (changed and 0xe == 0) (if (impl.g(paymentMethod)) 4 else 2) or changed else changed
            if (changed and 0x70 == 0) {
                dirty = dirty or (if (impl.i(onConfirmListener)) 32 else 16)
            }
            if (changed and 0x380 == 0) {
                dirty = dirty or (if (impl.i(onDismissListener)) 256 else 128)
            }
            // 146 = 2 + 16 + 128: the dialog is left out only when all three checks returned false
            // and impl.G() returns true.
            if (dirty and 0x2db == 146 && impl.G()) {
                impl.S()
            } else {
                val title = Q6.d_2.L(2131953152, arrayOf<Any?>(paymentMethod.a), impl)
                val resources: Resources = (impl.l(I0.U.b) as Context).resources
                val message = paymentMethod.a(resources)
                val confirmLabel = Q6.d_2.M(impl, 2131953168)
                val dismissLabel = Q6.d_2.M(impl, 2131952994)
                // Shifting by 12 moves onConfirmListener's slot 0x70 to 0x70000 and
                // onDismissListener's 0x380 to 0x380000, the slots of arguments six and seven;
                // 0x6000 fills the slot of the constant true. Example: 32 becomes 131072.
                val shifted = dirty shl 12
                S7.b_2.k(title, message, confirmLabel, dismissLabel, true, onConfirmListener, onDismissListener, impl,
                    (0x70000 and shifted) or 0x6000 or (shifted and 0x380000))
            }
            val restartScope = impl.y()
            if (restartScope != null) {
                restartScope.d = qg.q_2(paymentMethod, onConfirmListener, onDismissListener, changed, 24)
            }
        }

        // Draws the image at url with imageLoader in a G.f_2.a container whose content is hh.h_2.
        // Defaults bit 0x10 gives scale F0.i_2.b, 0x80 gives alignment m0.b_2.A and 0x100 gives
        // loading content hh.b_2.a. A defaulted argument's slot gets a preset value instead of a
        // check.
        @JvmStatic
        fun remoteImage(
            url: String,
            imageLoader: hh.s_2,
            modifier: Modifier?,
            scale: ContentScale?,
            colorFilter: s0.v_2?,
            painter: v0.b_2?,
            alignment: Alignment?,
            loadingContent: Function3<*, *, *>?,
            errorContent: Function3<*, *, *>?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as a0.o_2
            impl.a0(202506995)
            var dirty = if (changed and 0xe == 0) (if (impl.g(url)) 4 else 2) or changed else changed
            if (changed and 0x70 == 0) {
                dirty = dirty or (if (impl.g(imageLoader)) 32 else 16)
            }
            if (changed and 0x380 == 0) {
                // The third slot is filled by checking a constant null, not one of the parameters.
                dirty = dirty or (if (impl.g(null)) 256 else 128)
            }
            if (changed and 0x1c00 == 0) {
                dirty = dirty or (if (impl.g(modifier)) 2048 else 1024)
            }
            val scaleDefault = defaults and 0x10
            var actualScale = scale
            if (scaleDefault != 0) {
                dirty = dirty or 0x6000
            } else if (0xe000 and changed == 0) {
                dirty = dirty or (if (impl.g(scale)) 16384 else 8192)
            }
            // 0xb0000 presets 0x30000 in slot six and 0x80000 in slot seven, so colorFilter and
            // painter are never checked; a defaulted alignment adds 0xc00000 to slot eight, and a
            // defaulted loading content adds 0x6000000 to slot nine.
            var flags = 0xb0000 or dirty
            val alignmentDefault = defaults and 0x80
            var actualAlignment = alignment
            if (alignmentDefault != 0) {
                flags = 0xcb0000 or dirty
            } else if (0x1c00000 and changed == 0) {
                flags = flags or (if (impl.g(alignment)) 8388608 else 4194304)
            }
            val loadingDefault = defaults and 0x100
            var actualLoading = loadingContent
            if (loadingDefault != 0) {
                flags = flags or 0x6000000
            } else if (0xe000000 and changed == 0) {
                flags = flags or (if (impl.i(loadingContent)) 67108864 else 33554432)
            }
            val actualColorFilter: s0.v_2?
            val actualError: Function3<*, *, *>?
            val actualPainter: v0.b_2?
            if ((flags or 0x30000000) and 0x5b6db6db == 306783378 && impl.G()) {
                impl.S()
                actualColorFilter = colorFilter
                actualError = errorContent
                actualPainter = painter
            } else {
                // Defaults are applied only when the body runs; in the skip branch the passed
                // scale, alignment and loading content are what the stored hh.i_2 receives.
                if (scaleDefault != 0) {
                    actualScale = F0.i_2.b
                }
                actualAlignment = if (alignmentDefault != 0) m0.b_2.A else actualAlignment
                if (loadingDefault != 0) {
                    actualLoading = hh.b_2.a
                }
                val defaultError = hh.b_2.b
                // G.f_2.a receives content under key -2085978659 built by hh.h_2 from url,
                // imageLoader, loading and error content, modifier, alignment and scale, with
                // flags 3072 and 7.
                G.f_2.a(
                    null, null, false,
                    i0.f_2.b(impl, -2085978659,
                        hh.h_2(url, null, imageLoader, actualLoading, defaultError, modifier, actualAlignment,
                            actualScale, null)),
                    impl, 3072, 7
                )
                actualError = defaultError
                actualColorFilter = null
                actualPainter = null
            }
            val restartScope = impl.y()
            if (restartScope != null) {
                restartScope.d = hh.i_2(url, imageLoader, modifier, actualScale, actualColorFilter, actualPainter,
                    actualAlignment, actualLoading, actualError, changed, defaults)
            }
        }

        // Renders a full-width column, built from m0.n_2.a, with an optional Google Pay button, a
        // pay button labelled with label and a bordered close button. The modifier slot is preset
        // to 6 and never checked. The other slots are showGooglePay 0x70, googlePayEnabled 0x380,
        // label 0x1c00, onPay 0xe000 and onClose 0x70000.
        @JvmStatic
        fun paymentButtons(
            modifier: Modifier?,
            showGooglePay: Boolean,
            googlePayEnabled: Boolean,
            label: String?,
            onPay: A3.E_2,
            onClose: Function0<*>,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as a0.o_2
            impl.a0(-41488513)
            var dirty = changed or 6
            if (changed and 0x70 == 0) {
                dirty = dirty or (if (impl.h(showGooglePay)) 32 else 16)
            }
            if (changed and 0x380 == 0) {
                dirty = dirty or (if (impl.h(googlePayEnabled)) 256 else 128)
            }
            if (changed and 0x1c00 == 0) {
                dirty = dirty or (if (impl.g(label)) 2048 else 1024)
            }
            if (changed and 0xe000 == 0) {
                dirty = dirty or (if (impl.i(onPay)) 16384 else 8192)
            }
            val flags = if (0x70000 and changed == 0) dirty or (if (impl.i(onClose)) 131072 else 65536) else dirty
            var actualModifier = modifier
            // 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536, the false value of all six slots under
            // mask 0x5b6db.
            if (flags and 0x5b6db == 74898 && impl.G()) {
                impl.S()
            } else {
                val base = m0.n_2.a
                val columnModifier = androidx.compose.foundation.layout.c_2.t(
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.a_2.m(base, 16f, 0f, 2),
                        1.0f
                    )
                )
                impl.Z(-483455358)
                val columnPolicy = G.B_2.a(G.p_2.c, m0.b_2.I, impl)
                impl.Z(-1323940314)
                val hash = impl.P_3
                val locals = impl.o()
                val factory = H0.i_2.b
                val content = F0.Z_2.k(columnModifier)
                impl.c0()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.o0()
                }
                a0.r.X(impl, columnPolicy, H0.i_2.f)
                a0.r.X(impl, locals, H0.i_2.e)
                val setHash = H0.i_2.i
                if (impl.O || impl.O() != hash) {
                    w0.K_2.k(hash, impl, hash, setHash)
                }
                P.L_2.r(0, content, a0.v0_2(impl), impl, 2058660585)
                impl.Z(1351055558)
                val empty = a0.k_2.a
                if (showGooglePay) {
                    val buttonType = h9.b_2.Pay
                    // P6.i_2.W(impl) returning true picks the Light theme, false picks Dark.
                    val buttonTheme = if (P6.i_2.W(impl)) h9.a_2.Light else h9.a_2.Dark
                    val radius = 12f
                    val buttonModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    // allowedPaymentMethods is rendered from ja.w_2.a with toString() on each
                    // pass.
                    val allowedPaymentMethods = ja.w_2.a.toString()
                    impl.Z(1351065482)
                    // A slot of 16384 means impl.i(onPay) returned true; ja.j_2(onPay, 0) here and
                    // ja.j_2(onPay, 1) below sit in separate groups and are rebuilt under the same
                    // rule.
                    val payChanged = flags and 0xe000 == 16384
                    var remembered = impl.O()
                    if (payChanged || remembered === empty) {
                        remembered = ja.j_2(onPay, 0)
                        impl.l0(remembered)
                    }
                    val onGooglePay = remembered as Function0<*>
                    impl.u(false)
                    // Flags: googlePayEnabled's slot moves up twelve bits into 0x380000, the slot
                    // of its seventh position, plus the constant 0x36180.
                    bf.d_2.g(onGooglePay, allowedPaymentMethods, buttonModifier, buttonTheme, buttonType, radius,
                        googlePayEnabled, impl, ((flags shl 12) and 0x380000) or 0x36180)
                    // The 8f from bf.j_2.v is emitted only together with the Google Pay button.
                    bf.j_2.v(8f, impl, 6)
                }
                impl.u(false)
                val payModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                impl.Z(1351074907)
                val payChanged = flags and 0xe000 == 16384
                var rememberedPay = impl.O()
                if (payChanged || rememberedPay === empty) {
                    rememberedPay = ja.j_2(onPay, 1)
                    impl.l0(rememberedPay)
                }
                val onCardPay = rememberedPay as Function0<*>
                impl.u(false)
                Cb.s_2.b(payModifier, 0f, false, null, onCardPay, i0.f_2.b(impl, 466403265, Cb.A_2(label, 19)), impl,
                    196614, 14)
                bf.j_2.v(8f, impl, 6)
                val closeModifier = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                    Cb.s_2.a
                )
                val shape = O.i_2.c(12f)
                val border = H7.b_2.a(1f, Cb.u_2.n)
                val closeContent = ja.b_2.a
                // Close button: onClose's slot moves down fifteen bits into the first slot, with
                // border H7.b_2.a(1f, Cb.u_2.n) and shape O.i_2.c(12f).
                Y.F0_2.p(onClose, closeModifier, false, shape, null, null, border, null, null, impl,
                    ((flags shr 15) and 0xe) or 0x30000000)
                w0.K_2.n(impl, false, true, false, false)
                actualModifier = base
            }
            val restartScope = impl.y()
            if (restartScope != null) {
                // The stored Sc.B_2 carries tag 4 and the caller's changed.
                restartScope.d = Sc.B_2(actualModifier, showGooglePay, googlePayEnabled, label, onPay, onClose, changed, 4)
            }
        }

        // Shows the drawable imageRes at size 150f with content description "payment-failed";
        // imageRes is checked with impl.e, and dirty and 0xb == 2 means that check returned false.
        @JvmStatic
        fun paymentFailedImage(imageRes: Int, composer: Composer, changed: Int) {
            val impl = composer as a0.o_2
            impl.a0(1131865414)
            val dirty = if (changed and 0xe == 0) (if (impl.e(imageRes)) 4 else 2) or changed else changed
            if (dirty and 0xb == 2 && impl.G()) {
                impl.S()
            } else {
                val imageModifier = androidx.compose.foundation.layout.c_2.n(m0.n_2.a, 150f)
                Qe.f_2.j(Li.d_2.W(impl, imageRes), "payment-failed", imageModifier, null, null, 0f, null, impl, 440, 120)
            }
            val restartScope = impl.y()
            if (restartScope != null) {
                restartScope.d = ae.c_2(imageRes, changed, 2)
            }
        }

        // Leaves modifier untouched when alpha is exactly 1.0f, and otherwise wraps it through
        // androidx.compose.ui.graphics.a_2.b with alpha as its third value. Example: 0.5f returns
        // a new wrapped modifier and 1.0f the same instance; 0.9999f still wraps because the test
        // is exact.
        @JvmStatic
        fun withAlpha(
            modifier: Modifier,
            alpha: Float,
        ): Modifier = if (alpha != 1.0f) {
            androidx.compose.ui.graphics.a_2.b(modifier, 0f, 0f, alpha, 0f, 0f, null, true, 126971)
        } else {
            modifier
        }

        // Appends one element. A given transform wins, and its result must be a CharSequence or
        // the cast throws. A null element appends the text "null", as StringBuilder.append does
        // for a null CharSequence. A Char goes in as a single character, and anything else goes in
        // through toString().
        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(builder: StringBuilder, element: Any?, transform: Function1<Any?, *>?) {
            if (transform != null) {
                builder.append(transform.invoke(element) as CharSequence)
            } else if (element == null || element is CharSequence) {
                builder.append(element as CharSequence?)
            } else if (element is Char) {
                builder.append(element)
            } else {
                builder.append(element.toString())
            }
        }

        // Extension on z3.B_2 that registers the destination for route
        // "article_details_activity_route/{article_id}", the route navigateToArticle renders. The
        // navigator for z3.c_2 comes from f. The destination gets the argument "article_id" with
        // type wd.b_2.e and ArticleDetailsActivity's class in g, and the built destination is
        // added to h.
        @JvmStatic
        fun z3.B_2.articleDetailsActivity() {
            val navigatorProvider = f
            val navigator = navigatorProvider.b(r.A(z3.c_2::class.java)) as z3.c_2
            val destination = z3.d_2(navigator, "article_details_activity_route/{article_id}")
            destination.a("article_id", wd.b_2.e)
            destination.g = kotlin.jvm.internal.y_2.a(ArticleDetailsActivity::class.java)
            h.add(destination.b())
        }

        // A null closeable is ignored; only IOException is swallowed, so a RuntimeException from
        // close still reaches the caller.
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignored: IOException) {
                    // Failures on close are ignored
                }
            }
        }

        // TimeUnit.convert truncates, so converting one unit to a coarser one gives 0, and the
        // method then divides instead of multiplying. Example: seconds to milliseconds gives
        // factor 1000, so value * 1000. For 1500 milliseconds to seconds the factor is 0, so the
        // result is 1500 / 1000 = 1.5.
        @JvmStatic
        fun convertDoubleDuration(value: Double, sourceUnit: ei.c_2, targetUnit: ei.c_2): Double {
            val target: TimeUnit = targetUnit.e
            val source: TimeUnit = sourceUnit.e
            val factor = target.convert(1L, source)
            if (factor > 0L) {
                return value * factor
            }
            return value / source.convert(1L, target)
        }

        // Relies on TimeUnit.convert, which truncates toward zero and saturates at Long.MIN_VALUE
        // or Long.MAX_VALUE; 1500 milliseconds becomes 1 second.
        @JvmStatic
        fun convertLongDuration(value: Long, sourceUnit: ei.c_2, targetUnit: ei.c_2): Long {
            return targetUnit.e.convert(value, sourceUnit.e)
        }

        @JvmStatic
        fun createFormState(sheetViewModel: Bg.m): yg.u_2 {
            val application: Application = sheetViewModel.getApplication()
            val metadataFlow = sheetViewModel.m
            // m.value is read twice, here for the helper and again for supportedMethods; either
            // read being null throws IllegalArgumentException "Required value was null."
            val metadataValue = metadataFlow.value ?: throw IllegalArgumentException("Required value was null.")
            val metadata = metadataValue as Of.j_2
            val linkInlineHandler = Ag.o_2(sheetViewModel, 5)
            val mandateHandler = Ag.c_2(sheetViewModel, 8)
            val formHelper = gg.p_2(application, metadata, linkInlineHandler, mandateHandler)
            val latestValue = metadataFlow.value ?: throw IllegalArgumentException("Required value was null.")
            val latestMetadata = latestValue as Of.j_2
            val selection = sheetViewModel.e()
            // The selection's d() wins; with no selection, Ih.o_2.E0 is applied to the list in o,
            // and its result must be a String.
            val selectedCode = selection?.d() ?: Ih.o_2.E0(sheetViewModel.o.value as List<*>) as String
            val supportedMethods = latestMetadata.p()
            // Each qg.l, Ag.m and A9.b_2 here is a bound reference given by method name and JVM
            // signature; the leading Int matches that method's parameter count (1, 2 or 0).
            val createFormArguments = qg.l(1, formHelper, gg.p_2::class.java, "createFormArguments",
                "createFormArguments(Ljava/lang/String;)Lcom/stripe/android/paymentsheet/paymentdatacollection/FormArguments;",
                0, 12)
            val formElementsForCode = qg.l(1, formHelper, gg.p_2::class.java, "formElementsForCode",
                "formElementsForCode(Ljava/lang/String;)Ljava/util/List;", 0, 13)
            val clearErrorMessages = A9.b_2(0, sheetViewModel, Bg.m::class.java, "clearErrorMessages",
                "clearErrorMessages()V", 0, 18)
            val onLinkSignUpStateUpdated = qg.l(1, sheetViewModel, Bg.m::class.java, "onLinkSignUpStateUpdated",
                "onLinkSignUpStateUpdated(Lcom/stripe/android/link/ui/inline/InlineSignupViewState;)V", 0, 14)
            val eventReporter = sheetViewModel.I
            val reportFieldInteraction = qg.l(1, eventReporter, jg.f_2::class.java, "reportFieldInteraction",
                "reportFieldInteraction(Ljava/lang/String;)V", 0, 15)
            val onFormFieldValuesChanged = Ag.m(2, formHelper, gg.p_2::class.java, "onFormFieldValuesChanged",
                "onFormFieldValuesChanged(Lcom/stripe/android/paymentsheet/forms/FormFieldValues;Ljava/lang/String;)V",
                0, 3)
            val navigationHandler = sheetViewModel.b
            val onSelectPaymentMethod = qg.l(1, navigationHandler, jg.b_2::class.java, "onSelectPaymentMethod",
                "onSelectPaymentMethod(Ljava/lang/String;)V", 0, 16)
            val updateHandler = Ag.c_2(sheetViewModel, 9)
            // Arguments are positional: selectedCode, then h, r_2, M and v of the view model, then
            // supportedMethods and the callbacks in the order built above.
            return yg.u_2(
                selectedCode,
                sheetViewModel.h,
                sheetViewModel.r_2,
                sheetViewModel.M,
                sheetViewModel.v,
                supportedMethods,
                createFormArguments,
                formElementsForCode,
                clearErrorMessages,
                onLinkSignUpStateUpdated,
                reportFieldInteraction,
                onFormFieldValuesChanged,
                onSelectPaymentMethod,
                updateHandler
            )
        }

        // Resolves target by F0().ordinal: 0 and 2 return target itself, and 3 returns null.
        // Ordinal 1 searches the descendants with the same 0x400 traversal as findFocusTarget,
        // recursing into each q0.s_2 and returning the first non-null result. Any other ordinal
        // throws C2.P_2. Example: a node with ordinal 1 whose first qualifying child has ordinal 0
        // returns that child.
        @JvmStatic
        fun findActiveFocusTarget(target: q0.s_2): q0.s_2? {
            val ordinal = target.F0().ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    val node = target.e
                    // Unlike findFocusTarget, an unattached node here throws IllegalStateException
                    // instead of returning null.
                    if (!node.I) {
                        throw IllegalStateException("visitChildren called on an unattached node")
                    }
                    val stack = c0.f_2<m0.p_2>(arrayOfNulls(16))
                    val child = node.B
                    if (child == null) {
                        H0.f_2.b(stack, node)
                    } else {
                        stack.b(child)
                    }
                    while (stack.l()) {
                        var sibling: m0.p_2? = stack.n(stack.y - 1) as m0.p_2
                        if (sibling!!.z and 0x400 == 0) {
                            H0.f_2.b(stack, sibling)
                            continue
                        }
                        while (sibling != null) {
                            if (sibling.y_3 and 0x400 != 0) {
                                var current: m0.p_2? = sibling
                                var branches: c0.f_2<m0.p_2>? = null
                                while (current != null) {
                                    if (current is q0.s_2) {
                                        // Recursion replaces the ordinal test; a null result lets
                                        // the walk continue with the remaining branches and queued
                                        // entries.
                                        val found = findActiveFocusTarget(current)
                                        if (found != null) {
                                            return found
                                        }
                                    } else if (current.y_3 and 0x400 != 0 && current is H0.m) {
                                        var delegate: m0.p_2? = current.K
                                        var count = 0
                                        while (delegate != null) {
                                            if (delegate.y_3 and 0x400 != 0) {
                                                if (++count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (branches == null) {
                                                        branches = c0.f_2(arrayOfNulls(16))
                                                    }
                                                    if (current != null) {
                                                        branches.b(current)
                                                        current = null
                                                    }
                                                    branches.b(delegate)
                                                }
                                            }
                                            delegate = delegate.B
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    current = H0.f_2.f(branches)
                                }
                                break
                            }
                            sibling = sibling.B
                        }
                    }
                    return null
                }
                // Reached for ordinals other than 0 and 1: 2 falls through to return target, 3
                // gives null, and anything else throws.
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw C2.P_2(0)
                    }
                    return null
                }
            }
            return target
        }

        // With a D_3 coordinator, the rectangle comes from F0.Z_2.h(coordinator).u(coordinator,
        // false); without one, r0.d_2.e is returned.
        @JvmStatic
        fun focusRect(target: q0.s_2): r0.d_2 {
            val coordinator = target.D_3
            return if (coordinator != null) F0.Z_2.h(coordinator).u(coordinator, false) else r0.d_2.e
        }

        // Chooses an EventMapper from type and the number of time points. A single time point
        // yields the l1.c_2 built from the first entries, whatever type says. Type 0 yields
        // l1.g_2(times, values), type 2 the l1.c_2, and any other type an l1.f_2. Example: type 0
        // with one time point becomes type 2 and returns an l1.c_2 holding times[0] and values[0].
        @JvmStatic
        fun createCurve(type: Int, times: DoubleArray, values: Array<DoubleArray>): EventMapper {
            var curveType = type
            if (times.size == 1) {
                curveType = 2
            }
            if (curveType != 0) {
                if (curveType != 2) {
                    // The l1.f_2 holds times and values by reference and gets c, a new array as
                    // long as the first value row; empty values throws before any field is set.
                    val linear = l1.f_2()
                    val width = values[0].size
                    linear.c = DoubleArray(width)
                    linear.a = times
                    linear.b = values
                    if (width > 2) {
                        var previous = 0.0
                        var index = 0
                        while (index < times.size) {
                            val current = values[index][0]
                            if (index > 0) {
                                Math.hypot(current - previous, current - previous)
                            }
                            index++
                            previous = current
                        }
                    }
                    return linear
                }
                // Needs at least one time point and one value row; empty arrays throw
                // ArrayIndexOutOfBoundsException here.
                val first = times[0]
                val firstValues = values[0]
                val constant = l1.c_2()
                constant.a = first
                constant.b = firstValues
                return constant
            }
            return l1.g_2(times, values)
        }
    }
}
