/*
 * Saves one AppConfig as Gson JSON in a single keyed row of a local SQLite table and reads it
 * back. Both methods lock on the instance, so a save and a read never interleave, and both log and
 * swallow any database or JSON failure.
 */
package com.obsalio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Stores the app configuration as one JSON row in obsalio_config.db.
 */
@Singleton
class SQLitePersistenceConfigAdapter implements PersistenceConfigAdapter {
    private static final String TABLE_CONFIG = "config";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_DATA = "data";
    private static final String NAME_APP_CONFIG = "app_config";

    private final SQLiteOpenHelper helper;
    private final Gson gson;

    @Inject
    SQLitePersistenceConfigAdapter(Context context, @Named("gson") Gson gson) {
        this.gson = gson;
        // Version 1 database; onCreate runs on the first getWritableDatabase or
        // getReadableDatabase call, not during construction.
        this.helper = new SQLiteOpenHelper(context, "obsalio_config.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The name column is the primary key, so the table holds at most one row per name.
                db.execSQL("create table " + TABLE_CONFIG + " (" + COLUMN_NAME + " text primary key, "
                        + COLUMN_DATA + " text not null);");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public synchronized void saveAppConfig(AppConfig appConfig) {
        try {
            ContentValues values = new ContentValues(2);
            values.put(COLUMN_NAME, NAME_APP_CONFIG);
            values.put(COLUMN_DATA, gson.toJson(appConfig));
            // CONFLICT_REPLACE overwrites the existing app_config row, so repeated saves keep one
            // row holding the latest JSON.
            helper.getWritableDatabase().insertWithOnConflict(TABLE_CONFIG, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            Obsalio.logger().d("Save app config failed.");
        }
    }

    @Override
    public synchronized AppConfig getAppConfig() {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE_CONFIG, new String[]{COLUMN_DATA},
                COLUMN_NAME + "=?", new String[]{NAME_APP_CONFIG}, null, null, null)) {
            if (cursor.moveToFirst()) {
                return gson.fromJson(cursor.getString(0), AppConfig.class);
            }
        } catch (Exception e) {
            Obsalio.logger().d("Read app config failed.");
        }
        // Null when nothing has been saved yet or when the query or the parse failed.
        return null;
    }
}
