package com.jalbenia.tech.business.details

import app.model.OrderType

/** The place a details page shows, by name, with the order type its menu opens for. */
data class LocationDetails(val name: String, val type: OrderType)
