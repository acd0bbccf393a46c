package com.galrotro.android.dayofevent.api.model.generic.content

import android.net.Uri
import com.galrotro.domain.common.model.content.GenericContent

/**
 * Prefixes the route path with the galrotro scheme so it parses as an app deep link; a null path
 * yields null.
 */
fun GenericContent.Item.ItemAction.Action.Meta.RouteMeta.routeAsUri(): Uri? {
    return path?.let { Uri.parse("galrotro://$it") }
}
