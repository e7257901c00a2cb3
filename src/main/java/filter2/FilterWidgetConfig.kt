/*
 * Immutable settings for one FilterWidget. As a data class it compares by its fields, which the
 * widget's effect key and change checks depend on.
 */
package filter2

import app.filters.FeatureType
import app.filters.FilterType
import app.data.config.CertificateWrapper
import app.data.config.UiText

data class FilterWidgetConfig(
    val userId: String = "",
    val latLng: Pair<Double, Double> = Pair(0.0, 0.0),
    val type: FilterType = FilterType.Categories,
    val featureType: FeatureType = FeatureType.Nearby,
    val topBarTitle: UiText = CertificateWrapper
)
