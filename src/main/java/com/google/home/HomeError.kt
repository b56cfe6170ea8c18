package com.google.home

/** An error of the home platform or of the SDK, e.g. the cause carried by a [HomeException]. */
public class HomeError
public constructor(
  override val code: Int,
  override val message: String,
  override val domain: HomeErrorDomain? = null,
  override val reason: String? = null,
  override val details: HomeErrorDetails? = null,
) : BaseHomeError(code, message, domain, reason, details) {

  override fun equals(other: Any?): Boolean =
    other is HomeError && code == other.code && message == other.message &&
      domain == other.domain && reason == other.reason && details == other.details

  override fun hashCode(): Int = 31 * code + message.hashCode()

  override fun toString(): String = "HomeError(code=$code, message=$message, domain=$domain, reason=$reason)"
}
