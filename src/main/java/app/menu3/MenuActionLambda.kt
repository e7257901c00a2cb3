/*
 * Implements one function object that screens build from a receiver, an integer tag and an
 * argument. Its invoke dispatches on the tag to one of thirty branches. Each branch casts receiver
 * and argument to the types it expects. It then either forwards view-model values to a callback,
 * starts an activity or a coroutine, moves a draggable sheet, decodes an image, or builds
 * datastore file paths. Most branches return Unit, but tag 5 returns true and tags 8, 10, 11 and
 * 16 return a Drawable, a path result, a map and a File.
 */
package app.menu3

import address.AddressInput
import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.lifecycle.n0_2
import cashback.widget.AwardUiState
import app.checkout.CheckoutScreenEvents
import app.checkout.CheckoutScreenUiState
import com.jalbenia.tech.menu.details.MenuDetailsActivity
import com.jalbenia.tech.menu.details.MenuDetailsViewModel
import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel
import com.jalbenia.tech.menu.select.menu.v2.MenuSelectorViewModel
import com.jalbenia.tech.menu.select.orderfun.SelectOrderFunctionsViewModel
import com.jalbenia.tech.profile.settings.personal.marketing.communications.MarketingCommunicationsViewModel
import com.jalbenia.tech.profile.settings.personal.measurement.system.MeasurementSystemViewModel
import com.stripe.android.paymentsheet.PaymentSheetAuthenticators
import fi.M_2
import app.payment2.g0_2
import app.payment2.p1_2
import ii.F0_2
import app.menu5.MenuItemUiState
import app.selmenix.CountryItem
import app.selmenix.LambdaDispatcher
import app.selmenix.MarketingCommunicationsSubmitCoroutine
import measurement.MeasurementOption
import measurement.MeasurementSystemSaveCoroutine
import app.model2.Country
import orderdetails.ui.NavigationEvents
import orderfunctions.OrderFunctionOption
import app.profile.state.DeferredActionRunner
import app.screens2.ScreenUtils
import app.menu.items.OrderFunctionUiState
import sheet.SheetContent
import app.ui4.ComposeUiHelpers
import app.ui4.ComposeUiUtils
import Y.S1_2
import Y.T1_2
import Y.U1_2
import Y.V0_2
import Y.Y1_2
import Y.s0_2
import androidx.compose.runtime.MutableState as W_2
import a0.Z_2
import java.io.File

/**
 * Shared no-argument callback used by several screens; [tag] selects the action,
 * [receiver] and [argument] hold the captured values.
 */
