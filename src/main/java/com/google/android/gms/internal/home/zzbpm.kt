package com.google.android.gms.internal.home

/**
 * A trait value or command payload as the interaction messages carry it: its name (trait or
 * command id), its type URL and its Base64-encoded value.
 */
class zzbpm(
  private val name: String,
  private val typeUrl: String,
  private val value: String,
  private val zzd: Any?,
  private val zze: Any?,
) {
  fun zza(): String = name

  fun typeUrl(): String = typeUrl

  fun value(): String = value

  override fun equals(other: Any?): Boolean =
    other is zzbpm && name == other.name && typeUrl == other.typeUrl && value == other.value

  override fun hashCode(): Int = (name.hashCode() * 31 + typeUrl.hashCode()) * 31 + value.hashCode()

  override fun toString(): String = "AnyPayload($name, $typeUrl, $value)"

  companion object zza
}

typealias AnyPayload = zzbpm
