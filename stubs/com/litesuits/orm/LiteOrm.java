// Stand-in for the LiteOrm library (com.litesuits.orm): only the members this app calls.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A small object store on SQLite. An entity class maps to a table (@Table or the simple name); its
 * declared non-static long/int/String fields map to columns (@Column or the field
 * name); one field carries @PrimaryKey. Tables are created when first used. Entities need a no-arg
 * constructor (any access).
 */
public class LiteOrm {

    private final DataBaseConfig config;
    private final Map<Class<?>, Entity> entities = new HashMap<>();
    private final Set<String> createdTables = new HashSet<>();
    private SQLiteHelper helper;

    private LiteOrm(DataBaseConfig config) {
        this.config = config;
    }

    /**
     * Opens (and creates or upgrades) the database now, so the config's OnUpdateListener has run
     * when this returns.
     */
    public static LiteOrm newCascadeInstance(DataBaseConfig config) {
        LiteOrm orm = new LiteOrm(config);
        orm.openOrCreateDatabase();
        return orm;
    }

    public synchronized SQLiteDatabase openOrCreateDatabase() {
        if (helper == null) {
            helper = new SQLiteHelper(config.context, config.dbName, null, config.dbVersion, config.onUpdateListener);
        }
        return helper.getWritableDatabase();
    }

    /**
     * Closes and deletes the database file.
     */
    public synchronized boolean deleteDatabase() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        createdTables.clear();
        return config.context.deleteDatabase(config.dbName);
    }

    /**
     * Inserts the object, or replaces the row with the same primary key. Returns the row id.
     */
    public synchronized long save(Object entity) {
        SQLiteDatabase db = openOrCreateDatabase();
        return insert(db, entity);
    }

    /**
     * Saves every object in one transaction. Returns how many were saved.
     */
    public synchronized <T> int save(Collection<T> collection) {
        SQLiteDatabase db = openOrCreateDatabase();
        db.beginTransaction();
        try {
            for (T entity : collection) {
                insert(db, entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return collection.size();
    }

    /**
     * Deletes the rows with the primary keys of these objects. Returns how many rows went.
     */
    public synchronized <T> int delete(Collection<T> collection) {
        SQLiteDatabase db = openOrCreateDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T entity : collection) {
                Entity e = table(db, entity.getClass());
                count += db.delete(e.table, quote(column(e.key)) + "=?",
                        new String[]{String.valueOf(get(e.key, entity))});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /**
     * Deletes every row of the class's table. Returns how many rows went.
     */
    public synchronized <T> int delete(Class<T> entityClass) {
        SQLiteDatabase db = openOrCreateDatabase();
        return db.delete(table(db, entityClass).table, null, null);
    }

    /**
     * Returns all rows of the builder's class, in primary-key order.
     */
    public synchronized <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> cls = builder.getQueryClass();
        SQLiteDatabase db = openOrCreateDatabase();
        Entity e = table(db, cls);
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = db.query(e.table, null, null, null, null, null, quote(column(e.key)) + " ASC")) {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T item = constructor.newInstance();
                for (Field f : e.fields) {
                    int columnIndex = cursor.getColumnIndexOrThrow(column(f));
                    Class<?> type = f.getType();
                    if (type == long.class) {
                        f.setLong(item, cursor.getLong(columnIndex));
                    } else if (type == int.class) {
                        f.setInt(item, cursor.getInt(columnIndex));
                    } else {
                        f.set(item, cursor.getString(columnIndex));
                    }
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException(ex);
        }
        return list;
    }

    private long insert(SQLiteDatabase db, Object entity) {
        Entity e = table(db, entity.getClass());
        ContentValues values = new ContentValues();
        for (Field f : e.fields) {
            Object value = get(f, entity);
            // An auto-increment key of 0 means "not saved yet": SQLite assigns it.
            if (f == e.key && e.autoIncrement && ((Number) value).longValue() == 0) {
                continue;
            }
            String name = column(f);
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Long) {
                values.put(name, (Long) value);
            } else if (value instanceof Integer) {
                values.put(name, (Integer) value);
            } else {
                values.put(name, (String) value);
            }
        }
        long rowId = db.insertWithOnConflict(e.table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (e.autoIncrement && rowId != -1) {
            try {
                if (e.key.getType() == int.class) {
                    e.key.setInt(entity, (int) rowId);
                } else {
                    e.key.setLong(entity, rowId);
                }
            } catch (IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
        }
        return rowId;
    }

    /**
     * Returns the class's mapping, creating its table first if this instance has not yet.
     */
    private Entity table(SQLiteDatabase db, Class<?> cls) {
        Entity e = entities.get(cls);
        if (e == null) {
            e = new Entity(cls);
            entities.put(cls, e);
        }
        if (createdTables.add(e.table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(e.table)).append(" (");
            for (int i = 0; i < e.fields.size(); i++) {
                Field f = e.fields.get(i);
                Class<?> type = f.getType();
                sql.append(i == 0 ? "" : ", ").append(quote(column(f))).append(type == String.class ? " TEXT" : " INTEGER");
                if (f == e.key) {
                    sql.append(e.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
            }
            db.execSQL(sql.append(")").toString());
        }
        return e;
    }

    private static Object get(Field f, Object entity) {
        try {
            return f.get(entity);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    private static String column(Field f) {
        Column column = f.getAnnotation(Column.class);
        return column != null ? column.value() : f.getName();
    }

    /**
     * Quotes a table or column name (names only; values are always bound as parameters).
     */
    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    /**
     * The table name, mapped fields and primary key of one entity class.
     */
    private static final class Entity {
        final String table;
        final List<Field> fields = new ArrayList<>();
        Field key;
        boolean autoIncrement;

        Entity(Class<?> cls) {
            Table t = cls.getAnnotation(Table.class);
            table = t != null ? t.value() : cls.getSimpleName();
            for (Field f : cls.getDeclaredFields()) {
                Class<?> type = f.getType();
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || !(type == long.class || type == int.class
                        || type == String.class)) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
                PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                if (pk != null) {
                    key = f;
                    autoIncrement = pk.value() == AssignType.AUTO_INCREMENT;
                }
            }
            if (key == null) {
                throw new IllegalArgumentException(cls.getName() + " has no @PrimaryKey field");
            }
        }
    }
}
