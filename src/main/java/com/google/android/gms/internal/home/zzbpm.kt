package com.google.android.gms.internal.home

/**
 * A trait value or command payload as the interaction messages carry it: its name (trait or
 * command id), its type URL and its Base64-encoded value. Supported commands and nested trees
 * travel only in the platform's own messages.
 */
class zzbpm(
  val componentId: String,
  val type: String,
  val value: String,
  val supportedCommands: Any?,
  val nestedTrees: Any?,
) {
  fun zza(): String = componentId

  fun typeUrl(): String = type

  fun zzc(): String = value

  fun value(): String = value

  override fun equals(other: Any?): Boolean =
    other is zzbpm && componentId == other.componentId && type == other.type && value == other.value

  override fun hashCode(): Int = (componentId.hashCode() * 31 + type.hashCode()) * 31 + value.hashCode()

  override fun toString(): String = "AnyPayload($componentId, $type, $value)"

  companion object zza
}

typealias AnyPayload = zzbpm

typealias TraitValue = zzbpm
