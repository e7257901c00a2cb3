// Adapter: the short member names of androidx.compose.material.ModalBottomSheetState that the code
// calls: e() = hide(), d() = isVisible; a(state).A(value) asks whether the sheet rests at value.
@file:JvmName("ModalBottomSheetStateCalls")
package androidx.compose.material

suspend fun ModalBottomSheetState.e() = hide()
fun ModalBottomSheetState.d(): Boolean = isVisible
fun ModalBottomSheetState.Companion.a(state: ModalBottomSheetState): ModalBottomSheetState = state
fun ModalBottomSheetState.A(value: ModalBottomSheetValue): Boolean = currentValue == value
