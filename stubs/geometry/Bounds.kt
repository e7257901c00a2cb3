// Adapter: geometry.Bounds stands for androidx.compose.ui.geometry.Rect (left, top, right, bottom).
package geometry

typealias Bounds = androidx.compose.ui.geometry.Rect
