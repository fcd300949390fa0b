/*
 * A Function adapter whose kind picks its input type. Kind 0 passes a SupportSQLiteStatement to
 * the auto-closing statement helper a. Any other kind returns a database's maximum size, boxed as
 * a Long.
 */
package com.applovin.exoplayer2.a;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class w_2 implements Function {
    public final int c;

    public w_2(int kind) {
        this.c = kind;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.c) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement.a((SupportSQLiteStatement) obj);
            default:
                return ((SupportSQLiteDatabase) obj).getMaximumSize();
        }
    }
}
