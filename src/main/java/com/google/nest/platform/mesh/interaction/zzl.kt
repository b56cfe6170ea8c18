package com.google.nest.platform.mesh.interaction

/** A support check of a target: its kind, and the trait id or object type it names. */
public sealed class zzl(private val type: SupportType, private val name: String) : SupportCheck {
  override fun getSupportType(): SupportType = type

  public fun zza(): SupportType = type

  public fun zzb(): String = name

  override fun toString(): String = "$type($name)"
}

/** Objects that support the trait. */
public class zzq(traitId: String) : zzl(SupportType.TRAIT_SUPPORTED, traitId)

/** Objects that do not support the trait. */
public class zzp(traitId: String) : zzl(SupportType.TRAIT_NOT_SUPPORTED, traitId)

/** Objects of the type. */
public class zzn(type: String) : zzl(SupportType.OBJECT_TYPE_SUPPORTED, type)

/** Objects not of the type. */
public class zzm(objectType: String) : zzl(SupportType.OBJECT_TYPE_NOT_SUPPORTED, objectType)
