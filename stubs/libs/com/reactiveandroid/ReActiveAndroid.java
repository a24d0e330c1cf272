/*
 * Stand-in for ReActiveAndroid's set-up, written for this project from the app's calls.
 * init opens a SQLite database over SQLiteOpenHelper named and versioned by the @Database class,
 * with one table per @Table class (see TableInfo); a version change drops and recreates the
 * tables. Calling init again (e.g. with a new Application in each test) closes the old database
 * and opens it on the new Context. Model, Select, Update and Delete use getDatabase().
 */
package com.reactiveandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.reactiveandroid.annotation.Database;

public class ReActiveAndroid {

    private static DatabaseHelper sHelper;

    public static synchronized void init(Context context, Class<?> databaseClass, Class<?>... tableClasses) {
        if (sHelper != null) {
            sHelper.close();
        }
        Database database = databaseClass.getAnnotation(Database.class);
        String name = database.name().endsWith(".db") ? database.name() : database.name() + ".db";
        sHelper = new DatabaseHelper(context, name, database.version(), tableClasses);
    }

    public static synchronized SQLiteDatabase getDatabase() {
        return sHelper.getWritableDatabase();
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        private final Class<?>[] mTableClasses;

        DatabaseHelper(Context context, String name, int version, Class<?>[] tableClasses) {
            super(context, name, null, version);
            mTableClasses = tableClasses;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (Class<?> tableClass : mTableClasses) {
                db.execSQL(TableInfo.of(tableClass).getCreateSql());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            for (Class<?> tableClass : mTableClasses) {
                db.execSQL("DROP TABLE IF EXISTS " + TableInfo.of(tableClass).getTableName());
            }
            onCreate(db);
        }
    }
}
