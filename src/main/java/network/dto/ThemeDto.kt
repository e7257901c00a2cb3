package network.dto

/** The former name of [Theme]: one colour mode of a branded app's settings. */
typealias ThemeDto = Theme
