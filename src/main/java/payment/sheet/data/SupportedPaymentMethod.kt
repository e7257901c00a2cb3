/*
 * Describes one payment method choice: its type code, display name, icon with optional light and
 * dark theme icon URLs, tinting flag and subtitle. The secondary constructors turn a string
 * resource id into the display name. toDisplayItem projects the values into a DisplayItem, always
 * with the divider shown and without the code or subtitle.
 */
package payment.sheet.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.review.share.ListEnvelope
import app.review.share.ShareableItem
import app.review.text.toStringResource
import payment.sheet.definitions.BytesBundle
import payment.sheet.display.DisplayItem
import payment.sheet.spec.PaymentMethodOverride

data class SupportedPaymentMethod(
    val code: String,
    val displayName: ShareableItem,
    val iconResource: Int,
    val lightThemeIconUrl: String?,
    val darkThemeIconUrl: String?,
    val iconRequiresTinting: Boolean,
    val subtitle: ShareableItem?,
) {
    /**
     * For a method with no definition or styling: both theme icon URLs and the subtitle are set to
     * null.
     */
    constructor(
        @StringRes displayNameResource: Int,
        @DrawableRes iconResource: Int,
        code: String,
        iconRequiresTinting: Boolean,
    ) : this(
        code = code,
        displayName = displayNameResource.toStringResource(),
        iconResource = iconResource,
        lightThemeIconUrl = null,
        darkThemeIconUrl = null,
        iconRequiresTinting = iconRequiresTinting,
        subtitle = null,
    )

    /**
     * The code comes from the definition's type; each theme URL is null when styling or its
     * details are missing.
     */
    constructor(
        paymentMethodDefinition: BytesBundle,
        styling: PaymentMethodOverride? = null,
        @StringRes displayNameResource: Int,
        @DrawableRes iconResource: Int,
        iconRequiresTinting: Boolean = false,
        subtitle: ListEnvelope? = null,
    ) : this(
        code = paymentMethodDefinition.type.code,
        displayName = displayNameResource.toStringResource(),
        iconResource = iconResource,
        lightThemeIconUrl = styling?.details?.lightThemeUrl,
        darkThemeIconUrl = styling?.details?.darkThemeUrl,
        iconRequiresTinting = iconRequiresTinting,
        subtitle = subtitle,
    )

    fun toDisplayItem(): DisplayItem {
        return DisplayItem(
            displayName = displayName,
            dividerVisible = true,
            iconResource = iconResource,
            lightThemeIconUrl = lightThemeIconUrl,
            darkThemeIconUrl = darkThemeIconUrl,
            iconRequiresTinting = iconRequiresTinting,
        )
    }
}
