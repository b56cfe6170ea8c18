package com.google.home

sealed class BaseHomeError
/**
 * Protected, so only the sealed subclasses of this package (HomeError, MatterError) call it.
 */
protected constructor(
  open val code: Int,
  open val message: String,
  open val domain: HomeErrorDomain? = null,
  open val reason: String? = null,
  open val details: HomeErrorDetails? = null,
)
