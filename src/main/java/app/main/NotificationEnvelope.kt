package app.main

/** A push notification as the main screen keeps it until it is handled (fcm.FcmPayload). */
typealias NotificationEnvelope = fcm.FcmPayload
