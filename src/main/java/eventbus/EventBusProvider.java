/*
 * Holds one process-wide provider, created reflectively in the static initializer, along with the
 * bus and subscriber index that each provider carries.
 */
package eventbus;

import bus.Bus;

import com.meltemex.gnc2.ui.agreement.FragmentPreconditions;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class EventBusProvider {
    public static final EventBusProvider instance;

    static {
        // If the main looper is unavailable, or construction throws, instance stays null, so
        // callers must check it before use.
        final boolean available = FragmentPreconditions.isMainLooperAvailable();
        EventBusProvider provider = null;
        if (available) {
            try {
                provider = (EventBusProvider) AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable e) {
                // Left without a provider when the implementation cannot be created
            }
        }
        instance = provider;
    }

    public final Bus bus;
    public final SubscriberIndex index;

    public EventBusProvider(PlatformBus bus, SubscriberIndex index) {
        this.bus = bus;
        this.index = index;
    }
}
