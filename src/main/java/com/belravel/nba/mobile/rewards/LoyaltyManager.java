/*
 * Posts each loyalty action as a small JSON body to a path under the team server's base URL. The
 * calls queue on one shared OkHttp client and finish in the background, and their outcome is only
 * written to the log, so callers get nothing back.
 */
package com.belravel.nba.mobile.rewards;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.util.config.Config;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Sends the user's loyalty (rewards) actions to the team's server, which credits them. */
public final class LoyaltyManager {

    private static final String TAG = "LoyaltyManager";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();

    public enum UserActionType {
        LISTEN_RADIO
    }

    public static class UserAction {
        final UserActionType type;
        /**
         * Milliseconds since the epoch, taken when the action is created rather than when it is
         * sent.
         */
        final long time;

        public UserAction(UserActionType type) {
            this.type = type;
            this.time = System.currentTimeMillis();
        }
    }

    private LoyaltyManager() {}

    public static void reportAction(Context context, UserAction action) {
        JsonObject body = new JsonObject();
        // For a radio listen, the body reads {"action":"LISTEN_RADIO","time":<ms>}.
        body.addProperty("action", action.type.name());
        body.addProperty("time", action.time);
        post("loyalty/actions", body);
    }

    /** A beacon of the campaign was reached. */
    public static void submitLoyaltyBeaconAction(Context context, String campaign) {
        JsonObject body = new JsonObject();
        body.addProperty("campaign", campaign);
        post("loyalty/beacons", body);
    }

    private static void post(String path, JsonObject body) {
        // The base URL ends in "/", so a path such as "loyalty/beacons" is appended as it is. The
        // body is the object's JSON text, sent as UTF-8.
        Request request = new Request.Builder()
                .url(Config.getBaseUrl() + path)
                .post(RequestBody.create(body.toString(), JSON))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                DLog.e("Loyalty action not sent: " + path, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                DLog.v(TAG, path + ": HTTP " + response.code());
                // Closing the response releases the connection, and the status code is only
                // logged, whatever it is.
                response.close();
            }
        });
    }
}
