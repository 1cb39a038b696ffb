// Stand-in for LitePal's Connector (org.litepal.tablemanager), which no registry here serves.
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The SQLite database litepal.db. An entity class is stored in a table named after the class, with
 * an "id INTEGER PRIMARY KEY" column and one column per other non-static field (String as TEXT,
 * int and long as INTEGER), created when the class is first used.
 */
public class Connector {
    private static SQLiteOpenHelper helper;

    public static void open(Context context) {
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The database, with the table of type created if it is missing. */
    public static SQLiteDatabase getDatabase(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(type)) {
            if (!field.getName().equals("id")) {
                sql.append(", ").append(field.getName()).append(columnType(field));
            }
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(sql.append(")").toString());
        return db;
    }

    public static String table(Class<?> type) {
        return type.getSimpleName();
    }

    /** The class's own non-static fields, made accessible: the id field and the columns. */
    public static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String columnType(Field field) {
        if (field.getType() == String.class) {
            return " TEXT";
        }
        if (field.getType() == int.class || field.getType() == long.class) {
            return " INTEGER";
        }
        throw new IllegalArgumentException("No column type for " + field);
    }
}
