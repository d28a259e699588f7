/*
 * Defines the Room database that holds the business, customer, invoice and item tables, and hands
 * out one shared instance of it. getInstance builds the database on its first call, and later
 * calls return that same object. The builder registers the step from schema version 1 to 2, so a
 * version 1 database keeps its rows when it is opened.
 */
package com.dalrotra.invoice.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dalrotra.invoice.commons.Converters
import com.dalrotra.invoice.room.bean.BusinessBean
import com.dalrotra.invoice.room.bean.CustomerBean
import com.dalrotra.invoice.room.bean.InvoiceBean
import com.dalrotra.invoice.room.bean.ItemsBean
import com.dalrotra.invoice.room.dao.BusinessDao
import com.dalrotra.invoice.room.dao.CustomerDao
import com.dalrotra.invoice.room.dao.InvoiceDao
import com.dalrotra.invoice.room.dao.ItemDao

/**
 * Converters supplies column mappings for field types that SQLite cannot store directly, such as
 * InvoiceBean's item list.
 */
@TypeConverters(Converters::class)
@Database(entities = [BusinessBean::class, CustomerBean::class,InvoiceBean::class,ItemsBean::class], version = 2,exportSchema = false)
abstract class InvoiceDatabase : RoomDatabase() {

    abstract fun businessDao(): BusinessDao
    abstract fun customerDao(): CustomerDao
    abstract fun invoiceDao(): InvoiceDao
    abstract fun itemsDao(): ItemDao

    companion object {
        @Volatile
        private var instance: InvoiceDatabase? = null

        fun getInstance(ctx: Context): InvoiceDatabase {
            synchronized(this) {
                if (instance == null) {
                    instance = buildDatabase(ctx)
                }
                return instance!!
            }
        }
        /**
         * Existing invoice rows get 0.0 in both new columns. NOT NULL and the default match
         * InvoiceBean's non-null Double fields, and Room checks the table against the entity after
         * migrating.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Migrate the database from version 1 to version 2
                database.execSQL("ALTER TABLE invoice_table ADD COLUMN discount REAL NOT NULL DEFAULT 0.0")
                database.execSQL("ALTER TABLE invoice_table ADD COLUMN discountValue REAL NOT NULL DEFAULT 0.0")
            }
        }
        /**
         * The application context is used so the database does not keep a reference to an activity
         * passed in as ctx.
         */
        private fun buildDatabase(context: Context): InvoiceDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                InvoiceDatabase::class.java,
                "invoice_database"
            ).addMigrations(MIGRATION_1_2).build()
        }
    }
}
