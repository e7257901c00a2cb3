/*
 * Shared pieces of the promo list: its one event, the names given to its event sink and retry
 * action, the intent extra keys, a gradient brush and three composables (an offer row, a gradient
 * pill button and a retry button). Nothing here holds state; each composable draws only from its
 * parameters and the app's colour and typography objects.
 */
package promolist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.config.DynamicString
import app.ui.compose2.AppColors
import com.jalbenia.tech.places.R
import loyalty.LoyaltyCardUiState
import theme.AppTypography

/** What the promo list screen sends to its view model. */
sealed interface PromoListEvent {
    /**
     * This is the only event, so a when over PromoListEvent needs just this one case.
     */
    data object OnFilterClick : PromoListEvent
}

/** The screen's event sink (what the decompiled import names H0.F_2). */
typealias PromoListEventHandler = (PromoListEvent) -> Unit

/** The screen's retry action (what the decompiled import names DispatchLambda). */
typealias RetryAction = () -> Unit

/** The extras RequestActivity reads. */
object Extra {
    /**
     * Sender and RequestActivity must use this exact key; RequestActivity falls back to an empty
     * place id when the extra is absent.
     */
    const val OBJECT_ID = "extra-object-id"
    const val INTENT_TYPE = "extra-intent-type"
}

/**
 * Only one request type exists, so any value sent under INTENT_TYPE can only name this one.
 */
enum class RequestScreenType { BookingRequest }

object AppGradients {
    /**
     * The gradient runs left to right, from the accent colour to the highlight colour.
     */
    val primary: Brush = Brush.horizontalGradient(listOf(AppColors.accent, AppColors.highlight))
}

/** One offer: its title, its kind and what it gives. */
@Composable
internal fun LoyaltyOfferView(
    modifier: Modifier = Modifier,
    item: LoyaltyCardUiState,
    onStartFillingProfile: () -> Unit,
    onFillProfile: () -> Unit,
) {
    Column(modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The title comes first; the kind line below it appears only when typeAndUsed is a
        // DynamicString whose text differs from the title, so a kind equal to the title is not
        // printed twice.
        Text(item.title, style = AppTypography.bodyMedium, color = AppColors.textPrimary)
        (item.typeAndUsed as? DynamicString)?.let { if (it.value != item.title) Text(it.value, color = AppColors.textSecondary) }
        // An empty perk description adds no line.
        if (item.perkDescription.isNotEmpty()) Text(item.perkDescription, color = AppColors.textSecondary)
    }
}

@Composable
internal fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    contentColor: Color,
    backgroundBrush: Brush,
    contentPadding: PaddingValues,
) {
    // The container is transparent so that the brush painted by background shows through, and the
    // 50 percent rounded shape gives the pill its round ends.
    Button(
        onClick = onClick,
        modifier = modifier.background(backgroundBrush, RoundedCornerShape(50)),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = contentColor),
        contentPadding = contentPadding,
    ) { Text(text) }
}

@Composable
internal fun AppErrorButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The label comes from a string resource, while what a retry does is left to the caller's
    // onClick.
    Button(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.promo_retry)) }
}
