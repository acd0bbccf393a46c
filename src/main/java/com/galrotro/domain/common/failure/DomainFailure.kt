package com.galrotro.domain.common.failure

/**
 * Layer failures are represented by using feature Domain Failures which themselves map/compose more specific failures
 * from domains the feature Domain depends on.
 */
abstract class DomainFailure : Throwable()
