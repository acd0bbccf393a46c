/*
 * Declares an empty Dagger module class with no provider methods or bindings.
 */
package com.galrotro.android.transfers.details.inject

import dagger.Module

@Module
public class TransferDetailsModule
