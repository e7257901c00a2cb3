/*
 * Turns values read from Android theme attributes into Compose theme pieces: colours and font
 * families from a TypedArray the caller has already obtained, and text styles and corner shapes
 * from a style resource id, which parseTextStyle and parseShape open and recycle themselves.
 * parseTextStyle reuses parseColor and parseFontFamily on its own array, so their null and
 * fallback rules carry into the style. Unset attributes come back as Unspecified, null or the
 * caller's fallback rather than as errors.
 */
package app.theme.attrs

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.TypedValue
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.jalbenia.tech.places.R
import kotlin.math.roundToInt

/** Reads Compose colours, fonts, text styles and shapes from the values of a theme's attributes. */
object ThemeAttributes {

    /** A font family with the weight its name implies ("sans-serif-medium" is SansSerif, Medium). */
    class FontFamilyWithWeight(val fontFamily: FontFamily, val weight: FontWeight = FontWeight.Normal)

    /** The colour at [index], or [fallback] when the attribute is unset. */
    fun parseColor(typedArray: TypedArray, index: Int, fallback: Color = Color.Unspecified): Color {
        /**
         * Without this check an unset colour would come back as the transparent 0 default instead
         * of the fallback.
         */
        if (!typedArray.hasValue(index)) return fallback
        val list = typedArray.getColorStateList(index)
        /**
         * A selector yields its default colour, and a plain colour value gives the same ARGB int;
         * the raw getColor read is used only when no state list is returned.
         */
        return Color(list?.defaultColor ?: typedArray.getColor(index, 0))
    }

    /** The font family at [index]: a generic family name or a font resource; null when unset or unknown. */
    fun parseFontFamily(typedArray: TypedArray, index: Int): FontFamilyWithWeight? {
        val value = TypedValue()
        // Only text values qualify; a colour, reference or missing value gives null.
        if (!typedArray.getValue(index, value) || value.type != TypedValue.TYPE_STRING) return null
        val name = value.string?.toString() ?: return null
        // A font resource reaches the theme as its file path (such as "res/font/...") together
        // with a nonzero resource id. Such a font is loaded as a single Font of normal weight.
        if (value.resourceId != 0 && name.startsWith("res/")) {
            return FontFamilyWithWeight(FontFamily(Font(value.resourceId)))
        }
        // Any other name, for example "sans-serif-condensed", gives null, so parseTextStyle falls
        // back to its default family.
        return when (name) {
            "sans-serif" -> FontFamilyWithWeight(FontFamily.SansSerif)
            "sans-serif-thin" -> FontFamilyWithWeight(FontFamily.SansSerif, FontWeight.Thin)
            "sans-serif-light" -> FontFamilyWithWeight(FontFamily.SansSerif, FontWeight.Light)
            "sans-serif-medium" -> FontFamilyWithWeight(FontFamily.SansSerif, FontWeight.Medium)
            "sans-serif-black" -> FontFamilyWithWeight(FontFamily.SansSerif, FontWeight.Black)
            "serif" -> FontFamilyWithWeight(FontFamily.Serif)
            "cursive" -> FontFamilyWithWeight(FontFamily.Cursive)
            "monospace" -> FontFamilyWithWeight(FontFamily.Monospace)
            else -> null
        }
    }

    /**
     * obtainStyledAttributes expects the attribute ids in ascending order. Sorting moves them away
     * from the listed order, so parseTextStyle finds each index by value instead of assuming one.
     */
    private val textAppearanceAttrs = intArrayOf(
        android.R.attr.textSize, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.fontFamily,
        android.R.attr.letterSpacing
    ).sortedArray()

    /**
     * The TextStyle of the text appearance [id]: its size, style, family (else [defaultFontFamily]),
     * letter spacing, and its colour only when [setTextColors] is set.
     */
    fun parseTextStyle(
        context: Context, id: Int, density: Density, setTextColors: Boolean, defaultFontFamily: FontFamily?
    ): TextStyle {
        val a = context.obtainStyledAttributes(id, textAppearanceAttrs)
        fun at(attr: Int) = textAppearanceAttrs.indexOf(attr)
        val size = at(android.R.attr.textSize)
        // getDimension returns pixels with font scale and density already applied, and toSp undoes
        // both. For example, 14sp at density 2 and font scale 1 reads as 28px and comes back as
        // 14sp.
        val fontSize = if (a.hasValue(size)) with(density) { a.getDimension(size, 0f).toSp() } else TextUnit.Unspecified
        val spacing = at(android.R.attr.letterSpacing)
        // The attribute is already in em, so 0.1 becomes 0.1.em.
        val letterSpacing = if (a.hasValue(spacing)) a.getFloat(spacing, 0f).em else TextUnit.Unspecified
        val color = if (setTextColors) parseColor(a, at(android.R.attr.textColor)) else Color.Unspecified
        // A flag field that is 0 when unset: bold is 1, italic is 2, and bold italic is 3.
        val textStyle = a.getInt(at(android.R.attr.textStyle), Typeface.NORMAL)
        val family = parseFontFamily(a, at(android.R.attr.fontFamily))
        // Every read happens before this line, because a recycled TypedArray must not be read
        // again.
        a.recycle()
        val bold = textStyle and Typeface.BOLD != 0
        // Bold overrides the family's own weight, so "sans-serif-medium" with textStyle 1 is drawn
        // Bold. With neither set, the weight stays null and the style leaves it unspecified.
        return TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = if (bold) FontWeight.Bold else family?.weight,
            fontStyle = if (textStyle and Typeface.ITALIC != 0) FontStyle.Italic else FontStyle.Normal,
            fontFamily = family?.fontFamily ?: defaultFontFamily,
            letterSpacing = letterSpacing
        )
    }

    /**
     * Sorted for obtainStyledAttributes, which is why parseShape also looks up each index with
     * indexOf.
     */
    private val shapeAttrs = intArrayOf(R.attr.cornerFamily, R.attr.cornerSize).sortedArray()

    /**
     * The shape of the shape appearance [id]: rounded or cut corners of its corner size, or
     * [fallback] when it sets no size.
     */
    @Suppress("UNUSED_PARAMETER")
    fun parseShape(context: Context, id: Int, layoutDirection: LayoutDirection, fallback: CornerBasedShape): CornerBasedShape {
        val a = context.obtainStyledAttributes(id, shapeAttrs)
        val sizeIndex = shapeAttrs.indexOf(R.attr.cornerSize)
        val value = TypedValue()
        // A size of any other type, or no size at all, leads to the fallback below.
        val size: CornerSize? = if (!a.getValue(sizeIndex, value)) null else when (value.type) {
            // The pixel size divided by the screen density gives dp: 24px at density 3 becomes
            // 8dp.
            TypedValue.TYPE_DIMENSION ->
                CornerSize((a.getDimension(sizeIndex, 0f) / context.resources.displayMetrics.density).dp)
            // The fraction is read on a base of 100 and rounded to a whole percent, so 12.4%
            // becomes CornerSize(12).
            TypedValue.TYPE_FRACTION -> CornerSize(value.getFraction(100f, 100f).roundToInt())
            else -> null
        }
        // Only the value 1 selects cut corners; 0, an unset value or any other value gives rounded
        // corners.
        val cut = a.getInt(shapeAttrs.indexOf(R.attr.cornerFamily), 0) == 1
        a.recycle()
        // A corner family set without a size is ignored, and the caller's shape is kept.
        if (size == null) return fallback
        return if (cut) CutCornerShape(size) else RoundedCornerShape(size)
    }
}
