package com.google.home

/** The locality of a command or query. */
public enum class LocalityType {
  /**
   * Declaration order fixes each ordinal, so add new constants at the end.
   */
  UNSPECIFIED,
  DIRECT,
  PEER,
  REMOTE,
  MIXED,
}
