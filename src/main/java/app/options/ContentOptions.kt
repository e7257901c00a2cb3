package app.options

/** MainScreen's navigationConfig: how much of the main screen's navigation the content offers. */
typealias ContentOptions = app.main.NavigationConfig
