/*
 * Prefetches a widgets response's images ahead of time so they show offline.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher

interface WidgetsImagePrefetcher : DayOfEventImagePrefetcher<WidgetsResponse>
