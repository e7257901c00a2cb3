package com.jalbenia.tech.menu.details

import app.cache.places.BusinessRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The place's name as stored, again whenever the place changes ("" while it is not stored). */
fun BusinessRepository.observeBusinessName(businessId: String): Flow<String> =
    observeBusiness(businessId).map { it?.name.orEmpty() }

/** Fetches the place again, so that the menu screen shows its current details. */
suspend fun BusinessRepository.refresh(businessId: String) = getBusinessDetails(businessId)

/** The place a menu is shown for, as MenuDetailsViewModel.getBusiness() gives it. */
data class MenuBusiness(val id: String, val name: String, val orderType: app.model.OrderType, val isOpen: Boolean)
