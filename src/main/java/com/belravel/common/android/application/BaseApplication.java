package com.belravel.common.android.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.belravel.common.integration.util.URLResolver;

/**
 * The application of every team app: it loads the app's configuration when it starts, and asks the team app the
 * questions that the shared screens depend on.
 */
public abstract class BaseApplication extends Application {

    /** The resolver of the app's yc:// links, set by the team app once its resolver is ready. */
    protected URLResolver urlResolver;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs as the application starts, before any activity or service of the app is created, so
        // every screen finds the config loaded.
        loadConfig();
    }

    /** Loads the app's static and context configuration. */
    public abstract void loadConfig();

    public abstract boolean showAllGamesInHomeFragment();

    public abstract boolean hideTurnerVideos();

    public abstract boolean includeScheduleDownloadOnCalendarActivity();

    public abstract boolean includeScheduelDownloadOnScheduleActivity();

    public abstract boolean noTabsOnPlayerStatsPage();

    public abstract boolean useStandingsDivider();

    /**
     * The screen that the app opens for onboarding, built from the given context.
     */
    public abstract Intent getOnboardingIntent(Context context);

    public abstract boolean onboardingNeedsShown();

    public abstract boolean hideHeadlineArea(int headlineType);

    public abstract String getSSOPasswordNextButtonText();

    public abstract void overrideTextColor(TextView textView);
}
