// Thin adapter: app.ui.support.AnimatedOffsetState is material's SwipeableState of the location
// sheet's rest positions (S.Q2_2<SheetValue>, the state SheetStateHandler animates).
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.ui.support

typealias AnimatedOffsetState = androidx.compose.material.SwipeableState<app.location.sheet.SheetPosition>
