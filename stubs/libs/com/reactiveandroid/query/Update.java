/*
 * Stand-in for ReActiveAndroid's Update, written for this project from the app's calls.
 * Update.table(X.class).set("col = ?", value).where("other = ?", arg).execute() runs one UPDATE
 * on X's table with the set arguments and then the where arguments bound as parameters.
 */
package com.reactiveandroid.query;

import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.TableInfo;

public final class Update {

    private final Class<?> mType;
    private String mSet;
    private Object[] mSetArgs;
    private String mWhere;
    private Object[] mWhereArgs;

    private Update(Class<?> type) {
        mType = type;
    }

    public static Update table(Class<?> type) {
        return new Update(type);
    }

    public Update set(String clause, Object... args) {
        mSet = clause;
        mSetArgs = args;
        return this;
    }

    public Update where(String clause, Object... args) {
        mWhere = clause;
        mWhereArgs = args;
        return this;
    }

    public void execute() {
        Object[] args = new Object[mSetArgs.length + mWhereArgs.length];
        System.arraycopy(mSetArgs, 0, args, 0, mSetArgs.length);
        System.arraycopy(mWhereArgs, 0, args, mSetArgs.length, mWhereArgs.length);
        ReActiveAndroid.getDatabase().execSQL(
                "UPDATE " + TableInfo.of(mType).getTableName() + " SET " + mSet + " WHERE " + mWhere, args);
    }
}
