/*
 * Keeps the app's palette in three forms that share the same base colours: packed Long constants,
 * Color properties fixed to the light palette, and members that choose between a light and a dark
 * colour. The Long members that take a Composer choose through pick, which reads the night bits of
 * the configuration the composition provides. The @Composable members without a composer choose
 * through themed, which asks ComposeTheme.isDark instead. The two kinds therefore agree only while
 * ComposeTheme.isDark matches the configuration's night bits.
 */
package app.ui.compose2

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import app.ui.theme.ComposeTheme
import s0.raw

/**
 * The app's colours. Compiled-form code reads them as raw Long values: the brand constants, the
 * members that take the composer, and those that take (alpha, composer, default mask), where a
 * set mask bit or an alpha of 0 keeps the colour opaque. Kotlin screens read them as Color: the
 * properties and the composable members without a composer. Theme-dependent colours follow the
 * system's dark setting.
 */
object AppColors {
    // Brand colours as raw (packed) Color values: Primary is the light theme's primary and the dark
    // theme's background, Secondary the opposite role, Tertiary the accent of text.
    @JvmField val Primary: Long = Color(0xFF011E0F).raw
    @JvmField val Secondary: Long = Color(0xFF7A8C84).raw
    @JvmField val Tertiary: Long = Color(0xFF00D66F).raw
    @JvmField val Light: Long = Color(0xFFFFFFFF).raw
    @JvmField val Dark: Long = Color(0xFF1C1C1E).raw
    /**
     * Must stay below Secondary. Object properties initialise in declaration order, and an earlier
     * read of Secondary would see 0.
     */
    @JvmField val SecondaryAccent: Long = Secondary
    /**
     * Same literal as Dark, but a separate value: editing one leaves the other as it is.
     */
    @JvmField val darkSurface: Long = Color(0xFF1C1C1E).raw
    /**
     * Same literal as the private cardLight below, but the two are not linked, and the themed card
     * members read cardLight.
     */
    @JvmField val lightSurface: Long = Color(0xFFF6F8FA).raw
    /**
     * outline(composer) and outlineColor(composer) read lineLight, not this constant, so changing
     * OUTLINE does not change them.
     */
    @JvmField val OUTLINE: Long = Color(0xFFDADDE1).raw
    @JvmField val SELECTED_BORDER: Long = Color(0xFF00A355).raw
    /**
     * Same literal as Primary, written out again rather than read from Primary.
     */
    @JvmField val darkBars: Long = Color(0xFF011E0F).raw

    /**
     * Private base colours that the members below pair as (light, dark): textDark, grey, lineLight
     * and cardLight serve the light theme, and textLight, lineLight's partner lineDark and
     * cardDark serve the dark one; green is used on both.
     */
    private val textDark = Color(0xFF1C1C1E)
    private val textLight = Color(0xFFFFFFFF)
    private val grey = Color(0xFF6A7383)
    private val green = Color(0xFF00A355)
    private val lineLight = Color(0xFFDADDE1)
    private val lineDark = Color(0xFF3A3A3C)
    private val cardLight = Color(0xFFF6F8FA)
    private val cardDark = Color(0xFF2C2C2E)

    /**
     * Fixed Colors that ignore the theme. Several share a name with a theme-aware function below
     * that differs on dark, for example primary here against primary(), which turns to Secondary
     * there.
     */
    val primary: Color = Color(Primary.toULong())
    val secondary: Color = Color(Secondary.toULong())
    val tertiary: Color = Color(Tertiary.toULong())
    val accent: Color = green
    val action: Color = green
    val highlight: Color = Color(0xFFE6F7EE)
    val available: Color = green
    val unavailable: Color = Color(0xFFB0B8C1)
    val background: Color = Color.White
    val surface: Color = Color.White
    val surfaceColor: Color = Color.White
    val badgeBackground: Color = Color(0xFFFF2F4C)
    val borderColor: Color = lineLight
    val borderLight: Color = lineLight
    val borderDark: Color = lineDark
    val cardBorder: Color = lineLight
    /**
     * Rebuilt from the packed SELECTED_BORDER, so it follows that constant.
     */
    val selectedBorder: Color = Color(SELECTED_BORDER.toULong())
    val lineColor: Color = lineLight
    val dividerLight: Color = lineLight
    val dividerDark: Color = lineDark
    /**
     * Always the Primary colour, while buttonBackground() switches to green on the dark theme.
     */
    val buttonBackground: Color = Color(Primary.toULong())
    val buttonText: Color = textLight
    val chipText: Color = textDark
    val textColor: Color = textDark
    /** Secondary text, such as a footer's disclaimer. */
    val mutedTextColor: Color = grey
    val textPrimary: Color = textDark
    val primaryText: Color = textDark
    val textSecondary: Color = grey
    val secondaryText: Color = grey
    val textOnDark: Color = textLight
    val textOnLight: Color = textDark
    val pagerCardText: Color = textLight
    val iconDark: Color = textDark
    val iconLight: Color = textLight
    val iconSecondary: Color = grey
    val darkIconTint: Color = textDark
    val authHeaderLight: Color = cardLight
    val authHeaderDark: Color = Color(Primary.toULong())
    val onSecondaryContainer: Color = textDark
    val rewardAccent: Color = Color(Tertiary.toULong())
    val stampAccent: Color = Color(Tertiary.toULong())
    val screenGradient: Color = cardLight
    val scrim: Color = Color(0x66000000)

