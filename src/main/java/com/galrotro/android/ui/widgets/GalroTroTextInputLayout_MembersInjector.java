/*
 * Sets the logger of a GalroTroTextInputLayout from outside its constructor. create wraps a
 * Provider of the logger. Each injectMembers call asks the provider for a Logger and hands it to
 * injectLogger, which writes the field directly.
 */
package com.galrotro.android.ui.widgets;

import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalroTroTextInputLayout_MembersInjector implements MembersInjector<GalroTroTextInputLayout> {
    // The provider is asked once per injection, so its scope decides whether instances share a
    // logger.
    private final Provider<Logger> loggerProvider;

    public GalroTroTextInputLayout_MembersInjector(Provider<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<GalroTroTextInputLayout> create(Provider<Logger> loggerProvider) {
        return new GalroTroTextInputLayout_MembersInjector(loggerProvider);
    }

    @Override
    public void injectMembers(GalroTroTextInputLayout instance) {
        injectLogger(instance, loggerProvider.get());
    }

    @InjectedFieldSignature("com.galrotro.android.ui.widgets.GalroTroTextInputLayout.logger")
    public static void injectLogger(GalroTroTextInputLayout instance, Logger logger) {
        // A direct field write, which needs the logger field to be visible to this package.
        instance.logger = logger;
    }
}
