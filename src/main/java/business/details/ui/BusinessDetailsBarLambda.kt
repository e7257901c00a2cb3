/*
 * Builds the body inside the business details scaffold from the padding the scaffold supplies. It
 * first shows a modal bound to visibleState, whose dismiss handler and launched effect are cached
 * and share that same state. It then reads the loading flag and the holder's content, and passes
 * everything to BusinessDetailsBody together with a ContextLambda for actions.
 */
package business.details.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import appstate.AppState
import callbacks.FlagCallback
import callbacks.StateCallback
import config.AppConfig
import details.DetailsState
import dialogs.ComposeUtilsLambda
import events.ActionHandler
import focus.FocusHandler
import header.HeaderState
import kotlin.jvm.internal.Lambda
import panels.PanelState
import scrolling.ListScrollState

/**
 * Scaffold content of the business details screen.
 */
class BusinessDetailsBarLambda(
    @JvmField val stateHolder: BusinessDetailsUiState,
    @JvmField val lazyListState: ListScrollState,
    @JvmField val detailsState: DetailsState,
    @JvmField val headerState: HeaderState,
    @JvmField val firstPanel: PanelState,
    @JvmField val leadingAction: ActionHandler,
    @JvmField val trailingAction: ActionHandler,
    @JvmField val secondPanel: PanelState,
    @JvmField val onItemClick: Function1<*, *>,
    @JvmField val thirdPanel: PanelState,
    @JvmField val flagCallback: FlagCallback,
    @JvmField val focusHandler: FocusHandler,
    @JvmField val appState: AppState,
    @JvmField val visibleState: MutableState<*>,
    @JvmField val loadingState: State<*>,
    @JvmField val context: Context
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(paddingValues: Any?, composer: Any?, changed: Any?) {
        val padding = paddingValues as PaddingValues
        val currentComposer = composer as Composer
        var changedFlags = (changed as Number).toInt()
        // When the caller left the padding bits unset, the composer is asked directly, and 4
        // records the padding as changed while 2 records it as unchanged.
        if ((changedFlags and 0xe) == 0) {
            changedFlags = changedFlags or if (currentComposer.changed(padding)) 4 else 2
        }
        // Skips only when the masked flags equal 18 and the composer allows skipping, which needs
        // bit 2 (padding unchanged) and bit 16 from the caller. For example, flags 2 give 2 and
        // 0x5b = 2, so the body is emitted.
        if ((changedFlags and 0x5b) == 18 && currentComposer.skipping) {
            currentComposer.skipToGroupEnd()
        } else {
            val visible = visibleState.value as Boolean
            currentComposer.startReplaceableGroup(102816866)
            var modalCallback = currentComposer.rememberedValue()
            // Cached with no key, so the StateCallback is built on the first composition only and
            // reused afterwards.
            if (modalCallback === Composer.Empty) {
                modalCallback = StateCallback(visibleState, 16)
                currentComposer.updateRememberedValue(modalCallback)
            }
            currentComposer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            ComposeUtilsLambda.Modal(null, visible, modalCallback as () -> Unit, currentComposer, 384, 1)
            val effectKey = AppConfig.launchKey
            currentComposer.startReplaceableGroup(102819508)
            var effect = currentComposer.rememberedValue()
            if (effect === Composer.Empty) {
                effect = ModalStateEffect(visibleState, null)
                currentComposer.updateRememberedValue(effect)
            }
            currentComposer.endReplaceableGroup()
            // LaunchedEffect restarts the effect whenever AppConfig.launchKey differs from the
            // value seen in the previous composition.
            LaunchedEffect(currentComposer, effectKey, effect as Function2<*, *, *>)
            val content = stateHolder.content
            val loading = loadingState.value as Boolean
            val uiState = stateHolder
            val actions = ContextLambda(context, uiState, 1)
            // The last flags move the padding's three bits into bits 10 to 12 and add fixed bits.
            // For example, flags 2 become 0x400 and then 0x10405b8.
            BusinessDetailsBody(
                content, padding, lazyListState, uiState, detailsState, headerState, loading,
                firstPanel, leadingAction, trailingAction, secondPanel, onItemClick, thirdPanel,
                flagCallback, focusHandler, actions, appState, currentComposer,
                changedFlags shl 9 and 0x1c00 or 0x10401b8, 0
            )
        }
    }
}
