/*
 * Adapts a SupportSQLiteDatabase to the Function interface by passing it to
 * AutoClosingSupportSQLiteDatabase.Q and returning that result unchanged.
 */
package com.applovin.exoplayer2.a;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class a_2 implements Function {
    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.Q((SupportSQLiteDatabase) obj);
    }
}
