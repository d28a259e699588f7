/*
 * Room's database class for schema version 2. createOpenHelper wraps a delegate that creates the
 * four tables on a new file, checks them after a migration, drops them on a destructive one and
 * passes each lifecycle step on to the registered callbacks. The invalidation tracker watches the
 * same four tables, clearAllTables empties them, and each DAO accessor creates its implementation
 * once, on first use, and then returns that one object.
 */
package com.dalrotra.invoice.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalrotra.invoice.room.dao.BusinessDao;
import com.dalrotra.invoice.room.dao.BusinessDao_Impl;
import com.dalrotra.invoice.room.dao.CustomerDao;
import com.dalrotra.invoice.room.dao.CustomerDao_Impl;
import com.dalrotra.invoice.room.dao.InvoiceDao;
import com.dalrotra.invoice.room.dao.InvoiceDao_Impl;
import com.dalrotra.invoice.room.dao.ItemDao;
import com.dalrotra.invoice.room.dao.ItemDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema version 2: the tables and columns that the DAO implementations read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDatabase_Impl extends InvoiceDatabase {
  // Each DAO field is null until its accessor first runs; volatile makes a thread that reads it
  // outside the lock see a fully built object.
  private volatile BusinessDao _businessDao;

  private volatile CustomerDao _customerDao;

  private volatile InvoiceDao _invoiceDao;

  private volatile ItemDao _itemDao;

  // The two hash arguments are the expected schema identity; on every open RoomOpenHelper compares
  // them with the row kept in room_master_table.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Opening a file at an older version runs the migrations given in configuration, after which
    // onValidateSchema checks the result against version 2.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only for a new file. AUTOINCREMENT keeps SQLite from reusing the id of a deleted
        // row. Columns are nullable unless marked NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `business_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `businessName` TEXT, `mobileNo` TEXT, `email` TEXT, `website` TEXT, `yourName` TEXT, `gstInOrVatt` TEXT, `businessLocation` TEXT, `date` TEXT, `image` BLOB, `addressLine` TEXT, `city` TEXT, `state` TEXT, `postalCode` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customer_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `customerName` TEXT, `gstOrVatt` TEXT, `email` TEXT, `mobileNo` TEXT, `address` TEXT, `deleted` INTEGER)");
        // The NOT NULL columns here (paid, totalAmount, totalTax, discount, discountValue) are the
        // ones whose map entries in onValidateSchema have notNull set to true; a change to either
        // place needs the same change in the other, or validation fails after a migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `customerName` TEXT, `customerID` TEXT, `invoiceNo` TEXT, `invoiceDate` TEXT, `dueDate` TEXT, `notes` TEXT, `termsCondition` TEXT, `paid` INTEGER NOT NULL, `totalAmount` REAL NOT NULL, `subTotal` TEXT, `sgst` TEXT, `cgst` TEXT, `cess` TEXT, `totalTax` REAL NOT NULL, `discount` REAL NOT NULL, `discountValue` REAL NOT NULL, `items` TEXT)");
        // In items_table, cgst, sgst and cess are REAL and NOT NULL, while the columns of the same
        // names in invoice_table are nullable TEXT; each table is checked only against its own
        // map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `items_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `itemName` TEXT, `quantity` INTEGER NOT NULL, `rate` REAL NOT NULL, `amount` REAL NOT NULL, `details` TEXT, `deleted` INTEGER, `cgst` REAL NOT NULL, `sgst` REAL NOT NULL, `cess` REAL NOT NULL, `vat` REAL NOT NULL, `tax` REAL NOT NULL, `cessTax` REAL NOT NULL, `taxValue` REAL NOT NULL, `totalAmount` REAL NOT NULL, `taxType` INTEGER NOT NULL, `taxName` TEXT)");
        // A single row under a fixed id holds the identity hash; INSERT OR REPLACE keeps it to one
        // row when it is written again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b5699c44281a6905a83d2a14dd246e5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called for a destructive migration: the four data tables are dropped and then each
        // callback hears of it; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `business_table`");
        _db.execSQL("DROP TABLE IF EXISTS `customer_table`");
        _db.execSQL("DROP TABLE IF EXISTS `invoice_table`");
        _db.execSQL("DROP TABLE IF EXISTS `items_table`");
        // mCallbacks is null when none was registered, so both null and an empty list skip the
        // loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables, so callbacks see the empty tables already created and can
        // fill them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first, so the invalidation tracker and each callback after it can
        // already use the database through this object.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the full-text-search sync triggers before migrations run; none of the four
        // tables is a full-text table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * After a migration the tables must match these columns, or opening fails.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments: name, SQL type, notNull, position in the primary key (1 for id, 0
        // elsewhere), default value and origin. The map's initial capacity equals the column
        // count.
        final HashMap<String, TableInfo.Column> _columnsBusinessTable = new HashMap<String, TableInfo.Column>(14);
        _columnsBusinessTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTable.put("businessName", new TableInfo.Column("businessName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTable.put("mobileNo", new TableInfo.Column("mobileNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTable.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTable.put("yourName", new TableInfo.Column("yourName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTable.put("gstInOrVatt", new TableInfo.Column("gstInOrVatt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTable.put("businessLocation", new TableInfo.Column("businessLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTable.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTable.put("image", new TableInfo.Column("image", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTable.put("addressLine", new TableInfo.Column("addressLine", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTable.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTable.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTable.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected, so a migration that adds an index fails
        // this check just as an extra, missing or retyped column does.
        final TableInfo _infoBusinessTable = new TableInfo("business_table", _columnsBusinessTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBusinessTable = TableInfo.read(_db, "business_table");
        // TableInfo.read gives the table as found in the file; equality covers columns, foreign
        // keys and indices. E.g. a migration that adds a phone column to business_table makes the
        // two differ and returns false.
        if (! _infoBusinessTable.equals(_existingBusinessTable)) {
          // The first table that differs ends the check, so later tables are not compared;
          // RoomOpenHelper raises an error that carries this expected-versus-found text.
          return new RoomOpenHelper.ValidationResult(false, "business_table.\n"
                  + " Expected:\n" + _infoBusinessTable + "\n"
                  + " Found:\n" + _existingBusinessTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomerTable = new HashMap<String, TableInfo.Column>(7);
        _columnsCustomerTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("gstOrVatt", new TableInfo.Column("gstOrVatt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("mobileNo", new TableInfo.Column("mobileNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCustomerTable = new TableInfo("customer_table", _columnsCustomerTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCustomerTable = TableInfo.read(_db, "customer_table");
        if (! _infoCustomerTable.equals(_existingCustomerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "customer_table.\n"
                  + " Expected:\n" + _infoCustomerTable + "\n"
                  + " Found:\n" + _existingCustomerTable);
        }
        // 18 columns, five of them NOT NULL, the same set as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsInvoiceTable = new HashMap<String, TableInfo.Column>(18);
        _columnsInvoiceTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceTable.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceTable.put("customerID", new TableInfo.Column("customerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceTable.put("invoiceNo", new TableInfo.Column("invoiceNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceTable.put("invoiceDate", new TableInfo.Column("invoiceDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceTable.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceTable.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceTable.put("termsCondition", new TableInfo.Column("termsCondition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceTable.put("paid", new TableInfo.Column("paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceTable.put("totalAmount", new TableInfo.Column("totalAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceTable.put("subTotal", new TableInfo.Column("subTotal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceTable.put("sgst", new TableInfo.Column("sgst", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceTable.put("cgst", new TableInfo.Column("cgst", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceTable.put("cess", new TableInfo.Column("cess", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceTable.put("totalTax", new TableInfo.Column("totalTax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceTable.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceTable.put("discountValue", new TableInfo.Column("discountValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceTable.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoInvoiceTable = new TableInfo("invoice_table", _columnsInvoiceTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingInvoiceTable = TableInfo.read(_db, "invoice_table");
        if (! _infoInvoiceTable.equals(_existingInvoiceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "invoice_table.\n"
                  + " Expected:\n" + _infoInvoiceTable + "\n"
                  + " Found:\n" + _existingInvoiceTable);
        }
        // 17 columns; only id, itemName, details, deleted and taxName may be null.
        final HashMap<String, TableInfo.Column> _columnsItemsTable = new HashMap<String, TableInfo.Column>(17);
        _columnsItemsTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemsTable.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemsTable.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemsTable.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemsTable.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemsTable.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemsTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemsTable.put("cgst", new TableInfo.Column("cgst", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemsTable.put("sgst", new TableInfo.Column("sgst", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemsTable.put("cess", new TableInfo.Column("cess", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemsTable.put("vat", new TableInfo.Column("vat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemsTable.put("tax", new TableInfo.Column("tax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemsTable.put("cessTax", new TableInfo.Column("cessTax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemsTable.put("taxValue", new TableInfo.Column("taxValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemsTable.put("totalAmount", new TableInfo.Column("totalAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemsTable.put("taxType", new TableInfo.Column("taxType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemsTable.put("taxName", new TableInfo.Column("taxName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoItemsTable = new TableInfo("items_table", _columnsItemsTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingItemsTable = TableInfo.read(_db, "items_table");
        if (! _infoItemsTable.equals(_existingItemsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "items_table.\n"
                  + " Expected:\n" + _infoItemsTable + "\n"
                  + " Found:\n" + _existingItemsTable);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6b5699c44281a6905a83d2a14dd246e5", "6b5699c44281a6905a83d2a14dd246e5");
    // The file name comes from configuration; a null name gives an in-memory database that is lost
    // on close.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from configuration, so the SQLite implementation is chosen outside this
    // class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty and the tracker
    // watches just the four table names; observers of these tables are told after a write changes
    // them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "business_table","customer_table","invoice_table","items_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction, so a failure part way leaves all tables as they
      // were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `business_table`");
      _db.execSQL("DELETE FROM `customer_table`");
      _db.execSQL("DELETE FROM `invoice_table`");
      _db.execSQL("DELETE FROM `items_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs in finally, after the delete's transaction has ended, and moves what
      // the write-ahead log holds into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction; if the caller was already in one,
      // endTransaction leaves it open and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is mapped to the converter classes its implementation needs, so that Room
    // can check that the configuration supplies them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BusinessDao.class, BusinessDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerDao.class, CustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoiceDao.class, InvoiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemDao.class, ItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BusinessDao businessDao() {
    // Fast path with no lock once the DAO exists.
    if (_businessDao != null) {
      return _businessDao;
    } else {
      synchronized(this) {
        // Checked again under the lock: when two threads both saw null, the first creates the DAO
        // and the second finds it here and returns the same object.
        if(_businessDao == null) {
          _businessDao = new BusinessDao_Impl(this);
        }
        return _businessDao;
      }
    }
  }

  @Override
  public CustomerDao customerDao() {
    // Same lazy, locked creation as businessDao, for the customer DAO.
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        return _customerDao;
      }
    }
  }

  @Override
  public InvoiceDao invoiceDao() {
    // Same lazy, locked creation as businessDao, for the invoice DAO.
    if (_invoiceDao != null) {
      return _invoiceDao;
    } else {
      synchronized(this) {
        if(_invoiceDao == null) {
          _invoiceDao = new InvoiceDao_Impl(this);
        }
        return _invoiceDao;
      }
    }
  }

  @Override
  public ItemDao itemsDao() {
    // Same lazy, locked creation as businessDao, held in _itemDao.
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new ItemDao_Impl(this);
        }
        return _itemDao;
      }
    }
  }
}
