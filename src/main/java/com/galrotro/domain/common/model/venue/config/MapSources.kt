/*
 * Groups the optional Mapbox GL and raster sources of a MapConfig and carries them through a
 * Parcel. Each source is written as a 0 or 1 presence flag, followed by the source's own parcel
 * data when the flag is 1. createFromParcel reads the flag-and-payload pairs in the same order:
 * mapboxgl, then raster.
 */
package com.galrotro.domain.common.model.venue.config

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.domain.common.model.venue.config.mapbox.MapboxGLSource
import com.galrotro.domain.common.model.venue.config.raster.RasterSource

data class MapSources(
    var mapboxgl: MapboxGLSource? = null,
    var raster: RasterSource? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (mapboxgl == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mapboxgl!!.writeToParcel(dest, flags)
        }

        if (raster == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            raster!!.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapSources> = object : Parcelable.Creator<MapSources> {
            // A 0 flag for mapboxgl leaves it null, so the next int read is raster's flag. Any
            // nonzero flag is treated as present.
            override fun createFromParcel(p: Parcel) = MapSources(
                if (p.readInt() == 0) null else MapboxGLSource.CREATOR.createFromParcel(p),
                if (p.readInt() == 0) null else RasterSource.CREATOR.createFromParcel(p)
            )
            override fun newArray(size: Int): Array<MapSources?> = arrayOfNulls(size)
        }
    }
}
