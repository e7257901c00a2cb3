/*
 * Describes one social link: its id, resource name, URL and icon integer.
 */
package app.uistate

import app.data.config.ResourceText

 data class SocialLinkUiState (
         val id: String,
         val name: ResourceText,
         val url: String,
         val icon: Int
    )
