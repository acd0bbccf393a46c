/*
 * Builds a PolymorphicTypeAdapterFactory from reified base and enum types, so callers pass no
 * Class objects.
 */
package com.galrotro.api.gson

object PolymorphicTypeAdapterFactories {

    inline fun <reified BaseType : Any, reified EnumType : Enum<EnumType>> create(
        vararg typeFieldNames: String = emptyArray(),
    ): PolymorphicTypeAdapterFactory<BaseType, EnumType> {
        // With no field names, the two-argument `of` is used; otherwise the names are spread into
        // it.
        return if (typeFieldNames.isEmpty()) {
            PolymorphicTypeAdapterFactory.of(BaseType::class.java, EnumType::class.java)
        } else {
            PolymorphicTypeAdapterFactory.of(BaseType::class.java, EnumType::class.java, *typeFieldNames)
        }
    }
}
