/*
 * Receives Firebase pushes and token updates. onNewToken passes the new token to FcmTokenSaver and
 * to Intercom. onMessageReceived parses the "parameters" data field as JSON. When that works, it
 * shows a system notification that opens the app's launch activity with the message serialized
 * under "fcm-message", then runs AwardNotificationHandler on the message data. When parsing fails,
 * the raw data is offered to Intercom. The companion functions let other code reach refreshAwards
 * and refreshOrder with a service instance.
 */
package com.jalbenia.tech.fcm

import app.perks.data.PlacesRepository
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.J_2
import androidx.lifecycle.n0_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import fcm.token.FcmTokenManager
import fi.D_2
import fi.M_2
import app.intercom.IntercomRepository
import javax.inject.Inject
import usecase.UserIdUseCase
import kotlinx.serialization.json.Json
import org.json.JSONObject
import app.order.OrderRepository
import app.fcm.AwardNotificationHandler
import app.fcm.FcmTokenSaver
import app.fcm.LifecycleStoreFactory
import ya.Notification2
import ya.NotificationKind
import ya.NotificationType
import ya.ParsedNotification
import ya.body
import ya.data
import ya.fromAction
import ya.fromType
import ya.id
import ya.title

@AndroidEntryPoint
class PaFirebaseMessagingService : FirebaseMessagingService() {

    @Inject lateinit var fcmRepository: FcmTokenManager
    @Inject lateinit var intercomRepository: IntercomRepository
    @Inject lateinit var orderRepository: OrderRepository
    @Inject lateinit var awardsRepository: PlacesRepository
    @Inject lateinit var userIdUseCase: UserIdUseCase

    val lifecycleOwner = lazy(LifecycleStoreFactory)

    /** Fills the @Inject fields from the app's component, as Hilt's generated base class would. */
    override fun onCreate() {
        // Every @Inject field is lateinit, so reading one before this injection throws
        // UninitializedPropertyAccessException.
        super.onCreate()
        ((application as com.jalbenia.tech.places.App).a() as PaFirebaseMessagingService_GeneratedInjector)
            .injectPaFirebaseMessagingService(this)
    }

    override fun onNewToken(token: String) {
        val lifecycle = n0_2.h(lifecycleOwner.value as J_2)
        D_2.y(lifecycle, M_2.b, null, FcmTokenSaver(this, token, null), 2)
        intercomRepository.sendTokenToIntercom(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Keeps the low 32 bits of the time in milliseconds, so the value can be negative.
        val notificationId = System.currentTimeMillis().toInt()
        val notification = remoteMessage.notification
        val title = notification?.title.orEmpty()
        val body = notification?.body.orEmpty()
        // A push without "parameters" gives an empty string, which JSONObject rejects. runCatching
        // turns that into null, and the push takes the Intercom branch.
        val parameters = remoteMessage.data["parameters"].orEmpty()
        val message = runCatching {
            val payload = JSONObject(parameters)
            // Absent keys become null and are passed as null to fromAction, fromType and orEmpty.
            val action = if (payload.has("action")) payload.getString("action") else null
            val type = if (payload.has("type")) payload.getString("type") else null
            val id = if (payload.has("id")) payload.getString("id") else null
            ParsedNotification(
                notificationId,
                Notification2(id.orEmpty(), NotificationType.fromAction(action), NotificationKind.fromType(type)),
                title,
                body
            )
        }.getOrNull()

        if (message != null) {
            val requestCode = message.id
            try {
                val intent = packageManager.getLaunchIntentForPackage(packageName)?.apply {
                    // NEW_TASK is needed to start an activity from a service. CLEAR_TOP removes
                    // any activities above an existing instance of it.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    val encoded = runCatching {
                        Json.encodeToString(ParsedNotification.serializer(), message)
                    }.getOrNull()
                    // If serialization fails, the extra is stored as an empty string.
                    putExtra("fcm-message", encoded.orEmpty())
                }

                // Android matches PendingIntents by request code and by intent without extras.
                // Messages with different ids therefore keep separate extras, while a repeated id
                // returns the earlier PendingIntent.
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )

                val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val channelId: String = getString(2131951844)

                val systemNotification = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(2131231226)
                    .setContentTitle(message.title)
                    .setContentText(message.body)
                    .setSound(sound)
                    .setContentIntent(pendingIntent)
                    .build()

                // Posting again with the same id replaces the earlier notification.
                NotificationManagerCompat.from(this).notify(requestCode, systemNotification)
            } catch (e: Exception) {
                // Notification failures are ignored
            }
            // This runs after the try, so award handling happens even when showing the
            // notification failed.
            val lifecycle = n0_2.h(lifecycleOwner.value as J_2)
            D_2.y(lifecycle, M_2.b, null, AwardNotificationHandler(message.data, this, null), 2)
        } else {
            val repository = intercomRepository
            val dataMap = remoteMessage.data
            // Pushes that Intercom does not accept are dropped.
            if (repository.isValidPush(dataMap))
                repository.handlePush(dataMap)
        }
    }

    suspend fun refreshAwards() {
        awardsRepository.fetchMerchants(userIdUseCase.getUserId())
    }

    // Refreshes the order only when it is already stored for the current user.
    suspend fun refreshOrder(orderId: String) {
        val userId = userIdUseCase.getUserId()
        val orderDao = orderRepository.orderDao
        // Placeholder 1 is the user id and placeholder 2 is the order id. The count query always
        // yields one row.
        val query = v6.a_2.r(2, "SELECT COUNT(order_no) FROM orders WHERE user_id =? AND id =? ")
        query.bindString(1, userId)
        query.bindString(2, orderId)
        val db = orderDao.database
        // Room throws here if this is called inside a suspending transaction, because the query
        // below runs blocking on this thread.
        db.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(db, query, false, null)
        // An empty cursor counts as 0. The finally block closes the cursor and releases the query
        // even if reading fails.
        val count = try {
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
        if (count > 0) {
            orderRepository.syncOrder(orderId)
        }
    }

    companion object {
        /** Refreshes the user's awards after an award push. */
        suspend fun syncAwards(service: PaFirebaseMessagingService) = service.refreshAwards()

        /** Refreshes the order a service push is about, when it is stored for this user. */
        suspend fun cancelIfOrderExists(service: PaFirebaseMessagingService, orderId: String) = service.refreshOrder(orderId)
    }
}
