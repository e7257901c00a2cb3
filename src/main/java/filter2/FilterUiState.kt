/*
 * Filter widget state: the button label and the listed options, both defaulted so an empty state
 * can be built.
 */
package filter2

import app.filters.FilterOption
import app.data.config.CertificateWrapper
import app.data.config.UiText

data class FilterUiState(
    val buttonText: UiText = CertificateWrapper,
    val items: List<FilterOption> = emptyList()
) {
    override fun toString(): String =
        "UiStateFlow(buttonText=$buttonText, items=$items)"
}
