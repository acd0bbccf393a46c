/*
 * Contract for a component that injects dependencies into a TicketIngestionService, registered
 * under a fixed component name.
 */
package com.galrotro.android.dayofevent.ingestions

interface TicketIngestionServiceInjector {
    fun inject(service: TicketIngestionService)

    companion object {
        const val COMPONENT_NAME = "TicketIngestionServiceInjectorComponent"
    }
}
