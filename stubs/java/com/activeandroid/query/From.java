// Stand-in for ActiveAndroid's From: a SELECT * over one model's table with where clauses (joined
// with AND, their "?" values bound as arguments), run with execute() or executeSingle().
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final StringBuilder where = new StringBuilder();
    private final List<String> arguments = new ArrayList<>();

    From(Class<? extends Model> type) {
        this.type = type;
    }

    public From where(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        for (Object arg : args) {
            arguments.add(toSqlArgument(arg));
        }
        return this;
    }

    public <T extends Model> List<T> execute() {
        return query("");
    }

    /**
     * The first matching row, or null.
     */
    public <T extends Model> T executeSingle() {
        List<T> rows = query(" LIMIT 1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> query(String limit) {
        TableInfo info = TableInfo.get(type);
        String sql = "SELECT * FROM " + info.getTableName() + (where.length() > 0 ? " WHERE " + where : "") + limit;
        List<T> rows = new ArrayList<>();
        Cursor cursor = info.getDatabase().rawQuery(sql, arguments.toArray(new String[0]));
        try {
            while (cursor.moveToNext()) {
                T row = (T) type.newInstance();
                row.loadFromCursor(cursor);
                rows.add(row);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("cannot create " + type, e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static String toSqlArgument(Object arg) {
        if (arg instanceof Boolean) {
            return (Boolean) arg ? "1" : "0";
        }
        if (arg instanceof Model) {
            return String.valueOf(((Model) arg).getId());
        }
        return String.valueOf(arg);
    }
}
