package com.google.nest.platform.mesh.interaction

import com.google.android.gms.internal.home.zzbpm

/**
 * The merged state of several subscriptions: how many have not completed priming yet, and the
 * trait values of all their objects by object id and trait id.
 */
internal data class ItemBatch(val remaining: Int, val objects: Map<String, Map<String, zzbpm>>)

/** Applies one update to the merged objects; a permissions change ends the subscriptions. */
internal class MergeStep : suspend (ItemBatch, PrimingState) -> ItemBatch {
  override suspend fun invoke(batch: ItemBatch, update: PrimingState): ItemBatch =
    when (update) {
      is PrimingComplete -> batch.copy(remaining = maxOf(batch.remaining - 1, 0))
      else -> batch.copy(objects = applyUpdate(batch.objects, update))
    }
}

/** Subscriptions are made again when the permissions changed under them. */
internal class RetryPolicy : suspend (Throwable) -> Boolean {
  override suspend fun invoke(cause: Throwable): Boolean = cause is PermissionsUpdatedException
}

/** [objects] with the traits and objects that [update] changes. */
internal fun applyUpdate(
  objects: Map<String, Map<String, zzbpm>>,
  update: PrimingState,
): Map<String, Map<String, zzbpm>> =
  when (update) {
    is TraitsChanged -> {
      val data = update.objectData
      val traits = data.zzb().mapNotNull { (id, value) -> value?.let { id to it } }
      objects + (data.zza() to objects[data.zza()].orEmpty() + traits)
    }
    is TraitsDeleted -> {
      val id = update.objectData.zza()
      objects[id]?.let { objects + (id to it - update.traitIds.toSet()) } ?: objects
    }
    is ObjectDeleted -> objects - update.deletedObjects.toSet()
    is SubscriptionStateChanged ->
      if (update.subscriptionChangeType == ChangeType.CHANGE_TYPE_PERMISSIONS_UPDATED) throw PermissionsUpdatedException()
      else objects
    else -> objects
  }
