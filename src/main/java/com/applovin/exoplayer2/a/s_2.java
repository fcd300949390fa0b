package com.applovin.exoplayer2.a;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class s_2 implements Function {
    public final int c;

    public s_2(int kind) {
        this.c = kind;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Kind 0 expects a database, and every other kind a statement. The insert result's long
        // comes back boxed as Long.
        switch (this.c) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.S((SupportSQLiteDatabase) obj);
            default:
                return ((SupportSQLiteStatement) obj).executeInsert();
        }
    }
}