class MenuActionLambda(
    @JvmField val receiver: Any?,
    @JvmField val tag: Int,
    @JvmField val argument: Any?,
) : () -> Any? {

    /**
     * The casts are unchecked, so a tag paired with a receiver or argument of another type fails
     * with ClassCastException at the first cast. Each instance must therefore be built with the
     * pair its tag expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any tag outside 0..28, including a negative one, reaches the else branch, which treats
        // the receiver as CheckoutScreenEvents.
        when (tag) {
            0 -> {
                (receiver as Function1<Any?, Any?>).invoke((argument as MenuDetailsViewModel).query)
                // Tag 0 passes the view model's query as it stands when the callback fires, not
                // when the object was built.
                return Unit
            }
            1 -> {
                val menuDetailsViewModel = argument as MenuDetailsViewModel
                (receiver as Function2<Any?, Any?, Any?>).invoke(menuDetailsViewModel.query, menuDetailsViewModel.orderTypeFlow.value)
                return Unit
            }
            2 -> {
                val menuDetailsViewModel = argument as MenuDetailsViewModel
                // Pickup availability is computed just before the basket opens, and the basket
                // call gets null and an empty string for its third and fourth arguments.
                val canPickUp = menuDetailsViewModel.canPickUp()
                ScreenUtils.openBasketActivity(receiver as Context, menuDetailsViewModel, null, "", canPickUp)
                return Unit
            }
            3 -> {
                val draggableState = receiver as Y.v_2<T1_2>
                val dragScope = draggableState.m_2 as Y.u_2
                val anchors = draggableState.k()
                val anchor = argument as T1_2
                // A NaN result means the anchor has no position among the current anchors, which
                // skips the snap block.
                val targetY = anchors.c(anchor)
                // Snap straight to the anchor when it has a position.
                if (!targetY.isNaN()) {
                    val owner = dragScope.a
                    (owner.k as Z_2).p(targetY)
                    (owner.l_2 as Z_2).p(0.0f)
                    draggableState.t(null)
                }
                // The anchor is recorded through s even when it had no position and no snap took
                // place.
                draggableState.s(anchor)
                return Unit
            }
            4 -> {
                (receiver as S1_2).d = argument as c1.b_2
                return Unit
            }
            5 -> {
                val sheetState = receiver as S1_2
                // The launch happens only when the sheet's predicate accepts PartiallyExpanded;
                // otherwise nothing is started.
                if ((sheetState.c.c as Function1<Any?, Any?>).invoke(T1_2.PartiallyExpanded) as Boolean) {
                    val action = V0_2(sheetState, null)
                    fi.D_2.y(argument as ki.e_2, null, null, action, 3)
                }
                // True is returned whether or not the launch happened.
                return true
            }
            6 -> {
                val holder = argument as s0_2
                val current = holder.a
                val undoState = receiver as Y1_2
                // When the receiver equals holder.a, nothing is posted and holder.c is not
                // touched. holder.c may be null, in which case only the post runs.
                if (undoState != current) {
                    Ih.u_2.u0(holder.b, U1_2(undoState, 1))
                    holder.c?.b()
                }
                return Unit
            }
            7 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as Country)
                return Unit
            }
            8 -> {
                // The reference is filled while decoding is set up, so the finally block can close
                // whatever it holds even if decoding throws.
                val decoderRef = kotlin.jvm.internal.x_2<ImageDecoder>()
                val imageDecoder = receiver as Z3.z_2
                var file: Z3.A_2 = imageDecoder.a
                // The header check runs only when flag c is set. When it is clear, the file is
                // decoded as given.
                if (imageDecoder.c) {
                    val header = file.g()
                    // Matching headers are re-wrapped in a new source before decoding.
                    if (header.A(0L, Z3.q_2.b) || header.A(0L, Z3.q_2.a)) {
                        val buffered = Ri.b_2.d(Z3.p_2(file.g()))
                        val context = imageDecoder.b.a
                        file = Z3.C_2(buffered, A3.A_2(context, 14), null)
                    }
                }
                val drawable: Drawable = try {
                    val source = Z3.z_2.b(imageDecoder, file)
                    val sampled = argument as kotlin.jvm.internal.t_2
                    ImageDecoder.decodeDrawable(source, Z3.w_2(decoderRef, imageDecoder, sampled))
                } finally {
                    // Both closes run after success or failure. The file closed here is the
                    // re-wrapped source when the header matched.
                    decoderRef.e?.close()
                    file.close()
                }
                return drawable
            }
            9 -> {
                val set = receiver as c0.b_2<*>
                val values = set.x
                val size = set.e
                // The loop runs to the count e rather than to the array's length, so only the
                // first e entries are passed to y.
                for (index in 0 until size) {
                    (argument as a0.v_2).y(values[index])
                }
                return Unit
            }
            10 -> {
                val separator = Ri.C_2.x
                val context = receiver as Context
                val preferenceDataStoreName = (argument as a2.b_2).a
                // For a name such as settings, this yields <filesDir>/datastore/settings from the
                // application context, and its absolute path goes to r with false.
                val file3 = File(context.applicationContext.filesDir, "datastore/" + preferenceDataStoreName)
                val strAbsolutePath = file3.absolutePath
                return Nf.g_2.r(strAbsolutePath, false)
            }
            11 -> {
                val includeAuthenticators = (receiver as bg.a_2).d
                var map: Map<*, *> = emptyMap<Any?, Any?>()
                // When flag d is false, the empty map is returned and no reflection is attempted.
                if (includeAuthenticators) {
                    try {
                        val paymentSheetAuthenticators = PaymentSheetAuthenticators.INSTANCE
                        // Reflection reads the static INSTANCE field and calls its get method. A
                        // result that is not a Map fails the cast below and lands in the catch
                        // block.
                        val instance = PaymentSheetAuthenticators::class.java.getDeclaredField("INSTANCE").get(null)
                        val authenticators = instance.javaClass.getDeclaredMethod("get").invoke(instance)
                        map = authenticators as Map<*, *>
                    } catch (e: Exception) {
                        // Reports the missing authenticators and falls back to the empty map.
                        val productUsage = emptySet<String>()
                        val context2 = argument as Context
                        val applicationContext = context2.applicationContext
                        val logger = if_.e_2.b
                        val workContext = M_2.b
                        a.a_2.r(workContext)
                        val executor = of.l(logger, workContext)
                        val errorResources: of.d_2 = Tf.e_2(applicationContext, A3.A_2(applicationContext, 17), productUsage)
                        val code = ag.e_2.PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND
                        val unusedCode = kf.f_2.A
                        var throwableAsPaymentException: kf.f_2? = bf.j_2.G(e)
                        if ((2 and 4) != 0) {
                            throwableAsPaymentException = null
                        }
                        var additionalNonPiiParams: Map<*, *>? = null
                        if ((4 and 4) != 0) {
                            additionalNonPiiParams = map
                        }
                        // The event is built from the error code and either the converted
                        // exception or the map, then handed to the executor.
                        executor.a(errorResources.a(code, Ih.D_2.i0(if (throwableAsPaymentException == null) map else ag.a_2.b(throwableAsPaymentException), additionalNonPiiParams)))
                    }
                }
                // After a failure, this still returns the empty map, so callers never see the
                // exception.
                return map
            }
            12 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as SheetContent)
                return Unit
            }
            13 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as MenuItemUiState)
                return Unit
            }
            14 -> {
                (receiver as Function1<Any?, Any?>).invoke((argument as OrderFunctionUiState).enumVal)
                return Unit
            }
            15 -> {
                var menuId = (argument as SelectMenuViewModel).selectionState.value.selectedMenuId
                if (menuId == null) {
                    // A missing selection is passed on as an empty string rather than null.
                    menuId = ""
                }
                (receiver as Function1<Any?, Any?>).invoke(menuId)
                return Unit
            }
            16 -> {
                val context3 = receiver as Context
                val str2 = (argument as e2.b_2).a
                val preferencesFileName = str2 + ".preferences_pb"
                // For a name such as user, this returns the File
                // <filesDir>/datastore/user.preferences_pb without resolving it to a path string.
                return File(context3.applicationContext.filesDir, "datastore/" + preferencesFileName)
            }
            17 -> {
                val menuSelectorViewModel = argument as MenuSelectorViewModel
                val address = menuSelectorViewModel.uiState.value.deliveryAddress?.address
                // Without a delivery address, AddressInput gets a null location.
                val latLng = if (address != null) ComposeUiHelpers.toLatLng(address) else null
                val input = AddressInput(menuSelectorViewModel.businessId, latLng)
                (receiver as f.i_2<Any?>).a(input, null)
                return Unit
            }
            18 -> {
                val it = (receiver as MenuSelectorViewModel).preferencesState.value.data as List<*>?
                if (!(it ?: emptyList<Any?>()).isEmpty()) {
                    (argument as W_2<Boolean>).value = true
                }
                return Unit
            }
            19 -> {
                val menuSelectorViewModel = receiver as MenuSelectorViewModel
                val businessState = menuSelectorViewModel.businessState
                val str3 = businessState.value?.merchantId
                // Navigation happens only for a non-empty merchantId; a null or empty one leaves
                // the screen where it is.
                if ((str3 ?: "").length > 0) {
                    val defaultIndex = MenuDetailsActivity.DEFAULT_INDEX
                    val str5 = businessState.value?.merchantId
                    val businessSlug = str5 ?: ""
                    val str6 = menuSelectorViewModel.timeslotConfig.id
                    val uiState = menuSelectorViewModel.uiState
                    val selectedOrderFunction = uiState.value.selectedOrderFunction
                    // A selected order function takes priority over the view model's default one.
                    val orderFunction = selectedOrderFunction ?: menuSelectorViewModel.orderFunction
                    val tableNumber = uiState.value.selectedTableNumber
                    val timeslot = uiState.value.selectedTimeslot
                    val address2 = uiState.value.deliveryAddress?.address
                    val latLngLca = if (address2 != null) ComposeUiHelpers.toLatLng(address2) else null
                    // Coordinates stay null when there is no delivery address.
                    val coordinates = if (latLngLca != null) ComposeUiUtils.formatCoordinates(latLngLca) else null
                    val requestArgs = MenuDetailActivityArgs(menuSelectorViewModel.businessId, businessSlug, str6, orderFunction, tableNumber, timeslot, coordinates)
                    val context4 = argument as Context
                    Log.d("FFAFFW", requestArgs.toString())
                    val intent = Intent(context4, MenuDetailsActivity::class.java)
                    // MenuDetailsActivity receives every selection bundled in one extra under the
                    // key args.
                    intent.putExtra("args", requestArgs)
                    context4.startActivity(intent)
                }
                return Unit
            }
            20 -> {
                (receiver as LambdaDispatcher).invoke(argument as CountryItem)
                return Unit
            }
            21 -> {
                val marketingCommunicationsViewModel = receiver as MarketingCommunicationsViewModel
                // The submit coroutine is started in the view model's scope, and the runner below
                // is invoked right away without waiting for it to finish.
                fi.D_2.y(n0_2.i(marketingCommunicationsViewModel), M_2.b, null, MarketingCommunicationsSubmitCoroutine(marketingCommunicationsViewModel, null), 2)
                (argument as DeferredActionRunner).invoke()
                return Unit
            }
            22 -> {
                val orderFunction = (argument as OrderFunctionOption).orderFunction
                val selectOrderFunctionsViewModel = receiver as SelectOrderFunctionsViewModel
                // Tag 22 stores the chosen option. Tag 23 later reads this same state and passes
                // it to navigation, so selecting must come before confirming.
                selectOrderFunctionsViewModel.state.value = orderFunction
                return Unit
            }
            23 -> {
                (receiver as NavigationEvents).invoke((argument as SelectOrderFunctionsViewModel).state.value)
                return Unit
            }
            24 -> {
                (receiver as LambdaDispatcher).invoke(argument as MeasurementOption)
                return Unit
            }
            25 -> {
                val measurementSystemViewModel = receiver as MeasurementSystemViewModel
                val value2 = measurementSystemViewModel.measurementSystemState.value
                if (value2 != null) {
                    // The save is launched only when a measurement system is set, but the runner
                    // below is invoked in either case.
                    fi.D_2.y(n0_2.i(measurementSystemViewModel), M_2.b, null, MeasurementSystemSaveCoroutine(measurementSystemViewModel, value2, null), 2)
                }
                (argument as DeferredActionRunner).invoke()
                return Unit
            }
            26 -> {
                val sheetViewModel = argument as g0_2
                // The mode is the current value of the sheet's state flow and may be null. It is
                // passed to e before v is called on the view model.
                val mode = (sheetViewModel.r_2.e as F0_2<*>).value as ng.r?
                (receiver as jg.b_2).e(mode)
                sheetViewModel.v()
                return Unit
            }
            27 -> {
                val optionsViewModel = argument as p1_2
                // The same as tag 26 but for the options view model, which calls z after the mode
                // is passed on.
                val mode2 = (optionsViewModel.r_2.e as F0_2<*>).value as ng.r?
                (receiver as jg.b_2).e(mode2)
                optionsViewModel.z()
                return Unit
            }
            28 -> {
                val currencySymbol = (argument as W_2<CheckoutScreenUiState>).value.currencyCode
                (receiver as f.i_2<Any?>).a(currencySymbol, null)
                return Unit
            }
            else -> {
                (receiver as CheckoutScreenEvents).onAwardClicked.invoke(argument as AwardUiState)
                // The award argument is forwarded unchanged to the screen's onAwardClicked
                // handler.
                return Unit
            }
        }
    }
}
