/*
 * Read-only view of one history record, pairing a timestamp and entity with its event.
 */
package com.google.home

import com.google.home.annotation.HomeExperimentalApi

import java.time.Instant

@HomeExperimentalApi
@Suppress("PublicMember")
interface HistoryItem {
  val id: Id

  val timestamp: Instant

  val entityId: Id

  val entityName: String

  val eventId: Id

  val event: Event
}
