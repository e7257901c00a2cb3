/*
 * Chooses one of 25 pieces of behavior from the integer kind, fixed at construction, and runs it
 * on the captured target plus the four call arguments. Most branches treat p1 as an x.f_2
 * receiver, p3 as the composer and p2 as a flag or state object, and emit UI for it. Other
 * branches compute and return a value instead: a text resource id for an NFC step, a SQLiteCursor,
 * a Typeface, an ordered field list or an authentication verdict. Each branch casts what it uses
 * to fixed types, so the arguments and target must match the kind or the cast throws. Branches
 * that return nothing fall through to the final Unit.
 */
package app.nfc

import C2.P_2
import F0.J_2
import F0.Z_2
import I0.U
import Y.C1_2
import Y.G2_2
import a0.g0_2
import a0.o_2
import a0.r
import activity.ActivityScreenModel
import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.util.A0_2
import app.util.S0_2
import app.util.t0_2
import com.airbnb.lottie.LottieComposition
import com.jalbenia.tech.filter.FilterWidgetViewModel
import components.Components
import content.ContentAction
import content.ContentViewModel
import details.DetailsViewModel
import dialogs.Dialogs
import errors.ErrorViews
import extras.ExtraRoutes
import extras.ExtraScreens
import flows.Flows
import app.payment2.k0_2
import host.HostModel
import icons.IconState
import labels.LabelState
import loading.LoadingViews
import app.ui.ContextAction
import navigation.NavigationActions
import navigation.Navigator
import app.filters.FilterOption
import orders.OrderFunction
import pages.Pages
import rows.FilterRow
import app.lottie.loader.s_2
import sdk.SdkReady
import sdk.SdkState
import sdkui.SdkViews
import screens.Screens
import settings.SettingsModel
import settings.SettingsScreens
import sheets.BottomSheets
import states.ContentEmpty
import states.ContentLoaded
import states.ContentLoading
import states.ContentState
import status.StatusFailed
import status.StatusLoading
import status.StatusModel
import status.StatusReady
import status.StatusState
import status.StatusUnavailable
import tasks.SelectOptionTask
import text.PlainText
import app.data.config.ResourceText
import theme.Colors
import theme.TextStyles
import views.StateViews
import w0.K_2
import widgets.Widgets
import app.sync2.V

/**
 * target is untyped, so a target of the wrong type for the chosen kind is only caught by the cast
 * inside that branch, not at construction.
 */
