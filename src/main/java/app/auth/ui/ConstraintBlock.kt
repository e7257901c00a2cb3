/*
 * Supplies constraint blocks for Compose ConstraintLayout: an instance is passed where a
 * ConstrainScope receiver lambda is expected, and each invoke writes one fixed set of edge links
 * and sizes into that scope. Values 0 to 28 each select their own case, and any other value falls
 * to the final branch. Anchors are either the parent or the single refs reference. No state is
 * kept between calls, and the order of linkTo calls inside a case does not change the result, so
 * cases 4, 5 and 10 give the same layout.
 */
package app.auth.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

// Holds the constraint blocks of several constrainAs calls; _variant selects the block.
class ConstraintBlock(
    val refs: ConstrainedLayoutReference,
    val _variant: Int
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (_variant) {
            0 -> {
                // Fills the space from the parent top down to the top of refs, with its width
                // stretched between refs' start and end, so it sits directly above refs at the
                // same width.
                scope.width = Dimension.fillToConstraints
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(refs.start)
                scope.end.linkTo(refs.end)
                scope.bottom.linkTo(refs.top)
            }

            1 -> {
                // Mirror of case 0: spans from the bottom of refs to the parent bottom at the
                // width of refs. Cases 7 and 22 set the same links.
                scope.width = Dimension.fillToConstraints
                scope.top.linkTo(refs.bottom)
                scope.start.linkTo(refs.start)
                scope.end.linkTo(refs.end)
                scope.bottom.linkTo(scope.parent.bottom)
            }

            2 -> {
                // With no width setting the element keeps its own size, is centred horizontally on
                // refs, and has its top aligned with refs' top.
                scope.start.linkTo(refs.start)
                scope.end.linkTo(refs.end)
                scope.top.linkTo(refs.top)
            }

            3 -> {
                // Same centring as case 2, but the bottom edges of the element and refs are
                // aligned.
                scope.start.linkTo(refs.start)
                scope.end.linkTo(refs.end)
                scope.bottom.linkTo(refs.bottom)
            }

            4 -> {
                // Full parent width, from the parent top down to refs' top.
                scope.width = Dimension.fillToConstraints
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(refs.top)
            }

            5 -> {
                scope.width = Dimension.fillToConstraints
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
                scope.bottom.linkTo(refs.top)
                scope.end.linkTo(scope.parent.end)
            }

            6 -> {
                // Pinned to the parent top and centred horizontally on refs.
                scope.start.linkTo(refs.start)
                scope.end.linkTo(refs.end)
                scope.top.linkTo(scope.parent.top)
            }

            7 -> {
                scope.top.linkTo(refs.bottom)
                scope.start.linkTo(refs.start)
                scope.end.linkTo(refs.end)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.width = Dimension.fillToConstraints
            }

            8 -> {
                // Linking both top and bottom to the parent centres the element vertically, and it
                // starts at the end edge of refs. Case 9 is the same.
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(refs.end)
            }

            9 -> {
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(refs.end)
                scope.bottom.linkTo(scope.parent.bottom)
            }

            10 -> {
                scope.width = Dimension.fillToConstraints
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(refs.top)
            }

            11 -> {
                // Sits 8dp below the parent top, centred on refs.
                scope.top.linkTo(scope.parent.top, 8.dp)
                scope.start.linkTo(refs.start)
                scope.end.linkTo(refs.end)
            }

            12 -> {
                // Like case 0 but with a 4dp gap, so with refs' top at 100dp the element's bottom
                // sits at 96dp.
                scope.width = Dimension.fillToConstraints
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(refs.start)
                scope.end.linkTo(refs.end)
                scope.bottom.linkTo(refs.top, 4.dp)
            }

            13 -> {
                // Aligned with the parent bottom, starting 8dp past the end of refs.
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(refs.end, 8.dp)
            }

            14 -> {
                scope.width = Dimension.fillToConstraints
                scope.bottom.linkTo(scope.parent.bottom, 6.dp)
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(refs.end, 8.dp)
            }

            15 -> {
                scope.width = Dimension.fillToConstraints
                scope.top.linkTo(refs.bottom, 8.dp)
            }

            16 -> {
                scope.width = Dimension.fillToConstraints
                scope.top.linkTo(scope.parent.top, 16.dp)
                scope.start.linkTo(scope.parent.start)
                scope.bottom.linkTo(refs.top, 4.dp)
            }

            17 -> {
                scope.width = Dimension.fillToConstraints
                scope.bottom.linkTo(scope.parent.bottom, 16.dp)
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(refs.bottom, 4.dp)
            }

            18 -> {
                // Both dimensions fill their constraints, so the element takes all the space
                // between refs and the parent bottom, less the 12dp margins. With refs' bottom at
                // 100dp and a 400dp parent, its height is 400 − 12 − 100 − 12 = 276dp, and its
                // width matches refs.
                scope.top.linkTo(refs.bottom, 12.dp)
                scope.bottom.linkTo(scope.parent.bottom, 12.dp)
                scope.width = Dimension.fillToConstraints
                scope.start.linkTo(refs.start)
                scope.end.linkTo(refs.end)
                scope.height = Dimension.fillToConstraints
            }

            19 -> {
                // Cases 19, 23 and 24 are identical: 16dp above the parent bottom, centred
                // horizontally on refs.
                scope.bottom.linkTo(scope.parent.bottom, 16.dp)
                scope.start.linkTo(refs.start)
                scope.end.linkTo(refs.end)
            }

            20 -> {
                // Same as case 4 but with an 8dp gap above refs.
                scope.width = Dimension.fillToConstraints
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(refs.top, 8.dp)
            }

            21 -> {
                // Aligned with the parent bottom and centred on refs. Case 26 matches.
                scope.start.linkTo(refs.start)
                scope.end.linkTo(refs.end)
                scope.bottom.linkTo(scope.parent.bottom)
            }

            22 -> {
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(refs.start)
                scope.end.linkTo(refs.end)
                scope.top.linkTo(refs.bottom)
                scope.width = Dimension.fillToConstraints
            }

            23 -> {
                scope.bottom.linkTo(scope.parent.bottom, 16.dp)
                scope.start.linkTo(refs.start)
                scope.end.linkTo(refs.end)
            }

            24 -> {
                scope.bottom.linkTo(scope.parent.bottom, 16.dp)
                scope.start.linkTo(refs.start)
                scope.end.linkTo(refs.end)
            }

            25 -> {
                // Spans the full parent width and is centred vertically between refs' top and
                // bottom edges.
                scope.top.linkTo(refs.top)
                scope.bottom.linkTo(refs.bottom)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.width = Dimension.fillToConstraints
            }

            26 -> {
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(refs.start)
                scope.end.linkTo(refs.end)
            }

            27 -> {
                // Linking start to the parent and end to refs' start centres the element in the
                // gap before refs, at the parent top. Case 28 does the same at the parent bottom.
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(refs.start)
            }

            28 -> {
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(refs.start)
            }

            else -> {
                // Any _variant outside 0..28 lands here: vertically centred in the parent and
                // starting 8dp past the end of refs.
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(refs.end, 8.dp)
                scope.width = Dimension.fillToConstraints
            }
        }
    }
}