    /** Whether the dark palette applies, read from the configuration the composition sees. */
    private fun dark(composer: Composer): Boolean =
        composer.consume(LocalConfiguration).uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /**
     * Returns the chosen colour's packed bits: Color.value is a ULong and toLong keeps every bit,
     * so Color(result.toULong()) gives back the same colour.
     */
    private fun pick(composer: Composer, light: Color, dark: Color): Long =
        (if (dark(composer)) dark else light).value.toLong()

    private fun pick(composer: Composer, light: Color, dark: Color, alpha: Float, mask: Int): Long {
        val base = if (dark(composer)) dark else light
        // Mask bit 0 set means the caller left alpha at its default, so the colour is returned
        // unchanged. Alpha 0 or below also leaves it unchanged, so no call can make it fully
        // transparent. Example: alpha 0.5 with mask 0 gives the colour at half opacity, and alpha
        // 0.5 with mask 1 gives it as defined.
        val color = if (mask and 1 != 0 || alpha <= 0f) base else base.copy(alpha = alpha)
        return color.value.toLong()
    }

    @Composable
    private fun themed(light: Color, dark: Color, alpha: Float = 1f): Color {
        // Has no mask, so only an alpha of 0 or below skips the copy. The default 1f copies with
        // alpha 1, which replaces any alpha the base colour had.
        val base = if (ComposeTheme.isDark()) dark else light
        return if (alpha <= 0f) base else base.copy(alpha = alpha)
    }

    // Main text.
    @Composable fun textPrimary(): Color = themed(textDark, textLight)
    fun textPrimary(composer: Composer): Long = pick(composer, textDark, textLight)
    fun textPrimary(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, textDark, textLight, alpha, mask)
    @Composable fun primaryText(): Color = themed(textDark, textLight)
    fun primaryText(composer: Composer): Long = pick(composer, textDark, textLight)
    fun primaryText(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, textDark, textLight, alpha, mask)
    /**
     * Alpha defaults to 1, so textColor() gives the opaque text colour. An alpha of 0 also gives
     * it opaque rather than invisible.
     */
    @Composable fun textColor(alpha: Float = 1f): Color = themed(textDark, textLight, alpha)
    fun textColor(composer: Composer): Long = pick(composer, textDark, textLight)
    fun textColor(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, textDark, textLight, alpha, mask)
    fun textDefault(composer: Composer): Long = pick(composer, textDark, textLight)
    fun textTitle(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, textDark, textLight, alpha, mask)
    fun textBody(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, textDark, textLight, alpha, mask)
    fun bodyText(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, textDark, textLight, alpha, mask)
    fun bodyTextColor(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, textDark, textLight, alpha, mask)
    fun titleColor(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, textDark, textLight, alpha, mask)
    fun titleText(composer: Composer): Long = pick(composer, textDark, textLight)
    fun titleText(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, textDark, textLight, alpha, mask)
    @Composable fun headlineColor(): Color = themed(textDark, textLight)
    @Composable fun cardText(): Color = themed(textDark, textLight)
    fun cardText(composer: Composer): Long = pick(composer, textDark, textLight)
    @Composable fun pagerText(): Color = themed(textDark, textLight)
    /**
     * Returns the text pair, dark on the light theme and light on the dark one, not a background
     * colour.
     */
    fun onBackground(composer: Composer): Long = pick(composer, textDark, textLight)
    fun onBackground(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, textDark, textLight, alpha, mask)
    @Composable fun onSurface(alpha: Float = 1f): Color = themed(textDark, textLight, alpha)
    fun onSurface(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, textDark, textLight, alpha, mask)
    fun contentColor(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, textDark, textLight, alpha, mask)
    /**
     * Same light and dark pair as textPrimary.
     */
    @Composable fun color(): Color = themed(textDark, textLight)

    // Secondary, hint and muted text.
    @Composable fun textSecondary(): Color = themed(grey, Color(0xFFB0B8C1))
    /**
     * The dark colour is written out at every member of this group rather than shared, so changing
     * it means changing each line.
     */
    fun textSecondary(composer: Composer): Long = pick(composer, grey, Color(0xFFB0B8C1))
    fun textSecondary(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, grey, Color(0xFFB0B8C1), alpha, mask)
    @Composable fun secondaryText(): Color = themed(grey, Color(0xFFB0B8C1))
    fun secondaryText(composer: Composer): Long = pick(composer, grey, Color(0xFFB0B8C1))
    fun secondaryText(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, grey, Color(0xFFB0B8C1), alpha, mask)
    fun textTertiary(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, grey, Color(0xFFB0B8C1), alpha, mask)
    fun textHint(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, grey, Color(0xFFB0B8C1), alpha, mask)
    fun muted(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, grey, Color(0xFFB0B8C1), alpha, mask)
    fun onSurfaceVariant(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, grey, Color(0xFFB0B8C1), alpha, mask)
    @Composable fun captionText(): Color = themed(grey, Color(0xFFB0B8C1))
    fun captionText(composer: Composer): Long = pick(composer, grey, Color(0xFFB0B8C1))
    fun labelColor(composer: Composer): Long = pick(composer, grey, Color(0xFFB0B8C1))
    /**
     * Uses the main text pair, not grey, and dims it only through alpha: fadedText(0.6f) gives
     * textDark at 60% opacity on the light theme.
     */
    @Composable fun fadedText(alpha: Float): Color = themed(textDark, textLight, alpha)