class ComposeFunctionAdapter(
    val target: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Kinds 1, 9, 14, 15 and 20 return early with their own value. Many branches ignore some
     * arguments; kind 4, for example, reads only p1 and p3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The empty Modifier companion is the base that kinds 0, 5, 11 and 13 chain sizes and
        // paddings onto.
        val modifier: Modifier = Modifier
        when (kind) {

            0 -> {
                (p1 as x.f_2).apply {
                    val parentComposition = p3 as o_2

                    // When p2 is true, a C1_2.a element is drawn on c_2.c, the same FillElement
                    // that kind 11 names. Otherwise one of two images is shown.
                    if ((p2 as Boolean)) {
                        // Every branch here pairs its own distinct integer passed to Z with a
                        // closing u(false). The two sides of each if stay symmetric, and the
                        // nested group in the else side is closed before the outer one.
                        parentComposition.Z(-301273603)

                        C1_2.a(c_2.c, 0L, 0f, 0L, 0, parentComposition, 6, 30)

                        parentComposition.u(false)
                    }
                    else {
                        parentComposition.Z(-301149572)

                        // Both image variants share this 114f sizing from the empty modifier.
                        val mod = c_2.n(modifier, 114f)

                        // Comparing with == true means only an explicit true picks the tinted
                        // image. false, or null if the property is nullable, takes the
                        // Components.image path.
                        if ((target as NfcScreenState).hasCard == true) {
                            parentComposition.Z(-301110016)

                            // This is the only variant that passes a tint (Colors.iconTint). The
                            // Components.image call passes null and 0f for its optional slots
                            // instead.
                            Y.v0_2.a(
                                Widgets.painter(parentComposition, 2131231429),
                                "nfc",
                                mod,
                                Colors.iconTint(parentComposition),
                                parentComposition,
                                440,
                                0
                            )

                            parentComposition.u(false)
                        }
                        else {
                            parentComposition.Z(-300756151)

                            Components.image(
                                Widgets.painter(parentComposition, 2131231119),
                                "nfc",
                                mod,
                                null,
                                null,
                                0f,
                                null,
                                parentComposition,
                                440,
                                120
                            )

                            parentComposition.u(false)
                        }

                        parentComposition.u(false)
                    }
                }
            }

            1 -> {
                // Kind 1 maps an NFC step to a text resource id or null. p1 is the step, p2 an
                // optional error, p3 the card brand list and p4 whether contactless is enabled.
                val cardError = p2 as V?
                val brands = p3 as List<*>
                val contactlessEnabled = p4 as Boolean
                val step = p1 as og.p_2
                val vm = target as Bg.m

                // An error hides the text only for the steps that check hasError. Steps such as
                // og.e_2 and og.h_2 return their id even when an error is present.
                val hasError = cardError != null

                // vm.i.b selects between two step tables. In either table, any step type not
                // listed throws P_2(0).
                return when (vm.i.b) {
                    true -> {
                        // Worked example: step og.i_2 with contactlessEnabled true yields
                        // 2131953098, and with false yields 2131953160. og.o_2 and og.d_2 here
                        // ignore the brand list.
                        when (step) {
                            is og.n_2, is og.o_2 -> {
                                if (hasError) null
                                else 2131953160
                            }
                            is og.d_2 -> {
                                if (hasError) null
                                else 2131953075
                            }
                            is og.e_2 -> 2131953189
                            is og.h_2 -> 2131953153
                            is og.i_2 -> {
                                if (contactlessEnabled) 2131953098
                                else 2131953160
                            }
                            is og.g_2, is og.c_2, is og.f_2 -> {
                                // keine Anzeige
                                null
                            }
                            else -> throw P_2(0)
                        }
                    }
                    false -> {
                        // Unlike the true table, og.c_2 shows text here, and og.d_2, og.o_2 and
                        // og.c_2 choose their id from the brand list.
                        when (step) {
                            is og.g_2, is og.f_2 -> {
                                // keine Anzeige
                                null
                            }
                            is og.n_2 -> 2131953160
                            is og.h_2 -> 2131953153
                            is og.i_2 -> {
                                if (contactlessEnabled) 2131953098
                                else 2131953160
                            }
                            is og.d_2, is og.c_2, is og.o_2 -> {
                                // Ih.o_2.V0 reduces the brand list to a type value that is
                                // compared with the literal "card".
                                val type = Ih.o_2.V0(brands)
                                // Worked example: V0 yields "card" and there is no error, so
                                // 2131953184 is returned. Any other value, including null, gives
                                // 2131953093. With an error, null is returned either way.
                                val title = if (type == "card") 2131953184 else 2131953093
                                if (hasError) null
                                else title
                            }
                            is og.e_2 -> 2131953189
                            else -> throw P_2(0)
                        }
                    }
                }
            }

            2 -> {
                (p1 as x.f_2).apply {
                    // Kinds 2, 3, 4, 7, 16 and 21 follow one shape: draw a screen inside the p1
                    // receiver, with target as its model or navigator and p3 as the composer,
                    // ignoring p2 and p4.
                    Screens.contentScreen(null, null, target as ContentViewModel, p3 as Composer, 0)
                }
            }

            3 -> {
                (p1 as x.f_2).apply {
                    Components.detailsScreen(null, null, target as DetailsViewModel, p3 as Composer, 0)
                }
            }

            4 -> {
                (p1 as x.f_2).apply {
                    Pages.mainPage(null, target as Navigator, p3 as Composer, 0)
                }
            }

            5 -> {
                (p1 as x.f_2).apply {
                    val parentComposition = p3 as o_2

                    // p2 true shows a C1_2.a element sized 24f; false shows the label text.
                    if ((p2 as Boolean)) {
                        parentComposition.Z(180867413)

                        C1_2.a(c_2.n(modifier, 24f), 0L, 2f, 0L, 0, parentComposition, 390, 26)

                        parentComposition.u(false)
                    }
                    else {
                        parentComposition.Z(181049817)

                        // Only the text, Colors.textColor and TextStyles.body are supplied; every
                        // other slot gets its zero or null value.
                        G2_2.b(
                            (target as LabelState).text,
                            null,
                            Colors.textColor(parentComposition),
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            TextStyles.body,
                            parentComposition,
                            0,
                            0,
                            65530
                        )

                        parentComposition.u(false)
                    }
                }
            }

            6 -> {
                (p1 as x.f_2).apply {

                    // The value read from the composer at U.b is cast with as?, so anything that
                    // is not an Activity becomes null. That null is handed on inside
                    // ContentAction(3, context) rather than failing here.
                    val context = (p3 as o_2).l(U.b) as? Activity

                    Widgets.activityScreen(
                        null,
                        null,
                        ContentAction(3, context),
                        target as ActivityScreenModel,
                        p3,
                        0
                    )
                }
            }

            7 -> {
                (p1 as x.f_2).apply {
                    SettingsScreens.show(null, null, target as SettingsModel, p3 as Composer, 0)
                }
            }

            8 -> {
                val parentComposition = p3 as o_2

                // Kind 8 does not cast p1. ContentEmpty and any unlisted state only open and close
                // a group, so nothing visible is drawn.
                when (p2 as ContentState) {
                    is ContentLoading -> {
                        parentComposition.Z(-1429988512)

                        StateViews.loading(null, parentComposition, 0)

                        parentComposition.u(false)
                    }
                    is ContentLoaded -> {
                        parentComposition.Z(-1429852236)

                        // The state is passed on as ContentLoaded together with the
                        // NavigationActions target. The 64 is forwarded as given.
                        StateViews.loaded(null, (p2 as ContentLoaded), target as NavigationActions, parentComposition, 64)

                        parentComposition.u(false)
                    }
                    is ContentEmpty -> {
                        parentComposition.Z(-1429678419)

                        parentComposition.u(false)
                    }
                    else -> {
                        parentComposition.Z(-1429637499)

                        parentComposition.u(false)
                    }
                }
            }

            9 -> {
                // Kind 9 builds an Android SQLiteCursor from p2 as the driver, p3 as the edit
                // table name and p4 as the query; p1 is unused.
                val driver = p2 as SQLiteCursorDriver?
                val query = p4 as SQLiteQuery?

                (target as O3.c_2).a(P3.h_2(query!!))

                // query!! has already thrown NullPointerException for a null query. Before the
                // cursor exists, target's a receives P3.h_2(query), so it sees every query first.
                return SQLiteCursor(driver, p3 as String?, query)
            }

            10 -> {
                // Kind 10 is one of the few composable branches that neither casts nor uses p1 as
                // a receiver.
                BottomSheets.show(null, target as Navigator, p3 as Composer, 0)
            }

            11 -> {
                (p1 as x.f_2).apply {
                    // Kind 11 switches on a StatusState. target is cast to StatusModel only in the
                    // failed branch, so the other statuses accept any target.
                    val contentState = p2 as StatusState
                    val parentComposition = p3 as o_2

                    when (contentState) {
                        is StatusLoading -> {
                            parentComposition.Z(-1209602389)

                            // Box layout node expanded inline around the progress indicator
                            val fill: FillElement = c_2.c
                            val alignment: m0.g_2 = m0.b_2.A
                            parentComposition.Z(733328855)
                            val measurePolicy: J_2 = G.u_2.c(alignment, false, parentComposition)
                            parentComposition.Z(-1323940314)
                            val keyHash = parentComposition.P_3
                            val localMap: g0_2 = parentComposition.o()
                            val nodeFactory: H0.n_2 = H0.i_2.b
                            val content: i0.a_2 = Z_2.k(fill)
                            parentComposition.c0()
                            if (parentComposition.O) {
                                parentComposition.n(nodeFactory)
                            } else {
                                parentComposition.o0()
                            }
                            r.X(parentComposition, measurePolicy, H0.i_2.f)
                            r.X(parentComposition, localMap, H0.i_2.e)
                            val setKeyHash: H0.h_2 = H0.i_2.i
                            if (parentComposition.O || parentComposition.O() != keyHash) {
                                K_2.k(keyHash, parentComposition, keyHash, setKeyHash)
                            }
                            P.L_2.r(0, content, a0.v0_2(parentComposition), parentComposition, 2058660585)

                            // The 40f C1_2.a element is the single child emitted between the
                            // content call at 360 and the K_2.n call that follows.
                            C1_2.a(c_2.n(modifier, 40f), 0L, 0f, 0L, 0, parentComposition, 6, 30)

                            K_2.n(parentComposition, false, true, false, false)

                            parentComposition.u(false)
                        }

                        is StatusReady -> {
                            parentComposition.Z(-1209199172)

                            // StatusReady and StatusFailed use the same a_2.o(..., 0f, 0f, 0f,
                            // 16f, 7) call: the first on c_2.c, the second on the empty modifier.
                            Flows.readyView(
                                a_2.o(c_2.c, 0f, 0f, 0f, 16f, 7),
                                parentComposition,
                                6
                            )

                            parentComposition.u(false)
                        }

                        is StatusUnavailable -> {
                            parentComposition.Z(-1208875501)

                            // Both texts are ResourceText with empty argument arrays, so they
                            // carry no format values.
                            Screens.messageView(
                                c_2.c,
                                2131231071,
                                ResourceText(2131951972, arrayOf<Any>()),
                                ResourceText(2131951973, arrayOf<Any>()),
                                parentComposition,
                                4614
                            )

                            parentComposition.u(false)
                        }

                        is StatusFailed -> {

                            parentComposition.Z(-1208381051)

                            val mod = a_2.o(modifier, 0f, 0f, 0f, 16f, 7)

                            val title = ResourceText(2131951861, arrayOf<Any>())

                            // The failure message is shown as PlainText, unlike the resource-based
                            // title. The retry action comes from the StatusModel target.
                            ErrorViews.errorView(
                                mod,
                                title,
                                PlainText((p2 as StatusFailed).message),
                                2131952626,
                                (target as StatusModel).onRetry,
                                parentComposition,
                                518,
                                0
                            )

                            parentComposition.u(false)
                        }

                        else -> {

                            parentComposition.Z(-1207820664)

                            parentComposition.u(false)
                        }
                    }
                }
            }

            12 -> {
                // p3 may be any Number and is truncated by toInt before becoming a string. For
                // example, 3.7 becomes "3" and -2.9 becomes "-2".
                Flows.openOrder(
                    target as z3.D_2,
                    (p1 as String),
                    (p2 as String),
                    (p3 as Number).toInt().toString(),
                    p4 as OrderFunction
                )
            }

            13 -> {
                val rawScope = p1 as x.f_2
                (rawScope).apply {
                    val sdkState = p2 as SdkState

                    // Only SdkReady draws anything. Any other SdkState leaves this branch with no
                    // output, and the smart cast gives access to sdkState.content.
                    if (sdkState is SdkReady) {

                        val mod = a_2.m(modifier, 16f, 0f, 2)

                        val callback = (target as HostModel).action

                        SdkViews.show((6), p3 as Composer, mod, sdkState.content, callback)

                    }
                }
            }

            14 -> {
                // Kind 14 resolves a Typeface from p1 and p2 plus the unwrapped values a of p3 and
                // p4, using the resolver held in head.A.
                val key = (p3 as U0.v_2).a
                val hyphenMode = (p4 as U0.w_2).a

                val head = target as X0.c_2
                val resolved: U0.N_2 = (head.A as U0.p_2).b(p1 as U0.o_2?, p2 as U0.z_2, key, hyphenMode)

                // A result other than U0.M_2 is wrapped in a new V0.p_2 together with the current
                // head.F. That holder is stored back into head.F before its y is returned, so each
                // such call replaces the holder that target keeps.
                return if (resolved !is U0.M_2) {
                    val holder = V0.p_2(resolved, head.F)
                    head.F = holder
                    holder.y as Typeface
                } else {
                    resolved.e as Typeface
                }
            }

            15 -> {
                // Kind 15 builds an ordered field list from target's fields and the header list
                // p2, keyed by p1.
                val key = p1 as String?
                val headerProps = p2 as List<*>

                val ctx = target as bh.c_2

                // listOfNotNull drops null entries, and ctx.g counts only while ctx.e is false.
                // Example: e true, h set and i null gives [h].
                val requiredFields = listOfNotNull<S0_2>(
                    ctx.h,
                    if (!ctx.e) ctx.g else null,
                    ctx.i
                )

                // This list differs from requiredFields only by leaving out ctx.i.
                val optionalFields = listOfNotNull<S0_2>(
                    ctx.h,
                    if (!ctx.e) ctx.g else null
                )

                val otherDetailKeys: Iterable<*> = headerProps

                val withOtherFields = optionalFields + otherDetailKeys

                val descriptor = ctx.c

                // A j_2 descriptor picks requiredFields when a.a_2.W accepts it with key and
                // ctx.d; otherwise header keys are added. k_2 always adds header keys. Other
                // descriptors drop ctx.h and keep only g plus header keys.
                val schemaFields: List<Any?> = when (descriptor) {
                    is bh.j_2 -> {
                        if (a.a_2.W(descriptor, key, ctx.d)) {
                            requiredFields
                        } else {
                            withOtherFields
                        }
                    }
                    is bh.k_2 -> {
                        withOtherFields
                    }
                    else -> {
                        listOfNotNull<S0_2>(
                            if (!ctx.e) ctx.g else null
                        ) + otherDetailKeys
                    }
                }

                // Worked example: descriptor k_2, h = A, e false with g = B, headers [X] gives [A,
                // B, X]. ctx.j is then appended unless descriptor.j() is A0_2.HIDDEN.
                return if (descriptor.j() != A0_2.HIDDEN) schemaFields + ctx.j else schemaFields
            }

            16 -> {
                (p1 as x.f_2).apply {
                    ExtraScreens.extraScreen(null, null, target as Navigator, p3 as Composer, 0)
                }
            }

            17 -> {
                // Because of type erasure, this cast checks only that target is a Function1. A
                // function with other parameter types fails only when it is invoked.
                @Suppress("UNCHECKED_CAST")
                bh.h_2.o(null, null, target as Function1<Any?, Unit>, p3 as Composer, 0)
            }

            18 -> {
                t0_2.l(null, null, target as Gd.e_2, p3 as Composer, 0)
            }

            19 -> {
                (p1 as x.f_2).apply {
                    val parentComposition = p3 as o_2

                    // The choice rests on the enum ordinal, so reordering the IconState constants
                    // changes which view each state shows. Ordinals past 2 draw nothing.
                    when ((p2 as IconState).ordinal) {
                        0 -> {
                            parentComposition.Z(91163452)

                            val compositionResult: s4.r = ExtraScreens.rememberComposition(s_2(2131886094), parentComposition)

                            // Here target is a Modifier that is extended with the 150f size,
                            // unlike kinds where target is a model.
                            val mod = c_2.n(target as Modifier, 150f)

                            s4.l.a(
                                compositionResult.value as LottieComposition,
                                mod,
                                false,
                                false,
                                0f,
                                Int.MAX_VALUE,
                                false,
                                false,
                                false,
                                null,
                                false,
                                false,
                                null,
                                null,
                                false,
                                false,
                                null,
                                false,
                                0,
                                parentComposition,
                                1572872,
                                0,
                                0
                            )

                            parentComposition.u(false)
                        }

                        1 -> {
                            parentComposition.Z(91699163)

                            bh.u_2.p(2131231133, parentComposition, 0)

                            parentComposition.u(false)
                        }

                        2 -> {
                            parentComposition.Z(91553308)

                            bh.u_2.p(2131231132, parentComposition, 0)

                            parentComposition.u(false)
                        }

                        else -> {
                            parentComposition.Z(91791729)

                            parentComposition.u(false)
                        }
                    }
                }
            }

            20 -> {

                val authSuccess = ((p1 as Boolean))
                val biometricStrong = ((p2 as Boolean))
                val passcodeAllowed = ((p3 as Boolean))
                val biometricAllowed = ((p4 as Boolean))

                val state = target as qg.E_2

                // When state.a.a is true, biometricStrong alone decides; otherwise authSuccess is
                // required too. Example: a.a false, authSuccess false, biometricStrong true gives
                // false.
                val foregroundOk = if (state.a.a) biometricStrong else authSuccess && biometricStrong

                // The check fails if passcodes are not allowed while e.x is gg.l0_2.Always, or if
                // biometrics are not allowed while e.z is k0_2.Full. Example: passcodeAllowed
                // false and x Always gives false whatever the other flags are.
                val secureOk = !(!passcodeAllowed && state.e.x == gg.l0_2.Always ||
                    !biometricAllowed && state.e.z == k0_2.Full)

                // Kind 20 returns true only when both checks pass.
                return foregroundOk && secureOk
            }

            21 -> {
                (p1 as x.f_2).apply {
                    Dialogs.dialogScreen(null, null, null, null, target as Navigator, p3 as Composer, 0, 13)
                }
            }

            22 -> {
                (p1 as x.f_2).apply {
                    val parentComposition = p3 as o_2

                    // p2 true shows LoadingViews.progress. false builds two ContextAction values
                    // from the Context target, with codes 21 and 22.
                    when ((p2 as Boolean)) {
                        true -> {
                            parentComposition.Z(-1200286372)

                            LoadingViews.progress(null, parentComposition, 0)

                            parentComposition.u(false)
                        }
                        false -> {
                            parentComposition.Z(-1200223969)

                            val context = target as Context

                            LoadingViews.actions(
                                null,
                                ContextAction(context, 21),
                                ContextAction(context, 22),
                                parentComposition,
                                0
                            )

                            parentComposition.u(false)
                        }
                    }
                }
            }

            23 -> {
                // Kind 23 takes the row and option indices as any Number and truncates them to
                // Int.
                val rowIndex = (p1 as Number).toInt()
                val clickedRow = p2 as FilterRow
                val optionIndex = (p3 as Number).toInt()
                val clickedOption = p4 as FilterOption

                val model = target as FilterWidgetViewModel

                // only one filter job may run at a time
                if (!FilterWidgetViewModel.isRunning(model.loadJob) && !FilterWidgetViewModel.isRunning(model.selectJob)) {
                    // The result is stored in selectJob, which the isRunning check reads on the
                    // next click. A click made while either job runs is dropped without any
                    // feedback.
                    model.selectJob = fi.D_2.y(
                        model.viewModelScope,
                        fi.M_2.b,
                        null,
                        SelectOptionTask(model, rowIndex, optionIndex, clickedRow, clickedOption, null),
                        2
                    )
                }
            }

            else -> {
                (p1 as x.f_2).apply {
                    // Every kind outside 0 to 23, including negative values, ends here and expects
                    // target to be a ContentAction.
                    ExtraRoutes.content(target as ContentAction, p3 as Composer, 0)
                }
            }
        }

        // Branches that do not return early reach this point, so their callers receive Unit.
        return Unit
    }
}
