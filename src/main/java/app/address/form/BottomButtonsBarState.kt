/*
 * Describes the bottom button bar's loading flag, label text and location visibility, each with a
 * default.
 */
package app.address.form

import app.data.config.CertificateWrapper
import app.data.config.UiText

data class BottomButtonsBarState(
    val isLoading: Boolean = false,
    val text: UiText = CertificateWrapper,
    val locationVisible: Boolean = false
)
