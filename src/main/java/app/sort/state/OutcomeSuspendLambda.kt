/*
 * Turns repository and view-model calls into flow emissions or a Result. The user lookup and the
 * sort items pass on every value of an upstream flow. Checkout submission folds its sealed outcome
 * into a Result. Overlay rendering emits one combined state built from six positional inputs.
 */
package app.sort.state

import app.checkout3.CheckoutResult
import app.checkout3.CheckoutViewModel
import app.model2.PlacesSession
import app.overlay.Overlay
import app.sort.model.SortUiState
import app.sort.model.SortWidgetConfig
import app.user.UserRepository
import checkout.CredentialResult
import checkout.SelectionCard
import com.jalbenia.tech.sort.SortByViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Bodies of the suspend lambdas used for user lookup, checkout submission, sorting and overlay rendering.

private suspend fun collectUser(
    collector: FlowCollector<UserRepositoryGetUserLambda>,
    userRepository: UserRepository,
    session: PlacesSession,
) { collector.emitAll(userRepository.observeUserById(session.userId)) }

/**
 * Success returns its payload as the Result value, and Failure passes its payload in as the
 * Result's exception, so callers see one Result type either way.
 */
private suspend fun submitCredential(
    model: CheckoutViewModel,
    credential: CredentialResult,
    mode: SelectionCard,
): Result<CheckoutResultSuccess> =
    when (val r = model.submit(credential, mode)) {
        is CheckoutResult.Success -> Result.success(r.model1)
        is CheckoutResult.Failure ->
            Result.failure(r.model1)
    }

/**
 * With a null config, this emits one default SortUiState and completes without calling
 * mapSortItems; otherwise it passes on that flow's values.
 */
private suspend fun sortItems(
    collector: FlowCollector<ServiceRegistryUpdateProductLambda>,
    view: SortByViewModel,
    config: SortWidgetConfig?,
) { collector.emitAll(if (config == null) flowOf(SortUiState()) else view.mapSortItems(config)) }

/**
 * The params are positional: indexes 0 to 5 must hold these types in this order, or the cast or
 * the index throws. Exactly one rendered value is emitted.
 */
private suspend fun emitRendered(
    collector: FlowCollector<CardInfoAdapterSetLambda>,
    overlay: Overlay,
    params: Array<Any?>,
) { collector.emit(overlay.render(
    params[0] as RotatingUiState, params[1] as RotatingUiState, params[2] as RoadmapFeedbackState,
    params[3] as ReconciliationUiState, params[4] as SortUiState, params[5] as PlacesSession,
)) }
