// Stand-in for LitePal's LitePalSupport (org.litepal.crud), which no registry here serves.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Field;

/**
 * Base of the stored entities. The "id" field is the row's key: 0 until the entity is first saved.
 */
public class LitePalSupport {

    /**
     * Inserts the entity and sets its id, or, once it has an id, updates that row. True when a row
     * was written.
     */
    public boolean save() {
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : Connector.fields(getClass())) {
                Object value = field.get(this);
                if (field.getName().equals("id")) {
                    idField = field;
                } else if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof String) {
                    values.put(field.getName(), (String) value);
                } else {
                    values.put(field.getName(), ((Number) value).longValue());
                }
            }
            SQLiteDatabase db = Connector.getDatabase(getClass());
            long id = id();
            if (id > 0) {
                return db.update(Connector.table(getClass()), values, "id = ?",
                        new String[]{String.valueOf(id)}) > 0;
            }
            long rowId = db.insert(Connector.table(getClass()), null, values);
            if (idField != null && rowId != -1) {
                if (idField.getType() == int.class) {
                    idField.setInt(this, (int) rowId);
                } else {
                    idField.setLong(this, rowId);
                }
            }
            return rowId != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Deletes the stored row of this entity; the number of rows deleted. */
    public int delete() {
        long id = id();
        return id > 0 ? Connector.getDatabase(getClass()).delete(Connector.table(getClass()), "id = ?",
                new String[]{String.valueOf(id)}) : 0;
    }

    /** The id field's value, 0 when the class has none. */
    private long id() {
        try {
            for (Field field : Connector.fields(getClass())) {
                if (field.getName().equals("id")) {
                    return ((Number) field.get(this)).longValue();
                }
            }
            return 0;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
