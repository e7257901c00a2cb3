package common

/** The application context that view models are handed for their screens. */
typealias ScreenContext = android.content.Context
