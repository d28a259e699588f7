/*
 * Maps invoice records to and from the `invoice_table` SQLite table through Room, covering insert,
 * update, delete by id, and an observable read of every row. Write methods run their statement
 * inside a database transaction that commits only if the statement returns normally, so an
 * exception rolls the change back. The single read returns a Flow that re-queries the table
 * whenever Room reports that `invoice_table` changed. One shared `Converters` instance turns the
 * invoice's item list into the text stored in the `items` column and back again, so both
 * directions must agree on that format.
 */
package com.dalrotra.invoice.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalrotra.invoice.commons.Converters;
import com.dalrotra.invoice.room.bean.InvoiceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the InvoiceDao contract on top of one RoomDatabase; every adapter and statement below
 * is bound to the database passed to the constructor.
 */
@SuppressWarnings("unchecked")
public final class InvoiceDao_Impl implements InvoiceDao {
  /**
   * Database that owns the connection and transactions, and that reports table invalidation for
   * the Flow query.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the 18-column INSERT, and is reused for every insert call.
   */
  private final EntityInsertionAdapter<InvoiceBean> __insertionAdapterOfInvoiceBean;

  /**
   * Builds and binds the full-row UPDATE keyed on id, and is reused for every update call.
   */
  private final EntityDeletionOrUpdateAdapter<InvoiceBean> __updateAdapterOfInvoiceBean;

  /**
   * Converts the item list to its stored string and back; insert, update and read all use this
   * same instance, so the stored text round-trips only if fromItemList and fromItemData stay
   * inverse.
   */
  private final Converters __converters = new Converters();

  /**
   * Reusable DELETE statement, borrowed with acquire and returned with release on each delete
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByInvoiceID;

  /**
   * Creates each adapter once per DAO; their SQL comes from createQuery, and the bind methods fill
   * the placeholders on every call.
   */
  public InvoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoiceBean = new EntityInsertionAdapter<InvoiceBean>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets the placeholder indices 1 to 18 used in bind, so adding or
        // reordering a column means changing both places together. OR ABORT makes a constraint
        // conflict, such as a duplicate id, fail the statement with an exception instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `invoice_table` (`id`,`customerName`,`customerID`,`invoiceNo`,`invoiceDate`,`dueDate`,`notes`,`termsCondition`,`paid`,`totalAmount`,`subTotal`,`sgst`,`cgst`,`cess`,`totalTax`,`discount`,`discountValue`,`items`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceBean value) {
        // Each nullable bean property is bound as SQL NULL when null; only the non-null branch
        // uses the typed bind.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerName());
        }
        if (value.getCustomerID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerID());
        }
        if (value.getInvoiceNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInvoiceNo());
        }
        if (value.getInvoiceDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInvoiceDate());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDueDate());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotes());
        }
        if (value.getTermsCondition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTermsCondition());
        }
        // paid, totalAmount, totalTax, discount and discountValue are bound with no null check, so
        // the bean returns them as primitive values that are always written as numbers.
        stmt.bindLong(9, value.getPaid());
        stmt.bindDouble(10, value.getTotalAmount());
        if (value.getSubTotal() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubTotal());
        }
        if (value.getSgst() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSgst());
        }
        if (value.getCgst() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCgst());
        }
        if (value.getCess() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCess());
        }
        stmt.bindDouble(15, value.getTotalTax());
        stmt.bindDouble(16, value.getDiscount());
        stmt.bindDouble(17, value.getDiscountValue());
        // The whole item list is stored as one string in `items`; if the converter returns null,
        // the column gets NULL.
        final String _tmp = __converters.fromItemList(value.getItemsList());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }
      }
    };
    this.__updateAdapterOfInvoiceBean = new EntityDeletionOrUpdateAdapter<InvoiceBean>(__db) {
      @Override
      public String createQuery() {
        // Writes all 18 columns, id included, to the row found by the 19th placeholder, which is
        // the same id, so the row keeps its key. OR ABORT fails the statement on a constraint
        // conflict.
        return "UPDATE OR ABORT `invoice_table` SET `id` = ?,`customerName` = ?,`customerID` = ?,`invoiceNo` = ?,`invoiceDate` = ?,`dueDate` = ?,`notes` = ?,`termsCondition` = ?,`paid` = ?,`totalAmount` = ?,`subTotal` = ?,`sgst` = ?,`cgst` = ?,`cess` = ?,`totalTax` = ?,`discount` = ?,`discountValue` = ?,`items` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerName());
        }
        if (value.getCustomerID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerID());
        }
        if (value.getInvoiceNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInvoiceNo());
        }
        if (value.getInvoiceDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInvoiceDate());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDueDate());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotes());
        }
        if (value.getTermsCondition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTermsCondition());
        }
        stmt.bindLong(9, value.getPaid());
        stmt.bindDouble(10, value.getTotalAmount());
        if (value.getSubTotal() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubTotal());
        }
        if (value.getSgst() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSgst());
        }
        if (value.getCgst() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCgst());
        }
        if (value.getCess() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCess());
        }
        stmt.bindDouble(15, value.getTotalTax());
        stmt.bindDouble(16, value.getDiscount());
        stmt.bindDouble(17, value.getDiscountValue());
        final String _tmp = __converters.fromItemList(value.getItemsList());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }
        // Binds the WHERE id; with a null id this becomes `WHERE id = NULL`, which matches no row
        // in SQL, so the update silently changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getId());
        }
      }
    };
    // Delete statement held for reuse; acquire hands out a compiled statement and release returns
    // it, so a statement must never be used after release.
    this.__preparedStmtOfDeleteByInvoiceID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invoice_table WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Blocking insert that must not be called from inside a suspending Room transaction, which
   * assertNotSuspendingTransaction checks first.
   */
  @Override
  public void insertInvoiceData(final InvoiceBean invoiceBean) {
    __db.assertNotSuspendingTransaction();
    // The commit happens only if setTransactionSuccessful is reached; if insert throws,
    // endTransaction in finally rolls the insert back and the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvoiceBean.insert(invoiceBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInvoiceData(final InvoiceBean invoiceBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were updated, but the count is dropped here, so an id with no
      // stored row causes no error and no change.
      __updateAdapterOfInvoiceBean.handle(invoiceBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByInvoiceID(final int invoiceID) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction starts; the statement is released in finally so it
    // goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByInvoiceID.acquire();
    int _argIndex = 1;
    // The int id is widened to long for binding; an id with no matching row deletes zero rows
    // without error.
    _stmt.bindLong(_argIndex, invoiceID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByInvoiceID.release(_stmt);
    }
  }

  /**
   * Returns a cold Flow: each collection runs the query, and Room reruns it after writes that
   * invalidate `invoice_table`. The false argument means the query is not wrapped in a
   * transaction.
   */
  @Override
  public Flow<List<InvoiceBean>> getAllInvoiceData() {
    final String _sql = "SELECT * FROM invoice_table";
    // Zero bind arguments; this one query object is reused for every rerun of this Flow and is
    // only given back in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"invoice_table"}, new Callable<List<InvoiceBean>>() {
      @Override
      public List<InvoiceBean> call() throws Exception {
        // Runs the query with no cancellation signal, and the false flag keeps the cursor from
        // being copied. The cursor is closed after each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, so the column order of `SELECT *` does not
          // matter; a missing column throws rather than reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
          final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNo");
          final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceDate");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfTermsCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "termsCondition");
          final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subTotal");
          final int _cursorIndexOfSgst = CursorUtil.getColumnIndexOrThrow(_cursor, "sgst");
          final int _cursorIndexOfCgst = CursorUtil.getColumnIndexOrThrow(_cursor, "cgst");
          final int _cursorIndexOfCess = CursorUtil.getColumnIndexOrThrow(_cursor, "cess");
          final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTax");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountValue");
          final int _cursorIndexOfItemsList = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          // The list is presized to the row count, so a run on an empty table returns an empty
          // list, not null.
          final List<InvoiceBean> _result = new ArrayList<InvoiceBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InvoiceBean _item;
            _item = new InvoiceBean();
            // id is read into an Integer, so a NULL column stays null on the bean instead of
            // becoming 0.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            _item.setCustomerName(_tmpCustomerName);
            final String _tmpCustomerID;
            if (_cursor.isNull(_cursorIndexOfCustomerID)) {
              _tmpCustomerID = null;
            } else {
              _tmpCustomerID = _cursor.getString(_cursorIndexOfCustomerID);
            }
            _item.setCustomerID(_tmpCustomerID);
            final String _tmpInvoiceNo;
            if (_cursor.isNull(_cursorIndexOfInvoiceNo)) {
              _tmpInvoiceNo = null;
            } else {
              _tmpInvoiceNo = _cursor.getString(_cursorIndexOfInvoiceNo);
            }
            _item.setInvoiceNo(_tmpInvoiceNo);
            final String _tmpInvoiceDate;
            if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
              _tmpInvoiceDate = null;
            } else {
              _tmpInvoiceDate = _cursor.getString(_cursorIndexOfInvoiceDate);
            }
            _item.setInvoiceDate(_tmpInvoiceDate);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            _item.setDueDate(_tmpDueDate);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(_tmpNotes);
            final String _tmpTermsCondition;
            if (_cursor.isNull(_cursorIndexOfTermsCondition)) {
              _tmpTermsCondition = null;
            } else {
              _tmpTermsCondition = _cursor.getString(_cursorIndexOfTermsCondition);
            }
            _item.setTermsCondition(_tmpTermsCondition);
            // These numeric columns are read without a null check; an Android cursor reads a
            // stored NULL as 0 or 0.0 here.
            _item.setPaid(_cursor.getInt(_cursorIndexOfPaid));
            _item.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
            final String _tmpSubTotal;
            if (_cursor.isNull(_cursorIndexOfSubTotal)) {
              _tmpSubTotal = null;
            } else {
              _tmpSubTotal = _cursor.getString(_cursorIndexOfSubTotal);
            }
            _item.setSubTotal(_tmpSubTotal);
            final String _tmpSgst;
            if (_cursor.isNull(_cursorIndexOfSgst)) {
              _tmpSgst = null;
            } else {
              _tmpSgst = _cursor.getString(_cursorIndexOfSgst);
            }
            _item.setSgst(_tmpSgst);
            final String _tmpCgst;
            if (_cursor.isNull(_cursorIndexOfCgst)) {
              _tmpCgst = null;
            } else {
              _tmpCgst = _cursor.getString(_cursorIndexOfCgst);
            }
            _item.setCgst(_tmpCgst);
            final String _tmpCess;
            if (_cursor.isNull(_cursorIndexOfCess)) {
              _tmpCess = null;
            } else {
              _tmpCess = _cursor.getString(_cursorIndexOfCess);
            }
            _item.setCess(_tmpCess);
            _item.setTotalTax(_cursor.getDouble(_cursorIndexOfTotalTax));
            _item.setDiscount(_cursor.getDouble(_cursorIndexOfDiscount));
            _item.setDiscountValue(_cursor.getDouble(_cursorIndexOfDiscountValue));
            // A NULL `items` column passes null to the converter, and the converter alone decides
            // what list, if any, the bean gets.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfItemsList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfItemsList);
            }
            _item.setItemsList(__converters.fromItemData(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once this Callable is garbage-collected, which only happens
        // after the Flow built around it is no longer referenced.
        _statement.release();
      }
    });
  }

  /**
   * Declares no converters for the database to supply; this DAO builds its own Converters instance
   * in the field above instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
