// Adapter: S.I1_2 stands for androidx.compose.material.ModalBottomSheetValue; its fields a, b, c
// are the values in declaration order (Hidden, Expanded, HalfExpanded).
package S

import androidx.compose.material.ModalBottomSheetValue

object I1_2 {
    @JvmField val a = ModalBottomSheetValue.Hidden
    @JvmField val b = ModalBottomSheetValue.Expanded
    @JvmField val c = ModalBottomSheetValue.HalfExpanded
}
