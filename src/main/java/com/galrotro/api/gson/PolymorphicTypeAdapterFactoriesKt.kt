/*
 * Registers each enum constant with the subtype class that mapper returns, skips constants mapped
 * to null, and returns the same factory for chaining.
 */
@file:JvmName("PolymorphicTypeAdapterFactoriesKt")

package com.galrotro.api.gson

inline fun <T, reified E : Enum<E>> PolymorphicTypeAdapterFactory<T, E>.registerSubtypes(
    mapper: (E) -> Class<out T>?,
): PolymorphicTypeAdapterFactory<T, E> {

    enumValues<E>()
        .map { enum -> mapper(enum) to enum }
        .filter { (concreteType, _) -> concreteType != null }
        .forEach { (concreteType, enum) -> registerSubtype(concreteType!!, enum) }

    return this
}
