/*
 * Turns a yc link into an Intent and, through the URLResolver method, starts the screen it opens.
 * Resolvers are registered under each name they report and looked up per link. A feature link
 * tries integration resolvers first, then feature resolvers, then the built-in HOME and BOX_SCORE
 * screens. An action link is looked up only among action resolvers. init must run before get
 * returns anything but null.
 */
package com.belravel.nba.mobile.util.urlresolver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.integrations.IntegrationYCUrlResolver;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app's yc:// links: yc://feature/NAME through the integration resolvers, then the feature resolvers, then
 * the app's own screens (HOME, BOX_SCORE); yc://action/NAME through the action resolvers. A link that no resolver
 * names opens nothing.
 */
public class YCUrlResolver implements URLResolver {

    private static final String TAG = "YCUrlResolver";
    public static final String FEATURE_HOME = "HOME";
    public static final String FEATURE_BOX_SCORE = "BOX_SCORE";

    /**
     * Null until init runs; each later init call replaces it with a new resolver that has no
     * registered resolvers.
     */
    private static YCUrlResolver instance;

    private final Class<?> homeActivityClass;
    private final Class<?> boxScoreActivityClass;
    /**
     * Looked up before featureResolvers, so an integration resolver shadows a feature resolver of
     * the same name.
     */
    private final Map<String, AbstractYcUrlResolver> integrationResolvers = new HashMap<>();
    private final Map<String, AbstractYcUrlResolver> featureResolvers = new HashMap<>();
    private final Map<String, AbstractYcUrlResolver> actionResolvers = new HashMap<>();

    private YCUrlResolver(Class<?> homeActivityClass, Class<?> boxScoreActivityClass) {
        this.homeActivityClass = homeActivityClass;
        this.boxScoreActivityClass = boxScoreActivityClass;
    }

    public static void init(Class<?> homeActivityClass, Class<?> boxScoreActivityClass) {
        instance = new YCUrlResolver(homeActivityClass, boxScoreActivityClass);
    }

    public static YCUrlResolver get() {
        return instance;
    }

    public void addIntegrationResolver(IntegrationYCUrlResolver resolver) {
        add(integrationResolvers, resolver);
    }

    public void addFeatureResolver(AbstractYcUrlResolver resolver) {
        add(featureResolvers, resolver);
    }

    public void addActionResolver(AbstractYcUrlResolver resolver) {
        add(actionResolvers, resolver);
    }

    /**
     * A name that is already present is overwritten, so the last resolver added for a name wins.
     */
    private static void add(Map<String, AbstractYcUrlResolver> resolvers, AbstractYcUrlResolver resolver) {
        for (String feature : resolver.getFeatures()) {
            resolvers.put(feature, resolver);
        }
    }

    /** The intent that opens the link, or null when no resolver opens it. */
    public Intent resolveUrl(String url, Context context) {
        YCUrl ycUrl = new YCUrl(url);
        if (!ycUrl.isYCLink()) {
            return null;
        }
        String name = ycUrl.getName();
        AbstractYcUrlResolver resolver = null;
        if (YCUrl.TYPE_FEATURE.equals(ycUrl.getType())) {
            // For example, if both maps hold "TICKETS", the integration entry is used and the
            // feature entry is never consulted.
            resolver = integrationResolvers.containsKey(name) ? integrationResolvers.get(name) : featureResolvers.get(name);
            // The built-in screens apply only when no resolver is registered for the name, so a
            // registered HOME or BOX_SCORE resolver takes precedence.
            if (resolver == null && FEATURE_HOME.equals(name)) {
                // CLEAR_TOP reuses a home activity that is already in the task and finishes the
                // activities above it.
                return new Intent(context, homeActivityClass).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            if (resolver == null && FEATURE_BOX_SCORE.equals(name)) {
                return new Intent(context, boxScoreActivityClass);
            }
        } else if (YCUrl.TYPE_ACTION.equals(ycUrl.getType())) {
            resolver = actionResolvers.get(name);
        }
        // Reached for a link of an unknown type, or for a name that is not registered in the map
        // for its type.
        if (resolver == null) {
            DLog.v(TAG, "No resolver for " + url);
            return null;
        }
        return resolver.resolve(ycUrl, context);
    }

    @Override
    public boolean resolveUrl(YCUrl url, Context context, LaunchType launchType) {
        // Delegates to the String overload with the link's string form, so both entry points
        // resolve links in the same way.
        Intent intent = resolveUrl(url.toString(), context);
        if (intent == null) {
            return false;
        }
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, and
        // Android throws without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
