/*
 * Parses a subtitle format line into the column positions of the start, end, style and text fields
 * plus the field count, and reuses the same five integer slots for other meanings. One constructor
 * fills them with caption colors resolved from a Context, while matchesFlags reads them as a flag
 * word and four values to compare. What the fields mean depends on which constructor or factory
 * built the instance, so callers must not mix these uses.
 */
package subtitle

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import captions.CaptionColors

class SubtitleFormat {
    @JvmField
    var startIndex = 0
    @JvmField
    var endIndex = 0
    @JvmField
    var styleIndex = 0
    @JvmField
    var textIndex = 0
    @JvmField
    var fieldCount = 0

    constructor()
    constructor(start: Int, end: Int, style: Int, text: Int, fieldCount: Int) {
        startIndex = start
        endIndex = end
        styleIndex = style
        textIndex = text
        this.fieldCount = fieldCount
    }

    // Holds caption colors instead: background, outline, foreground, then background and foreground at the default opacity.
    constructor(context: Context) {
        val colors = CaptionColors(context)
        startIndex = resolveColor(context, colors.backgroundColor, R.color.subtitle_background_color)
        endIndex = resolveColor(context, colors.outlineColor, R.color.subtitle_outline_color)
        styleIndex = resolveColor(context, colors.foregroundColor, R.color.subtitle_foreground_color)
        // Both opacity-adjusted values start from the already resolved background and foreground,
        // so they must be computed after those two fields.
        textIndex = z1.c_2.i(startIndex, context.resources.getInteger(R.integer.default_show_subtitle_opacity))
        fieldCount = z1.c_2.i(styleIndex, context.resources.getInteger(R.integer.default_show_subtitle_opacity))
    }

    companion object {
        @JvmStatic
        fun resolveColor(context: Context, color: Int, fallback: Int): Int {
            // An alpha below 16 out of 255 counts as unset and yields what x1.b_2.a gives for the
            // fallback resource; for example 0x0AFFFFFF has alpha 10 and is replaced.
            return if (Color.alpha(color) < 16) x1.b_2.a(context, fallback) else color
        }

        @JvmStatic
        fun parseFormat(format: String): SubtitleFormat? {
            b6.a_2.g(format.startsWith("Format:"))
            val parts = TextUtils.split(format.substring("Format:".length), ",")
            var startIndex = -1
            var endIndex = -1
            var styleIndex = -1
            var textIndex = -1
            // Columns are matched by position after trimming; a name that appears twice keeps its
            // later index.
            for (i in parts.indices) {
                when (z9.a_2.c0(parts[i].trim())) {
                    "start" -> startIndex = i
                    "end" -> endIndex = i
                    "style" -> styleIndex = i
                    "text" -> textIndex = i
                }
            }
            // Style is optional and stays -1 when absent, but a missing start, end or text column
            // gives null.
            return if (startIndex != -1 && endIndex != -1 && textIndex != -1) {
                SubtitleFormat(startIndex, endIndex, styleIndex, textIndex, parts.size)
            } else null
        }

        @JvmStatic
        fun parseFormatStrict(format: String): SubtitleFormat? {
            // Parses exactly like parseFormat; only the prefix check goes through y2.a_2.d
            // instead.
            y2.a_2.d(format.startsWith("Format:"))
            val parts = TextUtils.split(format.substring("Format:".length), ",")
            var startIndex = -1
            var endIndex = -1
            var styleIndex = -1
            var textIndex = -1
            for (i in parts.indices) {
                when (z9.a_2.c0(parts[i].trim())) {
                    "start" -> startIndex = i
                    "end" -> endIndex = i
                    "style" -> styleIndex = i
                    "text" -> textIndex = i
                }
            }
            return if (startIndex != -1 && endIndex != -1 && textIndex != -1) {
                SubtitleFormat(startIndex, endIndex, styleIndex, textIndex, parts.size)
            } else null
        }
    }

    // The first field holds flag bits; the fourth and fifth are compared against the second and third.
    fun matchesFlags(): Boolean {
        // Bits 0 to 2 choose which outcomes of textIndex against endIndex pass: 1 for greater, 2
        // for equal, 4 for less; an all-zero group skips its test.
        val flags = startIndex
        if ((flags and 7) != 0) {
            val comparisonValue = when {
                textIndex > endIndex -> 1
                textIndex == endIndex -> 2
                else -> 4
            }
            if ((comparisonValue and flags) == 0) return false
        }
        // Bits 4 to 6 apply the same test to textIndex against styleIndex, shifted left by 4; for
        // example flags 0x20 passes only when the two are equal.
        if ((flags and 0x70) != 0) {
            val comparisonValue = when {
                textIndex > styleIndex -> 1
                textIndex == styleIndex -> 2
                else -> 4
            }
            if ((flags and (comparisonValue shl 4)) == 0) return false
        }
        // Bits 8 to 10 and 12 to 14 repeat this for fieldCount against endIndex and against
        // styleIndex.
        if ((flags and 0x700) != 0) {
            val comparisonValue = when {
                fieldCount > endIndex -> 1
                fieldCount == endIndex -> 2
                else -> 4
            }
            if ((flags and (comparisonValue shl 8)) == 0) return false
        }
        if ((flags and 0x7000) != 0) {
            val comparisonValue = when {
                fieldCount > styleIndex -> 1
                fieldCount == styleIndex -> 2
                else -> 4
            }
            if ((flags and (comparisonValue shl 12)) == 0) return false
        }
        // Every enabled group has matched, so a flag word of 0 always returns true.
        return true
    }
}
