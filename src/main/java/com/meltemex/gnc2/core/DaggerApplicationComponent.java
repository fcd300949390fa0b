/*
 * Assembles the application component through a builder. Modules are set by chained calls, and
 * build checks them and hands both to AppComponent.
 */
package com.meltemex.gnc2.core;

import com.sysabex.data.network.di.LoginModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

/**
 * Builds the application component (AppComponent) from its two modules, as Hilt_GncApp asks for it.
 */
public final class DaggerApplicationComponent {
    /**
     * The constructor is private, so the class is reached only through builder().
     */
    private DaggerApplicationComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private LoginModule loginModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // Null is rejected at the moment it is set, so build never receives a null from these
            // setters.
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public Builder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public AppComponent build() {
            // Fails when applicationContextModule was never set, because it has no default.
            // loginModule differs: it gets a fresh LoginModule when none was given.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (loginModule == null) {
                loginModule = new LoginModule();
            }
            return new AppComponent(applicationContextModule, loginModule);
        }
    }
}
