package com.jalbenia.tech.fcm

/** Hand-written counterpart of Hilt's generated injector for the push service; the app's component implements it. */
interface PaFirebaseMessagingService_GeneratedInjector {
    fun injectPaFirebaseMessagingService(service: PaFirebaseMessagingService)
}
