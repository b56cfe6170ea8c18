/*
 * Removes a trait subscription by its stored handle and logs the outcome. It returns null when no
 * handle was stored, and otherwise returns Unit, even when removal throws, because the exception
 * is caught and logged.
 */
package com.google.nest.platform.mesh.interaction

import kotlin.jvm.internal.Ref

internal suspend fun Unregister_trait_subscription(
  registeredHandleRef: Ref.ObjectRef<String?>,
  traitManager: MeshInteractionClient,
  subscriptionParams: SubscriptionParams
): Unit? {
  try {
    val registeredHandle = registeredHandleRef.element ?: return null
    traitManager.removeDevice(registeredHandle)

    getLogger()
      .zzc()
      .zza(
        "Unregistered trait subscriber with handle %s using params %s",
        registeredHandle,
        subscriptionParams
      )
  } catch (e: Exception) {
    getLogger().zzf().zza("Failed to unregister trait subscriber. Exception: %s", e.message)
  }
  return Unit
}
