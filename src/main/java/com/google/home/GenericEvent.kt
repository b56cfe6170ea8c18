package com.google.home

import com.google.home.annotation.HomeExperimentalGenericApi

/**
 * An [Event] whose fields are given as a map from [Field]s to their values.
 */
@HomeExperimentalGenericApi
public interface GenericEvent : Event {
  /** This map contains the event fields and their respective values. */
  public val eventFieldMap: Map<Field, Any>
}
