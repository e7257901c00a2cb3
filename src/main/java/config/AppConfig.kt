package config

import flavor.AppFlavor
import flavor.AppVariant

/**
 * Configuration of this build: one configuration object per brand and config source (see the
 * dependency component's config binding), and the build's variant.
 */
open class AppConfig(val kind: Int) {
    /** The backend's OAuth client id, which Google sign-in asks an ID token for. */
    open fun googleServerClientId(): String = GOOGLE_SERVER_CLIENT_ID

    companion object {
        const val GOOGLE_SERVER_CLIENT_ID = "places-backend.apps.googleusercontent.com"

        @JvmStatic
        val variant: AppVariant = AppVariant.PlacesApp

        /** The build's flavor: the Places app is the STANDARD one. */
        @JvmStatic
        val flavor: AppFlavor = AppFlavor.STANDARD
    }
}
