package flavor

/** The build's flavor: STANDARD is the app with the default theme; the others are branded builds. */
enum class AppFlavor {
    STANDARD,
    BRANDED;

    companion object {
        /** This build's flavor (AppConfig.flavor). */
        val current: AppFlavor get() = config.AppConfig.flavor
    }
}
