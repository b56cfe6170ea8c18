package com.google.nest.platform.mesh.interaction

/** The handle of one subscriber; its [zzc] string tags every update delivered for it. */
public class zzw(private val handle: String) {
  public fun zzc(): String = handle

  override fun toString(): String = handle
}

/** One update of a trait subscription. */
public typealias zzay = PrimingState

/** The subscriber of trait updates: gets its handle and the updates in order. */
public typealias zzaz = DataListener

/** A deleted object, by its id. */
internal typealias ObjectHolder = String

/** The subscriber of interaction events: gets its handle, the object id and the object's events. */
public fun interface zzf {
  public fun zza(handle: String, objectId: String, events: List<zzj>)
}
