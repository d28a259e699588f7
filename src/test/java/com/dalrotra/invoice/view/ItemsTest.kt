/*
 * These Robolectric tests drive the item entry screen, AddItemsActivity, along two paths. From the
 * Items tab, a saved item goes into the Room items table and shows up as a row in the tab's list.
 * From an invoice, the item list goes in and comes back as a serialized ItemsModel under the
 * "items_data" extra. Each test fills fields by view id and clicks a save button. It then waits on
 * the main looper until the screen finishes before it checks toasts, the returned list or the
 * stored rows. The "taxType" preference, set before the screen opens, picks the tax fields that
 * the price breakdown shows.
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
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.room.InvoiceDatabase
import com.dalrotra.invoice.room.bean.ItemsBean
import com.dalrotra.invoice.view.ListScreens.host
import com.dalrotra.invoice.view.ListScreens.rowTexts
import com.dalrotra.invoice.view.ListScreens.rows
import com.dalrotra.invoice.view.ListScreens.waitUntil
import com.dalrotra.invoice.view.activity.AddItemsActivity
import com.dalrotra.invoice.view.fragment.ItemsFragment
import com.dalrotra.invoice.view.model.ItemsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ItemsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both getters call getInstance on every access instead of keeping the instance built when the
     * test object was created.
     */
    private val prefs get() = InvoicePrefManager.getInstance(app)
    private val dao get() = InvoiceDatabase.getInstance(app).itemsDao()

    @Before
    fun setUp() {
        // The tests count stored rows starting from zero, so they depend on this starting state.
        freshDatabase()
        // With "0", a finishing screen closes without the interstitial step that the delete step
        // later switches on with "1".
        prefs.saveStringPref("interstitialAd", "0")
    }

    /**
     * Blocks the test thread until the first emission of the items Flow, which gives a snapshot of
     * the table at that moment.
     */
    private fun stored() = runBlocking(Dispatchers.IO) { dao.getAllItems(false).first() }
    /**
     * Builds an entry with quantity 1 and an amount equal to the rate, so item("Ink", 3.0) has
     * amount 3.0. The id is left untouched.
     */
    private fun item(name: String, rate: Double) =
        ItemsBean().apply { itemName = name; this.rate = rate; quantity = 1; amount = rate }

    /**
     * setup() runs create, start and resume, so the screen has already read the intent's extras
     * when this returns.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(AddItemsActivity::class.java, intent).setup().get()
    /**
     * The breakdown checks right after typing rely on the screen reacting to setText with no
     * looper pass in between.
     */
    private fun AddItemsActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun AddItemsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun AddItemsActivity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * A position of -1 adds a new entry at the end of the list. An index opens that entry for
     * editing: position 1 of [Ink, Pen] loads "Pen".
     */
    private fun fromInvoice(list: MutableList<ItemsBean>, position: Int) = Intent(app, AddItemsActivity::class.java)
        .putExtra("items_data", ItemsModel().apply { itemList = list }).putExtra("items_data_pos", position)

    /**
     * The cast fails if the screen finished without a result that carries an ItemsModel.
     */
    private fun returned(screen: AddItemsActivity): List<ItemsBean> {
        // Saving finishes the screen only after background work, so the result is read once
        // isFinishing turns true.
        waitUntil { screen.isFinishing }
        return (shadowOf(screen).resultIntent.getSerializableExtra("items_data") as ItemsModel).itemList
    }

    @Test
    fun addUpdateAndDeleteFromTheItemsTab() {
        // The tab is hosted in a bare AppCompatActivity. Robolectric records the screens it
        // starts, and each is taken with nextStartedActivity and built by open.
        val tab = host(ItemsFragment())
        val list = tab.binding.idRvItems
        fun add(name: String, rate: String) {
            tab.binding.idFabAdd.performClick()
            val add = open(shadowOf(tab.requireActivity()).nextStartedActivity)
            add.type(R.id.idEdtItemName, name)
            add.type(R.id.idEdtRate, rate)
            add.click(R.id.idCvSave)
            waitUntil { add.isFinishing }
        }
        // A row's text joins its TextViews with spaces, so name then rate gives "Pen 12.5".
        add("Pen", "12.5")
        assertEquals(app.getString(R.string.items_added), ShadowToast.getTextOfLatestToast())
        waitUntil { rowTexts(list) == listOf("Pen 12.5") }
        // A second "Pen" with a different rate is refused with the exists toast, and the table
        // still holds one row.
        add("Pen", "3")
        assertEquals(app.getString(R.string.items_exists), ShadowToast.getTextOfLatestToast())
        assertEquals(1, stored().size)

        rows(list)[0].performClick()
        val edit = open(shadowOf(tab.requireActivity()).nextStartedActivity)
        assertEquals("Pen", edit.text(R.id.idEdtItemName))
        edit.type(R.id.idEdtRate, "15")
        // The edit screen saves through idCvSaveItems, not the idCvSave used when adding.
        edit.click(R.id.idCvSaveItems)
        waitUntil { edit.isFinishing }
        assertEquals(app.getString(R.string.items_updated), ShadowToast.getTextOfLatestToast())
        // The rate "15" is stored as a Double, so the row shows "15.0".
        waitUntil { rowTexts(list) == listOf("Pen 15.0") }
        assertEquals(1, stored().size)

        // With interstitial ads on, leaving goes through the ad, which never fills.
        prefs.saveStringPref("interstitialAd", "1")
        rows(list)[0].performClick()
        val delete = open(shadowOf(tab.requireActivity()).nextStartedActivity)
        delete.click(R.id.idCvDelete)
        // Idling lets the confirmation dialog's fragment transaction commit so the tag lookup can
        // find it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = delete.supportFragmentManager.findFragmentByTag("ItemDeleteDialog") as DialogFragment
        // tvInfo is the dialog's confirm button. Once it is clicked, the item is deleted and the
        // screen finishes through the ad path.
        dialog.requireView().findViewById<View>(R.id.tvInfo).performClick()
        waitUntil { delete.isFinishing }
        assertEquals(app.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast())
        // An empty list shows idTvNotFound in place of rows.
        waitUntil { tab.binding.idTvNotFound.visibility == View.VISIBLE }
        assertTrue(stored().isEmpty())
    }

    @Test
    fun gstSplitsTheRateAddsCessAndTheItemJoinsTheInvoiceList() {
        prefs.saveIntPref("taxType", 1)
        val add = open(fromInvoice(mutableListOf(item("Ink", 3.0)), -1))
        add.type(R.id.idEdtItemName, "Pen")
        add.type(R.id.idEdtRate, "100")
        add.type(R.id.idEdtQuantity, "2")
        add.type(R.id.idEdtTax, "18")
        add.type(R.id.idEdtCessTax, "5")
        // 100 × 2 = 200. 18% of 200 is 36, split into 18 + 18. 5% cess of 200 is 10. The total is
        // 246.
        assertEquals("(100.0 * 2.0) + 18.0 + 18.0 + 10.0 = 246.0", add.text(R.id.idTvPriceBreakUp))
        add.click(R.id.idCvSave)

        val list = returned(add)
        assertEquals(listOf("Ink", "Pen"), list.map { it.itemName })
        with(list[1]) {
            // totalTaxValue is 18 + 18 + 10 = 46, and totalAmount is 200 + 46 = 246.
            assertEquals(listOf(200.0, 18.0, 18.0, 10.0, 46.0, 246.0), listOf(amount, cgst, sgst, cess, totalTaxValue, totalAmount))
            assertNotNull(id)
        }
        // Only "Pen" is stored. "Ink" came in the intent and never passed through the save.
        assertEquals(listOf("Pen"), stored().map { it.itemName })
    }

    @Test
    fun clearedTaxAndCessLeaveNoTaxOnTheSavedItem() {
        prefs.saveIntPref("taxType", 1)
        val add = open(fromInvoice(mutableListOf(), -1))
        add.type(R.id.idEdtItemName, "Pen")
        add.type(R.id.idEdtRate, "100")
        add.type(R.id.idEdtTax, "18")
        add.type(R.id.idEdtCessTax, "5")
        // Clearing cess drops its term: the quantity defaults to 1, and 18% of 100 splits into 9 +
        // 9, for 118.
        add.type(R.id.idEdtCessTax, "")
        assertEquals("(100.0 * 1.0) + 9.0 + 9.0 = 118.0", add.text(R.id.idTvPriceBreakUp))
        add.type(R.id.idEdtTax, "")
        add.click(R.id.idCvSave)

        with(returned(add).single()) {
            // With tax cleared too, every tax field is 0.0 and the total equals the bare amount of
            // 100.
            assertEquals(listOf(0.0, 0.0, 0.0, 0.0, 100.0), listOf(cgst, sgst, cess, totalTaxValue, totalAmount))
        }
    }

    @Test
    fun vatAppliesOneRateAndAnEditReplacesTheInvoiceItem() {
        prefs.saveIntPref("taxType", 2)
        val add = open(fromInvoice(mutableListOf(item("Ink", 3.0), item("Pen", 1.0)), 1))
        assertEquals("Pen", add.text(R.id.idEdtItemName))
        add.type(R.id.idEdtRate, "100")
        add.type(R.id.idEdtQuantity, "2")
        add.type(R.id.idEdtTax, "5")
        // VAT adds a single term: 5% of 200 is 10, for 210.
        assertEquals("(100.0 * 2.0) + 10.0 = 210.0", add.text(R.id.idTvPriceBreakUp))
        add.click(R.id.idCvSave)

        val list = returned(add)
        assertEquals(listOf("Ink", "Pen"), list.map { it.itemName })
        with(list[1]) {
            // VAT leaves cgst at 0.0 and puts the whole tax in totalTaxValue.
            assertEquals(listOf(0.0, 10.0, 210.0), listOf(cgst, totalTaxValue, totalAmount))
            assertEquals("VAT", taxName)
        }
    }

    @Test
    fun aStoredItemIsSuggestedAndFoundAgainWithoutASecondRow() {
        // Stored directly with quantity 3 and amount 15.0, so the suggestion carries values that
        // differ from the item() defaults.
        runBlocking(Dispatchers.IO) { dao.insertItemsData(item("Pen", 5.0).apply { quantity = 3; amount = 15.0 }) }
        val add = open(fromInvoice(mutableListOf(), -1))
        val suggestions = add.findViewById<RecyclerView>(R.id.idRvItemsList)
        // Suggestions load in the background, so the adapter is attached only after a looper pass.
        waitUntil { suggestions.adapter != null }
        // Lowercase "pe" still brings up the suggestion box for "Pen".
        add.type(R.id.idEdtItemName, "pe")
        waitUntil { add.findViewById<View>(R.id.idLLCList).visibility == View.VISIBLE }
        rows(suggestions)[0].performClick()
        // Picking the suggestion fills the name, rate and quantity from the stored row.
        assertEquals(listOf("Pen", "5.0", "3"), listOf(R.id.idEdtItemName, R.id.idEdtRate, R.id.idEdtQuantity).map { add.text(it) })
        add.click(R.id.idCvSave)

        val picked = returned(add).single()
        assertEquals(listOf<Any?>("Pen", 3, 15.0), listOf(picked.itemName, picked.quantity, picked.amount))
        // Saving a picked suggestion adds no second row to the table.
        assertEquals(1, stored().size)
    }
}
