/*
 * Two-argument lambdas sharing one class. Kind 0 is composable content that draws the search icon
 * in the text colour, and every other kind returns a filter item's id. The companion holds one
 * shared instance of each kind.
 */
package filter2

import androidx.compose.runtime.Composer
import com.jalbenia.tech.R
import app.ui.compose2.AppColors
import filter.FilterItem
import kotlin.jvm.internal.Lambda
import app.payment.IconKt
import resources.PainterResources
import runtime.ComposerImpl

// kind 0: search icon content, kind 1: key of a filter item
class SearchIconLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = arg1 as Composer
                // Here arg2 carries the changed flags; when they mask with 0xb to 2 and the
                // composer is skipping, the icon is not emitted again.
                if (((arg2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    IconKt.Icon(
                        PainterResources.painterResource(composer, R.drawable.ic_search),
                        "search",
                        null,
                        AppColors.textColor(0.0f, composer, 1),
                        composer,
                        56,
                        4
                    )
                }
                return Unit
            }
            else -> {
                // arg1 is ignored here; arg2 must be a FilterItem or the cast throws.
                val filterItem = arg2 as FilterItem
                return filterItem.id
            }
        }
    }

    /**
     * Neither instance holds per-call state, so one shared object per kind is enough.
     */
    companion object {
        @JvmField
        val SearchIcon = SearchIconLambda(2, 0)

        @JvmField
        val ItemIdLambda = SearchIconLambda(2, 1)
    }
}
