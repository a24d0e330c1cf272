/*
 * Stand-in for ReActiveAndroid's Select, written for this project from the app's calls.
 * Select.from(X.class)[.where("col = ?", args)].fetch() reads the matching rows of X's table as
 * X objects; .count() counts them. Where arguments are bound as parameters.
 */
package com.reactiveandroid.query;

import android.database.Cursor;

import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class Select<T> {

    private final Class<T> mType;
    private String mWhere;
    private Object[] mArgs = new Object[0];

    private Select(Class<T> type) {
        mType = type;
    }

    public static <T> Select<T> from(Class<T> type) {
        return new Select<>(type);
    }

    public Select<T> where(String clause, Object... args) {
        mWhere = clause;
        mArgs = args;
        return this;
    }

    public List<T> fetch() {
        TableInfo info = TableInfo.of(mType);
        List<T> rows = new ArrayList<>();
        Cursor cursor = query("SELECT * FROM " + info.getTableName());
        try {
            while (cursor.moveToNext()) {
                rows.add(info.fromCursor(mType, cursor));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    public int count() {
        Cursor cursor = query("SELECT COUNT(*) FROM " + TableInfo.of(mType).getTableName());
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    private Cursor query(String sql) {
        String[] args = new String[mArgs.length];
        for (int i = 0; i < mArgs.length; i++) {
            args[i] = mArgs[i] == null ? null : mArgs[i].toString();
        }
        return ReActiveAndroid.getDatabase().rawQuery(mWhere == null ? sql : sql + " WHERE " + mWhere, args);
    }
}
