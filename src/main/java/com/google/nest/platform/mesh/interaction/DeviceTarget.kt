package com.google.nest.platform.mesh.interaction

/**
 * The objects an interaction addresses: the ids in [objectIds] and the objects that pass every
 * support check in [filters].
 */
public class DeviceTarget(
  public val objectIds: List<String> = emptyList(),
  public val filters: List<zzl> = emptyList(),
) {
  public fun zza(): List<String> = objectIds

  public fun zzb(): List<zzl> = filters

  override fun toString(): String = "DeviceTarget(objectIds=$objectIds, filters=$filters)"
}

public typealias zzo = DeviceTarget
