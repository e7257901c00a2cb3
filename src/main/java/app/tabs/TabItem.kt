package app.tabs

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import bottomnav.BottomNavItem

/** A tab of the main screen's bottom bar: the bar's BottomNavItem under the name the tab lambdas use. */
typealias TabItem = BottomNavItem

/** The tab's icon drawable. */
val TabItem.iconRes: Int get() = icon

/** The tab's label string. */
val TabItem.labelRes: Int get() = title

/** The style of a tab's label: the theme's medium label, as the bar's items draw it. */
val Typography.typographyLabel: TextStyle get() = labelMedium
