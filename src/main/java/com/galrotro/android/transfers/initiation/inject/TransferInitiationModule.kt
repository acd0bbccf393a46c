/*
 * Declares an empty Dagger module for transfer initiation that has no bindings.
 */
package com.galrotro.android.transfers.initiation.inject

import dagger.Module

@Module
class TransferInitiationModule
