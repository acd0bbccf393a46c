/*
 * Declares a Dagger module whose body is empty, so it provides no bindings.
 */
package com.galrotro.android.transfers.recipient.inject

import dagger.Module

@Module
class TransferRecipientModule
