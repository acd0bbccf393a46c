/*
 * A disk cache of widgets responses, one per event id, with an in-memory copy.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCache

interface WidgetsDiskCache : DayOfEventDiskCache<WidgetsResponse>
