// Stand-in for ActiveAndroid's ActiveAndroid: owns the SQLite database the models are stored in.
// The app never calls initialize, so the database is an in-memory SQLite database opened on first
// use; each model's table is created the first time the model is used. dispose() closes it.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.lang.reflect.Field;

public final class ActiveAndroid {
    private static SQLiteDatabase database;
    private static final Set<String> createdTables = new HashSet<>();

    private ActiveAndroid() {
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            database = SQLiteDatabase.create(null);
            createdTables.clear();
        }
        return database;
    }

    public static synchronized void dispose() {
        if (database != null) {
            database.close();
            database = null;
        }
        createdTables.clear();
    }

    /**
     * The database, with the model's table created if it is not there yet.
     */
    static synchronized SQLiteDatabase getDatabase(TableInfo info) {
        SQLiteDatabase db = getDatabase();
        if (createdTables.add(info.getTableName())) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(info.getTableName())
                    .append(" (").append(info.getIdName()).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Map.Entry<Field, String> column : info.getColumns().entrySet()) {
                sql.append(", ").append(column.getValue()).append(' ').append(sqlType(column.getKey().getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        // int, long, boolean and references to other models (their id)
        return "INTEGER";
    }
}
