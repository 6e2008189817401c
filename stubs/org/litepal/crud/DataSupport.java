/*
 * Stand-in for LitePal's DataSupport (org.litepal:core), which no reachable registry serves: a small
 * object store on the framework's SQLite with the calls this project makes. One table per model
 * class, one column per non-static, non-transient field of a simple type. Conditions are SQL
 * fragments with '?' placeholders; their values are always passed as parameters. Written for this
 * project; not LitePal's code.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {

    private static SQLiteDatabase database;
    private static final Set<String> tables = new HashSet<>();

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> rows = query(modelClass, null, "id asc", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static <T> T findLast(Class<T> modelClass) {
        List<T> rows = query(modelClass, null, "id desc", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(table(modelClass), selection(conditions), arguments(conditions));
    }

    /**
     * Updates the rows the conditions select with this object's fields, or inserts it when none match.
     */
    public boolean saveOrUpdate(String... conditions) {
        Class<?> modelClass = getClass();
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(modelClass)) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : String.valueOf(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = db(modelClass);
        if (conditions.length > 0
                && db.update(table(modelClass), values, selection(conditions), arguments(conditions)) > 0) {
            return true;
        }
        // This stub does not write the new row id back to the object after an insert, which
        // LitePal does.
        return db.insert(table(modelClass), null, values) != -1;
    }

    public static class ClusterQuery {
        private final String[] conditions;

        ClusterQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return query(modelClass, conditions, "id asc", null);
        }

        public <T> T findFirst(Class<T> modelClass) {
            List<T> rows = query(modelClass, conditions, "id asc", "1");
            return rows.isEmpty() ? null : rows.get(0);
        }
    }

    private static <T> List<T> query(Class<T> modelClass, String[] conditions, String order, String limit) {
        List<T> rows = new ArrayList<>();
        List<Field> fields = columns(modelClass);
        try (Cursor cursor = db(modelClass).query(table(modelClass), null, selection(conditions),
                arguments(conditions), null, null, order, limit)) {
            while (cursor.moveToNext()) {
                T row = modelClass.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(row, value(field.getType(), cursor.getString(index)));
                    }
                }
                rows.add(row);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static Object value(Class<?> type, String text) {
        if (type == int.class || type == Integer.class) return Integer.valueOf(text);
        if (type == long.class || type == Long.class) return Long.valueOf(text);
        if (type == boolean.class || type == Boolean.class) return Boolean.valueOf(text);
        if (type == double.class || type == Double.class) return Double.valueOf(text);
        if (type == float.class || type == Float.class) return Float.valueOf(text);
        return text;
    }

    private static String selection(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] arguments(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            Class<?> type = field.getType();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                    || !(type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
                    || type == Boolean.class)) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static synchronized SQLiteDatabase db(Class<?> modelClass) {
        // This stub fixes the database name, where LitePal takes it from litepal.xml.
        File file = LitePal.getContext().getDatabasePath("litepal.db");
        if (database == null || !database.isOpen() || !file.getPath().equals(database.getPath())) {
            file.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
            tables.clear();
        }
        String table = table(modelClass);
        if (tables.add(table)) {
            StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                    .append(" (id integer primary key autoincrement");
            for (Field field : columns(modelClass)) {
                if (!"id".equalsIgnoreCase(field.getName())) {
                    // This stub makes every column text and parses values back by field type;
                    // LitePal types its columns from the fields, and it alters existing tables
                    // when the configured version rises, which this stub never does.
                    sql.append(", ").append(field.getName()).append(" text");
                }
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }
}
