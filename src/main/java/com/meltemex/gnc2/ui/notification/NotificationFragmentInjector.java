package com.meltemex.gnc2.ui.notification;

/**
 * Injects the dependencies of a {@link NotificationFragment}.
 */
public interface NotificationFragmentInjector {
    /**
     * The object from generatedComponent() is cast to this before injecting.
     */
    void injectNotificationFragment(NotificationFragment notificationFragment);
}
