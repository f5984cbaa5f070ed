package com.obtetia.selfservice.app.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obtetia.selfservice.app.ObtetiaApplication
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.data.database.LocalDataSource
import com.obtetia.selfservice.app.data.login.LoginRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * The app's push messages. A trip status change (notificationType "tripStatusChange", tripId,
 * newStatus) is stored first (LocalDataSource.markTripStatusChangeOnReceivingFCM); a vehicle
 * message ("vehicleApproaching", "vehicleArrival") has nothing to store. While the app shows, the
 * message goes to MainActivity as a local broadcast (BROADCAST_TRIP_STATUS_CHANGE,
 * BC_VEHICLE_STATUS_CHANGE); otherwise it becomes a notification whose tap opens MainActivity with
 * the message's data as extras (decideDestinationFromIntent), and a completed trip is kept as the
 * trip to rate on the next start. A new token is sent to the server while logged in.
 */
class ObtetiaFirebaseMessagingService : FirebaseMessagingService() {

    @Inject lateinit var localDataSource: LocalDataSource
    @Inject lateinit var sharedPref: ObtetiaSharedPreferences
    @Inject lateinit var loginRepository: LoginRepository

    override fun onCreate() {
        super.onCreate()
        (application as ObtetiaApplication).applicationComponent.inject(this)
    }

    override fun onNewToken(token: String) {
        val oldToken = sharedPref.firebaseToken
        // Before login the token is sent by the login itself.
        if (sharedPref.jwt.isNullOrEmpty() || token == oldToken) return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                loginRepository.registerFirebaseToken(token, oldToken)
                sharedPref.firebaseToken = token
            } catch (e: IOException) {
                Timber.e(e, "Registering the new FCM token failed: ${e.message}")
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val notificationType = data[NOTIFICATION_TYPE]
        val tripId = data[TRIP_ID]
        val newStatus = data[NEW_STATUS]
        val body = message.notification?.body
        Timber.d("FCM message $notificationType, trip $tripId, status $newStatus")

        val broadcast = when (notificationType) {
            "tripStatusChange" -> {
                if (tripId != null && newStatus != null) {
                    runBlocking { localDataSource.markTripStatusChangeOnReceivingFCM(tripId, newStatus) }
                }
                Intent("BROADCAST_TRIP_STATUS_CHANGE").putExtra("TRIP_NEW_STATUS", newStatus)
            }
            "vehicleApproaching", "vehicleArrival" ->
                Intent("BC_VEHICLE_STATUS_CHANGE").putExtra("VEHICLE_STATUS", notificationType)
            else -> return
        }
        broadcast.putExtra("NOTIFICATION_BODY", body).putExtra("TRIP_ID", tripId)

        // appInBackground is null until the app was first seen: only a known foreground gets the
        // broadcast.
        if (ObtetiaApplication.appInBackground == false) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast)
        } else {
            if (newStatus == "COMPLETE" && tripId != null) sharedPref.pendingRatingTripId = tripId
            showNotification(message, data)
        }
    }

    private fun showNotification(message: RemoteMessage, data: Map<String, String>) {
        val isVehicleMessage = data[NOTIFICATION_TYPE] != "tripStatusChange"
        val channelId = getString(R.string.default_notification_channel_id)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, getString(R.string.default_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        // The launcher activity (MainActivity) reads the message's data from its extras.
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        val pendingIntent = PendingIntent.getActivity(this, data[TRIP_ID].hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val title = message.notification?.title
            ?: getString(if (isVehicleMessage) R.string.vehicle_notification_title else R.string.fcm_channel_title)
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_obtetia_notification)
            .setContentTitle(title)
            .setContentText(message.notification?.body ?: getString(R.string.fcm_message))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        try {
            NotificationManagerCompat.from(this).notify(data.hashCode(), notification)
        } catch (e: SecurityException) {
            Timber.e(e, "Notifications are not allowed")
        }
    }

    companion object {
        private const val NOTIFICATION_TYPE = "notificationType"
        private const val TRIP_ID = "tripId"
        private const val NEW_STATUS = "newStatus"
    }
}
