package com.galrotro.domain.common.model.error;

/**
 * An error sent by the API: its code, and the category and parameter it points at when the API
 * names them.
 */
public interface ApiErrorClass {
    ErrorCode getErrorCode();

    /**
     * Callers must allow for no parameter or category, because the API may omit both.
     */
    ApiErrorParameter getParameter();

    ApiErrorCategory getCategory();
}
