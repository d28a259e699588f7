/*
 * Receives Firebase Cloud Messaging events and turns incoming messages into local notifications
 * through Notification.sendNotification. A data payload and a notification payload are each
 * handled on their own, so one message can trigger both paths. New push tokens are only written to
 * InvoicePrefManager under the key pushToken.
 */
package com.dalrotra.invoice.notification

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dalrotra.invoice.InvoiceGenerator
import com.dalrotra.invoice.R
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.notification.Notification.sendNotification
import org.json.JSONException
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     *
     * [ Called when message is received ]
     *
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.from)

        // The data map of strings is wrapped in a JSONObject, with each key becoming a string
        // value.
        if (remoteMessage.data.isNotEmpty()) {
            Log.e(TAG, "Message data payload: " + remoteMessage.data)
            try {
                handleDataMessage(JSONObject(remoteMessage.data))
            } catch (e: Exception) {
                Log.e(TAG, "Exception: " + e.message)
            }

        }

        // sendNotification always posts with id 0, so if both payloads produce a notification, the
        // second replaces the first.
        val notification = remoteMessage.notification
        if (notification != null) {
            val responseBody: String? = notification.body
            Log.e(TAG, "Message Notification Body: $responseBody")
            if (responseBody != null) {
                responseBody.let { message ->
                    val title = getString(R.string.app_name)
                    sendNotification(this, message, title, "")
                }
            }
        }
    }

    /**
     *
     * [ Called whenever a new token is generated ]
     *
     *
     * @param token String representing new token
     */

    override fun onNewToken(token: String) {
        Log.e(TAG, "Refreshed token: $token")
        // Nothing here contacts the server, and the token is only kept in preferences.
        sendRegistrationToServer(token)
    }

    /**
     *
     * [ Saves push token in [InvoicePrefManager] ]
     *
     *
     * @param token String representing new token
     */

    private fun sendRegistrationToServer(token: String?) {
        Log.e(TAG, "sendRegistrationTokenToServer($token)")
        // A null token is skipped, which leaves the previously saved token in place.
        token?.let {
            InvoicePrefManager.getInstance(applicationContext).saveStringPref("pushToken", it)
        }
    }

    /**
     *
     * [ Parses Notification JSON received from PUSH ]
     *
     *
     * @param jsonObject JSONObject representing notification details
     */

    private fun handleDataMessage(jsonObject: JSONObject) {
        Log.e(TAG, "push json: " + jsonObject.toString())
        try {
            var json = jsonObject
            // A nested JSON string under data is unwrapped, so {"data":"{\"message\":\"Hi\"}"} is
            // read as {"message":"Hi"}.
            if (json.has("data")) {
                json = JSONObject(json.getString("data"))
            }
            // A missing key gives an empty string instead of throwing.
            val title = if (json.has("title")) json.getString("title") else ""
            val type = if (json.has("type")) json.getString("type") else ""
            val message = if (json.has("message")) json.getString("message") else ""
            val timestamp = if (json.has("timestamp")) json.getString("timestamp") else ""
            val imageUrl = if (json.has("image")) json.getString("image") else ""
            val thumbnailUrl =
                    if (json.has("thumbnail")) json.getString("thumbnail") else ""
            val link = if (json.has("link")) json.getString("link") else ""


            //logging notification analytics event
            InvoiceGenerator.logCustomEvent(applicationContext, "noti_click", "notification", "noti_click")
            // The analytics event above is logged even when the message is empty, and in that case
            // no notification is shown.
            if (message.isNotEmpty()) {
                sendNotification(this, message, title, "")
            }
        } catch (e: JSONException) {
            Log.e(TAG, "Json Exception: " + e.message)
        } catch (e: Exception) {
            Log.e(TAG, "Exception: " + e.message)
        }

    }

    companion object {

        private const val TAG = "MyFirebaseMsgService"
    }


}
