/*
 * Declares a Dagger module with an empty body and no providers of its own.
 */
package com.galrotro.android.transfers.summary.inject

import dagger.Module

@Module
class TransferSummaryModule
