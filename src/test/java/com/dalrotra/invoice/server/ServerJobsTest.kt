/*
 * Tests the version check, device registration, feedback and about-us screens against a separate
 * JVM process. The process runs stubs/server/AppServer.java once per class, on a free port, with a
 * temporary copy of data.properties. The app finds that process through the invoice.server.url
 * system property. setData rewrites the copied properties so a test can change the server's
 * answers, and held fetches what the server has recorded for a path, so tests compare it before
 * and after. Activities run for real, and waitUntil polls through AppStart.runUntil until the
 * asynchronous work has landed. AppStart.freshInstall resets app state before each test.
 */
package com.dalrotra.invoice.server

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.invoice.AppStart
import com.dalrotra.invoice.R
import com.dalrotra.invoice.commons.Common
import com.dalrotra.invoice.commons.Utility
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.view.activity.AboutUsActivity
import com.dalrotra.invoice.view.activity.FeedbackActivity
import com.dalrotra.invoice.view.activity.MainActivity
import com.squareup.picasso.PicassoProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.time.Duration
import java.util.Properties

/**
 * The version check, device registration, feedback and about-us jobs, against the stand-in server
 * of stubs/server started for these tests.
 */
@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {

    companion object {
        private lateinit var server: Process
        private lateinit var data: File
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // A free port is found by binding port 0 and closing the socket at once. The number is
            // then passed to the server process.
            port = ServerSocket(0).use { it.localPort }
            data = File.createTempFile("server", ".properties")
            // The tests edit a copy, so setData never touches the properties file in stubs/server.
            // The path is relative to the working directory the tests run in.
            File("stubs/server/data.properties").copyTo(data, overwrite = true)
            val java = File(System.getProperty("java.home"), "bin/java").path
            // The java binary of the running JVM is launched on the .java source file directly,
            // with the port and data path as arguments.
            server = ProcessBuilder(java, "stubs/server/AppServer.java", "$port", data.path)
                .redirectErrorStream(true).start()
            // Reading one line blocks until the server prints something. Because stderr is merged
            // into stdout, a startup error also unblocks this call rather than leaving it hanging.
            server.inputStream.bufferedReader().readLine()
            // Every activity built afterwards reads this base address, which ends with a slash so
            // paths can be appended.
            System.setProperty("invoice.server.url", "http://127.0.0.1:$port/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.destroy()
            data.delete()
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs get() = InvoicePrefManager.getInstance(app)

    /**
     * Loads the current properties, overrides only the given keys and writes the whole set back.
     * Keys set by earlier calls are kept.
     */
    private fun setData(vararg values: Pair<String, String>) {
        val p = Properties()
        data.reader().use { p.load(it) }
        values.forEach { p.setProperty(it.first, it.second) }
        data.writer().use { p.store(it, null) }
    }

    /**
     * A plain GET on the server for the given path, returning the body as text.
     */
    private fun held(path: String) = URL("http://127.0.0.1:$port/$path").readText()

    /**
     * Fails with "waited for …" if done is still false when the 10_000 limit given to
     * AppStart.runUntil runs out.
     */
    private fun waitUntil(what: String, done: () -> Boolean) =
        assertTrue("waited for $what", AppStart.runUntil(10_000, done))

    @Before
    fun freshInstall() = AppStart.freshInstall()

    private fun sendFeedback(text: String): FeedbackActivity {
        // setup() takes the activity through create, start and resume before the text is entered
        // and the submit button is clicked.
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.et_feedback).text = text
        activity.findViewById<View>(R.id.btn_submit).performClick()
        return activity
    }

    @Test
    fun feedbackIsSentAndKeptByTheServer() {
        // Quotes and an ampersand are included. The server must record the quotes escaped as \" in
        // the JSON body and the ampersand unchanged.
        val activity = sendFeedback("Please add \"due\" reminders & more")

        // The feedback screen finishing is taken as the sign that the server has answered.
        waitUntil("the server's answer") { activity.isFinishing }
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast())
        assertTrue(held("SendFeedback").contains("\"feedback\":\"Please add \\\"due\\\" reminders & more\""))
    }

    @Test
    fun emptyOrBlankFeedbackIsRefusedOnTheScreen() {
        // A snapshot of what the server holds. Equality after the loop shows that neither text was
        // sent.
        val before = held("SendFeedback")
        for (text in listOf("", "   \n ")) {
            val activity = sendFeedback(text)
            // Lets main-looper work scheduled within the next second run before the toast and
            // finishing state are checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(app.getString(R.string.feedback_error), ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)
        }
        assertEquals(before, held("SendFeedback"))
    }

    @Test
    fun aboutShowsTheTextAndTheAppsWithAViewAllRow() {
        // Robolectric doesn't install the manifest's providers as Android does; Picasso needs its own.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        // visible() attaches the window so the RecyclerView lays out its rows;
        // findViewHolderForAdapterPosition needs that to return them.
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().visible().get()
        val about = activity.findViewById<View>(R.id.idLLAbout)
        waitUntil("the about-us text") { about.visibility == View.VISIBLE }

        assertEquals("Invoice Generator", activity.findViewById<TextView>(R.id.idTvTitle).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.idTvDesc).text.startsWith("Make invoices"))
        val list = activity.findViewById<RecyclerView>(R.id.idRvAppList)
        // Two rows: one app, followed by the view-all row.
        assertEquals(2, list.adapter!!.itemCount)
        val appRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Invoice Generator", appRow.findViewById<TextView>(R.id.idTvAppTitle).text.toString())
        val viewAll = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.idllViewAllApps)
        assertEquals(View.VISIBLE, viewAll.visibility)

        // Clicking view-all must start an intent whose data is the store's developer page.
        viewAll.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertTrue(opened.dataString!!.startsWith("https://play.google.com/store/apps/dev"))
    }

    @Test
    fun aboutTakesAnAnswerWithoutTextOrIconAddress() {
        // Answers are served in order, one per request. The first has an empty message and no
        // apps; the second lists an app with no icon address.
        val answers = ArrayDeque(listOf("""{"status":"1","message":"","aboutUsList":[]}""",
            """{"status":"1","message":"","aboutUsList":[{"title":"Invoice Generator","appsInfoList":[{"appId":"1","appName":"Invoice Generator"}]}]}"""))
        // A separate local HTTP server on port 0 answers only /GetAboutUs and replaces the shared
        // server for this test.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/GetAboutUs") { ex ->
                val body = answers.removeFirst().toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        System.setProperty("invoice.server.url", "http://127.0.0.1:${server.address.port}/")
        try {
            val empty = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
            // A queue size of 1 proves that the first answer was consumed. With no text, the about
            // area must stay hidden.
            waitUntil("the answer without text") { answers.size == 1 && empty.findViewById<View>(R.id.idLLAbout).visibility == View.GONE }
            val noUrl = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
            // The app without an icon address still gives two rows: the app and the view-all row.
            waitUntil("the apps without an icon address") { noUrl.findViewById<RecyclerView>(R.id.idRvAppList).adapter?.itemCount == 2 }
        } finally {
            // The shared server's address is restored even on failure, so the tests that follow
            // reach it again.
            server.stop(0)
            System.setProperty("invoice.server.url", "http://127.0.0.1:$port/")
        }
    }

    @Test
    fun versionCheckStoresTheAdSwitchesAndOffersOnlyANewerVersion() {
        // These keys are read by the version check on each MainActivity launch. Their stored
        // results are checked after the loop.
        setData("banner_ad" to "1", "full_screen_ad" to "0", "appopen_ad_count" to "4",
            "fullscreen_ad_count" to "2", "native_ad_count" to "6", "is_force_update" to "0")
        // The installed versionCode is 9; 0 means no update check.
        for ((version, offered) in listOf("0" to false, "9" to false, "10" to true)) {
            setData("current_version" to version)
            // bannerAd is blanked so the wait below can only pass once this launch's version check
            // has stored "1" again.
            prefs.saveStringPref("bannerAd", "")
            // Clears earlier dialogs, so getLatestDialog returns null unless this launch showed
            // one.
            ShadowDialog.reset()
            Robolectric.buildActivity(MainActivity::class.java).setup()
            waitUntil("the version check") { prefs.getStringPref("bannerAd") == "1" }

            val dialog = ShadowDialog.getLatestDialog()
            if (!offered) {
                assertNull("no update for $version", dialog)
                continue
            }
            assertTrue(dialog.isShowing)
            assertEquals("A new version of Invoice Generator is available with improvements and fixes.",
                dialog.findViewById<TextView>(R.id.tvUpdateInfo).text.toString())
            // Cancel is visible because is_force_update is "0".
            assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tvCancel).visibility)
        }
        // full_screen_ad lands in the interstitialAd preference, appopen_ad_count in an int
        // preference, and the other two counts in the static fields
        // Utility.interstitialAdsLoadCount and Common.NATIVE_AD_COUNT. Those static fields outlive
        // this test, which is why CustomersTest resets NATIVE_AD_COUNT after each of its tests.
        assertEquals("0", prefs.getStringPref("interstitialAd"))
        assertEquals(4, prefs.getIntPref("appOpenAdViewCount"))
        assertEquals(2, Utility.interstitialAdsLoadCount)
        assertEquals(6, Common.NATIVE_AD_COUNT)
    }

    @Test
    fun deviceRegistrationSetsDeviceAddAlsoForATokenTheServerHas() {
        // Registration sends the stored push token, so it is set before MainActivity starts.
        prefs.saveStringPref("pushToken", "token-main-1")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Lets main-looper work scheduled within two seconds run before polling for the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil("the registration") { prefs.getBooleanPreference("deviceAdd") }
        // After a first registration the sent token is copied into old_push_token.
        assertEquals("token-main-1", prefs.getStringPref("old_push_token"))
        // The server recorded the token with app version "1.0.9" and version code "9", in this
        // order in the JSON.
        assertTrue(held("device_info").contains("\"push_token\":\"token-main-1\",\"app_version\":\"1.0.9\",\"app_version_code\":\"9\""))

        // Same token again (e.g. after the app's data was cleared): the server has it already.
        prefs.setBooleanPreference("deviceAdd", false)
        // Both flags are cleared while the token stays the same. The server already has this
        // token, yet deviceAdd must still end up true, and old_push_token stays empty on this
        // path.
        prefs.saveStringPref("old_push_token", "")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil("the second registration") { prefs.getBooleanPreference("deviceAdd") }
        assertEquals("", prefs.getStringPref("old_push_token"))
    }

    @Test
    fun withoutNetworkTheScreensSaySoAndSendNothing() {
        // A null active network is how these screens are made to see no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val feedbacks = held("SendFeedback")
        val devices = held("device_info")

        // Sending feedback offline shows the connection toast instead of calling the server.
        sendFeedback("offline feedback")
        assertEquals(app.getString(R.string.check_connection), ShadowToast.getTextOfLatestToast())

        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.check_connection), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, about.findViewById<View>(R.id.idLLAbout).visibility)

        prefs.saveStringPref("pushToken", "token-offline")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Gives any scheduled work three seconds to run, so the checks below prove that nothing
        // ran rather than that it had not run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // An empty bannerAd shows that no version-check answer was stored, and a false deviceAdd
        // shows that no registration happened. The server's records must match the snapshots taken
        // before.
        assertEquals("", prefs.getStringPref("bannerAd"))
        assertFalse(prefs.getBooleanPreference("deviceAdd"))
        assertEquals(feedbacks, held("SendFeedback"))
        assertEquals(devices, held("device_info"))
    }
}
