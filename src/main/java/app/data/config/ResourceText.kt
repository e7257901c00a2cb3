package app.data.config

import androidx.annotation.StringRes

/**
 * A [UiText] that names a string resource and the format arguments it is filled with.
 */
class ResourceText(@StringRes val resId: Int, vararg val args: Any) : UiText() {

    override fun equals(other: Any?): Boolean =
        other is ResourceText && resId == other.resId && args.contentEquals(other.args)

    override fun hashCode(): Int = 31 * resId + args.contentHashCode()

    override fun toString(): String = "ResourceText(resId=$resId, args=${args.contentToString()})"
}
