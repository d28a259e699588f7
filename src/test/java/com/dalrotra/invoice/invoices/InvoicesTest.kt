/*
 * Drives the invoice screens end to end under Robolectric, against the app's real Room database
 * and preference store. The tests create, list, search, view, mark paid, edit and delete invoices,
 * and check the PDFs the view writes. Helpers insert rows on Dispatchers.IO, and they stand in for
 * the customer and item pickers by handing results back to NewInvoiceActivity. waitUntil advances
 * the main looper in real time while background work finishes. Each test starts from freshInstall
 * with interstitials off and Rs as the currency symbol.
 */
package com.dalrotra.invoice.invoices

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.invoice.AppStart
import com.dalrotra.invoice.R
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.room.InvoiceDatabase
import com.dalrotra.invoice.room.bean.BusinessBean
import com.dalrotra.invoice.room.bean.CustomerBean
import com.dalrotra.invoice.room.bean.InvoiceBean
import com.dalrotra.invoice.room.bean.ItemsBean
import com.dalrotra.invoice.view.ListScreens
import com.dalrotra.invoice.view.activity.InvoicePdfViewActivity
import com.dalrotra.invoice.view.activity.InvoiceViewActivity
import com.dalrotra.invoice.view.activity.MainActivity
import com.dalrotra.invoice.view.activity.NewInvoiceActivity
import com.dalrotra.invoice.view.fragment.InvoicesFragment
import com.dalrotra.invoice.view.model.ItemsModel
import java.io.File
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InvoicesTest {
    /**
     * db and prefs are getters, so each use asks for the singleton again and follows the instances
     * that freshInstall recreates.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val db get() = InvoiceDatabase.getInstance(app)
    private val prefs get() = InvoicePrefManager.getInstance(app)

    @Before
    fun setUp() {
        AppStart.freshInstall()
        // FileProvider keeps each authority's folders for the process; each test has folders of its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Turns interstitials off and sets Rs as the currency symbol. The expected totals below,
        // such as "Rs 257.4", carry this symbol.
        prefs.saveStringPref("interstitialAd", "0")
        prefs.saveStringPref("currency_symbol", "Rs")
    }

    /** Runs the main looper with Android's clock in step with real time until check holds. */
    private fun waitUntil(check: () -> Boolean) {
        // Each of the 400 rounds advances 25 ms of Android time and sleeps 25 ms of real time. The
        // test fails after about 10 seconds of wall time without the check holding.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (check()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    /**
     * Both helpers block the test until the database call finishes on IO. invoices() takes only
     * the first list that the DAO's Flow emits.
     */
    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }
    private fun invoices() = runBlocking(Dispatchers.IO) { db.invoiceDao().getAllInvoiceData().first() }

    /** Whether the app has started an activity of this class (the started intents are used up). */
    private fun started(screen: Class<*>) =
        generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == screen.name }

    /**
     * amount is rate times quantity, and the total adds the tax. For example, Pen at 100 × 2 with
     * 36 tax gives an amount of 200 and a total of 236.
     */
    private fun item(name: String, rate: Double, quantity: Int, taxValue: Double = 0.0) = ItemsBean().apply {
        itemName = name; this.rate = rate; this.quantity = quantity; amount = rate * quantity
        totalTaxValue = taxValue; totalAmount = amount + taxValue
    }

    private fun customer(name: String) = CustomerBean().apply {
        customerName = name; address = "12 Hill Road"
        // The inserted row id is written back onto the bean, so an invoice can point at this
        // customer.
        id = io { db.customerDao().insertCustomerData(this) }.toInt()
    }

    /** A stored invoice with the business and customer the view reads. */
    private fun stored(items: List<ItemsBean>): InvoiceBean {
        // A business row is inserted first, because the view and its PDF header read it.
        io {
            db.businessDao().insertBusinessData(BusinessBean().apply {
                businessName = "Sharma Stores"; mobileNo = "98100 00000"; city = "Pune"
            })
        }
        val buyer = customer("Asha Rao")
        // These totals are set directly and match what the new invoice screen computes for Pen and
        // Ink with a 10 % discount, as traced in the first test.
        val invoice = InvoiceBean().apply {
            customerName = buyer.customerName; customerID = buyer.id.toString(); invoiceNo = "INV-7"
            invoiceDate = "01.02.2024"; dueDate = "10.02.2024"; itemsList = items; subTotal = "250.0"
            totalTax = 36.0; discount = 10.0; discountValue = 28.6; totalAmount = 257.4
        }
        io { db.invoiceDao().insertInvoiceData(invoice) }
        // Reads the row back so it carries its database id. single() fails if any other invoice is
        // stored.
        return invoices().single()
    }

    private fun viewOf(invoice: InvoiceBean): InvoiceViewActivity = Robolectric.buildActivity(
        InvoiceViewActivity::class.java,
        Intent(app, InvoiceViewActivity::class.java).putExtra("invoice_data", invoice)
    ).setup().get()

    /**
     * Opens the PDF in the app's files folder by name and extracts all its text with PDFBox.
     */
    private fun pdfText(name: String) = PDDocument.load(File(app.filesDir, name)).use { PDFTextStripper().getText(it) }

    private fun pageNo(activity: Activity) = activity.findViewById<TextView>(R.id.pageNumber).text.toString()

    /** Opens the picker behind view and hands back what the user picked there. */
    private fun NewInvoiceActivity.pick(view: View, data: Intent) {
        // Clicking starts the picker for a result. Its intent is taken from the shadow and
        // answered with RESULT_OK and the given data, as the picker screen would answer.
        view.performClick()
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
    }

    private fun NewInvoiceActivity.pickCustomer(customer: CustomerBean) =
        pick(binding.idRlCustomer, Intent().putExtra("customers_data", customer))

    /**
     * The chosen items travel wrapped in an ItemsModel under the items_data extra.
     */
    private fun NewInvoiceActivity.pickItems(vararg items: ItemsBean) =
        pick(binding.idRlAddItemDetails, Intent().putExtra("items_data", ItemsModel().apply { itemList = items.toMutableList() }))

    private fun newInvoice(): NewInvoiceActivity = Robolectric.buildActivity(
        NewInvoiceActivity::class.java, Intent(app, NewInvoiceActivity::class.java).putExtra("is_from_database", true)
    ).setup().get()

    @Test
    fun aNewInvoiceIsSavedListedWithTheReceivableTotalAndFoundByCustomer() {
        // This invoice of 400 is already paid, so the receivable total must leave it out.
        io { db.invoiceDao().insertInvoiceData(InvoiceBean().apply { customerName = "Bob"; paid = 1; totalAmount = 400.0 }) }
        val tab = ListScreens.host(InvoicesFragment())
        tab.binding.idFabAdd.performClick()
        val started = shadowOf(tab.requireActivity()).nextStartedActivity
        val screen = Robolectric.buildActivity(NewInvoiceActivity::class.java, started).setup().get()
        // The screen offers INV-1 even though one invoice is stored, because that stored invoice
        // has no number.
        assertEquals("INV-1", screen.binding.idTvInvoiceNo.text.toString())

        screen.pickCustomer(customer("Asha Rao"))
        screen.pickItems(item("Pen", 100.0, 2, 36.0), item("Ink", 50.0, 1))
        screen.binding.idEdtDiscount.setText("10")
        // Pen gives 200 plus 36 tax and Ink gives 50, so the total before discount is 286. Taking
        // 10 % off removes 28.6 and leaves 257.4.
        assertEquals("257.4", screen.binding.idTvTotalValue.text.toString())
        screen.binding.idCvGenerateVoice.performClick()
        // started reads the launched intents and uses them up.
        waitUntil { started(InvoiceViewActivity::class.java) }

        val saved = invoices().single { it.customerName == "Asha Rao" }
        // The values are saved as computed, and the items keep the order in which they were
        // picked.
        assertEquals(listOf(257.4, 28.6, 36.0), listOf(saved.totalAmount, saved.discountValue, saved.totalTax))
        assertEquals(listOf("Pen", "Ink"), saved.itemsList.map { it.itemName })
        // Only the unpaid invoice is receivable.
        waitUntil { tab.binding.idTvReceivableAnount.text.toString() == "Rs 257.4" }
        val list = tab.binding.idRvInvoices
        waitUntil { ListScreens.rowTexts(list).size == 2 }
        // Searching for the lower-case "asha" finds "Asha Rao", so the search ignores case.
        tab.binding.idSearchInvoice.setQuery("asha", false)
        waitUntil { ListScreens.rowTexts(list).size == 1 }
        assertTrue(ListScreens.rowTexts(list)[0].contains("Asha Rao"))

        // With the last invoice gone, nothing is receivable.
        io { invoices().forEach { db.invoiceDao().deleteByInvoiceID(it.id!!) } }
        // The receivable figure follows the database without the tab being reopened.
        waitUntil { tab.binding.idTvReceivableAnount.text.toString() == "Rs 0.0" }
    }

    @Test
    fun aRemovedTaxedItemLeavesNoTaxLinesAndAnEmptiedDiscountSavesAsNone() {
        val screen = newInvoice()
        screen.pickCustomer(customer("Asha Rao"))
        // Pen carries tax 18 with taxType 1, and Ink has no tax. Deleting Pen must leave Ink's row
        // with its GST and VAT lines hidden.
        screen.pickItems(item("Pen", 100.0, 2, 36.0).apply { tax = 18.0; taxType = 1 }, item("Ink", 50.0, 1))
        // The rows are read again after the click, because deleting rebinds the list.
        ListScreens.rows(screen.binding.idRvItems)[0].findViewById<View>(R.id.idIvDelete).performClick()
        val ink = ListScreens.rows(screen.binding.idRvItems).single()
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.idllGst, R.id.idRlVat).map { ink.findViewById<View>(it).visibility })

        // An emptied discount field saves a discount of 0, so the total is Ink's 50.
        screen.binding.idEdtDiscount.setText("")
        screen.binding.idCvGenerateVoice.performClick()
        waitUntil { started(InvoiceViewActivity::class.java) }
        assertEquals(listOf(0.0, 50.0), invoices().single().let { listOf(it.discount, it.totalAmount) })
    }

    @Test
    fun withoutABusinessProfileThePdfHeaderIsBlank() {
        val buyer = customer("Asha Rao")
        io { db.invoiceDao().insertInvoiceData(InvoiceBean().apply {
            customerName = buyer.customerName; customerID = buyer.id.toString(); invoiceNo = "INV-8"; itemsList = listOf(item("Pen", 10.0, 1))
        }) }
        val view = viewOf(invoices().single())
        // fileUri is set once the view has written its PDF.
        waitUntil { view.fileUri != null }
        val text = pdfText(view.fileName!!)
        // No business row exists here, so the header must leave those fields blank rather than
        // print "null".
        assertTrue(text, text.contains("INV-8") && !text.contains("null"))
    }

    @Test
    fun theViewBuildsThePdfMarksPaidEditsInPlaceAndDeletes() {
        stored(listOf(item("Pen", 100.0, 2, 36.0), item("Ink", 50.0, 1)))
        val tab = ListScreens.host(InvoicesFragment())
        waitUntil { ListScreens.rows(tab.binding.idRvInvoices).isNotEmpty() }
        ListScreens.rows(tab.binding.idRvInvoices)[0].performClick()
        val view = Robolectric.buildActivity(InvoiceViewActivity::class.java,
            shadowOf(tab.requireActivity()).nextStartedActivity).setup().get()
        // Waits for the PDF and for the page counter to read "1 of 1".
        waitUntil { view.fileUri != null && pageNo(view) == "1 of 1" }
        val text = pdfText(view.fileName!!)
        for (shown in listOf("Sharma Stores", "Pune", "Asha Rao", "12 Hill Road", "INV-7", "Pen", "Ink", "Rs 257.4", "Payment Status: UNPAID")) {
            assertTrue("$shown in $text", text.contains(shown))
        }

        // Marking the invoice paid writes a new PDF under another name. The wait compares names
        // and reads the new file, and runCatching treats a file that cannot be read yet as not
        // ready.
        val firstPdf = view.fileName
        view.binding.idCvPaid.performClick()
        waitUntil {
            invoices().single().paid == 1 && view.fileName != firstPdf &&
                runCatching { pdfText(view.fileName!!) }.getOrDefault("").contains("Payment Status: PAID")
        }
        assertEquals(app.getString(R.string.paid), view.binding.idTvStatus.text.toString())

        view.binding.idllEdit.performClick()
        val edit = Robolectric.buildActivity(NewInvoiceActivity::class.java, shadowOf(view).nextStartedActivity).setup().get()
        // The discount is taken in whole percentages, as Edit shows it back: saved untouched, it keeps 10 % and the total.
        assertEquals(0, edit.binding.idEdtDiscount.inputType and InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // Saving without changes keeps the 10 % discount and the 257.4 total.
        edit.binding.idCvGenerateVoice.performClick()
        waitUntil { started(InvoiceViewActivity::class.java) }
        assertEquals(listOf(10.0, 257.4), invoices().single().let { listOf(it.discount, it.totalAmount) })
        // A 0 discount gives the full 286. The invoice number stays INV-7 and the list still holds
        // one row, so the edit updates the same invoice in place.
        edit.binding.idEdtDiscount.setText("0")
        edit.binding.idCvGenerateVoice.performClick()
        waitUntil { invoices().single().totalAmount == 286.0 }
        assertEquals("INV-7", invoices().single().invoiceNo)

        view.binding.idllDelete.performClick()
        // idle lets the fragment transaction run, so the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = view.supportFragmentManager.findFragmentByTag("DeleteInvoiceDialog") as DialogFragment
        // Clicking tvInfo in the dialog deletes the invoice, and the app returns to MainActivity.
        dialog.requireView().findViewById<View>(R.id.tvInfo).performClick()
        waitUntil { invoices().isEmpty() }
        waitUntil { started(MainActivity::class.java) }
    }

    @Test
    fun aLongInvoiceTakesTwoPagesThatTheViewerShowsAndDownloads() {
        // Forty-five items do not fit on one page, so the counter must read "1 of 2".
        val invoice = stored((1..45).map { item("Item $it", 10.0, 1) })
        val view = viewOf(invoice)
        waitUntil { view.fileUri != null && pageNo(view) == "1 of 2" }
        // Text from the last item shows that the second page was written.
        assertTrue(pdfText(view.fileName!!).contains("Item 45"))
        view.binding.idCvPreview.performClick()
        val preview = Robolectric.buildActivity(InvoicePdfViewActivity::class.java, shadowOf(view).nextStartedActivity).setup().get()
        assertEquals("1 of 2", pageNo(preview))
        val page = ListScreens.rows(preview.findViewById<RecyclerView>(R.id.recyclerView))[0]
        val bitmap = (page.findViewById<ImageView>(R.id.pageView).drawable as BitmapDrawable).bitmap
        // Reads every pixel of the first rendered page. Any pixel that is not white shows the page
        // was drawn.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        assertTrue("the page shows something", pixels.any { it != Color.WHITE })

        // The print action saves a copy to the public Downloads folder. The copy's bytes must
        // equal the file in the app's files folder, and a toast confirms the save.
        preview.findViewById<View>(R.id.idTvPrinter).performClick()
        val copy = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), view.fileName!!)
        assertArrayEquals(File(app.filesDir, view.fileName!!).readBytes(), copy.readBytes())
        assertEquals(app.getString(R.string.pdf_saved_download), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDueDateBeforeTheInvoiceDateAndAnInvoiceWithoutItemsAreRefused() {
        // A saved prefix replaces the default one, so the first number becomes BILL-1.
        prefs.saveStringPref("invoicePrefix", "BILL-")
        val screen = newInvoice()
        assertEquals("BILL-1", screen.binding.idTvInvoiceNo.text.toString())
        val today = screen.binding.idTvInvoiceDate.text.toString()

        fun pickDueDate(daysFromToday: Int) {
            // Opens the due date picker, sets a date the given number of days from today, and
            // confirms it with the positive button.
            screen.binding.idTvDueDate.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val picker = (screen.supportFragmentManager.findFragmentByTag("InvoiceDueDatePicker") as DialogFragment).dialog as DatePickerDialog
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysFromToday) }
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Yesterday is refused with a toast, and the field keeps today's date. Three days ahead is
        // accepted.
        pickDueDate(-1)
        assertEquals(app.getString(R.string.please_select_due_date), ShadowToast.getTextOfLatestToast())
        assertEquals(today, screen.binding.idTvDueDate.text.toString())
        pickDueDate(3)
        assertTrue(screen.binding.idTvDueDate.text.toString() != today)

        // Generate checks for a customer first and then for items, and it refuses each missing one
        // with a toast.
        screen.binding.idCvGenerateVoice.performClick()
        assertEquals(app.getString(R.string.please_enter_customer), ShadowToast.getTextOfLatestToast())
        screen.pickCustomer(customer("Asha Rao"))
        screen.binding.idCvGenerateVoice.performClick()
        assertEquals(app.getString(R.string.please_select_items), ShadowToast.getTextOfLatestToast())
        // Half a second of Android time lets any queued save run, so the empty list shows that
        // nothing was stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(invoices().isEmpty())
    }
}
