/*
 * Carries the user, feature type and nullable active sort option used when mapping and saving sort
 * choices.
 */
package app.sort.model

import app.filters.FeatureType
import app.sort.ActiveSortOption

data class SortWidgetConfig(
    val userId: String,
    val featureType: FeatureType,
    val activeSortOption: ActiveSortOption?,
)
