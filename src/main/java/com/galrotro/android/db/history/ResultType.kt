package com.galrotro.android.db.history

/**
 * The kind of item an autocomplete result holds.
 */
enum class ResultType {
    /**
     * Adding an entry means every exhaustive when over ResultType must handle it.
     */
    DEFAULT,
    EVENT,
    LIST,
    PASS,
    PERFORMER,
    SUGGESTION,
    VENUE
}
