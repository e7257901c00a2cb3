/*
 * Holds a heading's id, plain title and resource-based subtitle as an AwardResponse subtype.
 */
package app.cart.ui

import app.data.config.ResourceText

public data class Heading(
    public val id: String,
    public val title: String,
    public val subTitle: ResourceText,
) : AwardResponse()
