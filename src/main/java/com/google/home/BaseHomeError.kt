package com.google.home

sealed class BaseHomeError
/**
 * Being private, only subclasses declared inside this class can call this constructor.
 */
private constructor(
  open val code: Int,
  open val message: String,
  open val domain: HomeErrorDomain? = null,
  open val reason: String? = null,
  open val details: HomeErrorDetails? = null,
)
