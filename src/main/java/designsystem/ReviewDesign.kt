package designsystem

import Y.invokeComposable
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.compose2.AppColors
import app.ui.compose2.RatingStars

// The design system's pieces in compiled form (composer, change flags and default mask passed),
// as the review list screen calls them.

/** The main text colour. */
fun primaryTextColor(alpha: Float, composer: Composer, mask: Int): Long = AppColors.primaryText(alpha, composer, mask)

/** The secondary (grey) text colour. */
fun secondaryTextColor(alpha: Float, composer: Composer, mask: Int): Long {
    val color = Color(AppColors.secondaryText(composer).toULong())
    return (if (mask and 1 != 0 || alpha <= 0f) color else color.copy(alpha = alpha)).value.toLong()
}

/** The background of bottom sheets: the surface colour. */
fun sheetContainerColor(composer: Composer): Long = AppColors.surface.value.toLong()

/** Five stars for [rating] (RatingStars.RatingBar); a null [modifier] is the plain Modifier. */
fun RatingBar(modifier: Modifier?, starModifier: Modifier, rating: Double, composer: Composer, changed: Int, defaults: Int) =
    RatingStars.RatingBar(modifier ?: Modifier, starModifier, rating, composer, changed, defaults)

/**
 * A screen with [topBar] and [content] (handed the scaffold's padding); while [sheetVisible], a
 * modal sheet of [sheetContent] over it that [onDismiss] closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
fun SheetScaffold(
    modifier: Modifier?, sheetState: SheetState, onDismiss: () -> Unit, sheetVisible: Boolean,
    flag1: Boolean, flag2: Boolean, flag3: Boolean, flag4: Boolean, size1: Float, size2: Float, color: Long, extra: Any?,
    topBar: Any, content: Any, sheetContent: Any, composer: Composer, changed: Int, changed1: Int, mask: Int
) = invokeComposable(composer) {
    Scaffold(modifier ?: Modifier, topBar = { (topBar as (Composer, Int) -> Unit)(currentComposer, 0) }) { padding ->
        invoke3(content, padding, currentComposer)
    }
    if (sheetVisible) {
        ModalBottomSheet(onDismiss, sheetState = sheetState, containerColor = AppColors.surface) {
            invoke3(sheetContent, this, currentComposer)
        }
    }
}

// A runtime composable lambda reports the arity of its 2-argument form, so it is called through
// its own interface rather than cast to a 3-argument function.
@Suppress("UNCHECKED_CAST")
private fun invoke3(content: Any, receiver: Any?, composer: Composer) =
    if (content is ComposableLambda) content.invoke(receiver, composer, 0) else (content as (Any?, Composer, Int) -> Any?)(receiver, composer, 0)

/** The main action button: [text] after the icon [iconRes], then [content]; calls [onClick]. */
@Suppress("UNCHECKED_CAST")
fun PrimaryButton(
    modifier: Modifier?, enabled: Boolean?, text: String, color: Long, textColor: Long, iconRes: Int, color3: Long,
    color4: Long, size1: Float, size2: Float, loading: Boolean, onClick: () -> Unit, content: Any?,
    composer: Composer, changed: Int, changed1: Int, mask: Int
) = invokeComposable(composer) {
    Button(onClick, modifier ?: Modifier, enabled = if (mask and 2 != 0) true else enabled ?: true) {
        if (mask and 32 == 0 && iconRes != 0) Icon(painterResource(iconRes), contentDescription = null)
        Text(text)
        content?.let { invoke3(it, this, currentComposer) }
    }
}
