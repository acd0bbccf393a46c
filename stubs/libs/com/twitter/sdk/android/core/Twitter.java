// Stand-in for Twitter Kit's Twitter (Twitter Kit is not served): initialize keeps the one configuration of the
// process; the Twitter API itself is not part of this build.
package com.twitter.sdk.android.core;

public class Twitter {

    private static Twitter instance;

    private final TwitterConfig config;

    private Twitter(TwitterConfig config) {
        this.config = config;
    }

    public static synchronized void initialize(TwitterConfig config) {
        if (instance == null) {
            instance = new Twitter(config);
            if (config.debug) {
                String key = config.twitterAuthConfig == null ? null : config.twitterAuthConfig.getConsumerKey();
                config.logger.d("Twitter", "initialized, consumer key " + (key == null || key.isEmpty() ? "unset" : "set"));
            }
        }
    }
}
