// Thin adapter: app.ui.compose4.ColorPalette is a humanized name of androidx.compose.ui.graphics.Color
// (a loyalty card's background and font colour).
package app.ui.compose4

typealias ColorPalette = androidx.compose.ui.graphics.Color
