/*
 * Keeps the measurement system the settings screen shows as chosen and writes the user's picks
 * back. A private mutable state starts from an initial value, takes every value the store's
 * observed measurement system emits, and is exposed read-only. A sync through the second store is
 * launched once at start.
 */
package com.jalbenia.tech.profile.settings.personal.measurement.system

import usecase.UserIdUseCase
import androidx.credentials.playservices.controllers.BeginSignIn.b_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.data.UserSettingsStore
import app.model2.MeasurementSystem
import kotlinx.coroutines.flow.StateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import fi.M_2
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MeasurementSystemViewModel @Inject constructor(
    private val userIdUseCase: UserIdUseCase,
    private val preferences: UserSettingsStore,
    private val unitsRepository: UserSettingsStore,
) : ViewModel() {

    private val measurementSystemState = MutableStateFlow(b_2.o())

    private val systemState by lazy {
        measurementSystemState.asStateFlow()
    }
    private val unitsState by lazy {
        preferences.observeMeasurementSystem()
    }

    init {
        viewModelScope.launch(M_2.b) {
            // preferences and unitsRepository are both a UserSettingsStore; this sync goes through
            // unitsRepository, while reads and writes go through preferences.
            unitsRepository.syncMeasurementSystem()
        }
    }

    /** The units shown as chosen: the stored ones, until the user picks others. */
    val measurementSystem: StateFlow<MeasurementSystem> get() = systemState

    init {
        // Every emission overwrites the shown value, so a pick made in select holds only until the
        // store emits again.
        viewModelScope.launch { unitsState.collect { measurementSystemState.value = it } }
    }

    /** The user picks units: shown at once and stored in the user's settings row. */
    fun select(system: MeasurementSystem) {
        measurementSystemState.value = system
        viewModelScope.launch(M_2.b) { preferences.setMeasurementSystem(system) }
    }
}
