/*
 * Bundles several flow transforms for view models into one suspend function of a collector and an
 * item, with kind choosing the branch and two untyped captures supplying its inputs. Each branch
 * casts the item and captures to the types its branch expects, so a mismatched kind fails with a
 * cast error. Most branches build a flow from view model state or a database query and emit
 * everything it produces. Kinds 3 and 5 build further instances of this class (kinds 2 and 8) and
 * chain them through transformLatest, so a newer upstream value cancels the work still running for
 * the older one.
 */
package app.flow

import androidx.lifecycle.viewModelScope
import api.MarketingApi
import awards.AwardLoader
import awards.PendingStatus
import basketflow.BasketCombiner
import basketflow.ProductTransform
import callbacks.IndexedCallback
import checkout.CheckoutRepository
import checkout.MappingCollector
import com.jalbenia.tech.basket.add.AddToBasketViewModel
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import com.jalbenia.tech.menu.details.MenuDetailsViewModel
import com.jalbenia.tech.profile.settings.personal.marketing.communications.MarketingCommunicationsViewModel
import consent.ConsentTransform
import dao.AwardQueryCallable
import flows.BasketRequest
import flows.WrappedFlow
import hints.HintReceiver
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import marketing.MarketingRepository
import menudetails.MenuDetailsCombiner
import menudetails.MenuDetailsState
import menudetails.OptionsTransform
import models.AwardItem
import models.MenuItem
import perklist.PerkListModel
import perks.AwardFlow
import perks.PerkStore
import prefs.PreferenceQueries
import querypool.QueryPool
import receivers.UiReceiver
import status.AwardStatusResolver
import storage.PreferenceStore
import streams.CombiningFlow
import support.QueryFlows
import tasks.IndexedCallable
import transforms.PairCombiner

