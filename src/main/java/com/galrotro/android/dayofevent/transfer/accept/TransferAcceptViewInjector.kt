/*
 * Marker type for the view injector, looked up by its canonical class name.
 */
package com.galrotro.android.dayofevent.transfer.accept

interface TransferAcceptViewInjector {

    companion object {
        val COMPONENT_NAME: String = TransferAcceptViewInjector::class.java.canonicalName!!
    }
}
