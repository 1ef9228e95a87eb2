/* Stand-in for LitePal (not served by Maven Central): the table behind one model class, worked
 * out by reflection. Table = the class's simple name; column "id" = row id (copied into an int/long
 * field named id when the model has one); one column per String/number/boolean/char/Date field;
 * a field holding another model stores that row's id in "<othermodel>_id"; a List of models is
 * kept as "<thismodel>_id" in the other model's table. All values go in as SQL parameters. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ModelTable {

    private static final Map<Class<?>, ModelTable> CACHE = new HashMap<>();

    final Class<?> type;
    final String table;
    /** Plain columns by lower-case name. */
    final Map<String, Field> columns = new LinkedHashMap<>();
    Field idField;
    /** Fields holding one other model. */
    final List<Field> refs = new ArrayList<>();
    /** Fields holding a collection of other models. */
    final List<Field> lists = new ArrayList<>();

    static synchronized ModelTable of(Class<?> type) {
        ModelTable t = CACHE.get(type);
        if (t == null) {
            t = new ModelTable(type);
            CACHE.put(type, t);
        }
        return t;
    }

    static String fk(Class<?> model) {
        return model.getSimpleName().toLowerCase(Locale.ROOT) + "_id";
    }

    static String q(String name) {
        return "\"" + name + "\"";
    }

    private ModelTable(Class<?> type) {
        this.type = type;
        this.table = type.getSimpleName();
        for (Class<?> c = type; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                String name = f.getName().toLowerCase(Locale.ROOT);
                Class<?> ft = f.getType();
                // Only a field named id (in any case) of type int, long, Integer or Long becomes
                // the row id here; LitePal also takes a field named _id as the id, which this stub
                // would store as an ordinary column instead.
                if (name.equals("id") && (ft == int.class || ft == long.class || ft == Integer.class || ft == Long.class)) {
                    idField = f;
                } else if (sqlType(ft) != null) {
                    if (!columns.containsKey(name) && !name.equals("id")) {
                        columns.put(name, f);
                    }
                } else if (DataSupport.class.isAssignableFrom(ft)) {
                    refs.add(f);
                } else if (Collection.class.isAssignableFrom(ft) && elementModel(f) != null) {
                    lists.add(f);
                }
            }
        }
    }

    static Class<?> elementModel(Field f) {
        Type g = f.getGenericType();
        if (g instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) g).getActualTypeArguments();
            if (args.length == 1 && args[0] instanceof Class && DataSupport.class.isAssignableFrom((Class<?>) args[0])) {
                return (Class<?>) args[0];
            }
        }
        return null;
    }

    static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    /** Creates the table, or adds the columns it lacks, once per database. */
    void ensure(SQLiteDatabase db) {
        synchronized (LitePal.READY_TABLES) {
            String key = table.toLowerCase(Locale.ROOT);
            if (LitePal.READY_TABLES.contains(key)) {
                return;
            }
            // The table is created on the first use of a model and after that only gains missing
            // columns; LitePal itself builds the tables for the classes mapped in litepal.xml when
            // the database is created or upgraded.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + q(table) + " (" + q("id") + " INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> have = existingColumns(db);
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                addColumn(db, have, e.getKey(), sqlType(e.getValue().getType()));
            }
            for (Field f : refs) {
                addColumn(db, have, fk(f.getType()), "INTEGER");
            }
            LitePal.READY_TABLES.add(key);
        }
    }

    /** Makes sure the foreign-key column another model's list needs exists in this table. */
    void ensureColumn(SQLiteDatabase db, String column) {
        ensure(db);
        synchronized (LitePal.READY_TABLES) {
            String key = table.toLowerCase(Locale.ROOT) + "." + column;
            if (LitePal.READY_TABLES.contains(key)) {
                return;
            }
            addColumn(db, existingColumns(db), column, "INTEGER");
            LitePal.READY_TABLES.add(key);
        }
    }

    private Set<String> existingColumns(SQLiteDatabase db) {
        Set<String> have = new HashSet<>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + q(table) + ")", null);
        try {
            int nameIndex = c.getColumnIndex("name");
            while (c.moveToNext()) {
                have.add(c.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        } finally {
            c.close();
        }
        return have;
    }

    private void addColumn(SQLiteDatabase db, Set<String> have, String column, String sqlType) {
        if (!have.contains(column)) {
            db.execSQL("ALTER TABLE " + q(table) + " ADD COLUMN " + q(column) + " " + sqlType);
            have.add(column);
        }
    }

    Object newInstance() {
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create " + type.getName(), e);
        }
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static void set(Field f, Object o, Object value) {
        if (value == null && f.getType().isPrimitive()) {
            return;
        }
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    void setId(Object o, long id) {
        if (idField != null) {
            Class<?> t = idField.getType();
            set(idField, o, (t == int.class || t == Integer.class) ? (Object) (int) id : (Object) id);
        }
    }

    /** SQLite value of a field value: booleans as 1/0, chars as text, dates as milliseconds. */
    static Object toSql(Object v) {
        if (v instanceof Boolean) {
            return ((Boolean) v) ? 1L : 0L;
        }
        if (v instanceof Character) {
            return v.toString();
        }
        if (v instanceof Date) {
            return ((Date) v).getTime();
        }
        return v;
    }

    static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) {
            return null;
        }
        if (t == String.class) {
            return c.getString(i);
        }
        if (t == int.class || t == Integer.class) {
            return c.getInt(i);
        }
        if (t == long.class || t == Long.class) {
            return c.getLong(i);
        }
        if (t == short.class || t == Short.class) {
            return c.getShort(i);
        }
        if (t == byte.class || t == Byte.class) {
            return (byte) c.getInt(i);
        }
        if (t == float.class || t == Float.class) {
            return c.getFloat(i);
        }
        if (t == double.class || t == Double.class) {
            return c.getDouble(i);
        }
        if (t == boolean.class || t == Boolean.class) {
            return c.getInt(i) != 0;
        }
        if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            return s.isEmpty() ? null : s.charAt(0);
        }
        if (t == Date.class) {
            return new Date(c.getLong(i));
        }
        return null;
    }

    /** INSERT with quoted column names; returns the new row id or -1. */
    long insert(SQLiteDatabase db, Map<String, Object> values) {
        StringBuilder cols = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (String col : values.keySet()) {
            if (cols.length() > 0) {
                cols.append(',');
                marks.append(',');
            }
            cols.append(q(col));
            marks.append('?');
        }
        String sql = values.isEmpty()
                ? "INSERT INTO " + q(table) + " DEFAULT VALUES"
                : "INSERT INTO " + q(table) + " (" + cols + ") VALUES (" + marks + ")";
        SQLiteStatement st = db.compileStatement(sql);
        try {
            bind(st, 1, values.values().toArray());
            return st.executeInsert();
        } finally {
            st.close();
        }
    }

    /** UPDATE ... SET quoted columns WHERE (caller's clause); returns the number of rows changed. */
    int update(SQLiteDatabase db, Map<String, Object> values, String where, String[] whereArgs) {
        if (values.isEmpty()) {
            return 0;
        }
        StringBuilder sql = new StringBuilder("UPDATE ").append(q(table)).append(" SET ");
        boolean first = true;
        for (String col : values.keySet()) {
            if (!first) {
                sql.append(',');
            }
            first = false;
            sql.append(q(col)).append("=?");
        }
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        SQLiteStatement st = db.compileStatement(sql.toString());
        try {
            Object[] vals = values.values().toArray();
            bind(st, 1, vals);
            if (whereArgs != null) {
                bind(st, vals.length + 1, whereArgs);
            }
            return st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    private static void bind(SQLiteStatement st, int start, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object v = toSql(args[i]);
            int index = start + i;
            if (v == null) {
                st.bindNull(index);
            } else if (v instanceof Float || v instanceof Double) {
                st.bindDouble(index, ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                st.bindLong(index, ((Number) v).longValue());
            } else if (v instanceof byte[]) {
                st.bindBlob(index, (byte[]) v);
            } else {
                st.bindString(index, v.toString());
            }
        }
    }

    static Map<String, Object> toMap(ContentValues values) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : values.keySet()) {
            map.put(key, values.get(key));
        }
        return map;
    }
}
