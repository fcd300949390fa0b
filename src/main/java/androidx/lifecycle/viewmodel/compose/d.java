/*
 * Holds three references and forwards them to one static helper, cast to the types each interface
 * needs. As a p.a_2 listener it passes c, d, e and the invoked argument to a_2.F. As a
 * PropertyDelegateProvider it hands them, with thisRef and property, to SavedStateHandleSaverKt.c
 * and returns that delegate.
 */
package androidx.lifecycle.viewmodel.compose;

import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.SavedStateHandle;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.c.h;
import com.applovin.exoplayer2.l.p;
import com.applovin.exoplayer2.v_2;

import kotlin.jvm.functions.Function0;
import kotlin.properties.PropertyDelegateProvider;
import kotlin.reflect.KProperty;

public final class d implements p.a_2, PropertyDelegateProvider {
    public final Object c;
    public final Object e;
    public final Object d;

    /**
     * The second argument goes to d and the third to e, and both methods read c, d, e in that
     * order, so swapping them would make a cast throw ClassCastException.
     */
    public d(Object first, Object second, Object third) {
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override // com.applovin.exoplayer2.l.p.a_2
    public final void invoke(Object o) {
        a_2.F((b_2.a_2) this.c, (v_2) this.d, (h) this.e, (b_2) o);
    }

    @Override // kotlin.properties.PropertyDelegateProvider
    public final Object provideDelegate(Object thisRef, KProperty property) {
        return SavedStateHandleSaverKt.c((SavedStateHandle) this.c, (Saver) this.d, (Function0) this.e, thisRef, property);
    }
}
