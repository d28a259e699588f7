package com.dalrotra.invoice

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.room.InvoiceDatabase
import com.dalrotra.invoice.view.activity.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts the app as a device would: the manifest's launcher activity first, then every screen
 * that one opens, while the app's own timers and background work run in real time. Prints the
 * screen it reached and saves a picture of it as target/app-start.png.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppStart {

    @Test
    fun start() {
        freshInstall()
        // A device creates the manifest's content providers as the app's process starts;
        // Robolectric does not. lifecycle-process's one reports the app coming to the foreground,
        // which the splash's app-open ad waits for.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val screen = follow(launcherIntent())
        val picture = File("target", "app-start.png")
        savePicture(screen, picture)
        println("Reached screen: ${screen.javaClass.simpleName}")
        println("Picture: ${picture.path}")
        // A first start (no language saved yet) stops at the language choice.
        assertEquals(LanguageActivity::class.java, screen.javaClass)
    }

    companion object {

        /** The intent a device's launcher sends: the manifest's MAIN/LAUNCHER activity. */
        fun launcherIntent(): Intent {
            val app = RuntimeEnvironment.getApplication()
            return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        }

        /**
         * Starts the intent's activity and then each activity it starts, until one of class
         * [stopAt] is reached or nothing more starts for [settleMs].
         */
        fun follow(intent: Intent, stopAt: Class<*>? = null, settleMs: Long = 6000): Activity {
            var controller = start(intent)
            while (controller.get().javaClass != stopAt) {
                val next = nextStarted(settleMs) ?: break
                val old = controller.pause()
                controller = start(next)
                old.stop()
                if (old.get().isFinishing) old.destroy()
            }
            return controller.get()
        }

        /** Lets the app run, Android's clock in step with real time, until it starts an activity. */
        fun nextStarted(timeoutMs: Long): Intent? {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
                app.nextStartedActivity?.let { return it }
            }
            return null
        }

        /** Runs the app for up to [timeoutMs] until [done] holds. */
        fun runUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + timeoutMs
            while (!done() && System.currentTimeMillis() < end) {
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            }
            return done()
        }

        @Suppress("UNCHECKED_CAST")
        private fun start(intent: Intent): ActivityController<Activity> =
            Robolectric.buildActivity(
                Class.forName(intent.component!!.className) as Class<Activity>, intent
            ).setup()

        /** Lays out the screen's window at the display's size and draws it into a PNG file. */
        fun savePicture(activity: Activity, file: File) {
            val metrics = activity.resources.displayMetrics
            val view = activity.window.decorView
            view.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
            val bitmap = Bitmap.createBitmap(
                metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888
            )
            view.draw(Canvas(bitmap))
            file.absoluteFile.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /**
         * The app keeps its preferences and database in process-wide singletons; a test run starts
         * each test with a fresh application, so these are dropped to start from an empty install.
         * The device gets the ANDROID_ID that every device has (Robolectric's has none).
         */
        fun freshInstall() {
            Settings.Secure.putString(
                RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID,
                "5a1e0c2f9b7d4e31"
            )
            val prefs = InvoicePrefManager::class.java.getDeclaredField("mInstance")
            prefs.isAccessible = true
            prefs.set(null, null)
            freshDatabase()
        }

        /** Closes and drops the app's database singleton, so the next getInstance opens a new file. */
        fun freshDatabase() {
            val db = InvoiceDatabase::class.java.getDeclaredField("instance")
            db.isAccessible = true
            (db.get(null) as InvoiceDatabase?)?.close()
            db.set(null, null)
        }
    }
}
