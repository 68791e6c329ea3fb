/*
 * Implements UserInfoDAO on a Room database, with one statement adapter per write, each built in
 * the constructor: insert, delete by `_id`, and full-row update. Each write method runs its
 * adapter inside its own transaction. getUserInfo reads every row of UserInfo but maps only the
 * first one into a UserInfo, or returns null when the table is empty. All four public methods
 * first assert that they are not being called inside a suspending transaction.
 */
package com.galverel.protracker.repository.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galverel.protracker.model.UserInfo;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDAO_Impl implements UserInfoDAO {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  private final EntityDeletionOrUpdateAdapter<UserInfo> __deletionAdapterOfUserInfo;

  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  public UserInfoDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an `_id` of 0 into NULL, so an entity whose `_id` is still 0 gets a
        // new key chosen by SQLite. Any other `_id` is stored as given, and a clash with an
        // existing row aborts the insert.
        return "INSERT OR ABORT INTO `UserInfo` (`_id`,`name`,`job`,`id`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Bind positions 1 to 5 follow the column order in the INSERT statement above, so
        // reordering either side means reordering both.
        stmt.bindLong(1, value.get_id());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getJob());
        stmt.bindString(4, value.getId());
        stmt.bindString(5, value.getCreatedAt());
      }
    };
    this.__deletionAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `UserInfo` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Only the key is bound, so the row removed is the one whose `_id` equals the entity's
        // current `_id`, whatever its other fields hold.
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `UserInfo` SET `_id` = ?,`name` = ?,`job` = ?,`id` = ?,`createdAt` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getJob());
        stmt.bindString(4, value.getId());
        stmt.bindString(5, value.getCreatedAt());
        // The sixth parameter feeds the WHERE clause. Because the same `_id` is also written into
        // the first column, the key itself never changes through this update.
        stmt.bindLong(6, value.get_id());
      }
    };
  }

  @Override
  public void insert(final UserInfo userInfo) {
    db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert does not throw. endTransaction in the
    // finally block then commits, or rolls back if that call was skipped.
    db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(userInfo);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final UserInfo userInfo) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A delete that matches no row leaves the table unchanged and the transaction still commits.
      __deletionAdapterOfUserInfo.handle(userInfo);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final UserInfo userInfo) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // An update that matches no `_id` changes nothing; a constraint clash aborts it through the
      // OR ABORT clause.
      __updateAdapterOfUserInfo.handle(userInfo);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public UserInfo getUserInfo() {
    final String _sql = "Select * from UserInfo";
    // The query is acquired with 0 arguments because it has no placeholders. It goes back to the
    // pool through release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indexes are resolved by name once before reading, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfJob = CursorUtil.getColumnIndexOrThrow(_cursor, "job");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final UserInfo _result;
      // Only the first row is mapped, so extra rows are ignored, and an empty table yields null
      // for the caller to check.
      if (_cursor.moveToFirst()) {
        _result = new UserInfo();
        _result.set_id(_cursor.getInt(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setJob(_cursor.getString(_cursorIndexOfJob));
        _result.setId(_cursor.getString(_cursorIndexOfId_1));
        _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The entity needs no type converters because all its columns are plain longs and strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
