package com.google.home

import com.google.home.annotation.HomeExperimentalGenericApi
import java.time.Instant

/**
 * Default implementation of [GenericEvent].
 */
@HomeExperimentalGenericApi
public class GenericEventImpl(
  override val eventId: String,
  override val eventName: String,
  override val timestamp: Instant,
  override val eventImportance: EventImportance,
  override val eventNumber: ULong,
  override val eventFieldMap: Map<Field, Any>,
) : GenericEvent
