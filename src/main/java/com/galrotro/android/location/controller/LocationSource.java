/*
 * Names where a stored location came from, and maps each name to and from the string used by Gson
 * and preferences.
 */
package com.galrotro.android.location.controller;

import com.google.gson.annotations.SerializedName;

public enum LocationSource {
  @SerializedName("auto_locate")
  AUTO_LOCATE("auto_locate"),

  @SerializedName("user_auto_locate")
  USER_AUTO_LOCATE("user_auto_locate"),

  @SerializedName("user_input")
  USER_INPUT("user_input"),

  @SerializedName("unknown")
  UNKNOWN("unknown");

  public final String serializedName;

  LocationSource(final String serializedName) {
    this.serializedName = serializedName;
  }

  /**
   * Uses an exact, case-sensitive match. A null or unrecognised name falls through to UNKNOWN,
   * because equals(null) returns false.
   */
  public static LocationSource fromSerializedName(final String serializedName) {
    for (LocationSource source : values()) {
      if (source.serializedName.equals(serializedName)) {
        return source;
      }
    }

    return UNKNOWN;
  }
}
