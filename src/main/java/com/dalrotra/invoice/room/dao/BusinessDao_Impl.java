/*
 * Persists BusinessBean rows in business_table through a RoomDatabase. Inserts and updates go
 * through Room entity adapters, deletes go through one shared prepared statement, and reads go
 * through a Flow that re-runs its query whenever the table changes. The insert and update adapters
 * share bindBusiness, so both statements see the same fourteen-column order; the update then binds
 * the id once more for its WHERE clause. Each write method runs in its own transaction, and none
 * may be called from inside a suspending one. The Converters instance carries the logo between
 * Bitmap and bytes on both the write and the read path.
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
import com.dalrotra.invoice.room.bean.BusinessBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessDao_Impl implements BusinessDao {
  private final RoomDatabase __db;

  // Holds the INSERT statement; with OR ABORT, a row whose key already exists fails with a
  // constraint error instead of replacing the stored row.
  private final EntityInsertionAdapter<BusinessBean> __insertionAdapterOfBusinessBean;

  // Update adapter matched on id; a bean whose id matches no row changes nothing and raises no
  // error.
  private final EntityDeletionOrUpdateAdapter<BusinessBean> __updateAdapterOfBusinessBean;

  /**
   * The logo is stored as PNG bytes in the image column through the bitmap converters.
   */
  private final Converters __converters = new Converters();

  // One DELETE statement reused across calls; every acquire must be paired with a release so the
  // statement returns to the pool.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBusinessID;

  public BusinessDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBusinessBean = new EntityInsertionAdapter<BusinessBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `business_table` (`id`,`businessName`,`mobileNo`,`email`,`website`,`yourName`,`gstInOrVatt`,`businessLocation`,`date`,`image`,`addressLine`,`city`,`state`,`postalCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BusinessBean value) {
        bindBusiness(stmt, value);
      }
    };
    this.__updateAdapterOfBusinessBean = new EntityDeletionOrUpdateAdapter<BusinessBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `business_table` SET `id` = ?,`businessName` = ?,`mobileNo` = ?,`email` = ?,`website` = ?,`yourName` = ?,`gstInOrVatt` = ?,`businessLocation` = ?,`date` = ?,`image` = ?,`addressLine` = ?,`city` = ?,`state` = ?,`postalCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BusinessBean value) {
        // Reuses the fourteen insert bindings, so position 15 is the WHERE id. For example, a bean
        // with id 3 writes id = 3 and matches WHERE id = 3, so the key itself stays the same.
        bindBusiness(stmt, value);
        if (value.getId() == null) {
          // A null id binds NULL for WHERE id = ?, and NULL compares equal to nothing in SQL, so
          // no row is updated.
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByBusinessID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM business_table WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Positions 1 to 14 follow the column order of the insert and update statements.
   */
  private void bindBusiness(SupportSQLiteStatement stmt, BusinessBean value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    bindText(stmt, 2, value.getBusinessName());
    bindText(stmt, 3, value.getMobileNo());
    bindText(stmt, 4, value.getEmail());
    bindText(stmt, 5, value.getWebsite());
    bindText(stmt, 6, value.getYourName());
    bindText(stmt, 7, value.getGstInOrVatt());
    bindText(stmt, 8, value.getBusinessLocation());
    bindText(stmt, 9, value.getDate());
    // Converting here keeps inserts and updates agreeing on the stored form of the logo; position
    // 10 sits between date and addressLine, as in both column lists.
    final byte[] _tmp = __converters.fromBitmap(value.getImage());
    stmt.bindBlob(10, _tmp);
    bindText(stmt, 11, value.getAddressLine());
    bindText(stmt, 12, value.getCity());
    bindText(stmt, 13, value.getState());
    bindText(stmt, 14, value.getPostalCode());
  }

  // Turns a null String into SQL NULL, so absent fields are stored as NULL rather than passed to
  // bindString.
  private static void bindText(SupportSQLiteStatement stmt, int index, String text) {
    if (text == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, text);
    }
  }

  @Override
  public void insertBusinessData(final BusinessBean businessBean) {
    // Throws if a coroutine transaction is active, because this blocking write would run outside
    // it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert aborts, setTransactionSuccessful is skipped, and endTransaction in the
      // finally block rolls the transaction back.
      __insertionAdapterOfBusinessBean.insert(businessBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBusinessData(final BusinessBean businessBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed, but the count is dropped, so callers cannot tell
      // whether the id existed.
      __updateAdapterOfBusinessBean.handle(businessBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByBusinessID(final int businessID) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens; the finally block releases the statement even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBusinessID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, businessID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByBusinessID.release(_stmt);
    }
  }

  @Override
  public Flow<List<BusinessBean>> getAllBusinessData() {
    // The query has no arguments, so it is acquired with zero bind slots.
    final String _sql = "SELECT * FROM business_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches business_table and calls the Callable again after each committed change to it,
    // emitting a fresh list every time.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"business_table"}, new Callable<List<BusinessBean>>() {
      @Override
      public List<BusinessBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the column order of SELECT * does not
          // matter; a missing column throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "businessName");
          final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNo");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfYourName = CursorUtil.getColumnIndexOrThrow(_cursor, "yourName");
          final int _cursorIndexOfGstInOrVatt = CursorUtil.getColumnIndexOrThrow(_cursor, "gstInOrVatt");
          final int _cursorIndexOfBusinessLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "businessLocation");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfAddressLine = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          // The list is sized from the row count so it is not resized while rows are added.
          final List<BusinessBean> _result = new ArrayList<BusinessBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BusinessBean _item = new BusinessBean();
            // The id is checked for NULL first, so a NULL id stays null instead of becoming 0
            // through getInt.
            _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId));
            _item.setBusinessName(text(_cursor, _cursorIndexOfBusinessName));
            _item.setMobileNo(text(_cursor, _cursorIndexOfMobileNo));
            _item.setEmail(text(_cursor, _cursorIndexOfEmail));
            _item.setWebsite(text(_cursor, _cursorIndexOfWebsite));
            _item.setYourName(text(_cursor, _cursorIndexOfYourName));
            _item.setGstInOrVatt(text(_cursor, _cursorIndexOfGstInOrVatt));
            _item.setBusinessLocation(text(_cursor, _cursorIndexOfBusinessLocation));
            _item.setDate(text(_cursor, _cursorIndexOfDate));
            // An empty or NULL image column reads back as no logo.
            final byte[] _tmp = _cursor.isNull(_cursorIndexOfImage) ? new byte[0] : _cursor.getBlob(_cursorIndexOfImage);
            _item.setImage(__converters.toBitmap(_tmp));
            _item.setAddressLine(text(_cursor, _cursorIndexOfAddressLine));
            _item.setCity(text(_cursor, _cursorIndexOfCity));
            _item.setState(text(_cursor, _cursorIndexOfState));
            _item.setPostalCode(text(_cursor, _cursorIndexOfPostalCode));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes its own cursor, but _statement outlives the run because later
          // emissions reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the Callable itself is reclaimed, since every re-run of
        // call binds the same _statement.
        _statement.release();
      }
    });
  }

  // Gives null for a NULL column, matching how bindText wrote null fields.
  private static String text(Cursor _cursor, int index) {
    return _cursor.isNull(index) ? null : _cursor.getString(index);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
