/*
 * Repository contract for widget responses on an event.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepository

interface WidgetsRepository : DayOfEventRepository<WidgetsResponse>
