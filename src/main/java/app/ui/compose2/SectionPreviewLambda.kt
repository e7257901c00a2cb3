/*
 * Provides composable content lambdas with receiver G.C_2 for previews: three of them draw
 * nothing, and one draws a fixed line of text.
 */
package app.ui.compose2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object SectionPreviewLambda {
    val firstEmptyContent: @Composable G.C_2.() -> Unit = {}

    val secondEmptyContent: @Composable G.C_2.() -> Unit = {}

    val emptySectionContent: @Composable G.C_2.() -> Unit = {}

    val textSectionContent: @Composable G.C_2.() -> Unit = {
        Text("Test Text as a content")
    }
}
