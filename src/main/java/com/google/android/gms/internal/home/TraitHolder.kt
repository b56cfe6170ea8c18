/*
 * Wraps a nullable Trait; ObjectTraitProvider passes these through traitCache and unwraps them.
 */
package com.google.android.gms.internal.home

import com.google.home.Trait
import kotlin.jvm.JvmInline

@JvmInline
value class TraitHolder(val trait: Trait?)
