/*
 * Forwards each changed-data notification list into a coroutine producer channel, ignoring the
 * handle.
 */
package com.google.nest.platform.mesh.interaction

import kotlinx.coroutines.channels.ProducerScope

class ProducerTraitListener(
  private val scope: ProducerScope<List<PrimingState>>
) : DataListener {
  @Suppress("UNCHECKED_CAST")
  override fun onDataChanged(handle: String, traitNotifications: List<*>) {
    // trySend never suspends; if the channel is full or closed, the list is dropped without an
    // exception.
    scope.trySend(traitNotifications as List<PrimingState>)
  }
}
