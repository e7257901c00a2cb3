/*
 * A reusable constraint block that pins a composable to its parent's start edge and to either its
 * top or its bottom, chosen by the alignment given at construction; the companion holds one shared
 * instance per alignment.
 */
package app.screens

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintAligner(private val alignment: Alignment) : (ConstrainScope) -> Unit {

    companion object {
        val TopStartBin = ConstraintAligner(Alignment.TopStartBin)
        val BottomStartBin = ConstraintAligner(Alignment.BottomStartBin)
    }

    override fun invoke(cs: ConstrainScope) {
        when (alignment) {
            Alignment.TopStartBin -> {
                cs.start.linkTo(cs.parent.start)
                cs.top.linkTo(cs.parent.top)
            }

            Alignment.BottomStartBin -> {
                cs.bottom.linkTo(cs.parent.bottom)
                cs.start.linkTo(cs.parent.start)
            }
        }
    }

    enum class Alignment {
        TopStartBin, BottomStartBin
    }
}
