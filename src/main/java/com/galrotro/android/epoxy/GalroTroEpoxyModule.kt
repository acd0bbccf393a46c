package com.galrotro.android.epoxy

import dagger.Module

/**
 * The SDK component's module for the Epoxy list code; the Epoxy views and controllers are built
 * without injection, so it binds nothing.
 */
@Module
class GalroTroEpoxyModule
