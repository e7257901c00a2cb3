/*
 * Reads the host Android context's Material3 theme attributes into a Compose MaterialTheme and
 * renders content inside it. applyMdc3Theme first builds a cache key for the context theme. It
 * does this with a reflective getKey lookup that runs once per process and is stored in the
 * object's fields. Inside remember, it then obtains one TypedArray, reads color, typography and
 * shape attributes by index, recycles the array and wraps the parts in Theme3Parameters. The
 * enable flags decide which parts are read, and a disabled part stays null. The read throws when
 * the theme lacks the checked attribute or a needed style or shape reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.theme

import android.content.Context
import android.content.res.Resources
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.core.content.res.getResourceIdOrThrow
import app.theme.attrs.ThemeAttributes
import java.lang.reflect.Method

/**
 * Bridges the host context's Material3 theme into Compose.
 *
 *  - `applyMdc3Theme` builds a [Theme3Parameters] from the host context's
 *    Material3 theme attrs (color scheme + typography + shapes), caching the
 *    result keyed by `Resources.Theme.getKey()` so the attributes are only read
 *    again when the context's theme changes.
 *  - Parts that are not read stay null and fall back to the current
 *    [MaterialTheme] values.
 */
object Mdc3ThemeHost {

    /**
     * Holds the reflective handle for Resources.Theme.getKey, and stays null when the lookup
     * failed. Every call shares it, because the object is a process-wide singleton.
     */
    private var getKeyMethod: Method? = null
    /**
     * Set after the first lookup attempt, whether or not it succeeded, so a failing
     * getDeclaredMethod is not retried on every recomposition.
     */
    private var keyMethodLoaded = false

    /**
     * Material3 default shapes, built once, whose entries are passed to the matching parseShape
     * calls.
     */
    private val defaultShapes = Shapes()

