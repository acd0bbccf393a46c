/*
 * Checked IOException signalling a failure to fetch advertising info; its constructors mirror
 * IOException's, passing message and cause through so callers can wrap the underlying error.
 */
package com.galrotro.android.contract;

import java.io.IOException;

public class AdvertisingInfoFetchException extends IOException {

    public AdvertisingInfoFetchException() {
    }

    public AdvertisingInfoFetchException(final String detailMessage) {
        super(detailMessage);
    }

    public AdvertisingInfoFetchException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public AdvertisingInfoFetchException(final Throwable cause) {
        super(cause);
    }
}
