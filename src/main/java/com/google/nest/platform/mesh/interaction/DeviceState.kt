package com.google.nest.platform.mesh.interaction

import com.google.android.gms.internal.home.zzbpj
import com.google.android.gms.internal.home.zzbpm

/**
 * The state of an object subscription: the trait values by object, the objects built from them,
 * and whether priming has completed (only then is there something to emit).
 */
internal class DeviceState<T>(
  val objects: Map<String, Map<String, zzbpm>> = emptyMap(),
  val values: Map<String, T?> = emptyMap(),
  val isEnabled: Boolean = false,
) {
  /** The built objects, or null before priming completed. */
  val homeStatus: List<T>?
    get() = if (isEnabled) values.values.filterNotNull() else null
}

/**
 * Applies one update and rebuilds the objects with [createObject], children before their
 * parents. With [onlyObserveTriggeredObjects], only the objects the update touched (and their
 * parents) are rebuilt; otherwise all of them are. The service already applied [filterMatcher].
 */
internal class FoldStep<T>(
  @Suppress("UNUSED_PARAMETER") filterMatcher: SupportCheck,
  private val createObject: (zzbpj, List<T>) -> T,
  private val onlyObserveTriggeredObjects: Boolean,
) : suspend (DeviceState<T>, PrimingState) -> DeviceState<T> {
  override suspend fun invoke(state: DeviceState<T>, update: PrimingState): DeviceState<T> {
    val objects = applyUpdate(state.objects, update)
    val enabled = state.isEnabled || update is PrimingComplete
    if (!enabled) return DeviceState(objects, state.values, false)
    val changed =
      when (update) {
        is TraitsChanged -> setOf(update.objectData.zza())
        is TraitsDeleted -> setOf(update.objectData.zza())
        else -> emptySet()
      }
    val values = state.values.filterKeys { it in objects }.toMutableMap()
    if (update is ObjectDeleted && onlyObserveTriggeredObjects) return DeviceState(objects, values, true)
    buildObjects(values, objects, if (onlyObserveTriggeredObjects) changed else emptySet(), createObject, true)
    return DeviceState(objects, values, true)
  }
}
