package app.ui.util2

/**
 * The flags a resolved deep link leaves for the screens it opens (DeepLinkResolver sets them, the
 * business screen reads and clears them). They stand in the merged ComposeUtils companion, whose
 * file stays out of the build; callers import this object under that name.
 */
object LinkFlags {
    /** An NFC link opened a business: its screen acts on the tap once. */
    @JvmField
    var isAnimationEnabled: Boolean = false

    /** A dynamic-data link carried a table number. */
    @JvmField
    var isDarkTheme: Boolean = false

    /** A dynamic-data link carried a table number, until the business screen has used it. */
    @JvmField
    var emojiCompatReady: Boolean = false

    /** That table number. */
    @JvmField
    var defaultSubtitle: String = ""
}
