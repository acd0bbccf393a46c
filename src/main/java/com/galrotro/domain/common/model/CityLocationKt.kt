/*
 * Null-safe checks for coordinates and a displayable city name.
 */
@file:JvmName("CityLocationKt")

package com.galrotro.domain.common.model

fun CityLocation.hasLatLon(): Boolean = location?.hasLatLon() == true

fun CityLocation.hasDisplayLocation(): Boolean = !city.isNullOrEmpty()
