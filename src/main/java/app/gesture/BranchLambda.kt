/*
 * Dispatches a single one-argument callback to one of eighteen behaviours, picked by an integer
 * code fixed at construction. The four captured values are cast to different types in each branch,
 * so each creation site must pass them in the slots its branch reads. Branches 0, 1, 15 and 16
 * handle gesture and animation callbacks. Branches 3, 6 and the default register navigation routes
 * or navigate. The rest populate lazy lists, build a view model, start text input or launch
 * coroutines. Several branches write results back through the captured Ref holders, which is how
 * they report state to their caller.
 */
package app.gesture

import a0.*

import android.content.Context
import android.os.Bundle
import awarditems.AwardItemLambda
import awardlambdas.AwardsTitleLambda
import app.basket3.BasketRepository
import basketlambdas.BasketLambda
import app.cache.places.BusinessRepository
import callbacklambdas.CallbackContentLambda
import catalog.CatalogRepository
import checkout.ActionsLambda
import checkout.CheckoutActions
import checkout.CheckoutComposables
import checkout.CheckoutState
import checkout.CheckoutWhenMappings
import checkout.ContentPairLambda
import checkout.DetailsLambda
import checkout.LineItemLambda
import checkout.LocationLambda
import checkout.PaymentResultHandler
import checkout.SheetLaunch
import checkout.StateActionsLambda
import com.jalbenia.tech.business.details.promo.PromoListViewModel
import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel
import com.jalbenia.tech.menu.select.menu.v2.MenuSelectorViewModel
import com.jalbenia.tech.orders.details.OrderDetailsActivity
import di.MenuSelectorFactory
import di.RetainedComponent
import flagkeys.FlagKeys
import flags.FeatureFlags
import headers.HeaderLambda
import itemlambdas.GuestContentLambda
import itemlambdas.ItemContentLambda
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import listlambdas.ListTypeLambda
import menudata.MenuRepository
import menuflow.MenuFlow
import app.menu.Menu
import menuselect.SelectMenuLaunch
import menuselect.SelectMenuState
import menuselection.MenuSelection
import navarguments.ArgumentLambda
import navcallbacks.CompletionLambda
import navcallbacks.NavContentLambda
import navextras.ExtraRoutes
import navgraph.NavGraphRoutes
import navlambdas.FunctionLambda
import navlambdas.NavControllerLambda
import optionlambdas.OptionLambda
import orderhistory.OrderHistoryComposables
import orderhistory.OrderHistoryEvent
import orderhistory.OrderHistoryEventHandler
import orderhistory.OrderHistoryFilter
import orderhistory.OrderHistoryHeader
import orderhistory.OrderHistoryLaunch
import orderhistory.OrderKeyLambda
import ordering.OrderMode
import pagingrows.PagingRowLambda
import payments.PaymentResult
import pointer.PointerEventConsumer
import profile.ProfileState
import profilelist.ProfileListSection
import promos.PromoItemsLambda
import promos.PromoListComposables
import promos.PromoListState
import rowactions.RowActionHandler
import rowlambdas.RowComposables
import rowlambdas.RowContentLambda
import rowlambdas.RowKeyLambda
import screenlambdas.ActivityLambda
import screenlambdas.StateLambda
import summary.SummarySection
import users.UserRole

/**
 * One-argument lambda whose body is chosen by [branch]; the four captured values
 * are interpreted differently by each branch.
 */
class BranchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val branch: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Fixes the branch to 7 and keeps the argument order, so profile, context and the two
     * callbacks land in the slots that branch 7 casts them from.
     */
    constructor(profile: ProfileState, context: Context, onGuestAction: Function0<*>, onItemAction: Function1<*, *>) :
        this(profile, context, onGuestAction, onItemAction, 7)

    /**
     * Reorders its arguments into first = navController, second = destination, third = launched,
     * fourth = arguments, with branch 17. That is the layout the default branch reads, since no
     * other branch matches 17.
     */
    constructor(launched: Ref.BooleanRef, navController: z3.p_2, destination: z3.x_2, arguments: Bundle?) :
        this(navController, destination, launched, arguments, 17)

    /**
     * Swaps the last two arguments so clamped lands in the third slot and onUpdate in the fourth,
     * which is where branch 15 reads them.
     */
    constructor(animatable: y.d_2, targetState: y.n_2, onUpdate: Function1<*, *>?, clamped: Ref.BooleanRef) :
        this(animatable, targetState, clamped, onUpdate, 15)

    /**
     * Each branch casts p1 and the captured slots to its own expected types. Passing an argument
     * of another type, or building an instance with a mismatched layout, fails with a
     * ClassCastException at the first cast. Most branches return Unit; branch 4 returns the result
     * of P.r() and branch 10 returns a new view model.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            // Casts the result to Boolean, so the callback held in the second slot must return a
            // Boolean.
            0 -> {
                val event = p1 as C0.j_2
                val accepted = (first as PointerEventFilter).accepts(event)
                val pastTouchSlop = third as Ref.BooleanRef
                val changes = event.a as List<*>
                if (accepted) {
                    val currentSize = D.Q_2.h(event, true)
                    val previousSize = D.Q_2.h(event, false)
                    val zoom: Float
                    // A zero on either side would make the ratio 0 or infinite. Falling back to
                    // 1.0 treats it as no zoom, so a previous size of 0 with a current size of 50
                    // gives zoom 1.0 rather than infinity.
                    if (currentSize == 0.0f || previousSize == 0.0f) {
                        zoom = 1.0f
                    } else {
                        // For example, sizes of 120 and 100 give a zoom of 1.2.
                        zoom = currentSize / previousSize
                    }
                    val pan = D.Q_2.i(event)
                    // The callback is only invoked when there is some zoom or when r0.c_2.b
                    // reports the pan as differing from r0.c_2.b. The event is consumed only when
                    // the callback returns true.
                    if (zoom != 1.0f || !r0.c_2.b(pan, r0.c_2.b)) {
                        val centroid = D.Q_2.g(event, true)
                        // Takes the uptime from the first change only. This assumes changes is
                        // non-empty, as does the read of changes[0] below.
                        val uptime = (changes[0] as C0.t_2).b
                        val centroidOffset = r0.c_2(centroid)
                        val panOffset = r0.c_2(pan)
                        if ((second as A3.G_2).invoke(centroidOffset, panOffset, zoom, uptime) as Boolean) {
                            PointerEventConsumer.consume(event)
                        }
                    }
                    // Clears the touch-slop flag after any accepted event, whether or not the
                    // callback ran or consumed it.
                    pastTouchSlop.element = false
                }
                // More than one change also clears the flag, even when the filter rejected the
                // event.
                if (changes.size > 1) {
                    pastTouchSlop.element = false
                }
                val firstChange = changes[0]
                (fourth as Ref.ObjectRef<Any?>).element = firstChange
                return Unit
            }
            1 -> {
                val animationScope = p1 as y.l
                val value = (animationScope.e.value as Number).toFloat()
                val lastValue = first as Ref.FloatRef
                // Only the difference since the previous frame is handed on. For example, a value
                // of 10 after a stored 4 passes a delta of 6.
                val delta = value - lastValue.element
                val consumed = (second as D.H0_2).a(delta)
                // Re-reads the value rather than reusing the local one, and saves it so the next
                // frame's delta starts from here.
                lastValue.element = (animationScope.e.value as Number).toFloat()
                val velocity = (animationScope.b() as Number).toFloat()
                (third as Ref.FloatRef).element = velocity
                // Stop once the scroll no longer consumes the whole delta.
                if (abs(delta - consumed) > 0.5f) {
                    animationScope.a()
                }
                return Unit
            }
            2 -> {
                val placementScope = p1 as F0.S_2
                val children = (first as A2.l).z as c0.f_2
                val size = children.y
                // The guard is needed because the do-while body runs before its condition and
                // would otherwise read index 0 of an empty collection.
                if (size > 0) {
                    val content = children.e
                    var index = 0
                    do {
                        val child = content[index] as G.l0_2
                        // The IntArray in the third slot is indexed in step with the children, so
                        // it must hold at least size entries. Otherwise the read throws
                        // ArrayIndexOutOfBoundsException.
                        val position = (third as IntArray)[index]
                        val layoutDirection = (fourth as F0.L_2).layoutDirection
                        (second as G.n0_2).c(placementScope, child, position, layoutDirection)
                    } while (++index < size)
                }
                return Unit
            }
            3 -> {
                val navGraphBuilder = p1 as z3.B_2
                val activity = third as OrderDetailsActivity
                val activityContent = ActivityLambda(activity, 27)
                val navController = fourth as z3.D_2
                val screenContent = NavControllerLambda(navController, 0)
                // Fills a two-slot array whose entries are named exactly "order-id" and
                // "business-id". The values come from the captured strings via ArgumentLambda.
                val arguments = arrayOfNulls<z3.f_2>(2)
                val orderId = first as String
                val businessId = second as String
                val route = Q6.d_2.F()
                arguments[0] = bf.e_2.A("order-id", ArgumentLambda(orderId, 5))
                arguments[1] = bf.e_2.A("business-id", ArgumentLambda(businessId, 6))
                val argumentList = listOf(*arguments)
                val content = A3.G_2(screenContent, 7, activityContent)
                // Registers the order-details destination under the route from Q6.d_2.F() with
                // both arguments. The screen content combines the nav-controller lambda with the
                // activity lambda.
                Q6.d_2.z(navGraphBuilder, route, argumentList, i0.a_2(content, true, -1341679157), 124)
                // Adds the remaining routes to the same builder after the details route, each
                // sharing the same navController.
                NavGraphRoutes.addRoutes(navGraphBuilder, NavControllerLambda(navController, 1), A3.B_2(navController, 1))
                return Unit
            }
            4 -> {
                val textInputService = first as V0.y_2?
                if (textInputService != null) {
                    val state = second as P.y0_2
                    // Input is only started when state.b() is true.
                    if (state.b()) {
                        // Created empty before the edit callback so the callback can capture it.
                        // The session is only assigned after it exists, so the callback and the
                        // code below share one reference.
                        val sessionRef = Ref.ObjectRef<Any?>()
                        val processor = state.d
                        val onValueChange = state.t
                        val editCallback = A3.k_2(processor, onValueChange, sessionRef, 18)
                        val platformService = textInputService.a
                        // The service's fields are all assigned before a(V0.z_2.StartInput) is
                        // called, so the values from the third and fourth slots and the edit
                        // callback are already in place when that call runs.
                        platformService.d = true
                        platformService.g = third as V0.x_2
                        platformService.h = fourth as V0.o_2
                        platformService.e = editCallback
                        platformService.f = state.u
                        platformService.a(V0.z_2.StartInput)
                        // Wraps the service in a session and publishes it in three places: the
                        // service's reference b, the shared sessionRef and state.e.
                        val session = V0.B_2(textInputService, platformService)
                        textInputService.b.set(session)
                        sessionRef.element = session
                        state.e = session
                    }
                }
                return P.r()
            }
            5 -> {
                val listScope = p1 as H.w_2
                val onBack = first as Function0<*>
                val header = CallbackContentLambda(onBack, 1)
                // Adds the header first, so it always sits above the sticky item and the promo
                // rows.
                H.w_2.b(listScope, null, null, i0.a_2(header, true, -338541214), 3)
                val viewModel = third as PromoListViewModel
                val uiState = second as a0.W_2
                val stickyContent = StateLambda(uiState, 21, viewModel)
                H.w_2.a(listScope, null, i0.a_2(stickyContent, true, 175083429), 3)
                // Shows the empty placeholder only while loading with no promos. Loading with 3
                // promos already present still lists the 3, and a finished load with none lists
                // zero rows.
                if ((uiState.value as PromoListState).isLoading && (uiState.value as PromoListState).promos.isEmpty()) {
                    H.w_2.b(listScope, null, null, PromoListComposables.emptyContent, 3)
                } else {
                    // Reads uiState.value again instead of caching it, so each access sees the
                    // state's current value.
                    val promos = (uiState.value as PromoListState).promos
                    val size = promos.size
                    val contentType = ListTypeLambda(12, promos)
                    val context = fourth as Context
                    val itemContent = PromoItemsLambda(promos, uiState, context)
                    val content = i0.a_2(itemContent, true, -1091073711)
                    (listScope as H.h_2).j0(size, null, contentType, content)
                }
                return Unit
            }
            6 -> {
                val navGraphBuilder = p1 as z3.B_2
                val navController = third as z3.D_2
                val screenContent = NavContentLambda(navController, 12)
                val onClose = fourth as Function0<*>
                val closeContent = FunctionLambda(onClose, 4)
                val arguments = arrayOfNulls<z3.f_2>(2)
                val mode = first as String
                // Puts the first slot under "extra_mode" and the second under
                // "extra_initial_view". These are the names in the route template below, so
                // renaming one without the other breaks argument lookup.
                arguments[0] = bf.e_2.A("extra_mode", ArgumentLambda(mode, 26))
                val initialView = second as String
                arguments[1] = bf.e_2.A("extra_initial_view", ArgumentLambda(initialView, 27))
                val argumentList = listOf(*arguments)
                val content = A3.G_2(screenContent, 15, closeContent)
                Q6.d_2.z(
                    navGraphBuilder,
                    "mapnlist_content_screen/{extra_mode}/{extra_initial_view}",
                    argumentList,
                    i0.a_2(content, true, -367551624),
                    124
                )
                // Registers the extra routes after the map-and-list screen on the same builder.
                ExtraRoutes.add(navGraphBuilder)
                return Unit
            }
            7 -> {
                val listScope = p1 as H.w_2
                val context = second as Context
                val header = ItemContentLambda(context, 6)
                // The context-based header is added for every role.
                H.w_2.b(listScope, null, null, i0.a_2(header, true, 144250304), 3)
                val profile = first as ProfileState
                val role = profile.role
                val guest = UserRole.Guest
                // Only non-guest profiles get the profile header, and only guests get the "guest"
                // item below. The two checks are exclusive, so exactly one of those items is added
                // for any role.
                if (role != guest) {
                    val profileHeader = ItemContentLambda(profile, 7)
                    H.w_2.b(listScope, null, null, i0.a_2(profileHeader, true, 664235269), 3)
                }
                if (profile.role == guest) {
                    val onGuestAction = third as Function0<*>
                    val guestContent = GuestContentLambda(onGuestAction)
                    H.w_2.b(listScope, "guest", null, i0.a_2(guestContent, true, 354227630), 2)
                }
                val onItemAction = fourth as Function1<*, *>
                val itemContent = V0.k_2(profile, 2, onItemAction)
                // Adds the profile's items after the header items, whatever the role. Each item is
                // rendered with the profile and the onItemAction callback.
                ProfileListSection.addItems(listScope, profile.items, itemContent)
                return Unit
            }
            8 -> {
                val listScope = p1 as H.w_2
                val title = first as String
                val subtitle = second as String
                val header = HeaderLambda(title, subtitle, 1)
                H.w_2.b(listScope, null, null, i0.a_2(header, true, 1320596408), 3)
                // Reads the item list from the state once. The row count and both lambdas
                // therefore share the same snapshot of the list.
                val items = (third as a0.W_2).value as List<*>
                val size = items.size
                val contentType = RowKeyLambda(0, items)
                val actionHandler = fourth as RowActionHandler
                val rowContent = RowContentLambda(items, actionHandler, 0)
                val content = i0.a_2(rowContent, true, -1091073711)
                (listScope as H.h_2).j0(size, null, contentType, content)
                // The footer follows the rows, so it comes last in the list.
                H.w_2.b(listScope, null, null, RowComposables.footer, 3)
                return Unit
            }
            9 -> {
                val code = p1 as String
                val selectState: a0.P0_2 = first as a0.W_2
                if ((selectState.value as SelectMenuState).isReady) {
                    // Does nothing unless the state is ready and Ih.o_2.G0 returns a non-null Menu
                    // from the menus.
                    val menu = Ih.o_2.G0((selectState.value as SelectMenuState).menus) as Menu?
                    if (menu != null) {
                        // Writes the chosen code into the shared MenuSelection before launching,
                        // so it is set even if the launched work never runs.
                        MenuSelection.selectedCode = code
                        // The order mode is always EatIn here, whatever the code or menu.
                        val orderMode = OrderMode.EatIn
                        val viewModel = third as SelectMenuViewModel
                        val scope = second as ki.e_2
                        val dispatcher = fi.M_2.b
                        val context = fourth as Context
                        // Launches SelectMenuLaunch in the scope from the second slot with
                        // dispatcher fi.M_2.b. The view model, menu, context and EatIn mode are
                        // all handed to the launched work.
                        fi.D_2.y(scope, dispatcher, null, SelectMenuLaunch(viewModel, scope, menu, context, orderMode, null), 2)
                    }
                }
                return Unit
            }
            10 -> {
                // Builds a MenuSelectorViewModel from the factory's components. The menu, catalog
                // and business repositories come from the singleton component, and the basket
                // repository from the retained component's parent.
                val factory = p1 as MenuSelectorFactory
                val component = factory.component
                val menuRepository = component.singletonComponent.menuRepositoryProvider.get() as MenuRepository
                val singletonComponent = component.singletonComponent
                val catalogRepository = singletonComponent.catalogRepositoryProvider.get() as CatalogRepository
                val businessRepository = singletonComponent.businessRepositoryProvider.get() as BusinessRepository
                val retainedComponent = component.retainedComponent
                val tracker = RetainedComponent.provideTracker(retainedComponent)
                val formatter = RetainedComponent.provideFormatter(retainedComponent)
                val handler = RetainedComponent.provideHandler(retainedComponent)
                val basketRepository = retainedComponent.parent.basketRepositoryProvider.get() as BasketRepository
                val basketLambda = BasketLambda(basketRepository, 5)
                val menuFlow = third as MenuFlow
                val menuId = fourth as String
                // Slot layout for this branch: first = businessId, second = orderMode, third =
                // menuFlow, fourth = menuId. Any creation site must keep this order.
                val businessId = first as String
                val orderMode = second as OrderMode
                return MenuSelectorViewModel(
                    businessId, orderMode, menuFlow, menuId, menuRepository, catalogRepository,
                    businessRepository, tracker, formatter, handler, basketLambda
                )
            }
            11 -> {
                val listScope = p1 as H.w_2
                val actions = second as CheckoutActions
                val topBar = ItemContentLambda(actions, 13)
                // The top bar is keyed "top-bar" and added through H.w_2.a, unlike the keyed items
                // that follow, which use H.w_2.b.
                H.w_2.a(listScope, "top-bar", i0.a_2(topBar, true, 1103501086), 2)
                val state = first as CheckoutState
                val title = ItemContentLambda(state, 14)
                H.w_2.b(listScope, "title", null, i0.a_2(title, true, 1429730049), 2)
                val orderMode = state.orderMode
                val modeCase: Int
                if (orderMode == null) {
                    modeCase = -1
                } else {
                    // A null order mode gives -1, so none of the mode-specific items below are
                    // added. Otherwise the mode's ordinal is mapped through CheckoutWhenMappings.
                    modeCase = CheckoutWhenMappings.orderModeMapping[orderMode.ordinal]
                }
                val location = state.location
                // Mapped value 1 adds location plus an optional banner, and 2 adds the option
                // picker. Value 3 adds location, optional schedule, edit, time, note, submit and
                // value items. Any other value, such as -1, adds nothing at this point.
                if (modeCase != 1) {
                    if (modeCase != 2) {
                        if (modeCase == 3) {
                            val onLocationSelected = actions.onLocationSelected
                            val locationContent = LocationLambda(location, onLocationSelected, 0)
                            H.w_2.b(listScope, null, null, i0.a_2(locationContent, true, 1157518453), 3)
                            val schedule = state.schedule
                            // The schedule item is skipped when there is no schedule. The items
                            // after it are still added.
                            if (schedule != null) {
                                val scheduleContent = ItemContentLambda(schedule, 16)
                                H.w_2.b(listScope, null, null, i0.a_2(scheduleContent, true, 1353638224), 3)
                            }
                            val onEditClick = actions.onEditClick
                            val details = state.details
                            val editContent = StateLambda(details, 29, onEditClick)
                            H.w_2.b(listScope, null, null, i0.a_2(editContent, true, -175035092), 3)
                            val onTimeSelected = actions.onTimeSelected
                            val timeContent = DetailsLambda(details, onTimeSelected, 0)
                            H.w_2.b(listScope, null, null, i0.a_2(timeContent, true, -743007315), 3)
                            val onNoteChanged = actions.onNoteChanged
                            val noteContent = DetailsLambda(details, onNoteChanged, 1)
                            H.w_2.b(listScope, null, null, i0.a_2(noteContent, true, -1310979538), 3)
                            val onSubmitClick = actions.onSubmitClick
                            val onValueChanged = actions.onValueChanged
                            val submitContent = OptionLambda(onSubmitClick, details, onValueChanged, 10)
                            H.w_2.b(listScope, null, null, i0.a_2(submitContent, true, -1878951761), 3)
                            val valueContent = DetailsLambda(details, onValueChanged, 2)
                            H.w_2.b(listScope, null, null, i0.a_2(valueContent, true, 1848043312), 3)
                        }
                    } else {
                        val onOptionSelected = actions.onOptionSelected
                        val options = state.options
                        val selectedOption = state.selectedOption
                        val optionContent = OptionLambda(options, selectedOption, onOptionSelected, 11)
                        H.w_2.b(listScope, null, null, i0.a_2(optionContent, true, -201084667), 3)
                    }
                } else {
                    val onLocationSelected = actions.onLocationSelected
                    // Uses LocationLambda code 1 here, while the mode-3 path uses 0. The same
                    // location and callback therefore render through different content.
                    val locationContent = LocationLambda(location, onLocationSelected, 1)
                    H.w_2.b(listScope, null, null, i0.a_2(locationContent, true, 1368742726), 3)
                    val banner = state.banner
                    // The banner item only appears when the state has a banner.
                    if (banner != null) {
                        val onBannerClick = actions.onBannerClick
                        val bannerContent = ContentPairLambda(banner, 0, onBannerClick)
                        H.w_2.b(listScope, null, null, i0.a_2(bannerContent, true, 711647073), 3)
                    }
                }
                // Reads the flag once and uses it both to hide the cashback item and to pass to
                // the awards title. The two stay consistent for this build of the list.
                val flagEnabled = FeatureFlags.isEnabled(FlagKeys.checkoutFlag)
                H.w_2.b(listScope, "payment-info", null, CheckoutComposables.paymentInfo, 2)
                // The cashback item is only added while the flag is off.
                if (!flagEnabled) {
                    val cashbackContent = StateActionsLambda(state, actions, 0)
                    H.w_2.b(listScope, "cashback", null, i0.a_2(cashbackContent, true, -2028054906), 2)
                }
                val awardsTitle = AwardsTitleLambda(flagEnabled, state, 6)
                H.w_2.b(listScope, "awards_title", null, i0.a_2(awardsTitle, true, -1209476407), 2)
                val awards = state.awards.items
                val awardCount = awards.size
                val awardType = RowKeyLambda(7, awards)
                val awardItem = AwardItemLambda(awards, state, actions, 8)
                val awardContent = i0.a_2(awardItem, true, -1091073711)
                val intervalContent = listScope as H.h_2
                // Adds one award row per item in state.awards.items. The award content receives
                // the state and actions as well as the list.
                intervalContent.j0(awardCount, null, awardType, awardContent)
                val tipContent = StateActionsLambda(state, actions, 1)
                H.w_2.b(listScope, "tip", null, i0.a_2(tipContent, true, -27243672), 2)
                H.w_2.b(listScope, "summary-title", null, CheckoutComposables.summaryTitle, 2)
                val summaryActions = ActionsLambda(actions, 1)
                // The summary section comes after the tip item and before the order lines.
                SummarySection.addSummary(listScope, state.totals, summaryActions)
                val lines = state.lines
                val lineCount = lines.size
                val lineKey = RowKeyLambda(8, lines)
                val lineType = RowKeyLambda(9, lines)
                val scope = third as ki.e_2
                val lineState = fourth as a0.W_2
                val lineItem = LineItemLambda(0, scope, lineState, actions, lines)
                // Unlike the award rows, the order lines get a key lambda as well as a type
                // lambda.
                intervalContent.j0(lineCount, lineKey, lineType, i0.a_2(lineItem, true, -1091073711))
                // The footer is added last, after the order lines.
                H.w_2.b(listScope, null, null, CheckoutComposables.footer, 3)
                return Unit
            }
            12 -> {
                val result = p1 as PaymentResult
                (first as PaymentResultHandler).invoke(result)
                val sheetState = third as Y.S1_2
                val sheetLaunch = SheetLaunch(sheetState, null)
                // The returned job is kept only to attach the completion callback below.
                val job = fi.D_2.y(second as ki.e_2, null, null, sheetLaunch, 3)
                val onComplete = fourth as Function0<*>
                // Registers onComplete on the job through job.m, wrapped as CompletionLambda with
                // code 8. It is attached after the launch, so it is tied to that job rather than
                // called here.
                job.m(CompletionLambda(onComplete, 8))
                return Unit
            }
            13 -> {
                val listScope = p1 as H.w_2
                val header = second as OrderHistoryHeader
                val headerContent = ItemContentLambda(header, 22)
                H.w_2.b(listScope, null, null, i0.a_2(headerContent, true, 967844464), 3)
                val filter = third as OrderHistoryFilter
                val filterState = fourth as a0.W_2
                val filterContent = ContentPairLambda(filter, 3, filterState)
                H.w_2.a(listScope, null, i0.a_2(filterContent, true, -1953254157), 3)
                val orderKey = OrderKeyLambda.instance
                val pagingItems = first as C3.d_2
                // Keys each paging row through OrderKeyLambda via Ih.I_2.E. The count comes from
                // pagingItems.c() at the time the list is built.
                val itemKey = Ih.I_2.E(pagingItems, orderKey)
                val itemCount = pagingItems.c()
                val rowContent = PagingRowLambda(pagingItems, 1)
                H.w_2.c(listScope, itemCount, itemKey, i0.a_2(rowContent, true, -1706816263), 4)
                val loadStateContent = ItemContentLambda(pagingItems, 23)
                // The load-state item follows the paged rows and comes before the footer.
                H.w_2.b(listScope, null, null, i0.a_2(loadStateContent, true, -1003325593), 3)
                H.w_2.b(listScope, null, null, OrderHistoryComposables.footer, 3)
                return Unit
            }
            14 -> {
                val event = p1 as OrderHistoryEvent
                (first as OrderHistoryEventHandler).invoke(event)
                val sheetState = third as Y.S1_2
                val onComplete = fourth as Function0<*>
                val eventLaunch = OrderHistoryLaunch(sheetState, onComplete, null)
                fi.D_2.y(second as ki.e_2, null, null, eventLaunch, 3)
                return Unit
            }
            15 -> {
                val animationScope = p1 as y.l
                val animatable = first as y.d_2
                // Called with the scope and animatable.c before the value is read.
                y.e_2.w(animationScope, animatable.c)
                val valueState = animationScope.e
                // For example, if d maps a value of 120 to 100, the values are unequal. That path
                // writes 100 into both holders, calls a() on the scope and sets the caller's flag.
                val clampedValue = animatable.d(valueState.value)
                // Uses ==, so values are compared with equals rather than by identity.
                val unchanged = clampedValue == valueState.value
                val onUpdate = fourth as Function1<Any?, Any?>?
                if (!unchanged) {
                    animatable.c.x.value = clampedValue
                    (second as y.n_2).x.value = clampedValue
                    if (onUpdate != null) {
                        // When the value changes, the update callback runs before a() is called on
                        // the scope. The flag in the third slot is set only after both.
                        onUpdate.invoke(animatable)
                    }
                    animationScope.a()
                    (third as Ref.BooleanRef).element = true
                } else if (onUpdate != null) {
                    // When the value is unchanged the callback still runs, but the flag is left
                    // untouched and a() is not called.
                    onUpdate.invoke(animatable)
                }
                return Unit
            }
            16 -> {
                val frameTimeNanos = (p1 as Number).toLong()
                val playTimeState = (first as a0.W_2).value as a0.P0_2?
                val playTime = if (playTimeState != null) (playTimeState.value as Number).toLong() else frameTimeNanos
                val transition = second as y.L_2
                val startTime = transition.c
                val animations = transition.a
                val scope = fourth as fi.B_2
                var index = 0
                val durationScale = third as Ref.FloatRef
                // Restart all animations when the start time is unset or the duration scale changed.
                if (startTime == Long.MIN_VALUE || durationScale.element != y.e_2.q(scope.l())) {
                    // Sets the start time to this frame. Every animation's C flag is then set, so
                    // the update loop below records a fresh start D for each one.
                    transition.c = frameTimeNanos
                    val count = animations.y
                    if (count > 0) {
                        val content = animations.e
                        var resetIndex = 0
                        do {
                            (content[resetIndex] as y.I_2).C = true
                        } while (++resetIndex < count)
                    }
                    // Saves the new scale, so a later frame only resets again if the scale differs
                    // from this value.
                    durationScale.element = y.e_2.q(scope.l())
                }
                val scale = durationScale.element
                // A scale of zero jumps every animation straight to A.d and sets its C flag. This
                // avoids dividing by zero below and leaves transition.d unchanged.
                if (scale == 0.0f) {
                    val count = animations.y
                    if (count > 0) {
                        val content = animations.e
                        do {
                            val animation = content[index] as y.I_2
                            val targetValue = animation.A.d
                            animation.z.value = targetValue
                            animation.C = true
                        } while (++index < count)
                    }
                } else {
                    // The Long difference is divided by a Float and then truncated. For example, a
                    // play time of 1,000,000 with a start of 400,000 and a scale of 2.0 gives
                    // 300,000.
                    val scaledPlayTime = ((playTime - transition.c) / scale).toLong()
                    val count = animations.y
                    var allFinished: Boolean
                    if (count > 0) {
                        val content = animations.e
                        allFinished = true
                        var updateIndex = 0
                        do {
                            val animation = content[updateIndex] as y.I_2
                            // Animations whose B is already true are skipped. They still count
                            // toward allFinished through the check below.
                            if (!animation.B) {
                                val owner = animation.E
                                owner.b.value = false
                                if (animation.C) {
                                    animation.C = false
                                    // A pending C flag makes this frame the animation's own zero
                                    // point. For example, D = 300,000 gives an elapsed time of 0
                                    // here and 50,000 when a later scaled time reaches 350,000.
                                    animation.D = scaledPlayTime
                                }
                                val elapsed = scaledPlayTime - animation.D
                                val animatedValue = animation.A.b(elapsed)
                                animation.z.value = animatedValue
                                // B is recomputed from A.g at the new elapsed time. Once true, the
                                // animation is no longer advanced on later frames.
                                animation.B = animation.A.g(elapsed)
                            }
                            if (!animation.B) {
                                allFinished = false
                            }
                        } while (++updateIndex < count)
                    } else {
                        allFinished = true
                    }
                    // Holds true while any animation is unfinished. With no animations it becomes
                    // false.
                    transition.d.value = !allFinished
                }
                return Unit
            }
            else -> {
                val backStackEntry = p1 as z3.l
                (third as Ref.BooleanRef).element = true
                val restoredEntries = emptyList<Any?>()
                val destination = second as z3.x_2
                val arguments = fourth as Bundle?
                (first as z3.p_2).a(destination, arguments, backStackEntry, restoredEntries)
                return Unit
            }
        }
    }
}
