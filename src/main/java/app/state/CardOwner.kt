package app.state

/** The app's stored settings, under the name the cashback screen holds them by. */
typealias CardOwner = auth.AppSettings
