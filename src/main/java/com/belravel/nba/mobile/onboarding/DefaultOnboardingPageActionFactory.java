package com.belravel.nba.mobile.onboarding;

/** Makes the actions of the onboarding pages' buttons. */
public class DefaultOnboardingPageActionFactory {
}
