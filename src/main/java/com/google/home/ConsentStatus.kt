package com.google.home

/** Defines the consent status. */
enum class ConsentStatus {
  /** Consent status is unspecified. */
  UNSPECIFIED,

  /** Consent was granted by the user. */
  CONSENTED,

  /** Consent was not granted by the user. */
  NOT_CONSENTED,
}
