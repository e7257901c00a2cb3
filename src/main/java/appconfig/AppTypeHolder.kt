package appconfig

import apptype.AppType

/** The app type of this run; App.onCreate sets it before anything reads it. */
object AppTypeHolder {
    @JvmStatic
    var currentAppType: AppType = AppType.PlacesApp
}
