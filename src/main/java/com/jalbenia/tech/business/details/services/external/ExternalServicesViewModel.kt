/*
 * Builds the external-services screen state for one place. The business id from the saved state
 * feeds observeBusiness, and each stored external service becomes a row with the shared icon, its
 * provider name and its link. On creation, the place is requested once if the repository has no
 * sid for it.
 */
package com.jalbenia.tech.business.details.services.external

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.places.BusinessRepository
import app.data.config.DynamicString
import app.externalservices.ui.ExternalServiceUiState
import app.externalservices.ui.ExternalServicesScreenUiState
import com.jalbenia.tech.places.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The outside services of a place (external-services-route/{business_id}), such as its table
 * booking: the links stored with the place, again whenever the place is stored anew.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class ExternalServicesViewModel(handle: SavedStateHandle, private val businessRepository: BusinessRepository) : ViewModel() {
    /**
     * Read once from the business_id argument, or "" when it is absent. Nothing in this class
     * writes it, so flatMapLatest follows a single place.
     */
    val state: StateFlow<String> = MutableStateFlow(handle.get<String>("business_id").orEmpty())

    /**
     * A place that isn't stored (null) or has no services gives an empty list, the same as the
     * initial value.
     */
    internal val uiState: StateFlow<ExternalServicesScreenUiState> = state
        .flatMapLatest { businessRepository.observeBusiness(it) }
        .map { business ->
            ExternalServicesScreenUiState(business?.externalServices.orEmpty().map {
                ExternalServiceUiState(R.drawable.ic_external_service, DynamicString(it.provider), it.link)
            })
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ExternalServicesScreenUiState(emptyList()))

    init {
        // The place is fetched when it is not stored yet.
        viewModelScope.launch(Dispatchers.IO) {
            // A sid of 0 is taken as absent. uiState follows observeBusiness, so whatever the
            // repository then stores for this id shows up without further calls here.
            if (businessRepository.getBusinessSid(state.value) == 0) businessRepository.getBusinessDetails(state.value)
        }
    }
}
