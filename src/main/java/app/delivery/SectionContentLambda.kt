/*
 * Keeps a modifier, an item list, a selection callback and change bits so that a two-argument
 * composable body can draw the list later. The case id chooses which list composable runs, and
 * both receive the same arguments.
 */
package app.delivery

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.helpers.UiHelpers
import app.util.FocusUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class SectionContentLambda(
        private val modifier: Modifier,
        private val items: List<Any?>,
        private val onSelect:Function1<Any? ,  Unit>,
        private val changedBits : Int,
        private val caseId: Int
    ):Lambda<Unit>(2),Function2<Composer, Int, Unit> {
        override fun invoke(  composer: Composer, p2: Int) {
            // The incoming int is ignored. The flags passed on always come from the stored
            // changedBits with the lowest bit set, run through updateChangedFlags. Case 0 draws a
            // states choice list, and any other id draws an options list.
            when(caseId)  {
                0 -> {    UiHelpers.statesChoiceList(
                    modifier,
                    items,
                    onSelect,
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
                }
                else -> {
                    FocusUtils.optionsList(
                        modifier,
                        items,
                        onSelect,
                        composer,
                        updateChangedFlags(changedBits or 1)
                    )
                }

            }

        }
}
