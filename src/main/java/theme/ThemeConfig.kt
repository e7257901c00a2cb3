package theme

/** Theme switches of this run; App.onCreate sets them. */
object ThemeConfig {
    @JvmStatic
    var isBrandedApp: Boolean = false
}
