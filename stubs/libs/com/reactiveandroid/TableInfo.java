/*
 * Part of the stand-in for ReActiveAndroid, written for this project from the app's calls.
 * Reads a @Table class by reflection (its fields may be private): the table name, the @PrimaryKey
 * field (column named after the field, INTEGER PRIMARY KEY AUTOINCREMENT) and the @Column fields
 * (TEXT for String, INTEGER for int/long/Integer/Long), and copies between objects and rows.
 */
package com.reactiveandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TableInfo {

    private static final Map<Class<?>, TableInfo> sTables = new HashMap<>();

    private final String mTableName;
    private Field mPrimaryKey;
    private final Map<String, Field> mColumns = new LinkedHashMap<>();

    public static synchronized TableInfo of(Class<?> type) {
        TableInfo info = sTables.get(type);
        if (info == null) {
            info = new TableInfo(type);
            sTables.put(type, info);
        }
        return info;
    }

    private TableInfo(Class<?> type) {
        mTableName = type.getAnnotation(Table.class).name();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                mPrimaryKey = field;
            } else if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                mColumns.put(field.getAnnotation(Column.class).name(), field);
            }
        }
    }

    public String getTableName() {
        return mTableName;
    }

    public String getPrimaryKeyName() {
        return mPrimaryKey.getName();
    }

    /**
     * Every non-String column is declared INTEGER, and toValues stores any value other than
     * Integer or Long as its toString text. So float, double and boolean fields are not mapped the
     * way ReActiveAndroid maps them, for example floating types to REAL.
     */
    public String getCreateSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(mTableName)
                .append(" (").append(getPrimaryKeyName()).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, Field> column : mColumns.entrySet()) {
            sql.append(", ").append(column.getKey())
                    .append(column.getValue().getType() == String.class ? " TEXT" : " INTEGER");
        }
        return sql.append(")").toString();
    }

    public Object getId(Object model) {
        try {
            return mPrimaryKey.get(model);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void setId(Object model, long id) {
        try {
            mPrimaryKey.set(model, id);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> column : mColumns.entrySet()) {
                Object value = column.getValue().get(model);
                if (value == null) {
                    values.putNull(column.getKey());
                } else if (value instanceof Integer) {
                    values.put(column.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    values.put(column.getKey(), (Long) value);
                } else {
                    values.put(column.getKey(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    public <T> T fromCursor(Class<T> type, Cursor cursor) {
        try {
            T model = type.getDeclaredConstructor().newInstance();
            read(cursor, getPrimaryKeyName(), mPrimaryKey, model);
            for (Map.Entry<String, Field> column : mColumns.entrySet()) {
                read(cursor, column.getKey(), column.getValue(), model);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static void read(Cursor cursor, String column, Field field, Object model) throws IllegalAccessException {
        int index = cursor.getColumnIndexOrThrow(column);
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(model, null);
            }
        } else if (type == String.class) {
            field.set(model, cursor.getString(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else {
            field.set(model, cursor.getLong(index));
        }
    }
}
