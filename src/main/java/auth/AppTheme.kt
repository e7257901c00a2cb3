package auth

import kotlinx.serialization.Serializable

/** The branded app's stored theme: its dark and light colours (null when the backend sent none). */
@Serializable
data class AppTheme(
    val dark: ThemeColors? = null,
    val light: ThemeColors? = null,
) {
    class Builder {
        private var theme = AppTheme()
        fun setDark(value: ThemeColors.Builder?) = apply { theme = theme.copy(dark = value?.build()) }
        fun setLight(value: ThemeColors.Builder?) = apply { theme = theme.copy(light = value?.build()) }
        fun build(): AppTheme = theme
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
        @JvmStatic fun getDefaultInstance(): AppTheme = AppTheme()
    }
}
