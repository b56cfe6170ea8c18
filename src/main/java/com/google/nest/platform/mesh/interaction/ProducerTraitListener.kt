package com.google.nest.platform.mesh.interaction

import kotlinx.coroutines.channels.ProducerScope

class ProducerTraitListener(
  private val scope: ProducerScope<List<TraitNotification<*>>>
) : DataListener<TraitNotification<*>> {
  /**
   * The handle is not forwarded, so every notification list goes to the same scope.
   */
  override fun onDataChanged(handle: String, traitNotifications: List<TraitNotification<*>>) {
    trySend(scope, traitNotifications)
  }
}
