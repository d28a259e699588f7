/*
 * Stores and reads ItemsBean rows in items_table through Room's RoomDatabase, as the
 * implementation of ItemDao. Insert and update go through adapters built once in the constructor,
 * which bind the bean's seventeen fields to positional parameters in one fixed column order.
 * Delete reuses a shared prepared statement. The three write methods each wrap their statement in
 * a transaction after the suspending-transaction assertion. Reads either answer a single existence
 * check or return a Flow that reruns its query whenever Room reports items_table as changed,
 * mapping each cursor row back into a new ItemsBean. The nullable Boolean deleted flag is stored
 * as 1, 0 or NULL.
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

import com.dalrotra.invoice.room.bean.ItemsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Every field is final and assigned once in the constructor, so all calls on one instance share
 * the same adapters, shared statement and database handle.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDao_Impl implements ItemDao {
    // Database handle that every method uses for transactions, queries and the invalidation
    // tracking behind the Flow results.
    private final RoomDatabase __db;

    // Bound insert statement reused by insertItemsData. Under OR ABORT a constraint conflict makes
    // the insert fail with an exception rather than replacing or skipping the row.
    private final EntityInsertionAdapter<ItemsBean> __insertionAdapterOfItemsBean;

    // Bound update statement reused by updateItemsData. It locates the target row by the id
    // carried in the bean itself.
    private final EntityDeletionOrUpdateAdapter<ItemsBean> __updateAdapterOfItemsBean;

    // Delete statement compiled once and handed out by acquire; each acquire must be paired with a
    // release so the statement can be reused.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByItemsID;

    public ItemDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfItemsBean = new EntityInsertionAdapter<ItemsBean>(__db) {
            @Override
            public String createQuery() {
                // The column list order fixes the bind indexes below: position 1 is id, and
                // position 17 is taxName. A column added here needs a matching bind call at the
                // same index, or values shift into the wrong columns.
                return "INSERT OR ABORT INTO `items_table` (`id`,`itemName`,`quantity`,`rate`,`amount`,`details`,`deleted`,`cgst`,`sgst`,`cess`,`vat`,`tax`,`cessTax`,`taxValue`,`totalAmount`,`taxType`,`taxName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemsBean value) {
                // getId is a boxed Integer, so the null check prevents a NullPointerException from
                // unboxing into bindLong and stores SQL NULL instead.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getItemName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getItemName());
                }
                // Quantity, rate, amount and the tax figures are bound directly with no null
                // check, so they are never written as NULL by this adapter.
                stmt.bindLong(3, value.getQuantity());
                stmt.bindDouble(4, value.getRate());
                stmt.bindDouble(5, value.getAmount());
                if (value.getDetails() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDetails());
                }
                // Maps the nullable Boolean to SQLite's integer form: true becomes 1, false
                // becomes 0, and null stays NULL, so three states survive the round trip.
                final Integer _tmp;
                if (value.getDeleted() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getDeleted() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
                stmt.bindDouble(8, value.getCgst());
                stmt.bindDouble(9, value.getSgst());
                stmt.bindDouble(10, value.getCess());
                stmt.bindDouble(11, value.getVat());
                stmt.bindDouble(12, value.getTax());
                stmt.bindDouble(13, value.getCessTax());
                // The taxValue column is filled from getTotalTaxValue; the column name and the
                // accessor name differ, and the reading code maps it back with setTotalTaxValue.
                stmt.bindDouble(14, value.getTotalTaxValue());
                stmt.bindDouble(15, value.getTotalAmount());
                stmt.bindLong(16, value.getTaxType());
                if (value.getTaxName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getTaxName());
                }
            }
        };
        this.__updateAdapterOfItemsBean = new EntityDeletionOrUpdateAdapter<ItemsBean>(__db) {
            @Override
            public String createQuery() {
                // SET rewrites every column, including id, and the eighteenth placeholder in WHERE
                // is the same id. The row keeps its key, and all its other fields take the bean's
                // current values.
                return "UPDATE OR ABORT `items_table` SET `id` = ?,`itemName` = ?,`quantity` = ?,`rate` = ?,`amount` = ?,`details` = ?,`deleted` = ?,`cgst` = ?,`sgst` = ?,`cess` = ?,`vat` = ?,`tax` = ?,`cessTax` = ?,`taxValue` = ?,`totalAmount` = ?,`taxType` = ?,`taxName` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemsBean value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getItemName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getItemName());
                }
                stmt.bindLong(3, value.getQuantity());
                stmt.bindDouble(4, value.getRate());
                stmt.bindDouble(5, value.getAmount());
                if (value.getDetails() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDetails());
                }
                final Integer _tmp;
                if (value.getDeleted() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getDeleted() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
                stmt.bindDouble(8, value.getCgst());
                stmt.bindDouble(9, value.getSgst());
                stmt.bindDouble(10, value.getCess());
                stmt.bindDouble(11, value.getVat());
                stmt.bindDouble(12, value.getTax());
                stmt.bindDouble(13, value.getCessTax());
                stmt.bindDouble(14, value.getTotalTaxValue());
                stmt.bindDouble(15, value.getTotalAmount());
                stmt.bindLong(16, value.getTaxType());
                if (value.getTaxName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getTaxName());
                }
                // Binds the WHERE id. With a null id the clause becomes id = NULL, which is never
                // true in SQL, so the update touches no row and raises no error.
                if (value.getId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteByItemsID = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // One placeholder, filled by deleteByItemsID with the id to remove.
                final String _query = "DELETE FROM items_table WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public long insertItemsData(final ItemsBean itemsBean) {
        // Fails fast if this blocking call is made inside a suspending Room transaction, where it
        // would run outside that transaction's context.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId yields the SQLite rowid of the new row. If the insert aborts, the
            // exception skips setTransactionSuccessful, and endTransaction in finally rolls the
            // work back.
            long _result = __insertionAdapterOfItemsBean.insertAndReturnId(itemsBean);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateItemsData(final ItemsBean itemsBean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of updated rows that handle produces is ignored, so a bean whose id
            // matches no row is a silent no-op.
            __updateAdapterOfItemsBean.handle(itemsBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByItemsID(final int itemsID) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction starts. The release in
        // finally returns it for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByItemsID.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, itemsID);
        __db.beginTransaction();
        try {
            // The number of deleted rows is discarded; an id with no row deletes nothing and does
            // not signal it.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByItemsID.release(_stmt);
        }
    }

    @Override
    public boolean isCheckItemExistOrNot(final String iName) {
        // EXISTS always produces exactly one row holding 0 or 1, so the caller gets a plain
        // boolean without loading any item data.
        final String _sql = "SELECT EXISTS(SELECT * FROM items_table WHERE itemName = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds NULL, and itemName = NULL never matches in SQL, so a null argument
        // always yields false.
        if (iName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, iName);
        }
        __db.assertNotSuspendingTransaction();
        // The query runs outside any explicit transaction; the assertion above only guards against
        // a suspending one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final boolean _result;
            // moveToFirst is false only if no row came back, which EXISTS does not normally allow;
            // the false branch keeps the result defined anyway.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled statement both happen in finally, so
            // neither leaks when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flow<List<ItemsBean>> getAllItemsData() {
        final String _sql = "SELECT * FROM items_table";
        // The statement is acquired once per call and reused by every rerun of the Flow's query.
        // It is released only when the callable is finalized, not after each emission.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room watches items_table and calls the Callable again after any change to it, so
        // collectors receive a fresh full list each time. false means the query is not wrapped in
        // a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"items_table"}, new Callable<List<ItemsBean>>() {
            @Override
            public List<ItemsBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run, so SELECT * column order
                    // does not matter. A missing column throws instead of reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfCgst = CursorUtil.getColumnIndexOrThrow(_cursor, "cgst");
                    final int _cursorIndexOfSgst = CursorUtil.getColumnIndexOrThrow(_cursor, "sgst");
                    final int _cursorIndexOfCess = CursorUtil.getColumnIndexOrThrow(_cursor, "cess");
                    final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
                    final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
                    final int _cursorIndexOfCessTax = CursorUtil.getColumnIndexOrThrow(_cursor, "cessTax");
                    final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxValue");
                    final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
                    final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "taxType");
                    final int _cursorIndexOfTaxName = CursorUtil.getColumnIndexOrThrow(_cursor, "taxName");
                    // getCount only presizes the list; an empty table gives an empty list, never
                    // null.
                    final List<ItemsBean> _result = new ArrayList<ItemsBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ItemsBean _item;
                        _item = new ItemsBean();
                        // id and the text fields are checked with isNull first, so SQL NULL comes
                        // back as Java null rather than 0 or an empty value.
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpItemName;
                        if (_cursor.isNull(_cursorIndexOfItemName)) {
                            _tmpItemName = null;
                        } else {
                            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                        }
                        _item.setItemName(_tmpItemName);
                        _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
                        _item.setRate(_cursor.getDouble(_cursorIndexOfRate));
                        _item.setAmount(_cursor.getDouble(_cursorIndexOfAmount));
                        final String _tmpDetails;
                        if (_cursor.isNull(_cursorIndexOfDetails)) {
                            _tmpDetails = null;
                        } else {
                            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
                        }
                        _item.setDetails(_tmpDetails);
                        // Reverses the insert mapping: NULL becomes null, 0 becomes false, and any
                        // other integer, for example 2, becomes true.
                        final Boolean _tmpDeleted;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        if (_tmp == null) {
                            _tmpDeleted = null;
                        } else {
                            _tmpDeleted = _tmp != 0;
                        }
                        _item.setDeleted(_tmpDeleted);
                        _item.setCgst(_cursor.getDouble(_cursorIndexOfCgst));
                        _item.setSgst(_cursor.getDouble(_cursorIndexOfSgst));
                        _item.setCess(_cursor.getDouble(_cursorIndexOfCess));
                        _item.setVat(_cursor.getDouble(_cursorIndexOfVat));
                        _item.setTax(_cursor.getDouble(_cursorIndexOfTax));
                        _item.setCessTax(_cursor.getDouble(_cursorIndexOfCessTax));
                        // Reads the taxValue column into the bean's total tax value, mirroring
                        // bind index 14 of the write adapters.
                        _item.setTotalTaxValue(_cursor.getDouble(_cursorIndexOfTaxValue));
                        _item.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
                        _item.setTaxType(_cursor.getInt(_cursorIndexOfTaxType));
                        final String _tmpTaxName;
                        if (_cursor.isNull(_cursorIndexOfTaxName)) {
                            _tmpTaxName = null;
                        } else {
                            _tmpTaxName = _cursor.getString(_cursorIndexOfTaxName);
                        }
                        _item.setTaxName(_tmpTaxName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The only place the pooled statement for this Flow is released, so it stays held for
            // as long as the callable is reachable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<ItemsBean>> getAllItems(final boolean deleted) {
        final String _sql = "SELECT * FROM items_table WHERE deleted = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The flag is bound as 1 or 0. Rows whose deleted column is NULL equal neither value, so
        // they never appear here for either argument and show up only in getAllItemsData.
        final int _tmp = deleted ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // Same invalidation setup as getAllItemsData; only the WHERE filter differs, and the bound
        // flag stays fixed for the Flow's lifetime.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"items_table"}, new Callable<List<ItemsBean>>() {
            @Override
            public List<ItemsBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfCgst = CursorUtil.getColumnIndexOrThrow(_cursor, "cgst");
                    final int _cursorIndexOfSgst = CursorUtil.getColumnIndexOrThrow(_cursor, "sgst");
                    final int _cursorIndexOfCess = CursorUtil.getColumnIndexOrThrow(_cursor, "cess");
                    final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
                    final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
                    final int _cursorIndexOfCessTax = CursorUtil.getColumnIndexOrThrow(_cursor, "cessTax");
                    final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxValue");
                    final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
                    final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "taxType");
                    final int _cursorIndexOfTaxName = CursorUtil.getColumnIndexOrThrow(_cursor, "taxName");
                    // Rows arrive in whatever order SQLite returns them, since the query has no
                    // ORDER BY.
                    final List<ItemsBean> _result = new ArrayList<ItemsBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ItemsBean _item;
                        _item = new ItemsBean();
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpItemName;
                        if (_cursor.isNull(_cursorIndexOfItemName)) {
                            _tmpItemName = null;
                        } else {
                            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                        }
                        _item.setItemName(_tmpItemName);
                        _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
                        _item.setRate(_cursor.getDouble(_cursorIndexOfRate));
                        _item.setAmount(_cursor.getDouble(_cursorIndexOfAmount));
                        final String _tmpDetails;
                        if (_cursor.isNull(_cursorIndexOfDetails)) {
                            _tmpDetails = null;
                        } else {
                            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
                        }
                        _item.setDetails(_tmpDetails);
                        final Boolean _tmpDeleted;
                        // Named _tmp_1 because _tmp already holds the bound flag in the enclosing
                        // method; it is the per-row raw integer for the deleted column.
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        // Same NULL, 0 and nonzero mapping as above; with the filter in place,
                        // every row read here has a non-NULL flag.
                        if (_tmp_1 == null) {
                            _tmpDeleted = null;
                        } else {
                            _tmpDeleted = _tmp_1 != 0;
                        }
                        _item.setDeleted(_tmpDeleted);
                        _item.setCgst(_cursor.getDouble(_cursorIndexOfCgst));
                        _item.setSgst(_cursor.getDouble(_cursorIndexOfSgst));
                        _item.setCess(_cursor.getDouble(_cursorIndexOfCess));
                        _item.setVat(_cursor.getDouble(_cursorIndexOfVat));
                        _item.setTax(_cursor.getDouble(_cursorIndexOfTax));
                        _item.setCessTax(_cursor.getDouble(_cursorIndexOfCessTax));
                        _item.setTotalTaxValue(_cursor.getDouble(_cursorIndexOfTaxValue));
                        _item.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
                        _item.setTaxType(_cursor.getInt(_cursorIndexOfTaxType));
                        final String _tmpTaxName;
                        if (_cursor.isNull(_cursorIndexOfTaxName)) {
                            _tmpTaxName = null;
                        } else {
                            _tmpTaxName = _cursor.getString(_cursorIndexOfTaxName);
                        }
                        _item.setTaxName(_tmpTaxName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // No type converters are needed, since the only non-primitive mapping, Boolean to integer, is
    // written out inline in the bind and read code.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
