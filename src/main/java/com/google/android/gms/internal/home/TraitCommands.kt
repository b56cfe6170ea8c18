package com.google.android.gms.internal.home

import com.google.home.CommandDescriptor
import com.google.home.InternalTraitFactory
import com.google.home.google.PlatformTraitFactory
import com.google.home.matter.MatterTraitFactory

/** The commands of a platform or Matter trait by command id; none for a trait of another kind. */
internal fun InternalTraitFactory<*>.commandsOf(): Map<String, CommandDescriptor> =
  when (this) {
    is PlatformTraitFactory<*> -> commands
    is MatterTraitFactory<*> -> commands
    else -> emptyMap()
  }
