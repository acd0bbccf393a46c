package com.galrotro.android.epoxy

import com.airbnb.epoxy.EpoxyModel

/**
 * Defers model creation until build, and the validator runs before the builder, so the builder
 * only sees data that passed validation.
 */
inline fun <reified T> Any.safeModel(
  crossinline validator: () -> Boolean,
  crossinline builder: () -> EpoxyModel<T>,
) = object : SafeEpoxyModel<T> {
  override fun build(): EpoxyModel<T>? {
    return try {
      require(validator()) { "Tried to build invalid model" }
      builder.invoke()
    } catch (e: IllegalArgumentException) {
      if (SafeEpoxyModel.SHOULD_THROW_ERRORS) {
        throw IllegalStateException("Model ${T::class} cannot be built safely", e)
      } else {
        // Return null since we can't build this model with the current state of the data.
        null
      }
    }
  }
}

fun List<EpoxyModel<*>>.toSafeModels(): List<SafeEpoxyModel<*>> = map {
  it.toSafeModel()
}

fun <T> EpoxyModel<T>.toSafeModel(): SafeEpoxyModel<T> {
  return object : SafeEpoxyModel<T> {
    override fun build(): EpoxyModel<T> {
      return this@toSafeModel
    }
  }
}

/**
 * Models that return null from build are dropped, so the result can be shorter than the input.
 */
fun List<SafeEpoxyModel<*>>.buildSafely(): List<EpoxyModel<*>> = mapNotNull { it.build() }

/**
 * Builds an Epoxy model only when its data is valid: [build] gives null for data that can't make
 * a model, unless [SHOULD_THROW_ERRORS] is set, in which case it fails loudly.
 */
interface SafeEpoxyModel<T> {
  fun build(): EpoxyModel<T>?

  companion object {
    /**
     * Off by default; turned on (for example in development) to surface invalid models.
     */
    var SHOULD_THROW_ERRORS: Boolean = false
  }
}
