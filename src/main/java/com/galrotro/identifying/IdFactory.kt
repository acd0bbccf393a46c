/*
 * Supplies string identifiers: each read of the injected implementation's property yields a new
 * random UUID.
 */
package com.galrotro.identifying

import java.util.UUID
import javax.inject.Inject

interface IdFactory {
    val uniqueId: String

    class Impl @Inject constructor() : IdFactory {
        override val uniqueId: String
            get() = UUID.randomUUID().toString()
    }
}
