package com.dalrotra.invoice.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dalrotra.invoice.R
import com.dalrotra.invoice.view.activity.SplashScreenActivity

object Notification {

    /**
     *
     * [ Builds and shows a notification that opens the splash screen ]
     *
     *
     * @param context Context of the Application
     * @param messageBody String representing notification body
     * @param title String representing notification title
     * @param extraData String appended to the notification body
     */
    fun sendNotification(
            context: Context,
            messageBody: String,
            title: String,
            extraData: String
    ) {
        // The leading and separating spaces are always added. With messageBody "Paid" and
        // extraData "", the body is " Paid ".
        val bodyMessage = " $messageBody $extraData"
        val intent = Intent(context, SplashScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("isFromNotification", true)
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras each time.
        val requestCode = 0
        // Android 12 and later require an explicit mutability flag on a PendingIntent.
        val mPendingIntent: PendingIntent = PendingIntent.getActivity(
                context, requestCode, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The channel id is the app name string. Changing that string creates a separate channel,
        // and user settings on the old one are not carried over.
        val channelId = context.getString(R.string.app_name)
        val mNotificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher_round)
                        .setContentTitle(title)
                        .setAutoCancel(true)
                        .setStyle(
                                NotificationCompat.BigTextStyle()
                                        .bigText(bodyMessage)
                        )
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentIntent(mPendingIntent)
       val notificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    channelId,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
            )
            // Creating a channel that already exists leaves its importance unchanged, so this runs
            // on every call.
            notificationManager.createNotificationChannel(channel)
        }
        // The id is fixed at 0, so each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(
                0,
                mNotificationBuilder.build()
        )
    }

    /**
     * Helper function to create a notification for a foreground service
     * @param context Context of the Application
     * @param messageBody String representing notification body
     * @param title String representing notification title
     * @param extraData String appended to the notification body
     * @return Notification
     */
    fun serviceNotification(
            context: Context,
            messageBody: String,
            title: String,
            extraData: String
    ): android.app.Notification {
        val bodyMessage = " $messageBody $extraData"
        val channelId = "Foreground Service"
        val mNotificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(
                context, channelId
        )
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(title)
                .setContentText(bodyMessage)
                .setAutoCancel(true)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        val notificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later the channel governs sound, and low importance plays none,
            // whatever setSound sets.
            val channel = NotificationChannel(channelId, context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }
        // The notification is only built, not posted; the caller decides how to show it.
        return mNotificationBuilder.build()
    }
}
