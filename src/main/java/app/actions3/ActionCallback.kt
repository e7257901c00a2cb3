/*
 * Runs many unrelated UI, navigation, certificate and database actions behind one zero-argument
 * callback class. Each constructor stores three objects in primary, secondary and captured and
 * fixes a mode. invoke switches on that mode, casts the fields back to the types its branch
 * expects, and runs that branch. Some branches launch coroutines or write Compose state and return
 * Unit, while others build and return an object, so the Any? result only means something for those
 * modes. If a mode is paired with slots of the wrong types, the mismatch only shows up as a
 * ClassCastException when invoke runs.
 */
package app.actions3

import addressevents.CompletionEvent
import addressevents.ReportCompletionJob
import addressinput.AddressInput
import addressinput.AddressInputViewModel
import addressinput.AddressSubmitted
import addressinput.TextDistance
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.room.RoomSQLiteQuery
import app.ui.support.AnimatedOffsetState
import articledata.ArticleDetails
import app.article.ui.ArticleUiState
import attach.HostAttachListener
import basketjobs.CheckoutCoroutine
import bringintoview.ScrollIntoViewNode
import business.details.ui.BusinessDetailsUiState
import business.details.ui.OpenReviewScreenClickData
import business.details.ui.ReviewOrAuthLauncher
import certs.ChainCleaner
import app.ui.NavigationAction
import app.checkout.CheckoutScreenEvents
import app.checkout.DelayedLoadingFlag
import collection.ObjectVector
import collection.VectorListView
import com.jalbenia.tech.auth.AuthActivity
import com.jalbenia.tech.basket.add.BasketActivity
import com.jalbenia.tech.basket.basket.BasketViewModel
import com.jalbenia.tech.business.details.BusinessDetailsViewModel
import com.jalbenia.tech.home.HomeScreenViewModel
import com.jalbenia.tech.news.details.ArticleDetailsViewModel
import com.jalbenia.tech.preferences.main.NutritionMainViewModel
import com.jalbenia.tech.reward.get.GetRewardViewModel
import completion.DispatchLambda
import constraints.ConstrainBlockScope
import constraints.ConstraintParentData
import constraints.ConstraintSetScope
import constraints.ConstraintState
import dao.PagedBusinessDao
import dao.PagedBusinessSource
import app.filters.FeatureType
import forms.FieldEntry
import geometry.OffsetBits
import home.HomeScreenPagingLambda
import home.HomeUiState
import interaction.InteractionTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import layout.LayoutCoords
import layout.LayoutMeasurable
import layoutkeys.RangeKeyIndexMap
import layoutnode.Coordinator
import layoutnode.LookaheadOwner
import layoutnode.LookaheadPass
import layoutnode.NodeLayoutDelegate
import lazylist.ListIntervalContent
import lazylist.ListItemProvider
import lazylist.ListItemScope
import lazylist.ScrollableListState
import location.LatLngKeys
import app.list.state.MapListEvents
import app.list.state.ResetAndNotify
import navigation.AppNavigator
import navigation.NavEntry
import app.nutrition.NutritionMainLoader
import app.model.OrderType
import pagecontent.PageContent
import pager.PagerIntervalContent
import paging.PageLoader
import app.payment2.PaymentMethod
import payment.PostalAddress
import pinning.CertificateChecker
import pinning.HandshakeInfo
import pinning.ServerAddress
import app.cache.places.BusinessRepository
import platform.ComposeHostView
import platform.ContainerListener
import pooling.PoolingContainers
import rewards.RewardsCallback
import screen.RouteInfo
import app.model2.SessionType
import shared.FieldKey
import shared.Packing
import sheet.BottomSheetStateHolder
import sheet.SheetPosition
import sheet.SheetScope
import app.menu.items.TableItem
import units.SizeBits
import app.wallet.menu.WalletUiState
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

/**
 * Shared no-argument callback; [mode] selects which captured action runs on [invoke].
 */
@Suppress("UNCHECKED_CAST")
class ActionCallback : Lambda<Any?>, () -> Any? {

