package com.belravel.common.android.integrations;

import com.belravel.common.android.util.AbstractYcUrlResolver;

/**
 * A resolver of a feature that the team app brings in itself (loyalty code entry, scanner, ...). The app's resolver
 * asks these before its own feature resolvers, so an integration may take over a feature's name.
 */
public abstract class IntegrationYCUrlResolver extends AbstractYcUrlResolver {
}
