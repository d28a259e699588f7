/*
 * Drives the customers tab and AddCustomerActivity against the real database. The ListScreens
 * helpers host the fragment, read a list's rows and their texts, and wait for a condition.
 * Activities the fragment starts are not run by Robolectric. They are read from
 * nextStartedActivity and built with open, so each click that opens a screen is followed by
 * opened(). Each test starts with an empty database and interstitial ads off. tearDown restores
 * interstitialAd and Common.NATIVE_AD_COUNT, because both outlive the test and the native-ad test
 * changes them.
 */
package com.dalrotra.invoice.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.invoice.AppStart.Companion.freshDatabase
import com.dalrotra.invoice.R
import com.dalrotra.invoice.commons.Common
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.nativeAd.AdmobNativeAdAdapter
import com.dalrotra.invoice.room.InvoiceDatabase
import com.dalrotra.invoice.room.bean.CustomerBean
import com.dalrotra.invoice.view.ListScreens.host
import com.dalrotra.invoice.view.ListScreens.rowTexts
import com.dalrotra.invoice.view.ListScreens.rows
import com.dalrotra.invoice.view.ListScreens.waitUntil
import com.dalrotra.invoice.view.activity.AddCustomerActivity
import com.dalrotra.invoice.view.fragment.CustomersFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = InvoicePrefManager.getInstance(app)
    private val dao get() = InvoiceDatabase.getInstance(app).customerDao()

    @Before
    fun setUp() {
        freshDatabase()
        // "0" keeps the customer list on its plain adapter unless a test turns ads on.
        prefs.saveStringPref("interstitialAd", "0")
    }

    @After
    fun tearDown() {
        prefs.saveStringPref("interstitialAd", "0")
        Common.NATIVE_AD_COUNT = 9
    }

    /**
     * Reads only customers not marked deleted, in stored order.
     */
    private fun stored() = runBlocking(Dispatchers.IO) { dao.getAllCustomer(false).first() }
    private fun store(vararg names: String) = runBlocking(Dispatchers.IO) {
        // Returns the new row ids in the order given. The picker test destructures the first one.
        names.map { dao.insertCustomerData(CustomerBean().apply { customerName = it; email = "$it@mail.com" }) }
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(AddCustomerActivity::class.java, intent).setup().get()
    private fun AddCustomerActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun AddCustomerActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun AddCustomerActivity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Builds AddCustomerActivity from the intent the fragment's activity started most recently.
     */
    private fun CustomersFragment.opened() = open(shadowOf(requireActivity()).nextStartedActivity)

    @Test
    fun addSearchUpdateAndDeleteFromTheCustomersTab() {
        store("Dan")
        val tab = host(CustomersFragment())
        val list = tab.binding.idRvCustomer
        tab.binding.idFabAdd.performClick()
        val add = tab.opened()
        // Saving with no name shows the name toast and does not close the screen.
        add.click(R.id.idCvSave)
        assertEquals(app.getString(R.string.enter_customer_name), ShadowToast.getTextOfLatestToast())
        add.type(R.id.idEdtCName, "Joanne")
        add.type(R.id.idEdtMobile, "555")
        add.click(R.id.idCvSave)
        waitUntil { add.isFinishing }
        waitUntil { rowTexts(list) == listOf("D Dan Dan@mail.com", "J Joanne 555") }

        // "JO" matches Joanne regardless of case.
        tab.binding.idSearchCustomer.setQuery("JO", false)
        waitUntil { rowTexts(list) == listOf("J Joanne 555") }

        rows(list)[0].findViewById<View>(R.id.idRlInvoice).performClick()
        val edit = tab.opened()
        // The edit screen fills its fields from the stored row asynchronously, so the test waits
        // for the mobile number before typing.
        waitUntil { edit.text(R.id.idEdtMobile) == "555" }
        edit.type(R.id.idEdtEmail, "jo@mail.com")
        // Editing saves through idCvSaveCustomer, while a new customer uses idCvSave.
        edit.click(R.id.idCvSaveCustomer)
        waitUntil { edit.isFinishing }
        // Still two rows, so the edit updated Joanne's row rather than adding a new one.
        assertEquals(listOf("Dan@mail.com", "jo@mail.com"), stored().map { it.email })

        // The test waits for both rows to be listed before clicking the second one, Joanne.
        waitUntil { rowTexts(list).size == 2 }
        rows(list)[1].findViewById<View>(R.id.idRlInvoice).performClick()
        val delete = tab.opened()
        delete.click(R.id.idCvDelete)
        // Runs the main looper so the delete dialog fragment is committed before it is looked up
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = delete.supportFragmentManager.findFragmentByTag("CustomerDeleteDialog") as DialogFragment
        // tvInfo is the dialog's confirm control, and clicking it deletes the customer and closes
        // the screen.
        dialog.requireView().findViewById<View>(R.id.tvInfo).performClick()
        waitUntil { delete.isFinishing }
        waitUntil { rowTexts(list) == listOf("D Dan Dan@mail.com") }
        // The deleted customer is gone from the not-deleted rows, leaving only Dan.
        assertEquals(listOf("Dan"), stored().map { it.customerName })
    }

    @Test
    fun aStoredCustomerIsPickedForAnInvoiceWithItsId() {
        val (id) = store("Joanne")
        // An intent without extras opens the screen for picking or entering a customer, with a
        // suggestion list from stored customers.
        val pick = open(Intent(app, AddCustomerActivity::class.java))
        val suggestions = pick.findViewById<RecyclerView>(R.id.idRvCustomerList)
        // The suggestion adapter is set only after the stored customers load.
        waitUntil { suggestions.adapter != null }
        // Typing "jo" in lower case is enough to show the suggestion list with Joanne.
        pick.type(R.id.idEdtCName, "jo")
        waitUntil { pick.findViewById<View>(R.id.idLLCList).visibility == View.VISIBLE }
        rows(suggestions)[0].performClick()
        // Picking a suggestion fills the form from the stored customer, here the email.
        assertEquals("Joanne@mail.com", pick.text(R.id.idEdtEmail))
        pick.type(R.id.idEdtMobile, "777")
        pick.click(R.id.idCvSave)
        waitUntil { pick.isFinishing }

        // The result carries the picked customer with its stored id, so the invoice refers to the
        // existing row rather than to a copy.
        val picked = shadowOf(pick).resultIntent.getSerializableExtra("customers_data") as CustomerBean
        assertEquals(listOf<Any?>("Joanne", id.toInt()), listOf(picked.customerName, picked.id))
        // The edit is kept in the customer's own row.
        assertEquals("777", stored().single().mobileNo)
    }

    @Test
    fun withNativeAdsTheListShowsTheSameRowsSearchesAndClicks() {
        prefs.saveStringPref("interstitialAd", "1")
        // With ads on and a count of 2, an ad slot follows every two customer rows.
        Common.NATIVE_AD_COUNT = 2
        store("Ann", "Dan", "Joanne")
        val tab = host(CustomersFragment())
        val list = tab.binding.idRvCustomer
        // Four rows: three customers plus one ad slot at position 2, inside the
        // AdmobNativeAdAdapter wrapper.
        waitUntil { list.adapter is AdmobNativeAdAdapter && rows(list).size == 4 }
        // The ad slot after two rows gets no ad and takes no room.
        assertEquals(0, rows(list)[2].height)
        // rowTexts lists only customer rows, so the ad slot does not appear among the texts.
        assertEquals(listOf("A Ann Ann@mail.com", "D Dan Dan@mail.com", "J Joanne Joanne@mail.com"), rowTexts(list))

        tab.binding.idSearchCustomer.setQuery("nn", false)
        // "nn" matches Ann and Joanne, and Dan is filtered out.
        waitUntil { rowTexts(list) == listOf("A Ann Ann@mail.com", "J Joanne Joanne@mail.com") }
        rows(list)[1].findViewById<View>(R.id.idRlInvoice).performClick()
        // Clicking the second visible row must open the screen for Joanne, so positions are mapped
        // past the ad slot to the right customer.
        assertEquals("Joanne", (tab.opened().intent.getSerializableExtra("customers_data") as CustomerBean).customerName)
    }
}
