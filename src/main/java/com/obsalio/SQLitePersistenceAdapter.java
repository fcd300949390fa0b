/*
 * Stores StorageObjects in a single SQLite table as JSON text plus the Java class name, and
 * rebuilds them by reflection on fetch. The public fetch, save and remove calls each queue work on
 * one single-thread executor. Database work therefore runs off the caller's thread and in the
 * order the calls were made, and fetch results reach the listener on that worker thread. Only
 * objects whose storage id is -1 are inserted; insert then sets the id to the new row id, which
 * later locates the row for deletion. Saving also deletes the rows named by the object's contained
 * ids, inside the same transaction.
 */
package com.obsalio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.annotation.WorkerThread;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
class SQLitePersistenceAdapter implements PersistenceAdapter {
    private final SQLiteDatabase database;
    /**
     * One worker thread for all database work, which keeps the queued operations in submission
     * order.
     */
    private final ExecutorService executorService;
    private final Gson gson;

    @Inject
    SQLitePersistenceAdapter(Context context, @Named("gsonForStorage") Gson gson) {
        // The database is opened once, on the thread that constructs the adapter, and this handle
        // is used for every later operation.
        database = new SQLiteHelper(context).getWritableDatabase();
        executorService = Executors.newSingleThreadExecutor();
        this.gson = gson;
    }

