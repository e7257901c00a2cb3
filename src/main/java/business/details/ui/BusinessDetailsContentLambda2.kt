/*
 * Calls BusinessDetailsContent again with the arguments captured from an earlier call, so the
 * runtime can restart that composable by itself when its inputs are invalidated.
 */
package business.details.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import appstate.AppState
import callbacks.FlagCallback
import details.DetailsState
import events.ActionHandler
import focus.FocusHandler
import header.HeaderState
import kotlin.jvm.internal.Lambda
import panels.PanelState

/**
 * Business details content.
 */
class BusinessDetailsContentLambda2(
    @JvmField val stateHolder: BusinessDetailsUiState,
    @JvmField val detailsState: DetailsState,
    @JvmField val headerState: HeaderState,
    @JvmField val onRetry: () -> Unit,
    @JvmField val firstPanel: PanelState,
    @JvmField val leadingAction: ActionHandler,
    @JvmField val onItemClick: Function1<*, *>,
    @JvmField val secondPanel: PanelState,
    @JvmField val thirdPanel: PanelState,
    @JvmField val trailingAction: ActionHandler,
    @JvmField val flagCallback: FlagCallback,
    @JvmField val appState: AppState,
    @JvmField val focusHandler: FocusHandler,
    @JvmField val changedFlags: Int,
    @JvmField val changedFlags2: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    /**
     * Both stored flag words pass through updateChangedFlags, but only the first gets bit 0 set.
     * The Compose runtime reads that bit as a forced recomposition, so the restarted call does not
     * skip. The other arguments are handed over in the order they were captured.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        BusinessDetailsContent(
            stateHolder,
            detailsState,
            headerState,
            onRetry,
            firstPanel,
            leadingAction,
            onItemClick,
            secondPanel,
            thirdPanel,
            trailingAction,
            flagCallback,
            appState,
            focusHandler,
            composer as Composer,
            updateChangedFlags(changedFlags or 0x1),
            updateChangedFlags(changedFlags2)
        )
    }
}
