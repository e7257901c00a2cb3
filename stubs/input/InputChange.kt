// Adapter: input.InputChange stands for androidx.compose.ui.input.pointer.PointerInputChange.
package input

typealias InputChange = androidx.compose.ui.input.pointer.PointerInputChange
