/*
 * Keeps the NFC screen's UiState in one mutable state flow and feeds tag reads into it.
 * onTagDiscovered reads a tag in a coroutine, and onEvent folds the NfcEvent it returns into
 * either success or an error message. showMessageTemporarily shows an error that clears after
 * three seconds. The public wrappers and the companion's static entry all lead into these same
 * methods.
 */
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
import app.nfc.UiState

class NfcViewModel(val nfcRepository: NfcRepository) : ViewModel() {

	val state = MutableStateFlow(UiState())

	var scanJob: Job? = null
	private var clearJob: Job? = null

	override fun onCleared() {
		super.onCleared()
		Log.d("NfcViewModel", "onCleared")
	}

	private fun onEvent(g: NfcEvent) {
		when (g) {
			is NfcSuccess -> {
				state.value = state.value.copy(isLoading = false, success = true)
			}

			is NfcError -> {
				state.value = state.value.copy(isLoading = false, error = g.message)
			}

			else -> {}
		}
	}


	val uiFlow = state.asStateFlow()

	fun onTagDiscovered(tag: Tag, message: NdefMessage?) {
		// Once success is true, further tags are ignored.
		if (uiFlow.value.success == true) return
		// Only one read runs at a time: a tag that arrives while scanJob is active is dropped, not
		// queued.
		if (scanJob?.isActive != true) {
			scanJob = viewModelScope.launch(M_2.b) {
				onEvent(nfcRepository.readTag(tag, message))
			}
		}
	}

	suspend fun showMessageTemporarily(message: String) {
		state.value = state.value.copy(isLoading = false, error = message)
		delay(3000L)
		// Clears whatever error is current after the delay, including one set by another call
		// during the wait.
		state.value = state.value.copy(error = null)
	}

	/** Shows what redeeming a tag gave: success, or the error message. */
	fun handleResult(result: NfcEvent) = onEvent(result)

	/** Shows [message] for 3000 ms (a tag that is not the app's). */
	suspend fun showError(message: String) = showMessageTemporarily(message)

	companion object {
		/** showMessageTemporarily as the Java resume frame calls it. */
		@JvmStatic
		suspend fun showMessageTemporarily(model: NfcViewModel, message: String?) =
			model.showMessageTemporarily(message.orEmpty())
	}

}
