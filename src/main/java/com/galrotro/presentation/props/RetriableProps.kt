package com.galrotro.presentation.props

/**
 * View state, with the function [retry] to retry a failed operation.
 */
data class RetriableProps<T, Msg>(
    val data: T,
    val retry: (dispatch: (Msg) -> Unit) -> Unit
)
