package flavor

/** The build variant (MainActivityViewModel's name for app.branding.AppVariant). */
typealias AppVariant = app.branding.AppVariant
