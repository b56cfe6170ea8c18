/*
 * Declares a suspending update where init edits a MUTABLE receiver and an IMMUTABLE result is
 * returned.
 */
package com.google.home

interface Updatable<IMMUTABLE, MUTABLE> {
  /**
   * optimisticReturn defaults to a no-op.
   */
  suspend fun update(optimisticReturn: (IMMUTABLE) -> Unit = {}, init: MUTABLE.() -> Unit): IMMUTABLE
}
