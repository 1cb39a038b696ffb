// Stand-in for LitePal's FluentQuery (org.litepal), which no registry here serves.
package org.litepal;

import android.database.Cursor;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A query on an entity's table: the where and order text is SQL used as given, the values of its
 * "?" go in as arguments.
 */
public class FluentQuery {
    private final String order;
    private String where;
    private String[] args;

    FluentQuery(String order) {
        this.order = order;
    }

    /** conditions is an SQL WHERE clause such as "date=?", args fill its "?" in turn. */
    public FluentQuery where(String conditions, String... args) {
        this.where = conditions;
        this.args = args;
        return this;
    }

    /** The matching rows, each made into a type through its no-arg constructor. */
    public <T> List<T> find(Class<T> type) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = Connector.getDatabase(type)
                .query(Connector.table(type), null, where, args, null, null, order)) {
            while (cursor.moveToNext()) {
                T item = type.getDeclaredConstructor().newInstance();
                for (Field field : Connector.fields(type)) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    if (field.getType() == String.class) {
                        field.set(item, cursor.getString(column));
                    } else if (field.getType() == int.class) {
                        field.setInt(item, cursor.getInt(column));
                    } else {
                        field.setLong(item, cursor.getLong(column));
                    }
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
