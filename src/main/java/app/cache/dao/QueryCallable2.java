/*
 * Runs one of several read queries against dao.database when called, with the query shape chosen
 * by a queryId fixed at construction. It returns either an int or a list of preference rows built
 * from the cursor. Every path closes its cursor in a finally block. The statement is released
 * right after the query for ids 0 and 1, and in finalize for ids 2 and 3. Each row's type string
 * becomes a PreferenceType through PlaceTagRepository.parseKind, which also receives the dao.
 */
package app.cache.dao;

import android.database.Cursor;

import app.callbacks.RoomSqlQuery;
import app.cache.entities.DbSelectedUserPreference;
import app.cache.entities.DbUserPreference;
import app.db.util.ComposeHelpers;
import app.model2.PreferenceType;
import app.cursor.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryCallable2 implements Callable {
    public final int queryId;
    public final PlaceTagRepository dao;
    public final RoomSqlQuery statement;

    public QueryCallable2(PlaceTagRepository dao, RoomSqlQuery statement, int queryId) {
        this.queryId = queryId;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Ids 0, 1 and 2 have their own readers; 3 and every other value fall through to callInt.
        switch (queryId) {
            default:  return callInt();
            case 0:   return callSelectedUserPrefs();
            case 1:   return callUserPrefs();
            case 2:   return callUserPrefsList();
        }
    }

    private Object callInt() {
        Cursor c = ComposeHelpers.rawQueryCopyingWindow(dao.database, statement, false);
        try {
            // Only the first column of the first row is read, and an empty result gives 0. The
            // statement is not released here; for id 3, finalize releases it.
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    private Object callSelectedUserPrefs() {
        PlaceTagRepository d = dao;
        Cursor c = ComposeHelpers.rawQueryCopyingWindow(d.database, statement, false);
        try {
            int idIdx   = CursorUtil.getColumnIndex(c, "id");
            int userIdx = CursorUtil.getColumnIndex(c, "user_id");
            int typeIdx = CursorUtil.getColumnIndex(c, "type");
            // getCount sizes the list up front. moveToNext starts before the first row, so an
            // empty cursor yields an empty list, not null.
            List<DbSelectedUserPreference> out = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                int id   = c.getInt(idIdx);
                String uid = c.getString(userIdx);
                PreferenceType type = PlaceTagRepository.parseKind(d, c.getString(typeIdx));
                out.add(new DbSelectedUserPreference(id, uid, type));
            }
            return out;
        } finally {
            c.close();
            // Release sits in the same finally as close, so it runs whether the loop finishes or
            // throws.
            statement.release();
        }
    }

    private Object callUserPrefs() {
        PlaceTagRepository d = dao;
        Cursor c = ComposeHelpers.rawQueryCopyingWindow(d.database, statement, false);
        try {
            int idIdx    = CursorUtil.getColumnIndex(c, "id");
            int orderIdx = CursorUtil.getColumnIndex(c, "order");
            int typeIdx  = CursorUtil.getColumnIndex(c, "type");
            int nameIdx  = CursorUtil.getColumnIndex(c, "name");
            int emojiIdx = CursorUtil.getColumnIndex(c, "emoji");
            int pathIdx  = CursorUtil.getColumnIndex(c, "local_path");
            List<DbUserPreference> out = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                int id   = c.getInt(idIdx);
                int ord  = c.getInt(orderIdx);
                PreferenceType type = PlaceTagRepository.parseKind(d, c.getString(typeIdx));
                String name  = c.getString(nameIdx);
                String emoji = c.getString(emojiIdx);
                String path  = c.getString(pathIdx);
                out.add(new DbUserPreference(id, ord, type, name, emoji, path));
            }
            return out;
        } finally {
            c.close();
            statement.release();
        }
    }

    /**
     * Reads the same six columns into the same DbUserPreference list as callUserPrefs, but leaves
     * statement unreleased, because finalize releases it for this id.
     */
    private Object callUserPrefsList() {
        PlaceTagRepository d = dao;
        Cursor c = ComposeHelpers.rawQueryCopyingWindow(d.database, statement, false);
        try {
            int idIdx    = CursorUtil.getColumnIndex(c, "id");
            int orderIdx = CursorUtil.getColumnIndex(c, "order");
            int typeIdx  = CursorUtil.getColumnIndex(c, "type");
            int nameIdx  = CursorUtil.getColumnIndex(c, "name");
            int emojiIdx = CursorUtil.getColumnIndex(c, "emoji");
            int pathIdx  = CursorUtil.getColumnIndex(c, "local_path");
            List<DbUserPreference> out = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                int id   = c.getInt(idIdx);
                int ord  = c.getInt(orderIdx);
                PreferenceType type = PlaceTagRepository.parseKind(d, c.getString(typeIdx));
                String name  = c.getString(nameIdx);
                String emoji = c.getString(emojiIdx);
                String path  = c.getString(pathIdx);
                out.add(new DbUserPreference(id, ord, type, name, emoji, path));
            }
            return out;
        } finally {
            c.close();
        }
    }

    // Queries that do not release their statement after running release it here
    @Override
    public void finalize() throws Throwable {
        // Release here is tied to garbage collection, so it happens only when the JVM finalizes
        // this object, not when call returns. Other ids defer to Object's finalize.
        switch (queryId) {
            default:
                super.finalize();
                break;
            case 2:
            case 3:
                statement.release();
                break;
        }
    }
}
