// Adapter for the push-notification model under its short package: the app keeps it in app.main.
// ParsedNotification is the message as the messaging service posts it and as MainActivity decodes
// it from the "fcm-message" extra (app.main.NotificationEnvelope: id, notification, title, body);
// NotificationKind is its "type" field (app.main.NotificationCategory).
package ya

import app.main.NotificationCategory
import app.main.NotificationEnvelope

typealias ParsedNotification = NotificationEnvelope
typealias Notification2 = app.main.Notification2
typealias NotificationType = app.main.NotificationType
typealias NotificationKind = NotificationCategory

/** The notification id, which also tells the PendingIntents of different messages apart. */
val ParsedNotification.id: Int get() = version
val ParsedNotification.data: Notification2 get() = notification
val ParsedNotification.title: String get() = read
val ParsedNotification.body: String get() = date

/** The type named by a payload's "action"; a missing action is Unknown. */
fun app.main.NotificationType.Companion.fromAction(action: String?): app.main.NotificationType = app.main.NotificationType.fromAction(action.orEmpty())

/** The kind named by a payload's "type"; a missing type gives an empty kind. */
fun NotificationCategory.Companion.fromType(type: String?): NotificationCategory = NotificationCategory(type.orEmpty())

/** The kind of a push about the user's awards. */
val NotificationCategory.Companion.Award: NotificationCategory get() = NotificationCategory("award")

val Notification2.kind: NotificationCategory get() = type
