package app.hours

/** The "open now" hours state under the name the menu's availability refresh checks for. */
typealias OpenStatus = Open
