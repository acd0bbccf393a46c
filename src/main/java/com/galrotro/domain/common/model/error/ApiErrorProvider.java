package com.galrotro.domain.common.model.error;

import java.util.List;

/**
 * An error body of the API that carries a list of errors.
 */
public interface ApiErrorProvider<T> {
    List<T> getErrors();
}
