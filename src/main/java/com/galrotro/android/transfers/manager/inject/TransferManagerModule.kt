/*
 * Empty Dagger module that declares no bindings.
 */
package com.galrotro.android.transfers.manager.inject

import dagger.Module

@Module
class TransferManagerModule
