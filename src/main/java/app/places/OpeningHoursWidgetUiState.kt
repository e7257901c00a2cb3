package app.places

import app.business.OpeningHours

/** The opening hours section of the place screen: one line a day or day range. */
data class OpeningHoursWidgetUiState(val openingHours: List<OpeningHours> = emptyList())
