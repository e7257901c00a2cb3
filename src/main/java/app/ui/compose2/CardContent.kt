/*
 * Renders one of twenty-two small UI pieces, picked by the integer kind, from a single nullable
 * string that serves as shown text, as the source given to NetworkImage, or as a format argument.
 * CardContent is also a three-argument function, so it can be passed where a composable lambda
 * with one scope argument is expected. invoke forwards the scope, the Composer and the change
 * flags into Content. Some kinds build a new CardContent with the same text to reuse another kind:
 * kind 2 wraps kind 1 in a bordered card, and kind 13 wraps kind 12 in a PagerCard. No state is
 * kept besides the two constructor values.
 */
package app.ui.compose2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.common.ui.VerticalSpacer
import app.ui.button.SwitchRow
import app.ui.common.ItemEdge
import app.ui.constraint.ButtonLabelLayout
import app.ui.constraint.PagerCardLayout
import app.ui.details.SectionSpacer
import app.ui.image.NetworkImage
import app.ui.list.ListItem
import app.ui.navigation.ComposeNavigation
import app.ui.pager.PagerCard
import app.ui.placeholder.CardImageSlots

/**
 * Both values are fixed at construction, so an instance always draws the same branch; a different
 * piece needs a new instance.
 */
class CardContent(val text: String?, val kind: Int) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Kept as a composable lambda so the Compose compiler gives it the lowered (scope, Composer,
     * Int) shape that invoke casts it to.
     */
    private val body: @Composable (Any?) -> Unit = { scope -> Content(scope) }

    /**
     * p2 must be the current Composer and p3 a Number holding the change flags, or the casts throw
     * ClassCastException. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // A @Composable (Any?) -> Unit runs as a Function3 of scope, composer and change flags
        @Suppress("UNCHECKED_CAST")
        (body as Function3<Any?, Composer, Int, Unit>).invoke(p1, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    @Composable
    fun Content(scope: Any?) {
        // Kinds are matched exactly, so any value outside 0 to 21, such as -1 or 22, falls through
        // to the else branch.
        when (kind) {
            0 -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // text!! throws NullPointerException when text is null; kinds 10, 11, 12, 15,
                    // 17, 18 and 21 have the same precondition.
                    Text(
                        text = text!!,
                        modifier = Modifier.padding(horizontal = 12.dp),
                        color = AppColors.chipText,
                        style = PaTextStyles.typography.caption.copy(fontSize = 10.sp)
                    )
                }
            }
            1 -> {
                Box(Modifier.size(150.dp)) {
                    NetworkImage(Modifier.fillMaxSize(), text, contentScale = ContentScale.Crop)
                }
            }
            2 -> {
                Column(Modifier) {
                    VerticalSpacer(16)
                    Card(
                        modifier = Modifier.wrapContentSize(),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        border = BorderStroke(1.dp, Color.DarkGray)
                    ) {
                        // Reuses kind 1, so the card holds a 150 dp cropped image of text; that
                        // branch ignores the receiver passed as scope.
                        CardContent(text, 1).Content(this)
                    }
                    Text(
                        text = stringResource(2131952800),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        color = AppColors.captionText(),
                        textAlign = TextAlign.Center,
                        style = PaTextStyles.paragraph
                    )
                }
            }
            3 -> {
                // Top-edge list item with 8 dp of padding above and below, and true as its last
                // argument; kind 4 is the bottom-edge item with only 16 dp of padding below.
                ListItem(
                    Modifier
                        .padding(top = 8.dp)
                        .padding(bottom = 8.dp),
                    ItemEdge.Top,
                    text,
                    true
                )
            }
            4 -> {
                ListItem(Modifier.padding(bottom = 16.dp), ItemEdge.Bottom, text)
            }
            5 -> {
                NetworkImage(
                    Modifier.size(40.dp),
                    text,
                    size = Pair(40.dp, 40.dp),
                    contentScale = ContentScale.Crop
                )
            }
            6 -> {
                // scope must be a RowScope, such as the receiver of a Row content lambda, or the
                // cast throws ClassCastException. A null text calls the no-argument SwitchRow
                // rather than passing null on.
                with(scope as RowScope) {
                    if (text == null) {
                        SwitchRow()
                    } else {
                        SwitchRow(text)
                    }
                }
            }
            7 -> {
                NetworkImage(
                    Modifier.size(40.dp),
                    text,
                    size = Pair(40.dp, 40.dp),
                    contentScale = ContentScale.Crop
                )
            }
            8 -> {
                ConstraintLayout(Modifier.fillMaxSize()) {
                    ButtonLabelLayout(text)
                }
            }
            9 -> {
                // The spacer and ComposeNavigation are emitted with no wrapping layout, so the
                // caller's layout places them; inside a Column they stack, one above the other.
                SectionSpacer(24)
                ComposeNavigation(text)
            }
            10 -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // Centered both by the Box and by align; maxLines = 1 cuts text that would
                    // need a second line.
                    Text(
                        text = text!!,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .align(Alignment.Center),
                        color = AppColors.cardText(),
                        maxLines = 1,
                        style = PaTextStyles.paragraph
                    )
                }
            }
            11 -> {
                MaterialText(text!!)
            }
            12 -> {
                Text(
                    text = text!!,
                    modifier = Modifier.padding(16.dp),
                    color = AppColors.pagerCardText,
                    style = PaTextStyles.typography.body
                )
            }
            13 -> {
                VerticalSpacer(16)
                PagerCard(Modifier.fillMaxWidth()) {
                    // Kind 12 draws text with 16 dp of padding and body style inside the
                    // full-width PagerCard, below a 16 dp spacer.
                    CardContent(text, 12).Content(this)
                }
            }
            14 -> {
                ConstraintLayout(
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                ) {
                    PagerCardLayout(text)
                }
            }
            15 -> {
                Box(Modifier.padding(horizontal = 14.dp, vertical = 10.dp)) {
                    Text(
                        text = text!!,
                        color = Color.White,
                        style = PaTextStyles.typography.label
                    )
                }
            }
            16 -> {
                // Unlike the other image kinds, this one passes loading and failure slots from
                // CardImageSlots.
                NetworkImage(
                    Modifier.fillMaxSize(),
                    text,
                    placeholder = CardImageSlots.loading,
                    error = CardImageSlots.failure,
                    contentScale = ContentScale.Crop
                )
            }
            17 -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = text!!,
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        color = AppColors.pagerText(),
                        textAlign = TextAlign.Center,
                        style = PaTextStyles.typography.caption
                    )
                }
            }
            18 -> {
                MaterialText(text!!)
            }
            19 -> {
                Text(
                    text = stringResource(2131951795, text.toString()),
                    style = PaTextStyles.button
                )
            }
            20 -> {
                Box(Modifier.size(200.dp)) {
                    NetworkImage(Modifier.fillMaxSize(), text, contentScale = ContentScale.Crop)
                }
            }
            21 -> {
                MaterialText(text!!)
            }
            else -> {
                // Fills the parent and stretches the image with FillBounds, ignoring its aspect
                // ratio, while the numbered image kinds crop with Crop.
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    NetworkImage(Modifier.fillMaxSize(), text, contentScale = ContentScale.FillBounds)
                }
            }
        }
    }
}
