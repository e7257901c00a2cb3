/*
 * Draws one of four footer arrangements inside a caller-supplied ConstraintLayoutScope, picked by
 * slot, and tells the owner when that pass altered the scope's helper constraints. Invoking it
 * first snapshots helpersHashCode and then resets the scope. It then creates fresh refs and
 * attaches each child with constrainAs. Finally it compares the hash again and calls onChanged
 * only when the value differs. The scope belongs to the caller, so the reset comes before any refs
 * are created and this pass starts from a cleared scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.payment.widget.ConstraintSetBlock
import app.ui.compose2.AppColors
import app.ui.compose2.PaFontFamily
import app.ui.compose2.PaTextStyles
import com.jalbenia.tech.places.R
import eventdetails.ui.ConstrainIconLambda
import ui.constraints.ConstraintPairBlock as ConstraintBlock

class MainFooterContent(
    private val slot: Int,
    private val layout: ConstraintLayoutScope,
    private val onChanged: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Taken before reset so the final comparison measures what this pass produced against the
        // value left by the previous pass.
        val previous = layout.helpersHashCode
        layout.reset()

        with(layout) {
            // Slots 0, 1 and 2 each pick a fixed arrangement; every other value, negatives
            // included, falls through to the copy-link arrangement.
            when (slot) {
                0 -> {
                    // Spacer and logo are positioned only through the constraint blocks held by
                    // AdjustItemAmountContinuation, so changing their placement means editing
                    // those blocks.
                    val (spacer, logo) = createRefs()
                    Spacer(
                        modifier = Modifier.constrainAs(
                            ref = spacer,
                            constrainBlock = AdjustItemAmountContinuation.spacerConstraints,
                        )
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_bottom_splash),
                        contentDescription = "bottom-splash-logo",
                        modifier = Modifier
                            .bottomLogoSize()
                            .constrainAs(
                                ref = logo,
                                constrainBlock = AdjustItemAmountContinuation.logoConstraints,
                            ),
                    )
                }

                1 -> {
                    val (icon, label) = createRefs()
                    Icon(
                        painter = painterResource(R.drawable.ic_question_circle),
                        contentDescription = "question-circle",
                        modifier = Modifier.constrainAs(
                            ref = icon,
                            constrainBlock = CashbackLayouts.helpIcon,
                        ),
                    )
                    Text(
                        text = stringResource(R.string.payment_and_privacy_disclaimer),
                        modifier = Modifier.constrainAs(
                            ref = label,
                            constrainBlock = remember(icon) { ConstraintSetBlock(icon, 9) },
                        ),
                        color = AppColors.mutedTextColor,
                        style = TextStyle(
                            fontSize = 13.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = PaFontFamily.fontFamily,
                            lineHeight = 18.sp,
                        ),
                    )
                }

                2 -> {
                    val (caption, row) = createRefs()
                    // The caption's constraints are built against row, a ref created in this same
                    // pass and attached to the section item below, so the two refs must stay
                    // created together.
                    Text(
                        text = stringResource(R.string.added_benefits_on_the_places_app),
                        modifier = Modifier.constrainAs(
                            ref = caption,
                            constrainBlock = remember(row) { ConstraintSetBlock(row, 16) },
                        ),
                        color = AppColors.textColor,
                    )
                    // The row gets its start padding and fixed 40 dp height before constrainAs,
                    // and is placed through ConstrainIconLambda rather than a remembered block.
                    SectionLayouts.sectionItem(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .height(40.dp)
                            .constrainAs(
                                ref = row,
                                constrainBlock = ConstrainIconLambda,
                            ),
                        darkMode = false,
                        title = stringResource(R.string.added_benefits_on_the_places_app_desc),
                    )
                }

                else -> {
                    // copyLabel is the ref of the trailing image, not of a text, while copyLink
                    // belongs to the URL text.
                    val (copyIcon, copyLabel, copyLink) = createRefs()
                    Image(
                        painter = painterResource(R.drawable.ic_copy),
                        contentDescription = "copy",
                        modifier = Modifier.constrainAs(
                            ref = copyIcon,
                            constrainBlock = ConstraintLambda.startConstraints,
                        ),
                    )
                    // The link text is constrained against both images through one remembered
                    // ConstraintBlock, which is rebuilt only when either ref changes; it stays on
                    // one line and ends with an ellipsis when too long.
                    Text(
                        text = "https://www.storefront.example/download",
                        modifier = Modifier.constrainAs(
                            ref = copyLink,
                            constrainBlock = remember(copyIcon, copyLabel) {
                                ConstraintBlock(copyIcon, copyLabel, 29)
                            },
                        ),
                        color = AppColors.textColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PaTextStyles.bodyLight,
                    )
                    // This second copy image goes through fade(0f) and endConstraints; its ref,
                    // copyLabel, is the second ref handed to the link text's block.
                    Image(
                        painter = painterResource(R.drawable.ic_copy),
                        contentDescription = "copy",
                        modifier = Modifier
                            .fade(0f)
                            .constrainAs(
                                ref = copyLabel,
                                constrainBlock = ConstraintLambda.endConstraints,
                            ),
                    )
                }
            }
        }

        // Notify the owner when the helper constraints changed during this pass
        if (layout.helpersHashCode != previous) {
            // This check runs during composition, so onChanged fires on every pass whose helper
            // hash differs, not only on the first.
            onChanged()
        }
    }
}
