/*
 * Base application shared by the team apps. A static block loads the static config when the class
 * loads. onCreate then resets the inline-video map, runs the base setup and sets the status bar
 * color. It goes on to initialize Twitter and Firebase, choose Crashlytics collection by league,
 * create the shared YCUrlResolver with the home and box-score activity classes, run extra setup
 * outside Robolectric and start geofencing. Most other methods are per-league switches read from
 * Config or hooks that do nothing here. Subclasses adjust behavior through the protected hooks.
 */
package com.belravel.nba.mobile.application;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.belravel.ahl.monsters.R;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.geofence.GeofenceManager;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.onboarding.OnboardingActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import java.util.ArrayList;
import java.util.HashMap;

public class NBAMobileApplication extends BaseApplication implements ThirdPartyAnalyticsInterface {

    private static final String TAG = NBAMobileApplication.class.getSimpleName();

    static {
        // Runs once when the class loads, before any instance exists, so static config is
        // available before loadConfig is called.
        Config.loadStaticConfig();
        DLog.v("Calling laodStaticConfig() staticaly in NBAApplication");
    }

    /**
     * Public and static; replaced with a new empty map on every onCreate.
     */
    public static HashMap<String,String> inlineVideosViewed;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate, so a fresh map is already in place while the base setup
        // runs.
        inlineVideosViewed=new HashMap<String, String>();

        super.onCreate();
        // Holds a color resource id, not a color value.
        YinzActivity.STATUS_BAR_COLOR = R.color.team_primary;

        TwitterAuthConfig authConfig =  new TwitterAuthConfig(getResources().getString(R.string.twitter_key),
                getResources().getString(R.string.twitter_secret));
        TwitterConfig twitterConfig = new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(authConfig)
                .debug(true)
                .build();
        Twitter.initialize(twitterConfig);


        // Any Firebase or Crashlytics failure is only logged, so app start-up continues.
        try {
            FirebaseApp.initializeApp(this);
            // Collection is switched on or off explicitly in both branches, so the league check
            // below decides it every time.
            if(shouldEnableCrashlyitcs()) {
                Log.d(TAG, "onCreate() called crashlytics logging enabled");
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            } else {
                Log.d(TAG, "onCreate() called crashlytics logging disabled");
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
            }
        }
        catch (Exception e){
            DLog.v("Caught Firebase exception " +e);
        }

        // The resolver must be created here, before subclasses call YCUrlResolver.get() after
        // super.onCreate to register their resolvers.
        YCUrlResolver.init(getHomeActivityClass(), getBoxScoreActivityClass());
        urlResolver = YCUrlResolver.get();
        // Under Robolectric the gated setup is skipped, though geofencing below still starts.
        if (!isUnitTesting()) {
            unitTestGatedInit();
        }
        GeofenceManager.init(NBAMobileApplication.this, true);

    }

    protected boolean shouldEnableCrashlyitcs() {
       // Crashlytics is on only for NBA, NBA D-League or WNBA configs.
       return (Config.isNBAApp() || Config.isNBADLeagueApp() || Config.isWNBAApp());
    }

    @Override
    public void setLocation(Location location) {}

    @Override
    public void loadConfig() {
        DLog.v("Calling laodConfig()in NBAApplication");

        // Static config is reloaded first, then the part that needs this context.
        Config.loadStaticConfig();
        Config.loadContextConfig(this);

    }

    /**
     * Analytics callbacks here are no-ops.
     */
    @Override
    public void trackEvent(String eventName) {
    }

    @Override
    public void trackEventWithExtras(String eventName, ArrayList<String> extras) {
    }

    @Override
    public void startTrackingMediaItem(String assetID, double duration, String type, String feedString) {
    }

    @Override
    public void trackMediaEvent(String eventName, String assetID, double playTime) {
    }

    @Override
    public boolean showAllGamesInHomeFragment(){
        return false;
    }

    @Override
    public boolean hideTurnerVideos() {
        return false;
    }

    public boolean isUnitTesting() {
        // Compares the build fingerprint with "robolectric", the value reported under that test
        // runner.
        return "robolectric".equals(Build.FINGERPRINT);
    }

    protected Class getHomeActivityClass() {

        // In tests the package manager is not consulted; the class comes from the card-style
        // config flag.
        if (isUnitTesting()) {
            return Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class;
        }

        Class homeActivity;

        // The launch intent can be null when the package has no launcher activity; the
        // NullPointerException catch below covers that.
        Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage( getBaseContext().getPackageName() );

        try {
            // Here we get the explicitly defined home activity in the app's manifest
            homeActivity = Class.forName(i.getComponent().getClassName());
        } catch(ClassNotFoundException cnf) {
            Log.d("HomeClass", "getHomeActivityClass: Not found  ClassCastException");
            // Then we may be in a test and the app's manifest is irrelevant, so set according to apptraits
            homeActivity = Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class;
        } catch (NullPointerException npe) {
            Log.d("HomeClass", "getHomeActivityClass: Not found NPE");
            // Then we may be in a test and the app's manifest is irrelevant, so set according to apptraits
            homeActivity = Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class;
        } catch (Exception e) {
            // Any other failure falls back to the same config-based choice as the two catches
            // above.
            Log.e("HomeClass", "getHomeActivityClass: Not found OTHER EXCEPTION", e);
            // Then we may be in a test and the app's manifest is irrelevant, so set according to apptraits
            homeActivity = Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class;
        }
        return homeActivity;
    }

    protected Class getBoxScoreActivityClass() {
        // NBA features, WNBA and NHL get the tabbed game stats screen; every other league gets the
        // plain box score.
        return (Config.isNBAFeature() || Config.isWNBAApp() || Config.isNHLApp()) ? GameStatsTabActivity.class : BoxScoreActivity.class;
    }

    @Override
    public boolean includeScheduleDownloadOnCalendarActivity() {
        // For example, a WNBA app returns false here, while an NBA app returns true.
        return !Config.isNBADLeagueApp() && !Config.isWNBAApp() && !Config.isNBLApp();
    }

    @Override
    public boolean includeScheduelDownloadOnScheduleActivity() {
        return !Config.isWNBAApp() && !Config.isNCAAApp();
    }

    @Override
    public boolean noTabsOnPlayerStatsPage(){
        return (Config.isNHLApp() || Config.isAHLApp());
    }

    @Override
    public boolean useStandingsDivider() {
        return !Config.isNFLApp() && !Config.isWNBAApp();
    }

    @Override
    public Intent getOnboardingIntent(Context context) {
        return OnboardingActivity.createIntent(context);
    }

    @Override
    public boolean onboardingNeedsShown() {
        // The plain base class does not implement ProvideOnboardingConfig and always returns
        // false. MonstersApplication does, so its onboarding config decides whether pages remain
        // to show.
        return (this instanceof ProvideOnboardingConfig) && ((ProvideOnboardingConfig) this).provideInstance().hasOnBoardingPagesToShow();
    }

    @Override
    public boolean hideHeadlineArea(int headlineType) {
        // Only headline type 0 is hidden; every other type is shown.
        return headlineType == 0;
    }

    @Override
    public String getSSOPasswordNextButtonText(){
        return "NEXT";
    }

    /**
     * Initialization that is skipped when running under Robolectric
     */
    protected void unitTestGatedInit() {}

    @Override
    public void overrideTextColor(TextView textView){

    }
}
