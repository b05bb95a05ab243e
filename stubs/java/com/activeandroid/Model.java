// Stand-in for ActiveAndroid's Model: the base class of a row stored in SQLite. The @Column fields
// are written with save() (insert, or update once the row has an id) and removed with delete();
// a field that refers to another Model is stored as that model's id.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.query.Select;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class Model {
    private Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        TableInfo info = TableInfo.get(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<Field, String> column : info.getColumns().entrySet()) {
                putValue(values, column.getValue(), column.getKey().get(this));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (mId == null) {
            mId = info.getDatabase().insert(info.getTableName(), null, values);
        } else {
            info.getDatabase().update(info.getTableName(), values, info.getIdName() + "=?", new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    public final void delete() {
        if (mId != null) {
            TableInfo info = TableInfo.get(getClass());
            info.getDatabase().delete(info.getTableName(), info.getIdName() + "=?", new String[]{String.valueOf(mId)});
        }
    }

    public static <T extends Model> T load(Class<T> type, long id) {
        return new Select().from(type).where(TableInfo.get(type).getIdName() + "=?", id).executeSingle();
    }

    /**
     * Fills the id and @Column fields from the current row.
     */
    public final void loadFromCursor(Cursor cursor) {
        TableInfo info = TableInfo.get(getClass());
        mId = cursor.getLong(cursor.getColumnIndexOrThrow(info.getIdName()));
        try {
            for (Map.Entry<Field, String> column : info.getColumns().entrySet()) {
                Field field = column.getKey();
                int index = cursor.getColumnIndex(column.getValue());
                Class<?> type = field.getType();
                if (index < 0 || (cursor.isNull(index) && !type.isPrimitive())) {
                    if (!type.isPrimitive()) {
                        field.set(this, null);
                    }
                    continue;
                }
                Object value;
                if (type == String.class) {
                    value = cursor.getString(index);
                } else if (type == int.class || type == Integer.class) {
                    value = cursor.getInt(index);
                } else if (type == long.class || type == Long.class) {
                    value = cursor.getLong(index);
                } else if (type == boolean.class || type == Boolean.class) {
                    value = cursor.getInt(index) != 0;
                } else if (type == double.class || type == Double.class) {
                    value = cursor.getDouble(index);
                } else if (type == float.class || type == Float.class) {
                    value = cursor.getFloat(index);
                } else if (Model.class.isAssignableFrom(type)) {
                    value = load(type.asSubclass(Model.class), cursor.getLong(index));
                } else {
                    throw new IllegalArgumentException("unsupported column type " + type + " of " + field);
                }
                field.set(this, value);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The rows of type whose column foreignKey refers to this row.
     */
    protected final <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
        if (mId == null) {
            return new ArrayList<>();
        }
        return new Select().from(type).where(TableInfo.get(type).getTableName() + "." + foreignKey + "=?", mId).execute();
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else if (value instanceof Float) {
            values.put(column, (Float) value);
        } else if (value instanceof Model) {
            values.put(column, ((Model) value).getId());
        } else {
            throw new IllegalArgumentException("unsupported column value " + value.getClass() + " for " + column);
        }
    }
}