    /**
     * Branch selector read by invoke. Modes 0, 13 and 19 are fixed by their typed constructors and
     * every other mode comes from the caller. Any value outside 0 to 28, including negatives, runs
     * the article branch in else.
     */
    @JvmField
    val mode: Int

    /**
     * The payload slots have no fixed meaning: each branch decides which type it casts primary,
     * secondary and captured to, so a caller must put every argument in the slot its mode reads.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val captured: Any?

    constructor(
        node: ScrollIntoViewNode,
        coordinates: LayoutCoords,
        boundsProvider: () -> Any?
    ) : super(0) {
        // Mode 13 reads the node from primary, the coordinates from secondary and the bounds
        // lambda from captured.
        this.mode = 13
        this.primary = node
        this.secondary = coordinates
        this.captured = boundsProvider
    }

    constructor(
        primary: MutableState<*>,
        onSelect: (PaymentMethod) -> Unit,
        paymentMethod: PaymentMethod
    ) : super(0) {
        // Mode 0 expects the selection-visible flag in primary, the selected method in secondary
        // and the handler in captured.
        this.mode = 0
        this.primary = primary
        this.captured = onSelect
        this.secondary = paymentMethod
    }

    constructor(
        captured: Any?,
        primary: MutableState<*>,
        secondary: Any?,
        mode: Int
    ) : super(0) {
        // The three generic constructors differ only in parameter order and in where the
        // MutableState sits, so overload resolution picks one from the argument types and each
        // writes straight into the matching fields.
        this.mode = mode
        this.captured = captured
        this.primary = primary
        this.secondary = secondary
    }

    constructor(
        captured: Any?,
        secondary: Any?,
        primary: MutableState<*>,
        mode: Int
    ) : super(0) {
        this.mode = mode
        this.captured = captured
        this.secondary = secondary
        this.primary = primary
    }

    constructor(
        primary: Any?,
        captured: Any?,
        secondary: Any?,
        mode: Int
    ) : super(0) {
        this.mode = mode
        this.primary = primary
        this.captured = captured
        this.secondary = secondary
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(
        route: RouteInfo,
        entry: NavEntry,
        primary: MutableState<*>,
        extra: MutableState<*>
    ) : super(0) {
        // route is not stored; mode 19 fills primary and secondary from entry's saved state when
        // invoked.
        this.mode = 19
        this.captured = entry
        this.primary = primary
        this.secondary = extra
    }

    /**
     * Modes 2, 6, 7, 12, 13, 17, 20, 22, 27 and 28's siblings differ: only 2, 6, 7, 12, 13, 17,
     * 20, 22 and 27 return a computed value, and every other branch returns Unit.
     */
    override fun invoke(): Any? = when (mode) {
        // The flag is set to false before the handler runs, so it is already cleared even if the
        // handler throws.
        0 -> {
            (primary as MutableState<Boolean>).value = false
            (captured as (PaymentMethod) -> Any?).invoke(secondary as PaymentMethod)
            Unit
        }
        1 -> {
            // While the list is being edited, a tap sends no selection event.
            if (!(primary as MutableState<PaymentMethodsState>).value.isEditing) {
                (captured as PaymentMethodsEvents).onEvent(
                    SelectPaymentMethodAction(secondary as PaymentMethod)
                )
            }
            Unit
        }
        2 -> {
            // secondary is the host name handed to the cleaner. The result is cast element by
            // element, so any certificate that is not an X509Certificate throws
            // ClassCastException.
            val cleaner: ChainCleaner? = (primary as CertificateChecker).chainCleaner
            val chain = captured as List<Certificate>
            // Without a chain cleaner the peer chain is used as received
            val cleaned = if (cleaner != null) cleaner.clean(secondary as String, chain) else chain
            (cleaned as Iterable<Certificate>).map { it as X509Certificate }
        }
        3 -> {
            // Logged-in users only get the state flag set. Everyone else is sent to AuthActivity,
            // started from the Context in secondary.
            if ((captured as HomeUiState).isLoggedIn) {
                (primary as MutableState<Boolean>).value = true
            } else {
                val context = secondary as Context
                context.startActivity(
                    Intent(context, AuthActivity::class.java)
                )
            }
            Unit
        }
        4 -> {
            (primary as CoroutineScope).launch(
                block = HomeScreenPagingLambda(captured as HomeScreenViewModel, secondary as PageLoader, null)
            )
            Unit
        }
        5 -> {
            // Guest sessions run the secondary callback instead of setting the flag.
            if ((captured as WalletUiState).sessionType == SessionType.Guest) {
                (secondary as () -> Any?).invoke()
            } else {
                (primary as MutableState<Boolean>).value = true
            }
            Unit
        }
        6 -> {
            // Unlike mode 2, this branch requires a cleaner: a null chainCleaner throws
            // NullPointerException here. The host name comes from the server address URL rather
            // than from a string argument.
            val cleaner = (primary as CertificateChecker).chainCleaner!!
            val chain = (captured as HandshakeInfo).peerCertificates()
            cleaner.clean((secondary as ServerAddress).url.host, chain)
        }
        7 -> {
            val content = (primary as State<ListIntervalContent>).value
            val listState = captured as ScrollableListState
            // A new key map and provider are built on every call from the current content and the
            // nearest index range, so the result reflects state at call time.
            val range = listState.scrollPosition.nearestRangeState.value as IntRange
            val keyIndexMap = RangeKeyIndexMap(range, content)
            ListItemProvider(listState, content, secondary as ListItemScope, keyIndexMap)
        }
        8 -> {
            // The steps run in this order: reset place orders, clear the alignment usage flags,
            // copy the owner's isPlacingForAlignment down to the children, place, clear that flag
            // again, detach children that were not placed, and snapshot alignment usage.
            val pass = primary as LookaheadPass
            val delegate = pass.layoutDelegate
            // The counter restarts at 0 so that children placed in this pass get fresh orders
            // starting from zero.
            delegate.nextChildPlaceOrder = 0

            // Remember the previous place order and reset it before placing again
            val children: ObjectVector = delegate.node.t()
            val childCount = children.size
            if (childCount > 0) {
                val content = children.content
                var index = 0
                do {
                    val child = (content[index] as androidx.compose.ui.node.a_2).T.lookaheadPass!!
                    child.previousPlaceOrder = child.placeOrder
                    // Int.MAX_VALUE marks a child as not placed yet, and only children that
                    // placeChildren actually places get a real order back.
                    child.placeOrder = Int.MAX_VALUE
                    if (child.usageState == 2) {
                        child.usageState = 3
                    }
                } while (++index < childCount)
            }

            val sameDelegate = pass.layoutDelegate
            val resetChildren: ObjectVector = sameDelegate.node.t()
            val resetCount = resetChildren.size
            if (resetCount > 0) {
                val content = resetChildren.content
                var index = 0
                do {
                    val child = (content[index] as androidx.compose.ui.node.a_2).T.lookaheadPass!!
                    child.alignmentLines.usedDuringParentLayout = false
                } while (++index < resetCount)
            }

            // The children's lookahead nodes take the owner's placing-for-alignment flag just for
            // the duration of placeChildren.
            val ownerNode = pass.innerCoordinator().lookaheadNode
            val nodeDelegate = secondary as NodeLayoutDelegate
            if (ownerNode != null) {
                val scheduled = ownerNode.isPlacingForAlignment
                val childList = nodeDelegate.node.m() as VectorListView
                val listSize = childList.vector.size
                for (index in 0 until listSize) {
                    val lookahead = ((childList[index] as androidx.compose.ui.node.a_2).S.outerCoordinator as Coordinator).lookaheadNode()
                    if (lookahead != null) {
                        lookahead.isPlacingForAlignment = scheduled
                    }
                }
            }

            (captured as LookaheadOwner).measureResult().placeChildren()

            // After placement the flag is reset to false on each child, so it does not carry over
            // into later passes.
            if (pass.innerCoordinator().lookaheadNode != null) {
                val childList = nodeDelegate.node.m() as VectorListView
                val listSize = childList.vector.size
                for (index in 0 until listSize) {
                    val lookahead = ((childList[index] as androidx.compose.ui.node.a_2).S.outerCoordinator as Coordinator).lookaheadNode()
                    if (lookahead != null) {
                        lookahead.isPlacingForAlignment = false
                    }
                }
            }

            val node = sameDelegate.node
            val placedChildren: ObjectVector = node.t()
            val placedCount = placedChildren.size
            if (placedCount > 0) {
                val content = placedChildren.content
                var index = 0
                do {
                    val child = (content[index] as androidx.compose.ui.node.a_2).T.lookaheadPass!!
                    val previous = child.previousPlaceOrder
                    val current = child.placeOrder
                    // A child is detached only if it was placed before and not in this pass. For
                    // example, previous 4 and current MAX_VALUE detaches it, while previous
                    // MAX_VALUE and current MAX_VALUE leaves it alone because it was already
                    // unplaced.
                    if (previous != current && current == Int.MAX_VALUE) {
                        child.onDetached()
                    }
                } while (++index < placedCount)
            }

            val finalChildren: ObjectVector = node.t()
            val finalCount = finalChildren.size
            if (finalCount > 0) {
                val content = finalChildren.content
                var index = 0
                do {
                    val child = (content[index] as androidx.compose.ui.node.a_2).T.lookaheadPass!!
                    // Saving this pass's usage lets the next pass compare against it.
                    val lines = child.alignmentLines
                    lines.previousUsedDuringParentLayout = lines.usedDuringParentLayout
                } while (++index < finalCount)
            }

            Unit
        }
        9 -> {
            // Removes both listeners from the host view: the attach-state listener and the pooling
            // container listener.
            val view: View = primary as ComposeHostView
            view.removeOnAttachStateChangeListener(captured as HostAttachListener)
            val listener = secondary as ContainerListener
            PoolingContainers.holderOf(view).listeners.remove(listener)
            Unit
        }
        10 -> {
            // A non-empty basket id navigates up. A null or empty id finishes the activity.
            val basketId = primary as String?
            if (!basketId.isNullOrEmpty()) {
                (secondary as AppNavigator).navigateUp()
            } else {
                (captured as BasketActivity).finish()
            }
            Unit
        }
        11 -> {
            val scope = primary as CoroutineScope
            // The coroutine runs on Dispatchers.Default and also receives the same scope, so it
            // can launch further work there.
            scope.launch(
                Dispatchers.Default,
                block = CheckoutCoroutine(captured as BasketViewModel, scope, secondary as NavigationAction, null)
            )
            Unit
        }
        // Reads both states once, at call time. The page count from the lambda is converted with
        // toInt, so a value such as 3.9 becomes 3.
        12 -> PagerIntervalContent(
            (primary as State<PageContent>).value,
            (captured as State<Function1<*, *>>).value,
            (secondary as () -> Number).invoke().toInt()
        )
        13 -> {
            val coordinates = secondary as LayoutCoords
            val boundsProvider = captured as () -> Any?
            val node = primary as ScrollIntoViewNode
            // A null bounds result makes the branch return null without touching the scroll node.
            val bounds = ScrollIntoViewNode.localRect(node, coordinates, boundsProvider)
            var result: Any? = null
            if (bounds != null) {
                val scrollNode = node.scrollNode
                // A zero viewport size means the scroll parent has not been placed yet, so the
                // request is rejected with an exception.
                if (SizeBits.equal(scrollNode.viewportSize, 0L)) {
                    throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                val offset = scrollNode.offsetToReveal(bounds, scrollNode.viewportSize)
                // Each offset component is negated, so an offset of x 0 and y 120 moves the
                // rectangle by 0 and -120.
                result = bounds.translate(Packing.offset(-OffsetBits.x(offset), -OffsetBits.y(offset)))
            }
            result
        }
        14 -> {
            val model = secondary as BusinessDetailsViewModel
            val businessId = model.business().id
            val state = primary as State<BusinessDetailsUiState>
            val stars = state.value.reviewSummary.stars
            val total = state.value.reviewSummary.total
            val rating = (model.detailsStore.uiState as MutableStateFlow<BusinessDetailsUiState>).value.ratingText.toDouble()
            (captured as (OpenReviewScreenClickData) -> Any?).invoke(
                OpenReviewScreenClickData(businessId, stars, total, rating)
            )
            Unit
        }
        15 -> {
            (primary as CoroutineScope).launch(
                block = ReviewOrAuthLauncher(captured as BusinessDetailsViewModel, secondary as Context, null)
            )
            Unit
        }
        16 -> {
            // onDone is called directly right away and is also registered, wrapped in
            // DispatchLambda, as a completion handler of the loader job.
            val onDone = captured as () -> Any?
            val job = (primary as CoroutineScope).launch(
                block = NutritionMainLoader(secondary as NutritionMainViewModel, null)
            )
            job.invokeOnCompletion(DispatchLambda(onDone, 29))
            onDone.invoke()
            Unit
        }
        // Returns a new state object built from the three slots each time it is called.
        17 -> AnimatedOffsetState(
            primary as Number,
            captured as InteractionTracker,
            secondary as Function1<*, *>
        )
        18 -> {
            (primary as CoroutineScope).launch(
                block = ResetAndNotify(captured as BottomSheetStateHolder, secondary as MapListEvents, null)
            )
            Unit
        }
        19 -> {
            val entry = captured as NavEntry
            // A missing key becomes an empty string, and valueOf then throws
            // IllegalArgumentException. runCatching turns that, or an unknown name, into a null
            // order.
            val order = runCatching {
                val name = entry.savedStateHandle.value.get<String>("arg-order-fun")
                OrderType.valueOf(name ?: "")
            }.getOrNull()
            (primary as MutableState<OrderType?>).value = order

            // The menu id is null when the key is absent or reading it throws.
            val menuId = runCatching {
                entry.savedStateHandle.value.get<String>("arg-menu-id")
            }.getOrNull()
            (secondary as MutableState<String?>).value = menuId

            Unit
        }
        20 -> {
            // The coroutine is launched only when confirmChange accepts the Expanded position, but
            // the branch returns true either way.
            val confirmChange = (primary as BottomSheetStateHolder).swipeState.confirmChange as (SheetPosition) -> Boolean
            if (confirmChange(SheetPosition.Expanded)) {
                (captured as CoroutineScope).launch(
                    block = SheetScope(secondary as BottomSheetStateHolder, null)
                )
            }
            true
        }
        21 -> {
            (primary as androidx.fragment.app.m).f.c(
                captured as ViewGroup,
                secondary
            )
            Unit
        }
        22 -> {
            val businessDao = (primary as BusinessRepository).placesDb.pagedBusinessDao()
            val latLngId = LatLngKeys.idOf(secondary as Pair<*, *>)
            // The 2 is the number of placeholders. Index 1 binds the feature type and index 2
            // binds the lat-lng id, in the order they appear in the WHERE clause.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM cross_ref_paged_businesses crpb INNER JOIN businesses bns ON crpb.business_id = bns.business_id WHERE crpb.feature_type =? AND crpb.lat_lng_id =? ORDER BY id ASC",
                2
            )
            query.bindString(1, PagedBusinessDao.featureTypeToString(captured as FeatureType))
            query.bindString(2, latLngId)
            // These names are the tables passed to PagedBusinessSource alongside the query.
            val tables = arrayOf(
                "businesses", "cross_ref_business_category", "business_categories",
                "cross_ref_business_service", "business_services", "cross_ref_paged_businesses"
            )
            PagedBusinessSource(businessDao, query, businessDao.database, tables)
        }
        23 -> {
            val item = captured as TableItem
            (primary as MutableState<String>).value = item.id
            (secondary as State<(TableItem) -> Any?>).value.invoke(item)
            Unit
        }
        24 -> {
            val loadingState = primary as MutableState<Boolean>
            // The delayed-loading coroutine starts only while the flag is true, and the same state
            // object is passed to it.
            if (loadingState.value) {
                (captured as CoroutineScope).launch(
                    block = DelayedLoadingFlag(secondary as CheckoutScreenEvents, loadingState, null)
                )
            }
            Unit
        }
        25 -> {
            val fields = (primary as State<Map<FieldKey, FieldEntry>?>).value
            val checkboxChecked = (secondary as State<Boolean>).value
            val viewModel = captured as AddressInputViewModel
            // The loading flag is cleared before the input is built, so it resets even when no
            // event is reported.
            viewModel.loading.value = false

            // A null map makes every field null, and the address and input are then built from
            // nulls.
            val name = fields?.get(FieldKey.NAME)?.value
            val city = fields?.get(FieldKey.CITY)?.value
            val country = fields?.get(FieldKey.COUNTRY)?.value
            val line1 = fields?.get(FieldKey.LINE1)?.value
            val line2 = fields?.get(FieldKey.LINE2)?.value
            val postalCode = fields?.get(FieldKey.POSTAL_CODE)?.value
            val state = fields?.get(FieldKey.STATE)?.value
            val address = PostalAddress(city, country, line1, line2, postalCode, state)
            val phone = fields?.get(FieldKey.PHONE)?.value
            val input = AddressInput(name, address, phone, checkboxChecked)

            // A completion event is reported only when a country was entered. Fields that are
            // absent on either side are compared as empty strings.
            if (country != null) {
                val collected = viewModel.collectedAddress
                // Autocomplete counts as used when the previously collected address already had a
                // first line.
                val autocompleteUsed = collected.value?.address?.line1 != null
                val previous = collected.value?.address
                // Total edit distance between the submitted and the previously collected address
                var editDistance = TextDistance.levenshtein(city ?: "", previous?.city ?: "")
                editDistance += TextDistance.levenshtein(country, previous?.country ?: "")
                editDistance += TextDistance.levenshtein(line1 ?: "", previous?.line1 ?: "")
                editDistance += TextDistance.levenshtein(line2 ?: "", previous?.line2 ?: "")
                editDistance += TextDistance.levenshtein(postalCode ?: "", previous?.postalCode ?: "")
                editDistance += TextDistance.levenshtein(state ?: "", previous?.state ?: "")
                val reporter = viewModel.eventReporter
                val event = CompletionEvent(country, autocompleteUsed, editDistance)
                // Reporting runs in a new scope built from the reporter's work context, not in a
                // scope tied to the caller.
                CoroutineScope(reporter.workContext).launch(block = ReportCompletionJob(reporter, event, null))
            }

            val result = AddressSubmitted(input)
            // If onResult is null, the submitted result is dropped without any error.
            viewModel.navigator.onResult?.invoke(result)
            Unit
        }
        26 -> {
            val measurables = primary as List<LayoutMeasurable>
            for (index in 0 until measurables.size) {
                // Measurables without ConstraintParentData give null, and that null is still added
                // to collected at the end of the loop.
                val parentData = measurables[index].parentData() as? ConstraintParentData
                if (parentData != null) {
                    val blockScope = ConstrainBlockScope(parentData.ref.id)
                    // Running the constrain block fills the scope's task list, and each task is
                    // then applied to the shared state in order.
                    parentData.constrain.invoke(blockScope)
                    val constraintState = captured as ConstraintState
                    for (task in blockScope.tasks) {
                        task.invoke(constraintState)
                    }
                }
                (secondary as ConstraintSetScope).collected.add(parentData)
            }
            Unit
        }
        // The handler receives a snapshot of both flows' current values, not the flows themselves.
        27 -> (primary as (Any?, Any?) -> Any?).invoke(
            (captured as StateFlow<*>).value,
            (secondary as StateFlow<*>).value
        )
        28 -> {
            (primary as CoroutineScope).launch(
                block = RewardsCallback(captured as GetRewardViewModel, secondary as () -> Any?, null)
            )
            Unit
        }
        else -> {
            // Reached for every mode other than 0 to 28. It sends the current article id and the
            // UI title to the callback in captured.
            val articleId = ((secondary as ArticleDetailsViewModel).articleState.value as ArticleDetails).id
            val title = (primary as State<ArticleUiState>).value.title
            (captured as (String, String) -> Any?).invoke(articleId, title)
            Unit
        }
    }
}
