package app.review.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.data.config.UiText
import listing.FilterState

/** The chosen sort option, under the name the review list reads it by. */
val FilterState.selectedOption: SettingsState get() = sortOption

/** The sort options, as the sort sheet takes them. */
val FilterState.options: ArrayList<SettingsState> get() = ArrayList(sortOptions)

/** The text in compiled form (composer passed), as the rating overview reads it. */
@Suppress("UNCHECKED_CAST")
fun UiText.asString(composer: Composer): String {
    val text: @Composable () -> String = { resolveCompose() }
    return (text as (Composer, Int) -> String)(composer, 0)
}
