/* Stand-in for LitePal's DataSupport (not served by Maven Central): base class of the app's
 * stored models, a small working ORM over Android's SQLiteDatabase (see ModelTable for the table
 * layout). Conditions are LitePal style: {"where clause with ?", arg, arg...}; values always go
 * in as SQL parameters. Only the calls the app makes are here. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class DataSupport {

    /** Row id once saved, 0 before. */
    private transient long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    /**
     * Inserts the model, or updates its row when it was saved or loaded before. Fields holding a
     * saved model store its id; saved models in this model's lists get linked to this row.
     */
    public synchronized boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        ModelTable t = ModelTable.of(getClass());
        t.ensure(db);
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Field> e : t.columns.entrySet()) {
            values.put(e.getKey(), ModelTable.get(e.getValue(), this));
        }
        for (Field f : t.refs) {
            DataSupport ref = (DataSupport) ModelTable.get(f, this);
            if (ref != null && ref.baseObjId > 0) {
                values.put(ModelTable.fk(f.getType()), ref.baseObjId);
            }
        }
        if (baseObjId <= 0 || t.update(db, values, "id = ?", new String[]{String.valueOf(baseObjId)}) == 0) {
            long id = t.insert(db, values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            t.setId(this, id);
        }
        String myKey = ModelTable.fk(getClass());
        for (Field f : t.lists) {
            Collection<?> items = (Collection<?>) ModelTable.get(f, this);
            if (items == null) {
                continue;
            }
            ModelTable child = ModelTable.of(ModelTable.elementModel(f));
            child.ensureColumn(db, myKey);
            Map<String, Object> link = new LinkedHashMap<>();
            link.put(myKey, baseObjId);
            for (Object item : items) {
                if (item != null && ((DataSupport) item).baseObjId > 0) {
                    child.update(db, link, "id = ?", new String[]{String.valueOf(((DataSupport) item).baseObjId)});
                }
            }
        }
        return true;
    }

    /**
     * Writes the fields that were set on this instance (those that differ from a freshly built
     * instance of the class) to every row matching the conditions.
     */
    public synchronized int updateAll(String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        ModelTable t = ModelTable.of(getClass());
        t.ensure(db);
        // Fields equal to a freshly built instance's are skipped, and this stub has no
        // setToDefault, the LitePal call for writing such default values.
        Object fresh = t.newInstance();
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Field> e : t.columns.entrySet()) {
            Object v = ModelTable.get(e.getValue(), this);
            if (!Objects.equals(v, ModelTable.get(e.getValue(), fresh))) {
                values.put(e.getKey(), v);
            }
        }
        return t.update(db, values, whereClause(conditions), args(conditions));
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /**
     * Takes no ids: LitePal's findAll also accepts a list of ids to fetch only those rows, while
     * both overloads here return every row, ordered by id.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null, false);
    }

    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager) {
        return query(modelClass, null, null, isEager);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, null, "id ASC LIMIT 1", false);
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T findLast(Class<T> modelClass) {
        List<T> list = query(modelClass, null, "id DESC LIMIT 1", false);
        return list.isEmpty() ? null : list.get(0);
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        ModelTable t = ModelTable.of(modelClass);
        t.ensure(db);
        return DatabaseUtils.queryNumEntries(db, ModelTable.q(t.table), whereClause(conditions), args(conditions)) > 0;
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        ModelTable t = ModelTable.of(modelClass);
        t.ensure(db);
        return db.delete(ModelTable.q(t.table), whereClause(conditions), args(conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        ModelTable t = ModelTable.of(modelClass);
        t.ensure(db);
        return t.update(db, ModelTable.toMap(values), whereClause(conditions), args(conditions));
    }

    private static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /**
     * Rows matching the conditions, in insertion order unless orderBy says otherwise. Eager
     * loading also fills the fields that hold other models and the lists of other models.
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, boolean isEager) {
        SQLiteDatabase db = LitePal.getDatabase();
        ModelTable t = ModelTable.of(modelClass);
        t.ensure(db);
        List<T> result = new ArrayList<>();
        List<Map<String, Long>> refIds = new ArrayList<>();
        Cursor c = db.rawQuery("SELECT * FROM " + ModelTable.q(t.table)
                        + (whereClause(conditions) == null ? "" : " WHERE " + whereClause(conditions))
                        + " ORDER BY " + (orderBy == null ? "id" : orderBy),
                args(conditions));
        try {
            Set<String> refKeys = new HashSet<>();
            for (Field f : t.refs) {
                refKeys.add(ModelTable.fk(f.getType()));
            }
            while (c.moveToNext()) {
                Object o = t.newInstance();
                Map<String, Long> ids = new LinkedHashMap<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    String col = c.getColumnName(i).toLowerCase(Locale.ROOT);
                    if (col.equals("id")) {
                        ((DataSupport) o).baseObjId = c.getLong(i);
                        t.setId(o, c.getLong(i));
                    } else if (t.columns.containsKey(col)) {
                        Field f = t.columns.get(col);
                        ModelTable.set(f, o, ModelTable.read(c, i, f.getType()));
                    } else if (refKeys.contains(col) && !c.isNull(i)) {
                        ids.put(col, c.getLong(i));
                    }
                }
                result.add((T) o);
                refIds.add(ids);
            }
        } finally {
            c.close();
        }
        if (isEager) {
            for (int i = 0; i < result.size(); i++) {
                loadAssociations(db, t, (DataSupport) result.get(i), refIds.get(i));
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static void loadAssociations(SQLiteDatabase db, ModelTable t, DataSupport o, Map<String, Long> refIds) {
        for (Field f : t.refs) {
            Long id = refIds.get(ModelTable.fk(f.getType()));
            if (id != null) {
                List<?> refs = query(f.getType(), new String[]{"id = ?", String.valueOf(id)}, null, false);
                ModelTable.set(f, o, refs.isEmpty() ? null : refs.get(0));
            }
        }
        String myKey = ModelTable.fk(t.type);
        for (Field f : t.lists) {
            Class<?> childType = ModelTable.elementModel(f);
            ModelTable.of(childType).ensureColumn(db, myKey);
            List<?> children = query(childType, new String[]{myKey + " = ?", String.valueOf(o.baseObjId)}, null, false);
            Collection<Object> target = Set.class.isAssignableFrom(f.getType()) ? new HashSet<>() : new ArrayList<>();
            target.addAll(children);
            ModelTable.set(f, o, target);
        }
    }
}
