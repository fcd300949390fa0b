/*
 * A Runnable that carries a target, an int code, an argument and a kind, and on run calls one of
 * two static helpers with them.
 */
package androidx.profileinstaller;

import com.applovin.exoplayer2.l.p;

import java.util.concurrent.CopyOnWriteArraySet;

public final class a_2 implements Runnable {
    public final int c;
    public final Object e;
    public final int d;
    public final Object f;

    /**
     * kind comes last in the parameters but picks the branch in run; code is forwarded unchanged
     * in both branches.
     */
    public a_2(Object target, int code, Object argument, int kind) {
        this.c = kind;
        this.e = target;
        this.d = code;
        this.f = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.c;
        int code = this.d;
        Object argument = this.f;
        Object target = this.e;
        switch (kind) {
            case 0:
                DeviceProfileWriter.a((DeviceProfileWriter) target, code, argument);
                return;
            // Any kind other than 0 takes this branch, so target must be a CopyOnWriteArraySet and
            // argument a p.a_2, or the cast throws ClassCastException.
            default:
                p.b((CopyOnWriteArraySet) target, code, (p.a_2) argument);
                return;
        }
    }
}
