/*
 * Applies one of five fixed anchor patterns to a ConstraintScope, linking chosen edges of the
 * scope to the matching edges of its refs. kind is set once and picks the pattern in invoke; the
 * companion holds one shared instance per pattern. Horizontal edges go through
 * HorizontalConstraints.connect and vertical ones through VerticalConstraints.addAnchor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.constraints

import constraint.*

import constraint.ConstraintScope
import app.ui.support.DimensionFraction
import sizing.ConstraintWidthSet
import app.util.HorizontalConstraints
import util.VerticalConstraints

class ConstraintAlignBlock : (ConstraintScope) -> Unit {
    val kind: Int

    constructor(index: Int) {
        this.kind = index
    }

    override fun invoke(f: ConstraintScope) {
        when (kind) {
            0 -> {
                // Links start, top and end, leaving the bottom free.
                val constraints = f.refs
                constraints.start.also {
                    HorizontalConstraints.connect(f.start, it)
                }
                constraints.top.also {
                    VerticalConstraints.addAnchor(f.top, it)
                }
                constraints.end.also {
                    HorizontalConstraints.connect(f.end, it)
                }
            }
            // Only top and start are linked.
            1 -> {
                val constraints = f.refs
                constraints.top.also {
                    VerticalConstraints.addAnchor(f.top, it)
                }
                constraints.start.also {
                    HorizontalConstraints.connect(f.start, it)
                }
            }
            // Kinds 2 and 3 set the height before linking, then tie both top and bottom; they
            // differ only in using start or end.
            2 -> {
                val constraints = f.refs
                f.height(ConstraintWidthSet(DimensionFraction(0.5f, 2)))
                constraints.start.also {
                    HorizontalConstraints.connect(f.start, it)
                }
                constraints.top.also {
                    VerticalConstraints.addAnchor(f.top, it)
                }
                constraints.bottom.also {
                    VerticalConstraints.addAnchor(f.bottom, it)
                }
            }
            3 -> {
                val constraints = f.refs
                f.height(ConstraintWidthSet(DimensionFraction(0.5f, 2)))
                constraints.end.also {
                    HorizontalConstraints.connect(f.end, it)
                }
                constraints.top.also {
                    VerticalConstraints.addAnchor(f.top, it)
                }
                constraints.bottom.also {
                    VerticalConstraints.addAnchor(f.bottom, it)
                }
            }
            else -> {
                // Every kind other than 0 to 3 lands here: top, bottom and start, with no end
                // link.
                val constraints = f.refs
                constraints.top.also {
                    VerticalConstraints.addAnchor(f.top, it)
                }
                constraints.bottom.also {
                    VerticalConstraints.addAnchor(f.bottom, it)
                }
                constraints.start.also {
                    HorizontalConstraints.connect(f.start, it)
                }
            }
        }
    }

    /**
     * The instances hold nothing but kind, so each can be reused by any caller; ALIGN_CENTER's
     * kind 4 reaches the else branch.
     */
    companion object {
        @JvmField
        val ALIGN_TOP = ConstraintAlignBlock(0)
        @JvmField
        val ALIGN_BOTTOM = ConstraintAlignBlock(1)
        @JvmField
        val ALIGN_START = ConstraintAlignBlock(2)
        @JvmField
        val ALIGN_END = ConstraintAlignBlock(3)
        @JvmField
        val ALIGN_CENTER = ConstraintAlignBlock(4)
    }
}
