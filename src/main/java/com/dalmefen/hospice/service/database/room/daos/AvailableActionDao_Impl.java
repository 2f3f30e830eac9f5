/*
 * Implements AvailableActionDao over the availableActions table, which stores a group name and an
 * integer availableActions value per row. Each method returns through CoroutinesRoom.execute. The
 * three writes run with the in-transaction flag and wrap their statement in an explicit
 * transaction. The two reads bind groupName, pass a cancellation signal and map cursor rows into
 * AvailableActionsDB objects. The insert adapter and the delete statement are built once in the
 * constructor and reused by every call against the same RoomDatabase.
 */
package com.dalmefen.hospice.service.database.room.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalmefen.hospice.service.database.room.entities.AvailableActionsDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AvailableActionDao_Impl implements AvailableActionDao {
  private final RoomDatabase __db;

  // Shared by the single-item and list inserts; binds groupName and availableActions in column
  // order.
  private final EntityInsertionAdapter<AvailableActionsDB> __insertionAdapterOfAvailableActionsDB;

  // Delete statement shared across calls; each use must acquire it and release it when done.
  private final SharedSQLiteStatement __preparedStmtOfClearAvailabelActions;

  public AvailableActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvailableActionsDB = new EntityInsertionAdapter<AvailableActionsDB>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that hits a uniqueness constraint overwrite the existing row
        // instead of failing.
        return "INSERT OR REPLACE INTO `availableActions` (`groupName`,`availableActions`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableActionsDB value) {
        // Bind positions are 1-based; a null group name is bound as SQL NULL instead of being
        // passed to bindString.
        if (value.getGroupName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupName());
        }
        // The int value is widened to long for binding; the reads bring it back with getInt.
        stmt.bindLong(2, value.getAvailableActions());
      }
    };
    this.__preparedStmtOfClearAvailabelActions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM availableActions";
        return _query;
      }
    };
  }

  @Override
  public Object insertAvaliableAction(final AvailableActionsDB availableAction,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction makes the insert atomic: if insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAvailableActionsDB.insert(availableAction);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllAvailableActions(final List<AvailableActionsDB> availableActions,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go in one transaction, so a failure on any element leaves none of the list
          // written; an empty list commits with no change.
          __insertionAdapterOfAvailableActionsDB.insert(availableActions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearAvailabelActions(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it is returned to the shared holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAvailabelActions.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAvailabelActions.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAvailabelAction(final String groupName,
      final Continuation<? super AvailableActionsDB> continuation) {
    // groupName = ? never matches when the argument is null, since SQL NULL = NULL is not true; a
    // null argument therefore yields a null result.
    final String _sql = "SELECT * FROM availableActions WHERE groupName = ?";
    // The pooled query object holds one bind slot and is released in the callable's finally block,
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    // Lets the running query be stopped when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AvailableActionsDB>() {
      @Override
      public AvailableActionsDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the result set lacks either column, rather than reading from a wrong index.
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfAvailableActions = CursorUtil.getColumnIndexOrThrow(_cursor, "availableActions");
          final AvailableActionsDB _result;
          // Only the first matching row is used; if a group has several rows the rest are ignored,
          // and if none match the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpGroupName;
            // A NULL groupName in a stored row is carried through as a null string.
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final int _tmpAvailableActions;
            _tmpAvailableActions = _cursor.getInt(_cursorIndexOfAvailableActions);
            _result = new AvailableActionsDB(_tmpGroupName,_tmpAvailableActions);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAvailabelActions(final String groupName,
      final Continuation<? super List<AvailableActionsDB>> continuation) {
    // Same query as getAvailabelAction, but every matching row is collected; a null argument or no
    // match gives an empty list, never null.
    final String _sql = "SELECT * FROM availableActions WHERE groupName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AvailableActionsDB>>() {
      @Override
      public List<AvailableActionsDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfAvailableActions = CursorUtil.getColumnIndexOrThrow(_cursor, "availableActions");
          // Presized to the row count; for example, 3 matching rows allocate room for exactly 3
          // items.
          final List<AvailableActionsDB> _result = new ArrayList<AvailableActionsDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AvailableActionsDB _item;
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final int _tmpAvailableActions;
            _tmpAvailableActions = _cursor.getInt(_cursorIndexOfAvailableActions);
            _item = new AvailableActionsDB(_tmpGroupName,_tmpAvailableActions);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed, because both columns map directly to String and int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
