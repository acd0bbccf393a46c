/*
 * Parcelable Gson model for Google Pay pass links: a string map read from solo_urls and one string
 * read from multi_url.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class GooglePayPassesResponse(

  @SerializedName("solo_urls")
  val soloUrls: Map<String, String>,

  @SerializedName("multi_url")
  val multiUrl: String
) : Parcelable
