package com.jalbenia.tech.checkout.payment.beldedor

import Gd.SavedArgsFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class BeldedorPaymentViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * The lazy is never read, so SavedArgsFactory is never invoked.
     */
    init {
        // Lazy for extraction; the arguments are never read
        lazy(SavedArgsFactory(savedStateHandle, 11))
    }
}
