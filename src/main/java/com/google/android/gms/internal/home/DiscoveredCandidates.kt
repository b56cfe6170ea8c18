package com.google.android.gms.internal.home

import com.google.home.Id
import com.google.home.automation.NodeCandidate
import kotlin.time.ComparableTimeMark

/** Contains automation candidates discovered for a single home. */
internal class DiscoveredCandidates
internal constructor(
  @get:JvmName("zza") val structureId: Id,
  val candidates: Set<NodeCandidate> = emptySet(),
  val lastSyncTime: ComparableTimeMark? = null,
) {
  // Equality and hashing depend only on the structure id.
  override fun equals(other: Any?): Boolean {
    // Automations with the same structure id are equal even when candidates or lastSyncTime
    // differ, so a set keeps one entry per home.
    if (this === other) return true
    if (other !is DiscoveredCandidates) return false
    return structureId == other.structureId
  }

  // Built from structureId alone to match equals.
  override fun hashCode(): Int = structureId.hashCode()

  override fun toString(): String =
    "DiscoveredCandidates(" +
      "structureId=$structureId, " +
      "candidates=$candidates, " +
      "lastSyncTime=$lastSyncTime" +
      ")"
}
