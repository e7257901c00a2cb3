/*
 * Draws rating stars from painter resources. StarIcon loads one icon by resource id and hands it
 * to Qe.f_2.j. SimilarPlaceRatingStar is a fixed single star built on StarIcon. RatingBar emits
 * five StarIcons, picking full, partial or trailing icon ids from the rating's digits. Each
 * function opens a restart group, folds parameter comparisons into a dirty mask, skips its body
 * when nothing changed, and registers a replay that carries the original changed value.
 */
package app.ui.compose2

import a0.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.resources.loadPainterResource

object RatingStars {
    val starSize: Float = 4f

    fun StarIcon(modifier: Modifier, contentDescription: String, composer: Composer, iconRes: Int, changed: Int) {
        composer.startRestartGroup(1565612993)
        // Each parameter owns a 3-bit slot: modifier at 0xE, contentDescription at 0x70 and
        // iconRes at 0x380. A slot the caller left at zero is filled after asking the composer,
        // with 4, 32 or 256 for a changed value, or 2, 16 or 128 for the same value.
        var dirty = if ((changed and 0xE) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changed(iconRes)) 256 else 128)
        }
        // 146 is 2+16+128, meaning all three slots read "same" and bit 0 is clear, so the body is
        // skipped.
        if ((dirty and 0x2DB) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The flags are repacked for the callee's parameter order. The description bits stay
            // at 0x70, the modifier bits move from 0xE up to 0x380 (a changed modifier, 4, becomes
            // 256), and 8 is set in the lowest slot.
            Qe.f_2.j(
                loadPainterResource(composer, iconRes),
                contentDescription,
                modifier,
                null,
                null,
                0f,
                null,
                composer,
                (dirty and 0x70) or 8 or ((dirty shl 6) and 0x380),
                120
            )
        }
        composer.endRestartGroup()?.updateScope(
            ModifierStringComposableLambda(modifier, contentDescription, iconRes, changed, 0)
        )
    }

    fun SimilarPlaceRatingStar(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(1150152027)
        var dirty = if ((changed and 0xE) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed("similarPlaceRatingStar")) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changed(true)) 256 else 128)
        }
        if ((dirty and 0x2DB) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the modifier and description slots (0x7E) are forwarded, leaving the iconRes
            // slot zero so StarIcon compares 2131231198 itself. This is the same id RatingBar uses
            // for whole stars.
            StarIcon(modifier, "similarPlaceRatingStar", composer, 2131231198, dirty and 0x7E)
        }
        composer.endRestartGroup()?.updateScope { c, _ -> SimilarPlaceRatingStar(modifier, c, a0.r.a0(changed or 1)) }
    }

    fun RatingBar(
        modifier: Modifier,
        starModifier: Modifier,
        rating: Double,
        composer: Composer,
        changed: Int,
        defaultFlags: Int
    ) {
        composer.startRestartGroup(1190386195)
        // Bit 1 of defaultFlags marks modifier as omitted, and bit 2 marks starModifier as
        // omitted. An omitted parameter's slot is forced to 6 or 0x30, and the parameter is
        // replaced by a bare Modifier once the body runs.
        val modifierDefault = defaultFlags and 1
        var dirty: Int
        var rowModifier: Modifier
        if (modifierDefault != 0) {
            dirty = changed or 6
            rowModifier = modifier
        } else if ((changed and 0xE) == 0) {
            rowModifier = modifier
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            rowModifier = modifier
            dirty = changed
        }
        val starModifierDefault = defaultFlags and 2
        var iconModifier: Modifier
        if (starModifierDefault != 0) {
            dirty = dirty or 0x30
            iconModifier = starModifier
        } else if ((changed and 0x70) == 0) {
            iconModifier = starModifier
            dirty = dirty or (if (composer.changed(starModifier)) 32 else 16)
        } else {
            iconModifier = starModifier
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changed(rating)) 256 else 128)
        }
        if ((dirty and 0x2DB) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty: Modifier = Modifier
            if (modifierDefault != 0) {
                rowModifier = empty
            }
            if (starModifierDefault != 0) {
                iconModifier = empty
            }
            // Horizontal row holding the five stars
            composer.startReplaceableGroup(693286680)
            val measurePolicy = G.p0_2.a(G.p_2.a, m0.b_2.F, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = H0.i_2.b
            val materializer = F0.Z_2.k(rowModifier)
            // The node is created on first insertion and reused afterward. It must be closed by
            // endNode only after all five stars, and every group opened here must end in reverse
            // order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            a0.r.X(composer, measurePolicy, H0.i_2.f)
            a0.r.X(composer, localMap, H0.i_2.e)
            val setCompositeKeyHash = H0.i_2.i
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            materializer.invoke(v0_2(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The digits come from the decimal string, so only the first fractional digit counts
            // and nothing is rounded. For example, 3.75 gives integerPart 3 and fractionPart 7. A
            // missing or unparsable part becomes 0.
            val parsed = rating.toString().split(".")
            val integerPart = parsed.firstOrNull()?.toIntOrNull() ?: 0
            val fractionPart = parsed.lastOrNull()?.take(1)?.toIntOrNull() ?: 0
            // Only the first star past the whole part shows the fraction; later ones are empty.
            var filled = fractionPart == 0
            // With fraction 0, filled starts true, so every star after the whole ones uses
            // 2131231209. For example, 4.0 gives four of 2131231198 and one of 2131231209.
            composer.startReplaceableGroup(1883154307)
            var i = 0
            while (i < 5) {
                // For 3.7, stars 0 to 2 pass i + 1 <= 3 and get 2131231198. Star 3 takes the
                // fraction-7 id 2131231205 and sets filled, and star 4 gets 2131231209. A rating
                // above 5 still draws only five stars.
                var starIcon = if (i + 1 <= integerPart) 2131231198 else
                    if (!filled) when (fractionPart) {
                        1 -> 2131231199
                        2 -> 2131231200
                        3 -> 2131231201
                        4 -> 2131231202
                        5 -> 2131231203
                        6 -> 2131231204
                        7 -> 2131231205
                        8 -> 2131231206
                        9 -> 2131231207
                        else -> 2131231198
                    }.also { filled = true } else 2131231209
                // Shifting dirty right by 3 moves starModifier's bits from 0x70 into StarIcon's
                // modifier slot at 0xE, so 32 becomes 4. The description and icon id slots are
                // left for StarIcon to compare.
                StarIcon(iconModifier, "rating $i", composer, starIcon, (dirty shr 3) and 0xE)
                composer.startReplaceableGroup(1883167627)
                if (i < 4) {
                    G.f_2.b(composer, androidx.compose.foundation.layout.c_2.r(empty, starSize))
                }
                composer.endReplaceableGroup()
                i++
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        composer.endRestartGroup()?.updateScope(
            RatingBarLambda(rowModifier, iconModifier, rating, changed, defaultFlags)
        )
    }
}
