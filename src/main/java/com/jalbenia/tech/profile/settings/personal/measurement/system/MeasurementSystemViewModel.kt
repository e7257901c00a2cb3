package com.jalbenia.tech.profile.settings.personal.measurement.system

import state.CountryRepository
import androidx.credentials.playservices.controllers.BeginSignIn.b_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flowmodel.ClientHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import fi.M_2
import app.image2.FiltersMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MeasurementSystemViewModel @Inject constructor(
    private val userIdUseCase: CountryRepository,
    private val preferences: FiltersMapper,
    private val unitsRepository: ClientHolder,
) : ViewModel() {

    private val measurementSystemState = MutableStateFlow(b_2.o())

    /**
     * Read-only view, so measurementSystemState can only be changed from inside this class.
     */
    private val systemState by lazy {
        measurementSystemState.asStateFlow()
    }
    private val unitsState by lazy {
        preferences.observeMeasurementSystem()
    }

    init {
        // Runs once per ViewModel instance on M_2.b and is cancelled with viewModelScope when the
        // ViewModel is cleared.
        viewModelScope.launch(M_2.b) {
            unitsRepository.syncMeasurementSystem()
        }
    }
}
