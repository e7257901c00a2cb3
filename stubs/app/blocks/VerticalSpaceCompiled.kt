// Thin adapter: VerticalSpace in the compiled form (height in dp, composer, change flags) that compiled-form
// code of this package calls; hands on to spacing.Spacers.verticalSpace (foundation's Spacer).
@file:JvmName("VerticalSpaceCompiled")

package app.blocks

import androidx.compose.runtime.Composer

fun VerticalSpace(height: Number, composer: Composer, changed: Int) = spacing.Spacers.verticalSpace(height, composer, changed)
