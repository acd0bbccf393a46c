package com.belravel.common.android.onboarding.interfaces;

/** The onboarding that the app shows when it first starts. */
public interface OnboardingConfig {

    /**
     * True while the user still has onboarding pages to see.
     */
    boolean hasOnBoardingPagesToShow();
}
