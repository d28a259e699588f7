/*
 * Robolectric tests that call the messaging service's onMessageReceived and onNewToken directly
 * with messages built in code, then check what reached the shadowed NotificationManager or the
 * preference store. setUp resets the app through AppStart.freshInstall before each test, so no
 * token or notification is left over from an earlier one. Posted notifications are read back by id
 * 0. The second message in the first test is expected to replace the first one under that same id.
 */
package com.dalrotra.invoice.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.dalrotra.invoice.AppStart
import com.dalrotra.invoice.R
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.view.activity.SplashScreenActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        AppStart.freshInstall()
    }

    @Test
    fun messagePostsNotificationThatOpensSplash() {
        service.onMessageReceived(RemoteMessage("server", mapOf("title" to "Invoice", "message" to "Paid"), null))

        val posted = notifications.getNotification(0)
        assertEquals("Invoice", posted.extras.getString(Notification.EXTRA_TITLE))
        // The big text is expected with one space on each side of the message, so any change to
        // how the service pads the text breaks this assertion.
        assertEquals(" Paid ", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        // The content intent's saved intent must point at the splash screen and carry
        // isFromNotification set to true.
        val intent = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashScreenActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("isFromNotification", false))

        // A notification part is posted under the app's name.
        service.onMessageReceived(RemoteMessage("server", emptyMap(), RemoteMessage.Notification("Hello")))
        assertEquals(app.getString(R.string.app_name),
            notifications.getNotification(0).extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun aDataKeyIsReadBesideOtherValues() {
        // The payload arrives as a JSON string under the "data" key, next to an unrelated "sent"
        // value, and the title must still be read from inside that JSON.
        val data = mapOf("data" to """{"title":"Invoice","message":"Paid in full"}""", "sent" to "17 Dec, 10:00")
        service.onMessageReceived(RemoteMessage("server", data, null))

        assertEquals("Invoice", notifications.getNotification(0).extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun messageWithoutTextPostsNothing() {
        // A title without a message and an empty message must both post nothing, so the list stays
        // empty after both calls.
        service.onMessageReceived(RemoteMessage("server", mapOf("title" to "Invoice"), null))
        service.onMessageReceived(RemoteMessage("server", emptyMap(), null))

        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun newTokenIsStored() {
        service.onNewToken("token-1")

        // The token is kept under the "pushToken" preference. That is the same key the
        // registration test in ServerJobsTest fills before launching MainActivity.
        assertEquals("token-1", InvoicePrefManager.getInstance(app).getStringPref("pushToken"))
    }
}
