package com.galrotro.android.payment

/**
 * The payment vault environments that the SDK keeps cards in, with the key that names each.
 */
enum class SpreedlyEnvironment(val spreedlyKey: String) {
    /**
     * The only environment; another needs its own constant and key here.
     */
    Prod("YOUR_SPREEDLY_ENVIRONMENT_KEY"),
}
