package com.jalbenia.tech.nfc

import android.nfc.NdefMessage
import android.nfc.Tag
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fi.M_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nfcdata.NfcError
import nfcdata.NfcEvent
import nfcdata.NfcRepository
import nfcdata.NfcSuccess
import app.nfc.NfcUiState

class NfcViewModel(private val nfcRepository: NfcRepository) : ViewModel() {

	private val state = MutableStateFlow(NfcUiState())

	private var scanJob: Job? = null
	private var clearJob: Job? = null

	override fun onCleared() {
		super.onCleared()
		Log.d("NfcViewModel", "onCleared")
	}

	/**
	 * Either result ends scanning. Any other event type leaves state unchanged.
	 */
	private fun onEvent(g: NfcEvent) {
		when (g) {
			is NfcSuccess -> {
				state.value = state.value.copy(isScanning = false, isSuccess = true)
			}

			is NfcError -> {
				state.value = state.value.copy(isScanning = false, message = g.message)
			}

			else -> {}
		}
	}


	val uiFlow = state.asStateFlow()

	fun onTagDiscovered(tag: Tag, message: NdefMessage?) {
		// After one successful read, later tags are ignored; nothing here resets isSuccess.
		if (uiFlow.value.isSuccess == true) return
		// Only one read runs at a time. Tags found during a read are dropped, not queued.
		if (scanJob?.isActive != true) {
			scanJob = viewModelScope.launch(M_2.b) {
				onEvent(nfcRepository.readTag(tag, message))
			}
		}
	}

	/**
	 * Shows the message for 3000 ms, then clears it. If cancelled during the delay, the message
	 * stays.
	 */
	private suspend fun showMessageTemporarily(message: String) {
		state.value = state.value.copy(isScanning = false, message = message)
		delay(3000L)
		state.value = state.value.copy(message = null)
	}

}
