/*
 * Pending notification plus a mutable flag marking it already handled.
 */
package app.main

data class MainNotificationState(var isHandled: Boolean,
                                 val notification: NotificationEnvelope?)
