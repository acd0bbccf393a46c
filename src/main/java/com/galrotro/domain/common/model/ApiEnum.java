/*
 * Lets an enum type expose a string value through getApiValue.
 */
package com.galrotro.domain.common.model;

public interface ApiEnum<T extends Enum> {
    String getApiValue();
}
