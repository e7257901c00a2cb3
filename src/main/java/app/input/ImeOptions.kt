package app.input

import app.common.CapitalizationFormat
import app.graphics.BooleanHash
import app.hashing.IntHash

/**
 * Options to customize the IME editor.
 *
 * @param capitalization Control what should be capitalized.
 * @param keyboardType The IME keyboard type to use.
 * @param imeAction The IME action.
 * @param singleLine Whether this text field can only be a single line.
 * @param autoCorrect Whether auto-correct should be enabled.
 */
public class ImeOptions(
    @JvmField val capitalization: Int,
    @JvmField val keyboardType: Int,
    @JvmField val imeAction: Int,
    @JvmField val singleLine: Boolean,
    @JvmField val autoCorrect: Boolean,
) {

    /**
     * Compares the same five fields that hashCode combines. Integer fields go through their format
     * helpers rather than plain ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImeOptions) {
            return false
        }
        if (singleLine != other.singleLine) {
            return false
        }
        if (!CapitalizationFormat.isSame(capitalization, other.capitalization)) {
            return false
        }
        if (autoCorrect != other.autoCorrect) {
            return false
        }
        if (!KeyboardTypeFormat.isSame(keyboardType, other.keyboardType)) {
            return false
        }
        if (!ImeActionFormat.isSame(imeAction, other.imeAction)) {
            return false
        }
        return true
    }

    /**
     * Folds singleLine, capitalization, autoCorrect, keyboardType and imeAction in that order with
     * multiplier 31. Any field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        val start = singleLine.hashCode() * 31
        val withAutoCorrect = BooleanHash.step(IntHash.step(capitalization, start, 31), 31, autoCorrect)
        val withKeyboardType = IntHash.step(keyboardType, withAutoCorrect, 31)
        return IntHash.step(imeAction, withKeyboardType, 31)
    }

    /**
     * platformImeOptions is always printed as null.
     */
    override fun toString(): String {
        return "ImeOptions(singleLine=" + singleLine +
            ", capitalization=" + CapitalizationFormat.describe(capitalization) +
            ", autoCorrect=" + autoCorrect +
            ", keyboardType=" + KeyboardTypeFormat.describe(keyboardType) +
            ", imeAction=" + ImeActionFormat.describe(imeAction) +
            ", platformImeOptions=null)"
    }

    /**
     * Default is multi-line with auto-correct on.
     */
    companion object {
        @JvmField
        val Default = ImeOptions(
            capitalization = 0,
            keyboardType = 1,
            imeAction = 1,
            singleLine = false,
            autoCorrect = true
        )
    }
}
