/*
 * These Robolectric tests cover the business profile screen and the Settings screen, using native
 * graphics so a saved logo bitmap holds real pixels. Each test starts from AppStart.freshInstall
 * with interstitial ads off. Profiles are read back from the Room business table. First setup
 * saves a profile and moves on to Settings. Settings opens the same profile for editing, and a
 * camera result replaces the logo. Settings choices made through drop-down popups are checked in
 * the preferences and then in the fields of a new invoice.
 */
package com.dalrotra.invoice.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.invoice.AppStart
import com.dalrotra.invoice.R
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.room.InvoiceDatabase
import com.dalrotra.invoice.view.ListScreens.rows
import com.dalrotra.invoice.view.ListScreens.text
import com.dalrotra.invoice.view.ListScreens.waitUntil
import com.dalrotra.invoice.view.activity.BusinessDetailsActivity
import com.dalrotra.invoice.view.activity.MainActivity
import com.dalrotra.invoice.view.activity.NewInvoiceActivity
import com.dalrotra.invoice.view.activity.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Issue 6: the business profile and the settings, as the first setup and the Settings screen reach them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileAndSettingsTest {
    /**
     * The application that the tests use as their Context.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = InvoicePrefManager.getInstance(app)

    @Before
    fun setUp() {
        // Later assertions expect no stored profile at the start of a test, for example
        // profiles().isEmpty() after a refused save.
        AppStart.freshInstall()
        prefs.saveStringPref("interstitialAd", "0")
    }

    /**
     * Blocks the test thread until the first emission of the business Flow, which gives a snapshot
     * of all profiles.
     */
    private fun profiles() = runBlocking(Dispatchers.IO) { InvoiceDatabase.getInstance(app).businessDao().getAllBusinessData().first() }
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** Opens the drop-down under the anchor and gives its row at the position. */
    private fun SettingsActivity.row(anchor: Int, position: Int): View {
        click(anchor)
        // The drop-down shows as a PopupWindow, which Robolectric tracks on the application rather
        // than in the activity's view tree.
        val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.idRvProfile)
        list.scrollToPosition(position)
        // Measuring and laying out the list binds the scrolled-to row. Without this,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        rows(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun firstSetupInsertsTheProfileAndSettingsUpdatesItWithTheCameraLogo() {
        // Started with no extras, so the screen runs as the first setup.
        val setup = Robolectric.buildActivity(BusinessDetailsActivity::class.java).setup().get()
        setup.type(R.id.idEdtBName, "Sharma Stores")
        setup.type(R.id.idEdtCity, "Pune")
        // Next inserts the profile, finishes, and starts Settings with isFromBusiness set to true.
        setup.click(R.id.idCvNext)
        waitUntil { setup.isFinishing }
        val next = shadowOf(setup).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isFromBusiness", false))
        assertEquals("Pune", profiles().single().city)

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, next).setup().get()
        settings.click(R.id.idRlBusinessDetails)
        val edit = Robolectric.buildActivity(BusinessDetailsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The stored profile fills the form in the background, so the test waits for the city to
        // appear.
        waitUntil { edit.text(R.id.idEdtCity) == "Pune" }
        assertEquals("Sharma Stores", edit.text(R.id.idEdtBName))

        // With the camera permission already granted, clicking the picture goes straight to the
        // source chooser.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        edit.click(R.id.idIvProfilePic)
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val camera = shadowOf(edit).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE to 100, camera.intent.action to camera.requestCode)
        // A camera that hands back no thumbnail leaves the logo as it is.
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        // A 40×30 all-red bitmap. Width, height and pixel (5, 5) then show that the stored image
        // is this one.
        val logo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", logo))

        edit.type(R.id.idEdtCity, "Mumbai")
        edit.click(R.id.idCvNext)
        waitUntil { edit.isFinishing }
        // single() shows that the edit updated the existing row instead of inserting a second one.
        val saved = profiles().single()
        assertEquals("Sharma Stores" to "Mumbai", saved.businessName to saved.city)
        assertEquals(listOf(40, 30, Color.RED), saved.image!!.let { listOf(it.width, it.height, it.getPixel(5, 5)) })
    }

    @Test
    fun aProfileWithoutABusinessNameIsRefused() {
        val setup = Robolectric.buildActivity(BusinessDetailsActivity::class.java).setup().get()
        setup.type(R.id.idEdtCity, "Pune")
        setup.click(R.id.idCvNext)
        // Without a business name, nothing is saved and no next screen starts.
        assertEquals(app.getString(R.string.enter_business_name), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(setup).nextStartedActivity)
        assertTrue(profiles().isEmpty())
    }

    @Test
    fun settingsAreSavedAndANewInvoiceFollowsThem() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The currency list follows the order of Locale.getISOCountries, so the row index of "DE"
        // is Germany. Picking it checks VAT.
        settings.row(R.id.idllCurrency, Locale.getISOCountries().indexOf("DE")).performClick()
        assertTrue(settings.findViewById<RadioButton>(R.id.idRbVat).isChecked)
        // Row 6 of the date formats is the yyyy-MM-dd pattern.
        val format = settings.row(R.id.idllDateFormat, 6)
        assertTrue(text(format).startsWith("yyyy-MM-dd ["))
        format.performClick()
        settings.type(R.id.idEdtWatt, "19")
        settings.type(R.id.idEdtNoPref, "SS-")
        settings.type(R.id.idEdtNotes, "Thank you")
        settings.type(R.id.idEdtTermsConditions, "Due in 30 days")
        // Done writes the choices to preferences and starts MainActivity.
        settings.click(R.id.idCvDone)
        assertEquals(MainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertEquals(listOf("Germany", "€"), listOf(prefs.getStringPref("currency"), prefs.getStringPref("currency_symbol")))
        // taxType 2 is what VAT saves.
        assertEquals(2, prefs.getIntPref("taxType"))

        val invoice = Robolectric.buildActivity(NewInvoiceActivity::class.java).setup().get()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val shown = listOf(R.id.idTvInvoiceDate, R.id.idTvDueDate, R.id.idTvInvoiceNo, R.id.idEdtWatt, R.id.idEdtNotes, R.id.idEdtTermsConditions)
        // A new invoice shows today in the chosen format for both dates. Its number is the prefix
        // "SS-" followed by 1, and the other fields are copied from settings.
        assertEquals(listOf(today, today, "SS-1", "19", "Thank you", "Due in 30 days"), shown.map { invoice.text(it) })
    }

    @Test
    fun theCountryListOpensOnIndiaWhichPicksGstAndTheRupee() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // VAT is checked beforehand so that picking India has to switch the choice to GST.
        settings.findViewById<RadioButton>(R.id.idRbVat).isChecked = true
        val india = settings.row(R.id.idllCurrency, 104)
        assertEquals("India", text(india))
        // The select mark already shows on row 104 before any click, so the list starts with India
        // chosen.
        assertEquals(View.VISIBLE, india.findViewById<View>(R.id.idIvSelect).visibility)
        india.performClick()
        assertTrue(settings.findViewById<RadioButton>(R.id.idRbGst).isChecked)
        settings.type(R.id.idEdtCGST, "9")
        settings.click(R.id.idCvDone)
        assertEquals(listOf("India", "₹", "9"), listOf("currency", "currency_symbol", "cgstValue").map { prefs.getStringPref(it) })
        // India is saved as taxType 1 and currencyPos 104, along with the CGST value and the rupee
        // sign.
        assertEquals(listOf(1, 104), listOf("taxType", "currencyPos").map { prefs.getIntPref(it) })
    }
}
