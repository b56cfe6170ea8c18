package com.google.home

/** How important an event is. */
public enum class EventImportance {
  /**
   * Declaration order sets ordinal and compareTo, so reordering entries changes comparisons.
   */
  PRODUCTION_CRITICAL,

  PRODUCTION_STANDARD,

  INFO,

  DEBUG,

  UNRECOGNIZED;
}
