/*
 * Stand-in for ReActiveAndroid's Delete, written for this project from the app's calls.
 * Delete.from(X.class).execute() removes every row of X's table.
 */
package com.reactiveandroid.query;

import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.TableInfo;

public final class Delete {

    private final Class<?> mType;

    private Delete(Class<?> type) {
        mType = type;
    }

    public static Delete from(Class<?> type) {
        return new Delete(type);
    }

    public void execute() {
        ReActiveAndroid.getDatabase().delete(TableInfo.of(mType).getTableName(), null, null);
    }
}