/**
 * Flow transforms used by several view models; [kind] selects the transform.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ViewModelSuspendLambda(
    val kind: Int,
    val capture0: Any?,
    val capture1: Any?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Builds the kind 2 status poller, with the resolver in capture1 and capture0 left null.
     */
    constructor(statusResolver: AwardStatusResolver) : this(2, null, statusResolver)

    override suspend fun invoke(collector: FlowCollector<Any?>, item: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 wraps one paging generation into a PagedData emission.
                val generation = item as LoadGeneration
                val snapshot = generation.snapshot
                val loader = capture0 as PageLoader
                // Without a remote sync the snapshot's own page events are used; with one, events
                // come from a producer flow run in the generation's scope that merges remote
                // results with the snapshot.
                val remote = capture1 as RemoteSync?
                val events = if (remote == null) {
                    snapshot.pageEvents
                } else {
                    PagingFlows.producerFlow(
                        ScopedFlowBlock(generation.scope, RemoteMergeBlock(remote, snapshot, IndexedCallback(3), null), null)
                    )
                }
                collector.emit(
                    PagedData(
                        StartingFlow(events, StartBlock(2, null), 2),
                        UiReceiver(loader, loader.signals),
                        HintReceiver(snapshot, 2),
                        InitialEvent.none
                    )
                )
            }
            1 -> {
                val request = item as BasketRequest
                val model = capture0 as AddToBasketViewModel
                // The product flow is shared lazily in viewModelScope and starts as null, so the
                // combine below can run before the first product arrives.
                val product = model.productState.value
                    .transformLatest(ProductTransform(null, model, 0))
                    .stateIn(model.viewModelScope, SharingStarted.Lazily, null)
                val basketState = model.basketManager.basketState
                val combiner = BasketCombiner(capture1 as String, model, request, null)
                // The five source flows feed the combiner, which also holds the request and
                // capture1, so every change to any of them yields a new value.
                collector.emitAll(
                    combine(model.selectionState, product, model.extrasState, basketState, model.loadingState, combiner)
                )
            }
            2 -> {
                val statusResolver = capture1 as AwardStatusResolver
                val award = item as AwardItem?
                var status = if (award != null) statusResolver.resolve(award) else null
                // Re-checks the award status once a second while it stays pending.
                while (status is PendingStatus) {
                    status = if (award != null) statusResolver.resolve(award) else null
                    collector.emit(status)
                    delay(1000L)
                }
                collector.emit(status)
            }
            3 -> {
                val userId = item as String
                val loader = capture0 as AwardLoader
                val store = loader.store
                val perkId = capture1 as String
                val awardDao = store.awardDao
                // The placeholders are bound in order, user id then perk id, so the binding order
                // below must match the SQL.
                val query = QueryPool.acquire(2, "SELECT * FROM awards WHERE user_id =? AND perk_id =? LIMIT 1")
                query.bindString(1, userId)
                query.bindString(2, perkId)
                // Listing these tables makes the row flow re-run the query when any of them
                // changes.
                val tables = arrayOf("merchants", "perk_activations_table", "perks_table", "awards")
                val rows = QueryFlows.create(awardDao.database, true, tables, AwardQueryCallable(awardDao, query, 0))
                val awards = AwardFlow(rows, store, 0)
                // Each new award row cancels the polling still running for the previous row.
                collector.emitAll(awards.transformLatest(ViewModelSuspendLambda(loader.statusResolver)))
            }
            4 -> {
                val details = item as MenuDetailsState
                val model = capture0 as MenuDetailsViewModel
                // Each item change restarts the options transform through transformLatest before
                // the result is combined with the options and extras state.
                val itemFlow = model.itemState.transformLatest(OptionsTransform(null, model, 0))
                val combiner = MenuDetailsCombiner(capture1 as MenuItem, model, details, null)
                collector.emitAll(combine(itemFlow, model.optionsState, model.extrasState, combiner))
            }
            5 -> {
                val optedIn = item as Boolean
                val model = capture0 as MarketingCommunicationsViewModel
                val preferencesState = model.preferencesState
                // Opting in removes the limit, and opting out caps it at 1; the value reaches the
                // kind 8 branch as capture1.
                val limit: Int? = if (optedIn) null else 1
                val repository = model.repository
                val userId = capture1 as String
                val preferences = (repository.api as MarketingApi).preferences(userId)
                val cached = PagingFlows.cachedIn(
                    WrappedFlow(preferences, 1)
                        .distinctUntilChanged()
                        .transformLatest(ViewModelSuspendLambda(8, repository, limit)),
                    model.viewModelScope
                )
                val merged = PagingFlows.cachedIn(
                    CombiningFlow(preferencesState, cached, ConsentTransform(optedIn, null), 5),
                    model.viewModelScope
                )
                collector.emitAll(merged)
            }
            6 -> {
                val userId = item as String
                // The checkout id is read on each invocation, so each new user id observes the
                // current checkout.
                val checkoutId = (capture1 as CheckoutSummaryViewModel).checkout().id
                collector.emitAll((capture0 as CheckoutRepository).observeSummary(userId, checkoutId))
            }
            7 -> {
                val userId = item as String
                val model = capture0 as PerkListModel
                val store = model.store as PerkStore
                val merchantId = capture1 as String
                val perkDao = store.perkDao
                val query = QueryPool.acquire(1, "SELECT * FROM perks_table WHERE merchant =?")
                query.bindString(1, merchantId)
                val tables = arrayOf("perk_activations_table", "awards", "perks_table")
                val rows = QueryFlows.create(perkDao.database, false, tables, IndexedCallable(perkDao, 27, query))
                val perks = CombiningFlow(rows, store, userId, 1).distinctUntilChanged()
                // Pairs the current filter with the distinct perk list for the merchant bound in
                // capture1.
                collector.emitAll(combine(model.filterState as MutableStateFlow<*>, perks, PairCombiner(3, 4, null)))
            }
            else -> {
                // Kind 8 and any unlisted kind land here: capture0 must be a MarketingRepository
                // and capture1 the optional limit.
                val userId = item as String
                val preferences = PreferenceQueries.observe(
                    (capture0 as MarketingRepository).cache as PreferenceStore,
                    userId,
                    false,
                    capture1 as Int?,
                    2
                )
                // Collection forwards each mapped result into the outer collector and suspends
                // until the preference flow completes.
                preferences.collect(MappingCollector(collector, userId, 4))
            }
        }
    }
}
