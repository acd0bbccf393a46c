package com.galrotro.android.rx.modular2.base

import com.galrotro.android.contract.CrashReporter

/**
 * The crash reporter that [GalroTroSubscriber2] reports unconsumed errors to unless
 * [GalroTroSubscriber2.crashReporterDelegate] is replaced: the global [CrashReporter.crashReporter].
 */
fun defaultCrashReporterDelegate(): CrashReporter = CrashReporter.crashReporter
