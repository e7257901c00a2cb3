// Thin adapter: material.ThemeColors is material's Colors; contentColor is the colour of content
// on the theme's surface (onSurface; a guess, no file maps the short name).
package material

import androidx.compose.ui.graphics.Color

typealias ThemeColors = androidx.compose.material.Colors

val ThemeColors.contentColor: Color get() = onSurface
