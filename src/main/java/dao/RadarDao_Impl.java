/*
 * getRadarsByDistance takes one pooled statement, binds the point, scale and count, runs it
 * through the RoomDatabase given to the constructor, and turns each cursor row into a RadarEntity.
 * The cursor and the statement are both given up in a finally block, whether the mapping succeeds
 * or throws.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import entity.RadarEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of RadarDao, written by hand in the form Room generates: each :name of the
 * query is one bound ? in order of appearance.
 */
public final class RadarDao_Impl extends RadarDao {

    private final RoomDatabase __db;

    public RadarDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    protected List<RadarEntity> getRadarsByDistance(double latitude, double longitude, double lonScale, int count) {
        final String _sql = "SELECT *, (X - ?) * (X - ?) * ? + (Y - ?) * (Y - ?) AS distance FROM RADAR WHERE distance IS NOT NULL ORDER BY distance LIMIT ?";
        // RoomSQLiteQuery.acquire takes a pooled statement sized for six arguments; release at the
        // end returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        // Indexes are 1-based and follow the order of the ? marks: longitude twice for X, the
        // scale, latitude twice for Y, then count for LIMIT.
        _statement.bindDouble(1, longitude);
        _statement.bindDouble(2, longitude);
        _statement.bindDouble(3, lonScale);
        _statement.bindDouble(4, latitude);
        _statement.bindDouble(5, latitude);
        _statement.bindLong(6, count);
        // Room throws here when this blocking query runs inside a suspending transaction's
        // context.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing; the
            // computed distance column also comes back but is never read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "X");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "Y");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "SPEED");
            final int _cursorIndexOfDirType = CursorUtil.getColumnIndexOrThrow(_cursor, "DIRTYPE");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "DIRECTION");
            final List<RadarEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each NULL column becomes a null field, in the constructor order of RadarEntity:
                // a row whose SPEED is NULL gives speed null while the other fields keep their
                // values.
                _result.add(new RadarEntity(
                        _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId),
                        _cursor.isNull(_cursorIndexOfX) ? null : _cursor.getDouble(_cursorIndexOfX),
                        _cursor.isNull(_cursorIndexOfY) ? null : _cursor.getDouble(_cursorIndexOfY),
                        _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType),
                        _cursor.isNull(_cursorIndexOfSpeed) ? null : _cursor.getInt(_cursorIndexOfSpeed),
                        _cursor.isNull(_cursorIndexOfDirType) ? null : _cursor.getInt(_cursorIndexOfDirType),
                        _cursor.isNull(_cursorIndexOfDirection) ? null : _cursor.getInt(_cursorIndexOfDirection)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The type converters RadarDao needs: none.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
