/*
 * Wraps a SQLite adapter, an upload step for a synchronization guard and analytics listener
 * dispatch in one kind-switched class. apply uses c to choose between a database helper and a
 * statement insert. invoke uses c to choose between two listener helpers that both receive a
 * string. execute ignores c.
 */
package com.applovin.exoplayer2.a;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Map;

/**
 * Kinds made with s_2(int) serve Function; those made with s_2(d, e, c) serve the other two interfaces, which
 * use the same c and cast d and e each to its own types.
 */
public final class s_2 implements Function, com.applovin.exoplayer2.l.p.a_2, SynchronizationGuard.CriticalSection {
    public final int c;
    public final Object d;
    public final Object e;

    public s_2(int kind) {
        this.c = kind;
        this.d = null;
        this.e = null;
    }

    /**
     * The captures come first and the kind last, the reverse of how they are grouped as fields.
     */
    public s_2(Object d, Object e, int c) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.c) {
            case 0:
                // Kind 0 routes the database through the auto-closing helper S. Any other kind
                // executes the statement as an insert and returns the boxed row id.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.S((SupportSQLiteDatabase) obj);
            default:
                return ((SupportSQLiteStatement) obj).executeInsert();
        }
    }

    @Override
    public final Object execute() {
        // Called as a critical section: passes the captured uploader and map to Uploader.c and
        // returns its result.
        return Uploader.c((Uploader) d, (Map) e);
    }

    @Override
    public final void invoke(Object arg) {
        b_2.a_2 eventTime = (b_2.a_2) d;
        String text = (String) e;
        b_2 listener = (b_2) arg;
        // Both branches receive the same three arguments, so the kind alone decides which helper,
        // E or c, gets the text.
        switch (c) {
            case 0:
                a_2.E(
                        eventTime, text, listener);
                return;
            default:
                a_2.c(
                        eventTime, text, listener);
        }
    }
}
