package com.belravel.common.android.onboarding.interfaces;

/** Implemented by an application that shows onboarding. */
public interface ProvideOnboardingConfig {

    /**
     * The config that says whether onboarding pages remain to show.
     */
    OnboardingConfig provideInstance();
}
