/*
 * Packs four unrelated zero-argument actions into one class, with the code set by whichever public
 * constructor is used; each constructor stores its arguments in five untyped slots that invoke
 * casts back. Code 0 launches the basket sign-in gate on the IO dispatcher, code 1 runs the
 * personal-details coroutine and attaches a completion handler, code 2 pushes new parameters into
 * a popup layout, and code 3 combines a provider value with three flow values. The suppression
 * lets the code use members the compiler would otherwise treat as invisible, such as PopupLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.basket.option

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties

import app.flow.StateSource
import app.ui.common.PersonalDetailsCoroutine
import app.ui.state.StateUpdateLambda

import com.jalbenia.tech.basket.add.AddToBasketViewModel
import com.jalbenia.tech.profile.settings.personal.details.PersonalDetailsViewModel

import Y.S1_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Launch, popup-update and state-combining actions, chosen by [action]. */
internal class DispatchLambda private constructor(
    private val action: Int,
    private val captured0: Any?,
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?,
) : () -> Any? {

    /**
     * Slot order differs from parameter order: transform, source, then the three flows, which is
     * the order the else branch of invoke reads.
     */
    constructor(
        transform: (Any?, Any?, Any?, Any?) -> Any?,
        first: StateFlow<*>,
        second: StateFlow<*>,
        third: StateFlow<*>,
        source: StateSource,
    ) : this(3, transform, source, first, second, third)

    constructor(
        popupLayout: PopupLayout,
        onDismissRequest: (() -> Unit)?,
        properties: PopupProperties,
        testTag: String,
        layoutDirection: LayoutDirection,
    ) : this(2, popupLayout, onDismissRequest, properties, testTag, layoutDirection)

    /**
     * The UI state goes to slot 2 and the context to slot 3; branch 0 casts them back in that
     * order.
     */
    constructor(
        scope: CoroutineScope,
        job: MutableState<Job?>,
        context: Context,
        model: AddToBasketViewModel,
        state: State<AddToBasketUiState>,
    ) : this(0, scope, job, state, context, model)

    /**
     * Slot 1 holds the state handed to the coroutine, and slot 2 holds the one given to the
     * completion handler.
     */
    constructor(
        scope: CoroutineScope,
        model: PersonalDetailsViewModel,
        hostState: S1_2,
        state: MutableState<*>,
        completionState: MutableState<*>,
    ) : this(1, scope, state, completionState, model, hostState)

    override fun invoke(): Any? {
        when (action) {
            0 -> {
                val jobState = captured1 as MutableState<Job?>
                val job = jobState.value
                // Only one submission may run at a time.
                if (job == null || !job.isActive) {
                    // Storing the new Job makes later calls see it as active until the gate
                    // returns.
                    jobState.value = (captured0 as CoroutineScope).launch(Dispatchers.IO) {
                        AuthGateCoroutine(
                            captured3 as Context,
                            captured4 as AddToBasketViewModel,
                            captured2 as State<AddToBasketUiState>,
                        )()
                    }
                }
                return Unit
            }

            1 -> {
                val job = (captured0 as CoroutineScope).launch {
                    PersonalDetailsCoroutine(
                        captured3 as PersonalDetailsViewModel,
                        captured4 as S1_2,
                        captured1 as MutableState<*>,
                    )()
                }
                // The handler is StateUpdateLambda code 9 over completionState. It runs whether
                // the job completes, fails or is cancelled.
                job.invokeOnCompletion(StateUpdateLambda(captured2 as MutableState<*>, 9))
                return Unit
            }

            2 -> {
                (captured0 as PopupLayout).updateParameters(
                    captured1 as (() -> Unit)?,
                    captured2 as PopupProperties,
                    captured3 as String,
                    captured4 as LayoutDirection,
                )
                return Unit
            }

            else -> {
                // The provider and the three flow values are read on each invoke, so the result
                // reflects current values rather than those at construction.
                val value = ((captured1 as StateSource).provider as () -> Any?).invoke()
                return (captured0 as (Any?, Any?, Any?, Any?) -> Any?).invoke(
                    value,
                    (captured2 as StateFlow<*>).value,
                    (captured3 as StateFlow<*>).value,
                    (captured4 as StateFlow<*>).value,
                )
            }
        }
    }
}
