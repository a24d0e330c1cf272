/*
 * Stand-in for ReActiveAndroid's Model, written for this project from the app's calls.
 * Base class of the app's @Table classes. save() inserts the object as a new row when its
 * @PrimaryKey field is null and puts the new row id into that field; otherwise it updates the row
 * with that id. It has no fields of its own, so Gson and Serializable see only the subclass's.
 */
package com.reactiveandroid;

public class Model {

    public void save() {
        TableInfo info = TableInfo.of(getClass());
        Object id = info.getId(this);
        if (id == null) {
            info.setId(this, ReActiveAndroid.getDatabase().insertOrThrow(info.getTableName(), null, info.toValues(this)));
        } else {
            ReActiveAndroid.getDatabase().update(info.getTableName(), info.toValues(this),
                    info.getPrimaryKeyName() + " = ?", new String[]{id.toString()});
        }
    }
}
