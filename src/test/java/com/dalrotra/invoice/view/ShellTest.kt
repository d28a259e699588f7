/*
 * These Robolectric tests cover the app shell: routing from launch through language and tour, the
 * main activity's bottom bar and More tab, the close and language dialogs, what survives
 * recreation, and asking for notification permission. Each test starts from AppStart.freshInstall.
 * Clicks that commit fragments or show dialogs are followed by idle(), so their queued work on the
 * main looper runs before the test looks up tags or views. Screens started by one activity are
 * read with nextStartedActivity and built by hand from that intent, which lets each step check the
 * extras and locale it received.
 */
package com.dalrotra.invoice.view

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.dalrotra.invoice.AppStart
import com.dalrotra.invoice.InvoiceGenerator
import com.dalrotra.invoice.R
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.room.InvoiceDatabase
import com.dalrotra.invoice.room.bean.BusinessBean
import com.dalrotra.invoice.view.activity.AboutUsActivity
import com.dalrotra.invoice.view.activity.BusinessDetailsActivity
import com.dalrotra.invoice.view.activity.FeedbackActivity
import com.dalrotra.invoice.view.activity.IntroActivity
import com.dalrotra.invoice.view.activity.LanguageActivity
import com.dalrotra.invoice.view.activity.MainActivity
import com.dalrotra.invoice.view.activity.NewInvoiceActivity
import com.dalrotra.invoice.view.activity.SettingsActivity
import com.dalrotra.invoice.view.fragment.InvoiceDashboardFragment
import com.dalrotra.invoice.view.fragment.MoreFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShellTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = InvoicePrefManager.getInstance(app)

    @Before
    fun freshInstall() = AppStart.freshInstall()

    /**
     * Runs everything queued on the main looper, such as fragment transactions and dialog shows,
     * before the test looks for them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Meant for explicit intents. The !! throws if the intent names no component.
     */
    private fun Intent.target() = component!!.className

    private fun startMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The cast fails if the frame holds any fragment other than MoreFragment after the click.
     */
    private fun openMore(main: MainActivity): MoreFragment {
        main.findViewById<View>(R.id.menu_more).performClick()
        idle()
        return main.supportFragmentManager.findFragmentById(R.id.frame_layout) as MoreFragment
    }

    /**
     * The splash holds for its own two seconds when the saved app-open ad count is not reached;
     * its app-open ad path is tried with the ads.
     */
    private fun noAppOpenAd() = prefs.saveIntPref("appOpenAdViewCount", 5)

    @Test
    fun firstStartGoesThroughLanguageAndTourToBusinessSetup() {
        noAppOpenAd()
        // With no language chosen yet, the launcher intent leads to LanguageActivity.
        val language = AppStart.follow(AppStart.launcherIntent(), LanguageActivity::class.java)
        assertTrue(language is LanguageActivity)

        language.findViewById<View>(R.id.tvHindi).performClick()
        // The choice is saved before the tour starts, and the tour's resources already use Hindi.
        assertEquals("hi", prefs.getStringPref("languageKey"))
        val toIntro = shadowOf(language).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, toIntro.target())

        val intro = Robolectric.buildActivity(IntroActivity::class.java, toIntro).setup().get()
        assertEquals("hi", intro.resources.configuration.locales[0].language)
        val continueButton = intro.findViewById<TextView>(R.id.idTvContinue)
        continueButton.performClick()
        continueButton.performClick()
        // Two clicks move the pager from page 0 to page 2, where the button takes its Hindi start
        // label.
        assertEquals(2, intro.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals("चलिए शुरू करें", continueButton.text.toString())
        continueButton.performClick()
        val toBusiness = shadowOf(intro).nextStartedActivity
        assertEquals(BusinessDetailsActivity::class.java.name, toBusiness.target())
        // Reaching business setup from the tour carries fromSettings as false. The default of true
        // in the lookup makes a missing extra fail the check.
        assertFalse(toBusiness.getBooleanExtra("fromSettings", true))
        assertTrue(intro.isFinishing)
    }

    @Test
    fun laterStartOpensTheDashboardAndTheBottomBarSwitchesTabs() {
        noAppOpenAd()
        prefs.saveStringPref("languageKey", "gu")
        val business = BusinessBean().apply { businessName = "Sharma Stores" }
        // The profile is inserted on a separate thread that is joined before launch, because Room
        // refuses queries on the main thread by default.
        Thread { InvoiceDatabase.getInstance(app).businessDao().insertBusinessData(business) }
            .apply { start(); join() }

        val main = AppStart.follow(AppStart.launcherIntent(), MainActivity::class.java)
        assertTrue(main is MainActivity)
        main as MainActivity
        // A stored profile and a saved language send the launch straight to MainActivity, already
        // in Gujarati.
        assertEquals("gu", main.resources.configuration.locales[0].language)
        val frame = { main.supportFragmentManager.findFragmentById(R.id.frame_layout) }
        assertTrue(frame() is InvoiceDashboardFragment)
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(3, tabs.tabCount)
        assertEquals(0, tabs.selectedTabPosition)
        val header = main.findViewById<TextView>(R.id.tvCName)
        // The header loads the profile in the background, so the test waits until the text ends
        // with the business name.
        assertTrue(AppStart.runUntil { header.text.endsWith("Sharma Stores") })

        openMore(main)
        // The invoice item brings the dashboard fragment back into the frame after More.
        main.findViewById<View>(R.id.menu_invoice).performClick()
        idle()
        assertTrue(frame() is InvoiceDashboardFragment)
    }

    @Test
    fun backOnTheDashboardAsksAndNoKeepsTheApp() {
        val main = startMain()
        // Back on the dashboard does not finish the activity. It shows AppCloseDialog.
        main.onBackPressed()
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("AppCloseDialog") as DialogFragment
        // tvCancel dismisses the dialog and keeps the activity running.
        dialog.requireView().findViewById<View>(R.id.tvCancel).performClick()
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("AppCloseDialog"))
        assertFalse(main.isFinishing)
    }

    @Test
    fun turningTheScreenClosesOpenDialogsAndPickersAndKeepsTheTourPage() {
        // The controller is kept so recreate() can destroy and rebuild the same activity.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().onBackPressed()
        openMore(main.get()).requireView().findViewById<View>(R.id.llLanguage).performClick()
        idle()
        main.recreate()
        idle()
        // After recreation, neither the close dialog nor the language dialog is restored.
        assertNull(main.get().supportFragmentManager.findFragmentByTag("AppCloseDialog"))
        assertNull(main.get().supportFragmentManager.findFragmentByTag("LanguageDialog"))
        val invoice = Robolectric.buildActivity(NewInvoiceActivity::class.java).setup()
        invoice.get().findViewById<View>(R.id.idTvDueDate).performClick()
        idle()
        invoice.recreate()
        idle()
        // The due date picker is also gone after NewInvoiceActivity is recreated.
        assertNull(invoice.get().supportFragmentManager.findFragmentByTag("InvoiceDueDatePicker"))

        val tour = Robolectric.buildActivity(IntroActivity::class.java).setup()
        tour.get().findViewById<View>(R.id.idTvContinue).performClick()
        tour.recreate()
        idle()
        // ViewPager2's fragment adapter tags page fragments "f" plus the item id, so "f1" is the
        // second page. It survives recreation with its title.
        val page = tour.get().supportFragmentManager.findFragmentByTag("f1")!!.requireView()
        assertEquals(app.getString(R.string.create_update_invoice), page.findViewById<TextView>(R.id.idTvTitle).text.toString())
    }

    @Test
    fun moreOpensWhatItSays() {
        val main = startMain()
        val more = openMore(main).requireView()
        // Clicks a More entry and returns the intent that the click started.
        fun open(id: Int): Intent {
            more.findViewById<View>(id).performClick()
            return shadowOf(main).nextStartedActivity
        }
        assertEquals(FeedbackActivity::class.java.name, open(R.id.llFeedback).target())
        assertEquals(AboutUsActivity::class.java.name, open(R.id.llAbout).target())
        // The ivIcon in More opens Settings.
        assertEquals(SettingsActivity::class.java.name, open(R.id.ivIcon).target())
        more.findViewById<View>(R.id.llDisclaimer).performClick()
        idle()
        // The disclaimer opens as a dialog in place, not as a new screen.
        assertNotNull(main.supportFragmentManager.findFragmentByTag("DisclaimerDialog"))

        // The tour from More closes where it ends, back to More.
        val toTour = open(R.id.llTour)
        // A tour started from More carries fromSettings as true, which shows the back icon. Skip
        // then finishes without starting anything.
        assertTrue(toTour.getBooleanExtra("fromSettings", false))
        val tour = Robolectric.buildActivity(IntroActivity::class.java, toTour).setup().get()
        assertEquals(View.VISIBLE, tour.findViewById<View>(R.id.idIvBack).visibility)
        tour.findViewById<View>(R.id.idTvSkip).performClick()
        assertTrue(tour.isFinishing)
        assertNull(shadowOf(tour).nextStartedActivity)
    }

    @Test
    fun languageDialogSavesTheLastChoiceAndRestartsMain() {
        val main = startMain()
        openMore(main).requireView().findViewById<View>(R.id.llLanguage).performClick()
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("LanguageDialog") as DialogFragment
        val view = dialog.requireView()
        // Only the last radio choice counts: Gujarati and then Marathi leave "mr".
        view.findViewById<View>(R.id.rbGujarati).performClick()
        view.findViewById<View>(R.id.rbMarathi).performClick()
        view.findViewById<View>(R.id.tvInfo).performClick()

        assertEquals("mr", prefs.getStringPref("languageKey"))
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.target())
        // The restart intent clears the task, so the rebuilt MainActivity replaces the old stack.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals("mr", again.resources.configuration.locales[0].language)
        // The rebuilt bottom bar shows its More label in Marathi.
        assertTrue(ListScreens.text(again.findViewById(R.id.menu_more)).startsWith("अधिक"))
    }

    @Test
    fun withNotificationsOffTheStartAsksAndMoreAsksThroughTheExplanation() {
        // Clearing this flag, together with disabled notifications, makes MainActivity ask for the
        // permission at startup.
        InvoiceGenerator.notificationDontAllow = false
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // A device's framework declares the permission group that the explanation lists; Robolectric's lacks it.
        shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
            name = "android.permission-group.NOTIFICATIONS"
            // getIdentifier looks up the framework's own label and icon resources by name in the
            // "android" package.
            labelRes = app.resources.getIdentifier("permgrouplab_notifications", "string", "android")
            icon = app.resources.getIdentifier("perm_group_notifications", "drawable", "android")
        })
        val main = startMain()
        // Lets the start-up permission request run before the test answers it.
        idle()
        /** The system's answer to the latest request, which must be for POST_NOTIFICATIONS. */
        fun answer(result: Int) = shadowOf(main).lastRequestedPermission.also {
            assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), it.requestedPermissions)
            main.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(result))
            idle()
        }
        // The start asks at once; a denial is counted.
        val atStart = answer(PackageManager.PERMISSION_DENIED)
        // A denial raises notiDeniedCount from 0 to 1.
        assertEquals(1, prefs.getIntPref("notiDeniedCount"))

        // idAllowNoti shows the PermissionX explanation dialog instead of asking the system
        // directly.
        openMore(main).requireView().findViewById<View>(R.id.idAllowNoti).performClick()
        idle()
        val explanation = ShadowDialog.getLatestDialog()
        assertTrue(explanation.isShowing)
        val message = explanation.findViewById<TextView>(com.permissionx.guolindev.R.id.messageText).text
        assertTrue(message.startsWith("Allow notification permission to stay updated"))
        assertEquals("Cancel", explanation.findViewById<TextView>(com.permissionx.guolindev.R.id.negativeBtn).text)
        val allow = explanation.findViewById<TextView>(com.permissionx.guolindev.R.id.positiveBtn)
        assertEquals("Allow", allow.text)
        // Allow leads to a new system request, which is then answered with a grant.
        allow.performClick()
        idle()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A different request object shows that a second request was made after the explanation.
        assertNotSame(atStart, answer(PackageManager.PERMISSION_GRANTED))

        main.findViewById<View>(R.id.menu_invoice).performClick()
        idle()
        // With the permission granted, More hides the allow row once it is shown again.
        assertEquals(View.GONE, openMore(main).requireView().findViewById<View>(R.id.idAllowNoti).visibility)
    }
}
