/*
 * Stores the arguments for one of two composables and draws that one when Content runs. Each
 * public constructor fixes a type code: 0 for the country list and 1 for the header. The arguments
 * go into untyped shared fields, and Content casts them back to the types that constructor stored.
 */
package app.prefs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.ui.PagerInsets
import app.model2.Country
import app.ui.util.PagingItemsList
import app.payment.widget.PagerHeader
import colors.ColorProvider
import palette.Colors

class ContentWrapper private constructor(
    private val type: Int,
    private val modifier: Modifier,
    private val number: Int,
    private val first: Any?,
    private val second: Any?,
    private val onValueChange: Any?,
    private val extra: Any?
) {
    /**
     * Stores the country as first, the insets as second, the listener as onValueChange and the
     * background callback as extra; changed and defaults are accepted but not kept.
     */
    constructor(
        modifier: Modifier,
        index: Int,
        country: Country,
        insets: PagerInsets,
        listener: Function1<Country, Unit>,
        background: Function0<Unit>,
        changed: Int,
        defaults: Int
    ) : this(0, modifier, index, country, insets, listener, background)

    /**
     * Stores the color provider as first, the colors as second and the title as extra, so the same
     * fields hold different types than in the country constructor.
     */
    constructor(
        modifier: Modifier,
        colorProvider: ColorProvider,
        count: Int,
        colors: Colors,
        title: String,
        onValueChange: Function1<String, Unit>,
        changed: Int,
        defaults: Int
    ) : this(1, modifier, count, colorProvider, colors, onValueChange, title)

    @Composable
    fun Content() {
        // Any type other than 0 takes the header branch, and the casts succeed only while the
        // fields keep the layout their constructor gave them.
        when (type) {
            0 -> {
                PagingItemsList(
                    modifier,
                    number,
                    first as Country,
                    second as PagerInsets,
                    onValueChange as Function1<Country, Unit>,
                    extra as Function0<Unit>
                )
            }
            else -> {
                PagerHeader(
                    modifier,
                    first as ColorProvider,
                    number,
                    second as Colors,
                    extra as String,
                    onValueChange as Function1<String, Unit>
                )
            }
        }
    }
}
