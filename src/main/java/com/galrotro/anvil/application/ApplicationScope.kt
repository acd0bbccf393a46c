package com.galrotro.anvil.application

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.FUNCTION

/**
 * This [javax.inject.Scope] annotation should be added to the component interface
 * in the setup of your Anvil Gradle Plugin.
 *
 * this scope creates a singleton only ever valid within the life of the Application (Process)
 *
 * Both the TYPE and METHOD kinds are annotated explicitly.
 */
@Scope
@Target(CLASS, FUNCTION)
@Retention(RUNTIME)
annotation class ApplicationScope
