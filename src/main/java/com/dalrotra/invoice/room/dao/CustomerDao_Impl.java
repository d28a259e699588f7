/*
 * Stores CustomerBean rows in customer_table, with the deleted flag kept as 1, 0 or NULL. Writes
 * go through bindCustomer, so insert and update share one seven-column order, and the update
 * appends the id for its WHERE clause; each write runs in its own transaction. Reads come two
 * ways: blocking lookups that release their query once the cursor closes, and Flows built by
 * customerFlow that query again whenever customer_table changes. readCustomer maps a single cursor
 * row for both paths, so a column change needs matching edits only there and in bindCustomer.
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

import com.dalrotra.invoice.room.bean.CustomerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerDao_Impl implements CustomerDao {
  private final RoomDatabase __db;

  // With OR ABORT, inserting a row whose key already exists throws a constraint error rather than
  // overwriting the existing row.
  private final EntityInsertionAdapter<CustomerBean> __insertionAdapterOfCustomerBean;

  private final EntityDeletionOrUpdateAdapter<CustomerBean> __updateAdapterOfCustomerBean;

  // Shared DELETE statement; deleteByCustomerID acquires it and must release it on every path.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCustomerID;

  public CustomerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerBean = new EntityInsertionAdapter<CustomerBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `customer_table` (`id`,`customerName`,`gstOrVatt`,`email`,`mobileNo`,`address`,`deleted`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerBean value) {
        bindCustomer(stmt, value);
      }
    };
    this.__updateAdapterOfCustomerBean = new EntityDeletionOrUpdateAdapter<CustomerBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `customer_table` SET `id` = ?,`customerName` = ?,`gstOrVatt` = ?,`email` = ?,`mobileNo` = ?,`address` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerBean value) {
        // Positions 1 to 7 are the SET values and position 8 is the WHERE id. A bean with id 7
        // binds 7 in both places, so its key is rewritten to the same value.
        bindCustomer(stmt, value);
        if (value.getId() == null) {
          // NULL in WHERE id = ? matches no row, so updating a bean that was never inserted does
          // nothing.
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByCustomerID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM customer_table WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Positions 1 to 7 follow the column order of the insert and update statements.
   */
  private static void bindCustomer(SupportSQLiteStatement stmt, CustomerBean value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    bindText(stmt, 2, value.getCustomerName());
    bindText(stmt, 3, value.getGstOrVatt());
    bindText(stmt, 4, value.getEmail());
    bindText(stmt, 5, value.getMobileNo());
    bindText(stmt, 6, value.getAddress());
    // A null flag is stored as NULL, true as 1 and false as 0. A row with NULL is returned by
    // neither getAllCustomer(true) nor getAllCustomer(false), because deleted = 0 is not true for
    // NULL; only getAllCustomerData returns it.
    if (value.getDeleted() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getDeleted() ? 1 : 0);
    }
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String text) {
    if (text == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, text);
    }
  }

  @Override
  public long insertCustomerData(final CustomerBean itemsBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCustomerBean.insertAndReturnId(itemsBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCustomerData(final CustomerBean itemsBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is dropped, so an id that matches no row fails silently.
      __updateAdapterOfCustomerBean.handle(itemsBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByCustomerID(final int itemsID) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens; release in the finally block hands the
    // statement back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCustomerID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, itemsID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCustomerID.release(_stmt);
    }
  }

  @Override
  public boolean isCheckUserExistOrNot(final String cName) {
    // The name must match exactly; a null cName binds NULL, and customerName = NULL matches
    // nothing, so the result is false.
    final String _sql = "SELECT EXISTS(SELECT * FROM customer_table WHERE customerName = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // EXISTS returns a single row holding 1 or 0, so the else branch only guards against an
      // empty cursor.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs only once, so it is released together with its cursor.
      _statement.release();
    }
  }

  @Override
  public Flow<List<CustomerBean>> getAllCustomerData() {
    final String _sql = "SELECT * FROM customer_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No filter on deleted, so rows with deleted set to 1, 0 or NULL all appear.
    return customerFlow(_statement);
  }

  @Override
  public Flow<List<CustomerBean>> getAllCustomer(final boolean deleted) {
    final String _sql = "SELECT * FROM customer_table WHERE deleted = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The boolean is encoded as 1 or 0, the same way bindCustomer stores the deleted column.
    final int _tmp = deleted ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return customerFlow(_statement);
  }

  private Flow<List<CustomerBean>> customerFlow(final RoomSQLiteQuery _statement) {
    // Both customer Flows use this body; Room runs call again after each change to customer_table,
    // and every run reuses the same bound _statement.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"customer_table"}, new Callable<List<CustomerBean>>() {
      @Override
      public List<CustomerBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerBean> _result = new ArrayList<CustomerBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readCustomer(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is reclaimed, since repeated runs of call still need the
        // bound arguments.
        _statement.release();
      }
    });
  }

  /**
   * Blocks until the row is read; null when no customer has that id.
   */
  @Override
  public CustomerBean getCustomerFromInvoice(final String customerId) {
    final String _sql = "SELECT * FROM customer_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is mapped; the cursor is closed and the query released in the finally
      // block, whether or not a row was found.
      return _cursor.moveToFirst() ? readCustomer(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the cursor's current row without moving the cursor. Column indexes are looked up by name
  // on every call, which also works for the column order of SELECT *.
  private static CustomerBean readCustomer(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
    final int _cursorIndexOfGstOrVatt = CursorUtil.getColumnIndexOrThrow(_cursor, "gstOrVatt");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
    final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNo");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
    final CustomerBean _item = new CustomerBean();
    // The id is checked for NULL first, so a NULL id stays null instead of becoming 0.
    _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId));
    _item.setCustomerName(_cursor.isNull(_cursorIndexOfCustomerName) ? null : _cursor.getString(_cursorIndexOfCustomerName));
    _item.setGstOrVatt(_cursor.isNull(_cursorIndexOfGstOrVatt) ? null : _cursor.getString(_cursorIndexOfGstOrVatt));
    _item.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
    _item.setMobileNo(_cursor.isNull(_cursorIndexOfMobileNo) ? null : _cursor.getString(_cursorIndexOfMobileNo));
    _item.setAddress(_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress));
    // NULL stays null; any nonzero integer reads as true, e.g. 1 gives true and 0 gives false.
    _item.setDeleted(_cursor.isNull(_cursorIndexOfDeleted) ? null : _cursor.getInt(_cursorIndexOfDeleted) != 0);
    return _item;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