    /**
     * The context supplies both the theme and the styled attributes. The three enable flags pick
     * which parts are read. isDarkTheme and the optional font family are forwarded to every
     * parseTextStyle call. resourcePlatformFile turns on the font family lookup. content composes
     * inside the resulting MaterialTheme.
     */
    @Composable
    fun applyMdc3Theme(
        context: Context = LocalContext.current,
        enableColorScheme: Boolean = true,
        enableTypography: Boolean = true,
        enableShape: Boolean = true,
        isDarkTheme: Boolean = false,
        resourcePlatformFile: Boolean = false,
        content: @Composable () -> Unit
    ) {
        val theme = context.theme
        // The declared-method lookup runs only on the first call, and later calls go straight to
        // the cached handle.
        if (!keyMethodLoaded) {
            try {
                val declaredMethod = Resources.Theme::class.java.getDeclaredMethod("getKey")
                // setAccessible turns off Java access checks, so invoke can reach the method even
                // though reflection would otherwise refuse it.
                declaredMethod.isAccessible = true
                getKeyMethod = declaredMethod
            } catch (e: ReflectiveOperationException) {
                // Without the key method the theme object itself is used as the cache key.
            }
            // Marked as loaded even after a failure, so getKeyMethod stays null and every later
            // call uses the Theme object as the key.
            keyMethodLoaded = true
        }
        // Null when the method could not be found or the invoke fails.
        val themeKey = getKeyMethod?.let {
            try {
                // invoke runs on every composition of this function; only the Method lookup itself
                // is cached.
                it.invoke(theme)
            } catch (e: ReflectiveOperationException) {
                null
            }
        }
        // When getKey is unavailable, the Theme instance itself is the key. remember compares keys
        // with equals, so the cache is reused only while that comparison holds.
        val hostThemeKey = themeKey ?: context.theme
        // Read outside remember because a CompositionLocal can't be read inside its non-composable
        // calculation block. The captured direction is passed to each parseShape call.
        val layoutDirection = LocalLayoutDirection.current
        // Only hostThemeKey invalidates the cache. Changing the enable flags, isDarkTheme,
        // resourcePlatformFile or the layout direction alone reuses the earlier result until the
        // theme key changes.
        val resolvedTheme = remember(hostThemeKey) {
            // Every resource and attribute read inside the cached block goes through this captured
            // context.
            val currentContext = context
            // Density built from the context's display metrics density and configuration font
            // scale, then forwarded to each parseTextStyle call.
            val metrics = Density(currentContext)

            // Resolves every attribute in AttributeChecker.attrs against the context theme in one
            // call. All later reads use positions in that list, so each number below must stay in
            // step with the list's order.
            val typedArray = currentContext.obtainStyledAttributes(
                AttributeChecker.attrs
            )

            // If index 31 has no value, nothing else is read and the call fails before any color,
            // typography or shape lookup.
            if (!typedArray.hasValue(31)) {
                throw IllegalArgumentException("createMdc3Theme requires the host context's theme to extend Theme.Material3")
            }

            // Each color is looked up at its own index, and those indices don't follow the
            // builder's slot order. For example, inversePrimary is read from 20 and onPrimary from
            // 7, so the local's name decides where it goes, not its read position.
            val colorScheme = if (enableColorScheme) {
                val primary = ThemeAttributes.parseColor(
                    typedArray,
                    18
                )
                val onPrimary = ThemeAttributes.parseColor(
                    typedArray,
                    7
                )
                val inversePrimary = ThemeAttributes.parseColor(
                    typedArray,
                    20
                )
                val primaryContainer = ThemeAttributes.parseColor(
                    typedArray,
                    19
                )
                val onPrimaryContainer = ThemeAttributes.parseColor(
                    typedArray,
                    8
                )
                val secondary = ThemeAttributes.parseColor(
                    typedArray,
                    21
                )
                val onSecondary = ThemeAttributes.parseColor(
                    typedArray,
                    9
                )
                val secondaryContainer = ThemeAttributes.parseColor(
                    typedArray,
                    22
                )
                val onSecondaryContainer = ThemeAttributes.parseColor(
                    typedArray,
                    10
                )
                val tertiary = ThemeAttributes.parseColor(
                    typedArray,
                    26
                )
                val onTertiary = ThemeAttributes.parseColor(
                    typedArray,
                    14
                )
                val tertiaryContainer = ThemeAttributes.parseColor(
                    typedArray,
                    27
                )
                val onTertiaryContainer = ThemeAttributes.parseColor(
                    typedArray,
                    15
                )
                val background = ThemeAttributes.parseColor(
                    typedArray,
                    0
                )
                val onBackground = ThemeAttributes.parseColor(
                    typedArray,
                    4
                )
                val surface = ThemeAttributes.parseColor(
                    typedArray,
                    23
                )
                val onSurface = ThemeAttributes.parseColor(
                    typedArray,
                    11
                )
                val surfaceVariant = ThemeAttributes.parseColor(
                    typedArray,
                    25
                )
                val onSurfaceVariant = ThemeAttributes.parseColor(
                    typedArray,
                    13
                )
                val surfaceTint = ThemeAttributes.parseColor(
                    typedArray,
                    28
                )
                val inverseSurface = ThemeAttributes.parseColor(
                    typedArray,
                    24
                )
                val inverseOnSurface = ThemeAttributes.parseColor(
                    typedArray,
                    12
                )
                val outline = ThemeAttributes.parseColor(
                    typedArray,
                    16
                )
                val outlineVariant = ThemeAttributes.parseColor(
                    typedArray,
                    17
                )
                val error = ThemeAttributes.parseColor(
                    typedArray,
                    2
                )
                val onError = ThemeAttributes.parseColor(
                    typedArray,
                    5
                )
                val errorContainer = ThemeAttributes.parseColor(
                    typedArray,
                    3
                )
                val onErrorContainer = ThemeAttributes.parseColor(
                    typedArray,
                    6
                )
                val scrim = ThemeAttributes.parseColor(
                    typedArray,
                    32
                )
                // When the theme doesn't set this flag, the default true selects lightColorScheme.
                val isLight = typedArray.getBoolean(
                    30,
                    true
                )
                // Both builders take the same 29 colors positionally in the Material3 parameter
                // order, so inversePrimary is read third but passed fifth. Every argument has the
                // same type, so moving one silently swaps two colors instead of failing to
                // compile.
                val colorScheme1 = if (isLight) {
                    lightColorScheme(
                        primary,
                        onPrimary,
                        primaryContainer,
                        onPrimaryContainer,
                        inversePrimary,
                        secondary,
                        onSecondary,
                        secondaryContainer,
                        onSecondaryContainer,
                        tertiary,
                        onTertiary,
                        tertiaryContainer,
                        onTertiaryContainer,
                        background,
                        onBackground,
                        surface,
                        onSurface,
                        surfaceVariant,
                        onSurfaceVariant,
                        surfaceTint,
                        inverseSurface,
                        inverseOnSurface,
                        error,
                        onError,
                        errorContainer,
                        onErrorContainer,
                        outline,
                        outlineVariant,
                        scrim
                    )
                } else {
                    // Takes the same 29 arguments in the same order as the light branch, so any
                    // edit to one branch must be mirrored in the other.
                    darkColorScheme(
                        primary,
                        onPrimary,
                        primaryContainer,
                        onPrimaryContainer,
                        inversePrimary,
                        secondary,
                        onSecondary,
                        secondaryContainer,
                        onSecondaryContainer,
                        tertiary,
                        onTertiary,
                        tertiaryContainer,
                        onTertiaryContainer,
                        background,
                        onBackground,
                        surface,
                        onSurface,
                        surfaceVariant,
                        onSurfaceVariant,
                        surfaceTint,
                        inverseSurface,
                        inverseOnSurface,
                        error,
                        onError,
                        errorContainer,
                        onErrorContainer,
                        outline,
                        outlineVariant,
                        scrim
                    )
                }
                colorScheme1
            } else null

            // Typography is read only when enabled. Each of the 15 Material3 text styles comes
            // from a text appearance resource id stored at its own index.
            val typography = if (enableTypography) {
                // The font family lookup happens only when resourcePlatformFile is true. Otherwise
                // null is passed to every parseTextStyle call.
                val fontFamily = if (resourcePlatformFile) {
                    // Tries index 29 first and falls back to index 1 only when parseFontFamily
                    // returns null there. If both return null, fontFamily stays null.
                    val parsedFontFamily = ThemeAttributes.parseFontFamily(
                        typedArray,
                        29
                    ) ?: ThemeAttributes.parseFontFamily(
                        typedArray,
                        1
                    )
                    // Unwraps the Compose FontFamily from the parse result, and null passes
                    // through unchanged.
                    parsedFontFamily?.fontFamily
                } else null

                // getResourceIdOrThrow throws IllegalArgumentException when the attribute at that
                // index is not defined. Once typography is enabled, all 15 style references must
                // be set, or the remember block fails.
                val displayLarge = ThemeAttributes.parseTextStyle(
                    currentContext,
                    typedArray.getResourceIdOrThrow(41),
                    metrics,
                    isDarkTheme,
                    fontFamily
                )
                val displayMedium = ThemeAttributes.parseTextStyle(
                    currentContext,
                    typedArray.getResourceIdOrThrow(42),
                    metrics,
                    isDarkTheme,
                    fontFamily
                )
                val displaySmall = ThemeAttributes.parseTextStyle(
                    currentContext,
                    typedArray.getResourceIdOrThrow(43),
                    metrics,
                    isDarkTheme,
                    fontFamily
                )
                val headlineLarge = ThemeAttributes.parseTextStyle(
                    currentContext,
                    typedArray.getResourceIdOrThrow(44),
                    metrics,
                    isDarkTheme,
                    fontFamily
                )
                val headlineMedium = ThemeAttributes.parseTextStyle(
                    currentContext,
                    typedArray.getResourceIdOrThrow(45),
                    metrics,
                    isDarkTheme,
                    fontFamily
                )
                val headlineSmall = ThemeAttributes.parseTextStyle(
                    currentContext,
                    typedArray.getResourceIdOrThrow(46),
                    metrics,
                    isDarkTheme,
                    fontFamily
                )
                // The style indices are not grouped in Material order: titles sit at 50 to 52
                // while body styles sit at 38 to 40. Keep each index beside its own local when
                // editing.
                val titleLarge = ThemeAttributes.parseTextStyle(
                    currentContext,
                    typedArray.getResourceIdOrThrow(50),
                    metrics,
                    isDarkTheme,
                    fontFamily
                )
                val titleMedium = ThemeAttributes.parseTextStyle(
                    currentContext,
                    typedArray.getResourceIdOrThrow(51),
                    metrics,
                    isDarkTheme,
                    fontFamily
                )
                val titleSmall = ThemeAttributes.parseTextStyle(
                    currentContext,
                    typedArray.getResourceIdOrThrow(52),
                    metrics,
                    isDarkTheme,
                    fontFamily
                )
                val bodyLarge = ThemeAttributes.parseTextStyle(
                    currentContext,
                    typedArray.getResourceIdOrThrow(38),
                    metrics,
                    isDarkTheme,
                    fontFamily
                )
                val bodyMedium = ThemeAttributes.parseTextStyle(
                    currentContext,
                    typedArray.getResourceIdOrThrow(39),
                    metrics,
                    isDarkTheme,
                    fontFamily
                )
                val bodySmall = ThemeAttributes.parseTextStyle(
                    currentContext,
                    typedArray.getResourceIdOrThrow(40),
                    metrics,
                    isDarkTheme,
                    fontFamily
                )
                val labelLarge = ThemeAttributes.parseTextStyle(
                    currentContext,
                    typedArray.getResourceIdOrThrow(47),
                    metrics,
                    isDarkTheme,
                    fontFamily
                )
                val labelMedium = ThemeAttributes.parseTextStyle(
                    currentContext,
                    typedArray.getResourceIdOrThrow(48),
                    metrics,
                    isDarkTheme,
                    fontFamily
                )
                val labelSmall = ThemeAttributes.parseTextStyle(
                    currentContext,
                    typedArray.getResourceIdOrThrow(49),
                    metrics,
                    isDarkTheme,
                    fontFamily
                )

                // Typography takes the 15 styles positionally in display, headline, title, body,
                // label order, from large to small within each group. The locals follow that order
                // whatever their attribute indices are.
                Typography(
                    displayLarge,
                    displayMedium,
                    displaySmall,
                    headlineLarge,
                    headlineMedium,
                    headlineSmall,
                    titleLarge,
                    titleMedium,
                    titleSmall,
                    bodyLarge,
                    bodyMedium,
                    bodySmall,
                    labelLarge,
                    labelMedium,
                    labelSmall
                )
            } else null

            // Each shape resolves a shape appearance resource id through parseShape. The call
            // passes the captured layout direction and the matching defaultShapes entry. A missing
            // reference throws, just as it does for typography.
            val shapes = if (enableShape) {
                val extraSmallShape = ThemeAttributes.parseShape(
                    currentContext,
                    typedArray.getResourceIdOrThrow(34),
                    layoutDirection,
                    defaultShapes.extraSmall
                )

                // The shape indices don't follow size: extraLarge is 33, extraSmall 34, large 35,
                // medium 36 and small 37.
                val smallShape = ThemeAttributes.parseShape(
                    currentContext,
                    typedArray.getResourceIdOrThrow(37),
                    layoutDirection,
                    defaultShapes.small
                )

                val mediumShape = ThemeAttributes.parseShape(
                    currentContext,
                    typedArray.getResourceIdOrThrow(36),
                    layoutDirection,
                    defaultShapes.medium
                )
                val largeShape = ThemeAttributes.parseShape(
                    currentContext,
                    typedArray.getResourceIdOrThrow(35),
                    layoutDirection,
                    defaultShapes.large
                )

                val extraLargeShape = ThemeAttributes.parseShape(
                    currentContext,
                    typedArray.getResourceIdOrThrow(33),
                    layoutDirection,
                    defaultShapes.extraLarge
                )

                // Shapes takes extraSmall, small, medium, large and extraLarge positionally, from
                // smallest to largest.
                Shapes(
                    extraSmallShape,
                    smallShape,
                    mediumShape,
                    largeShape,
                    extraLargeShape
                )
            } else null

            // Recycled after the last indexed read, because a recycled TypedArray goes back to a
            // shared pool and must not be read again.
            typedArray.recycle()
            // This value is what remember stores for the current key, with each disabled part left
            // as null.
            Theme3Parameters(
                colorScheme = colorScheme, typography = typography,
                shapes = shapes
            )
        }
        // The fallbacks are read from the composition at this call site. They come from whatever
        // MaterialTheme wraps this call, or from the Material3 defaults when none does.
        MaterialTheme(
            colorScheme = resolvedTheme.colorScheme ?: MaterialTheme.colorScheme,
            typography = resolvedTheme.typography ?: MaterialTheme.typography,
            shapes = resolvedTheme.shapes ?: MaterialTheme.shapes,
        ) {
            // content reads the merged values through MaterialTheme's composition locals, so
            // nested MaterialTheme lookups see the resolved theme.
            content()
        }
    }

}
