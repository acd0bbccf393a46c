/*
 * Function object that returns a CityLocation's location field, which may be null.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.LatLonLocation

internal object CityToLatLon : (CityLocation) -> LatLonLocation? {
    override fun invoke(cl: CityLocation) = cl.location
}