    /**
     * Reads every row; column 0 is the id, 1 the JSON data and 2 the class name, matching the
     * table's creation order. Returns null instead of a list when the query itself throws.
     */
    @WorkerThread
    private List<StorageObject> fetchObjectsInDatabase() {
        try {
            List<StorageObject> fetchedObjects = new ArrayList<>();
            Cursor cursor = database.query(SQLiteHelper.TABLE_REQUESTS, null, null, null, null, null, null);
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String className = cursor.getString(2);
                try {
                    // Each row is decoded into the class named in that row, so renaming or moving
                    // a stored class makes its existing rows fail here.
                    StorageObject storageObject = (StorageObject) gson.fromJson(cursor.getString(1), Class.forName(className));
                    // The row id is copied onto the object so that a later removeObject deletes
                    // that same row.
                    storageObject.setStorageId(cursor.getInt(0));
                    fetchedObjects.add(storageObject);
                } catch (Exception ignored) {
                    // A row that cannot be decoded is deleted so it is not retried on the next
                    // fetch, and the remaining rows are still read; Integer.valueOf selects the id
                    // overload rather than the StorageObject one.
                    removeObjectFromDatabase(Integer.valueOf(cursor.getInt(0)));
                    Obsalio.logger().d("Fetch \"" + cursor.getString(2) + "\" object failed with data \n" + cursor.getString(1));
                } catch (Error e) {
                    removeObjectFromDatabase(Integer.valueOf(cursor.getInt(0)));
                    Obsalio.logger().d("Fetch \"" + cursor.getString(2) + "\" object failed with data \n" + cursor.getString(1));
                }
            }
            cursor.close();
            return fetchedObjects;
        } catch (Exception ignored) {
            Obsalio.logger().d("Fetch query failed.");
            return null;
        } catch (Error ignored) {
            Obsalio.logger().d("GSON.fromJson() error occured!! Reason :: Android OS.");
            return null;
        }
    }

    /**
     * Returns false without writing when the object already has a storage id. Example: an object
     * with contained ids [4, 7] is inserted and then rows 4 and 7 are deleted; the new row is
     * committed only if exactly those two rows were removed.
     */
    @WorkerThread
    private boolean insertObjectToDatabase(StorageObject object) {
        if (object.getStorageId() != -1)
            return false;
        try {
            String objectData = gson.toJson(object);

            database.beginTransactionNonExclusive();
            ContentValues values = new ContentValues(2);
            values.put(SQLiteHelper.COLUMN_DATA, objectData);
            values.put(SQLiteHelper.COLUMN_CLASS_NAME, object.getClass().getName());

            long result = database.insert(SQLiteHelper.TABLE_REQUESTS, null, values);
            // Ending the transaction without marking it successful rolls it back, so nothing is
            // written.
            if(result == -1) {
                database.endTransaction();
                return false;
            }
            List<Long> containedIds = object.getContainedIds();
            if (containedIds != null && containedIds.size() > 0) {
                if (removeObjectsFromDatabaseViaIdList(containedIds)) {
                    database.setTransactionSuccessful();
                } else {
                    database.endTransaction();
                    return false;
                }
            } else {
                database.setTransactionSuccessful();
            }
            database.endTransaction();
            // The storage id is set only after a commit, so a rolled-back insert leaves it at -1
            // and the object can be saved again.
            object.setStorageId(result);
        } catch (Exception | Error e) {
            Obsalio.logger().d("Insert object failed.");
        }
        return true;
    }

    /**
     * True only when a row was deleted; an unsaved object with id -1 matches no row and gives
     * false.
     */
    @WorkerThread
    private boolean removeObjectFromDatabase(StorageObject object) {
        boolean isDeleted = false;
        try {
            String where = SQLiteHelper.COLUMN_ID + "=" + object.getStorageId();
            isDeleted = database.delete(SQLiteHelper.TABLE_REQUESTS, where, null) > 0;
        } catch (Exception ignored) {
            Obsalio.logger().d("Delete object failed.");
        }
        return isDeleted;
    }

    /**
     * True only when the deleted row count equals the list size. Example: [4, 4] deletes one row
     * but has size 2, so it returns false, and so does a list naming an id that no longer exists.
     */
    @WorkerThread
    private boolean removeObjectsFromDatabaseViaIdList(List<Long> ids) {
        boolean isDeleted = false;
        try {
            String where = SQLiteHelper.COLUMN_ID + " IN " + prepareIdSet(ids);
            isDeleted = database.delete(SQLiteHelper.TABLE_REQUESTS, where, null) == ids.size();
        } catch (Exception ignored) {
            Obsalio.logger().d("Delete object list failed.");
        }
        return isDeleted;
    }

    @WorkerThread
    private boolean removeObjectFromDatabase(Integer id) {
        boolean isDeleted = false;
        try {
            String where = SQLiteHelper.COLUMN_ID + "=" + id;
            isDeleted = database.delete(SQLiteHelper.TABLE_REQUESTS, where, null) > 0;
        } catch (Exception ignored) {
            Obsalio.logger().d("Delete object failed.");
        }
        return isDeleted;
    }

    /**
     * Formats ids as an SQL value list: [4, 7] first becomes "(4,7," and then "(4,7)" once the
     * trailing comma is cut; null or an empty list gives "()".
     */
    String prepareIdSet(List<Long> ids) {
        if (ids == null || ids.size() == 0)
            return "()";
        StringBuilder builder = new StringBuilder();
        builder.append('(');
        for (Long id : ids) {
            builder.append(String.valueOf(id));
            builder.append(',');
        }
        builder.setLength(builder.length() - 1); // delete the last ','
        builder.append(')');
        return builder.toString();
    }

    /**
     * The listener runs on the worker thread and receives null when the query fails.
     */
    @Override
    public void fetchObjects(final OnFetchCompletedListener listener) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                List<StorageObject> result = fetchObjectsInDatabase();
                listener.onFetchCompleted(result);
            }
        };
        executorService.execute(runnable);
    }

    /**
     * Returns at once; the insert's boolean result, including false for an already stored object,
     * is not reported back.
     */
    @Override
    public void saveObject(final StorageObject object) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                insertObjectToDatabase(object);
            }
        };
        executorService.execute(runnable);
    }

    /**
     * Queued behind any earlier save, and the storage id is read only when this task runs, so
     * removing right after saving the same object deletes the row that save created.
     */
    @Override
    public void removeObject(final StorageObject object) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                removeObjectFromDatabase(object);
            }
        };
        executorService.execute(runnable);
    }

    /**
     * A single table of autoincrement id, JSON data and class name; the cursor column indexes in
     * fetchObjectsInDatabase depend on this column order.
     */
    private static class SQLiteHelper extends SQLiteOpenHelper {

        public static final String TABLE_REQUESTS = "requests";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_DATA = "data";
        public static final String COLUMN_CLASS_NAME = "class_name";


        private static final String DATABASE_NAME = "obsalio.db";
        private static final int DATABASE_VERSION = 1;
        private static final String DATABASE_CREATE = "create table "
                + TABLE_REQUESTS + " (" + COLUMN_ID  + " integer primary key autoincrement, "
                + COLUMN_DATA + " text not null, " + COLUMN_CLASS_NAME + " text not null);";


        public SQLiteHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            database.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        }

        /**
         * When opening for writing throws, this falls back to getReadableDatabase instead of
         * propagating the exception.
         */
        @Override
        public SQLiteDatabase getWritableDatabase() {
            try {
                return super.getWritableDatabase();
            } catch (Exception ignored) {
                Obsalio.logger().d("Open database failed.");
                return super.getReadableDatabase();
            }
        }
    }
}
