/*
 * Runs the Room database's DAOs against an empty database that AppStart.freshDatabase prepares
 * before each test. Each test runs on Dispatchers.IO inside runBlocking and reads query flows with
 * first(). This takes the current rows once rather than collecting the flow. The tests cover soft
 * deletion of items and customers, an invoice storing its item list, a business storing its logo
 * bitmap, and opening a hand-built version-one file that must be migrated. NATIVE graphics mode
 * gives real bitmap pixels, so the red-pixel check on the read-back logo compares actual image
 * data.
 */
package com.dalrotra.invoice.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import com.dalrotra.invoice.AppStart
import com.dalrotra.invoice.room.bean.BusinessBean
import com.dalrotra.invoice.room.bean.CustomerBean
import com.dalrotra.invoice.room.bean.InvoiceBean
import com.dalrotra.invoice.room.bean.ItemsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InvoiceDatabaseTest {

    /**
     * A getter, so each access returns the application of the test that is currently running.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun newDatabase() = AppStart.freshDatabase()

    @Test
    fun itemsAndCustomersAreSavedFoundAndSoftDeleted() = runBlocking(Dispatchers.IO) {
        val db = InvoiceDatabase.getInstance(context)
        val item = ItemsBean().apply { itemName = "Pen"; quantity = 2; rate = 10.0; amount = 20.0 }
        // The insert returns the new row id as a Long. It is stored back as an Int so that the
        // later update targets the same row.
        item.id = db.itemsDao().insertItemsData(item).toInt()
        assertTrue(db.itemsDao().isCheckItemExistOrNot("Pen"))
        assertFalse(db.itemsDao().isCheckItemExistOrNot("Ink"))
        // Items use isDeleted as a soft-delete flag. The row stays in the table:
        // getAllItems(false) no longer lists it, but getAllItems(true) still returns it with its
        // amount of 20.0.
        item.isDeleted = true
        db.itemsDao().updateItemsData(item)
        assertTrue(db.itemsDao().getAllItems(false).first().isEmpty())
        assertEquals(20.0, db.itemsDao().getAllItems(true).first().single().amount, 0.0)

        val customer = CustomerBean().apply { customerName = "Asha"; email = "a@b.c" }
        customer.id = db.customerDao().insertCustomerData(customer).toInt()
        assertTrue(db.customerDao().isCheckUserExistOrNot("Asha"))
        customer.mobileNo = "98765"
        db.customerDao().updateCustomerData(customer)
        // The lookup takes the id as a String, so the Int id is converted first.
        assertEquals("98765", db.customerDao().getCustomerFromInvoice(customer.id.toString()).mobileNo)
        // Customers mark deletion with a field named deleted, not isDeleted as items do.
        customer.deleted = true
        db.customerDao().updateCustomerData(customer)
        assertTrue(db.customerDao().getAllCustomer(false).first().isEmpty())
    }

    @Test
    fun invoiceKeepsItsItemsAndBusinessItsLogo() = runBlocking(Dispatchers.IO) {
        val db = InvoiceDatabase.getInstance(context)
        val invoice = InvoiceBean().apply {
            customerName = "Asha"; invoiceNo = "INV-1"; totalAmount = 246.0; discount = 5.0
            // The item list is kept in the invoice's own row. The version-one schema below has an
            // items TEXT column holding '[]' for no items. Order and per-item tax such as cgst
            // 18.0 must survive the round trip.
            itemsList = listOf(ItemsBean().apply { itemName = "Pen"; cgst = 18.0 }, ItemsBean().apply { itemName = "Ink" })
        }
        db.invoiceDao().insertInvoiceData(invoice)
        // single() also fails if the insert produced more than one row.
        val saved = db.invoiceDao().getAllInvoiceData().first().single()
        assertEquals(listOf("Pen", "Ink"), saved.itemsList.map { it.itemName })
        assertEquals(18.0, saved.itemsList[0].cgst, 0.0)
        saved.paid = 1
        db.invoiceDao().updateInvoiceData(saved)
        assertEquals(1, db.invoiceDao().getAllInvoiceData().first().single().paid)
        // The id is nullable on the bean and is filled only on rows read back from the database.
        db.invoiceDao().deleteByInvoiceID(saved.id!!)
        assertTrue(db.invoiceDao().getAllInvoiceData().first().isEmpty())

        // The logo is a 4×3 bitmap filled with red. Updating only the business name must keep the
        // image, which the width check after the update confirms.
        val logo = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        db.businessDao().insertBusinessData(BusinessBean().apply { businessName = "Shop"; image = logo })
        val business = db.businessDao().getAllBusinessData().first().single()
        assertEquals(Color.RED, business.image!!.getPixel(1, 1))
        business.businessName = "Shop 2"
        db.businessDao().updateBusinessData(business)
        val updated = db.businessDao().getAllBusinessData().first().single()
        assertEquals("Shop 2", updated.businessName)
        assertEquals(4, updated.image!!.width)
    }

    @Test
    fun versionOneDatabaseIsMigratedWithItsRows() = runBlocking(Dispatchers.IO) {
        // The file is written under the name the database opens, so the getInstance call below
        // finds an existing version-one file rather than creating a new one.
        val file = context.getDatabasePath("invoice_database")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `invoice_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `customerName` TEXT, `customerID` TEXT, `invoiceNo` TEXT, `invoiceDate` TEXT, `dueDate` TEXT, `notes` TEXT, `termsCondition` TEXT, `paid` INTEGER NOT NULL, `totalAmount` REAL NOT NULL, `subTotal` TEXT, `sgst` TEXT, `cgst` TEXT, `cess` TEXT, `totalTax` REAL NOT NULL, `items` TEXT)")
            old.execSQL("CREATE TABLE `business_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `businessName` TEXT, `mobileNo` TEXT, `email` TEXT, `website` TEXT, `yourName` TEXT, `gstInOrVatt` TEXT, `businessLocation` TEXT, `date` TEXT, `image` BLOB, `addressLine` TEXT, `city` TEXT, `state` TEXT, `postalCode` TEXT)")
            old.execSQL("CREATE TABLE `customer_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `customerName` TEXT, `gstOrVatt` TEXT, `email` TEXT, `mobileNo` TEXT, `address` TEXT, `deleted` INTEGER)")
            old.execSQL("CREATE TABLE `items_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `itemName` TEXT, `quantity` INTEGER NOT NULL, `rate` REAL NOT NULL, `amount` REAL NOT NULL, `details` TEXT, `deleted` INTEGER, `cgst` REAL NOT NULL, `sgst` REAL NOT NULL, `cess` REAL NOT NULL, `vat` REAL NOT NULL, `tax` REAL NOT NULL, `cessTax` REAL NOT NULL, `taxValue` REAL NOT NULL, `totalAmount` REAL NOT NULL, `taxType` INTEGER NOT NULL, `taxName` TEXT)")
            old.execSQL("INSERT INTO invoice_table VALUES (7, 'Asha', '1', 'INV-7', '01.02.2024', '01.03.2024', '', '', 0, 50.0, '50.0', '', '', '', 0.0, '[]')")
            // Setting the version to 1 is what makes opening the file run the migration to the
            // current schema.
            old.version = 1
        }
        // The row with id 7 must come through the migration with its invoice number intact.
        val invoice = InvoiceDatabase.getInstance(context).invoiceDao().getAllInvoiceData().first().single()
        assertEquals("INV-7", invoice.invoiceNo)
        assertEquals(0.0, invoice.discount, 0.0)
    }
}
