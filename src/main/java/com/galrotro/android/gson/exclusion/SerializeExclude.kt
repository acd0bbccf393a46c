package com.galrotro.android.gson.exclusion

/**
 * The field is read from JSON but never written to it (see GalroTroGson).
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeExclude
