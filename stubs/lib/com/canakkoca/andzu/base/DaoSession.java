/* Stand-in for Andzu's greenDAO session (see DaoMaster.java): writes a logged request. */
package com.canakkoca.andzu.base;

import android.content.ContentValues;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

public class DaoSession extends AbstractDaoSession {
    public DaoSession(Database db) {
        super(db);
    }

    public void log(String url, String method, int code) {
        getDatabase().execSQL("INSERT INTO NETWORK_LOG (URL, METHOD, CODE, DATE) VALUES (?, ?, ?, ?)",
                new Object[]{url, method, code, System.currentTimeMillis()});
    }
}
