package app.review.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.data.config.UiText
import app.ui.compose2.AppColors
import app.ui.compose2.PaTextStyles

/**
 * The review list's header in compiled form (as RatingHeaderLambda calls it): the place's [rating]
 * with its stars, then [subtitle].
 */
fun RatingInfoLine(rating: Double, subtitle: AnnotatedString, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { RatingHeader(rating, listOf(subtitle)) }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/**
 * The review list's header in compiled form (as ReviewHeaderLambda calls it): the place's
 * [rating] with its stars, then how many [ratings] and [reviews] it has (a null count is left out).
 */
fun RatingSummary(rating: Double, ratings: UiText?, reviews: UiText?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        RatingHeader(rating, listOfNotNull(ratings, reviews).map { AnnotatedString(it.resolveCompose()) })
    }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

@Composable
private fun RatingHeader(rating: Double, lines: List<AnnotatedString>) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(rating.toString(), color = AppColors.primaryText, style = PaTextStyles.headline)
        // One star for each whole point of the rating out of five.
        Text("\u2605".repeat(rating.toInt().coerceIn(0, 5)) + "\u2606".repeat(5 - rating.toInt().coerceIn(0, 5)), color = AppColors.accent)
        Row {
            lines.forEach {
                Text(it, Modifier.padding(horizontal = 8.dp), color = AppColors.secondaryText, textAlign = TextAlign.Center, style = PaTextStyles.bodyLight)
            }
        }
    }
}