    // Icons.
    @Composable fun iconTint(alpha: Float = 1f): Color = themed(textDark, textLight, alpha)
    /**
     * Icons take the same pair as main text, so icons and text change together.
     */
    fun iconTint(composer: Composer): Long = pick(composer, textDark, textLight)
    fun iconTint(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, textDark, textLight, alpha, mask)
    fun icon(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, textDark, textLight, alpha, mask)
    @Composable fun tint(alpha: Float): Color = themed(textDark, textLight, alpha)

    // Accents.
    @Composable fun primary(): Color = themed(Color(Primary.toULong()), Color(Secondary.toULong()))
    /**
     * Swapped against primary(): Secondary on the light theme, Primary on the dark one.
     */
    fun secondary(alpha: Float, composer: Composer, mask: Int): Long = pick(composer, Color(Secondary.toULong()), Color(Primary.toULong()), alpha, mask)
    @Composable fun accent(): Color = green
    /**
     * Does not read the composer, so it gives the same green on both themes.
     */
    fun accent(composer: Composer): Long = green.value.toLong()
    /**
     * The light colour is the highlight property above, which is declared first and so is already
     * set when this runs.
     */
    fun highlight(composer: Composer): Long = pick(composer, highlight, Color(0xFF123D2A))
    @Composable fun switchTrack(): Color = themed(lineLight, lineDark)

    // Surfaces.
    @Composable fun background(): Color = themed(Color.White, Color(Dark.toULong()))
    /**
     * The dark surfaces are built from the Dark constant, while the sheet and card members use
     * cardDark.
     */
    fun background(composer: Composer): Long = pick(composer, Color.White, Color(Dark.toULong()))
    @Composable fun surface(): Color = themed(Color.White, Color(Dark.toULong()))
    fun surface(composer: Composer): Long = pick(composer, Color.White, Color(Dark.toULong()))
    @Composable fun surfaceColor(): Color = themed(Color.White, Color(Dark.toULong()))
    fun surfaceColor(composer: Composer): Long = pick(composer, Color.White, Color(Dark.toULong()))
    fun sheetBackground(composer: Composer): Long = pick(composer, Color.White, cardDark)
    @Composable fun sheetBackground(): Color = themed(Color.White, cardDark)
    @Composable fun dialogBackground(): Color = themed(Color.White, cardDark)
    /**
     * Differs from the file-level cardBackgroundColor, whose light value is plain white rather
     * than cardLight.
     */
    @Composable fun cardBackground(): Color = themed(cardLight, cardDark)
    fun cardBackground(composer: Composer): Long = pick(composer, cardLight, cardDark)
    fun cardColor(composer: Composer): Long = pick(composer, cardLight, cardDark)
    fun chipBackground(composer: Composer): Long = pick(composer, cardLight, cardDark)
    /**
     * Bars take the same pair as background, so they follow the screen colour on both themes.
     */
    fun topBarColor(composer: Composer): Long = pick(composer, Color.White, Color(Dark.toULong()))
    fun navigationBarColor(composer: Composer): Long = pick(composer, Color.White, Color(Dark.toULong()))
    /**
     * Green on the dark theme, unlike the fixed buttonBackground property.
     */
    @Composable fun buttonBackground(): Color = themed(Color(Primary.toULong()), green)

    // Lines.
    @Composable fun divider(): Color = themed(lineLight, lineDark)
    /**
     * All line members share the lineLight and lineDark pair.
     */
    fun divider(composer: Composer): Long = pick(composer, lineLight, lineDark)
    @Composable fun dividerColor(): Color = themed(lineLight, lineDark)
    fun dividerColor(composer: Composer): Long = pick(composer, lineLight, lineDark)
    @Composable fun borderColor(): Color = themed(lineLight, lineDark)
    fun borderColor(composer: Composer): Long = pick(composer, lineLight, lineDark)
    @Composable fun cardBorder(): Color = themed(lineLight, lineDark)
    fun outline(composer: Composer): Long = pick(composer, lineLight, lineDark)
    fun outlineColor(composer: Composer): Long = pick(composer, lineLight, lineDark)
}

/** Background of cards: dark grey on the dark theme, white on the light one. */
@Composable
fun cardBackgroundColor(): Color = if (ComposeTheme.isDark()) Color(0xFF2C2C2E) else Color.White
