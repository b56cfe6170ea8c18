package com.google.home.automation

import kotlinx.coroutines.flow.Flow

/** Interface for user nodes that can generate candidates. */
public interface HasCandidates {

  /** A cold stream of all candidates for a node. */
  public fun allCandidates(): Flow<Set<NodeCandidate>>

  /** The current state candidates for a node. */
  public fun candidates(): Flow<Set<NodeCandidate>>
}
