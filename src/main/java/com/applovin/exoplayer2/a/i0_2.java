/*
 * Captures a database, a query and its bind arguments, and on run hands them to
 * QueryInterceptorDatabase.J.
 */
package com.applovin.exoplayer2.a;

import java.util.ArrayList;
import java.util.List;

public final class i0_2 implements Runnable {
    public final List e;
    public final QueryInterceptorDatabase c;
    public final String d;

    public i0_2(QueryInterceptorDatabase database, String query, ArrayList bindArgs) {
        this.c = database;
        this.d = query;
        this.e = bindArgs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String query = this.d;
        // The list is read when run executes, not copied at construction, so it reflects any later
        // edits by its creator.
        List bindArgs = this.e;
        QueryInterceptorDatabase.J(this.c, query, bindArgs);
    }
}
