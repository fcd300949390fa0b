/*
 * Stand-in for Andzu (a network-log viewer, not served): its greenDAO master, holding one table of logged
 * requests.
 */
package com.canakkoca.andzu.base;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * No DAO classes are registered here, unlike a generated greenDAO DaoMaster, which registers
     * one per entity.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
    }

    public static void createAllTables(Database db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS NETWORK_LOG (_id INTEGER PRIMARY KEY AUTOINCREMENT, URL TEXT, METHOD TEXT, "
                + "CODE INTEGER, DATE INTEGER)");
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The identity scope type is ignored in this stub; greenDAO's generated DaoMaster passes
        // it on to the new DaoSession.
        return new DaoSession(db);
    }

    /** Drops and creates the tables on a schema change. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS NETWORK_LOG");
            onCreate(db);
        }
    }
}
