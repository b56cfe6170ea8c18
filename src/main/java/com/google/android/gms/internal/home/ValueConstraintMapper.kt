package com.google.android.gms.internal.home

import com.google.home.Field
import com.google.home.HomeManager
import com.google.home.TraitFactory
import com.google.home.automation.ByteConstraint
import com.google.home.automation.Constraint
import com.google.home.automation.ListConstraint

/** The constraint that a parameter value of a validation issue breaks. */
internal class ValueConstraintMapper {
  /** A byte length or a list's element constraint; null when the message carries none. */
  fun zza(constraint: ValueConstraintMessage, homeManager: HomeManager, trait: TraitFactory<*>, field: Field): Constraint? =
    when (constraint.zzc()) {
      1 -> ByteConstraint(constraint.zza().zza().toUInt(), constraint.zza().zzb().takeIf { it > 0 }?.toUInt())
      2 -> zza(constraint.zzb(), homeManager, trait, field)?.let { ListConstraint(it) }
      else -> null
    }

  companion object {
    @JvmField val zza = ValueConstraintMapper()
  }
}
