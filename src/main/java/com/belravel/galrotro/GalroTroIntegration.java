package com.belravel.galrotro;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belravel.ahl.monsters.R;
import com.galrotro.android.sdk.GalroTro;
import com.galrotro.android.sdk.api.GalroTroBuilder;

import okhttp3.HttpUrl;

/**
 * Starts the ticketing SDK for the app: builds it once, with the app's client id, instance and
 * sign-in redirect, against the API of the galrotro_api_base_url setting (the system property of the
 * same name, when set, points it at another server).
 */
public final class GalroTroIntegration {

    public static final String PROPERTY_API_BASE_URL = "galrotro_api_base_url";

    private static GalroTro galroTro;

    private GalroTroIntegration() {
    }

    /**
     * @param instancePrefix the scheme of the instance's links; a blank redirect URI becomes
     *                       {@code <instancePrefix>://galrotro/auth}
     * @param baseUrl        the API to use instead of the setting's, or null
     */
    public static synchronized void init(Application application, String clientId, String instancePrefix,
                                         String instanceName, String redirectUri, @Nullable String baseUrl) {
        // Only the first init counts, and later calls with other values are ignored. synchronized
        // with isInitialized so two threads never both build the SDK.
        if (galroTro != null) {
            return;
        }
        String redirect = TextUtils.isEmpty(redirectUri) ? instancePrefix + "://galrotro/auth" : redirectUri;
        // An explicit baseUrl wins, then the system property, then the resource setting.
        String apiBaseUrl = baseUrl != null
                ? baseUrl
                : System.getProperty(PROPERTY_API_BASE_URL, application.getString(R.string.galrotro_api_base_url));
        galroTro = new GalroTroBuilder(application)
                .setClientId(clientId)
                .setInstanceName(instanceName)
                .setRedirectUri(Uri.parse(redirect))
                .setBaseUrl(HttpUrl.get(apiBaseUrl))
                .build();
    }

    public static synchronized boolean isInitialized() {
        return galroTro != null;
    }
}
