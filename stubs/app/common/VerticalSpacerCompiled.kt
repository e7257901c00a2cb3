// Thin adapter: VerticalSpacer in the compiled form (height in dp, composer, change flags) that compiled-form
// code of this package calls; hands on to spacing.Spacers.verticalSpace (foundation's Spacer).
@file:JvmName("VerticalSpacerCompiled")

package app.common

import androidx.compose.runtime.Composer

fun VerticalSpacer(height: Number, composer: Composer, changed: Int) = spacing.Spacers.verticalSpace(height, composer, changed)
