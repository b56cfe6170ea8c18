package com.google.android.gms.internal.home

import com.google.home.Field
import com.google.home.TraitFactory

/** The trait and field that give a value its type; null when the value's place does not tell them. */
open class zzou(internal var trait: TraitFactory<*>?, internal var field: Field?) {
  fun zze(): TraitFactory<*>? = trait

  fun zzg(): Field? = field
}
