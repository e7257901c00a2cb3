// Adapter: input.PointerEvent stands for androidx.compose.ui.input.pointer.PointerEvent.
package input

typealias PointerEvent = androidx.compose.ui.input.pointer.PointerEvent
