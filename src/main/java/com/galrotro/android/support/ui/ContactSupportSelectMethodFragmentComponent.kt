package com.galrotro.android.support.ui

import dagger.Subcomponent

/**
 * Injects the contact method screen and builds its view model.
 */
@Subcomponent
interface ContactSupportSelectMethodFragmentComponent : ContactSupportSelectMethodFragment.Injector
