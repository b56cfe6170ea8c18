package com.google.home

/**
 * The trait contains state that may become inaccurate not based on interactions with the Home APIs.
 */
interface TraitStateInvalidation {
  /**
   * forceRead allows the state to be checked immediately regardless of knowledge of state
   * invalidation. Note that this may result in unnecessary calls to Home APIs in order to check the
   * state.
   */
  suspend fun forceRead()
}
