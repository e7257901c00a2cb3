// Thin adapter: V0.E_2 is ui.text.input's VisualTransformation (the display transformation of a text field).
package V0

typealias E_2 = androidx.compose.ui.text.input.VisualTransformation
