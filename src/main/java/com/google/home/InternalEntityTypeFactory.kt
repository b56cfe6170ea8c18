package com.google.home

import com.google.android.gms.internal.home.zzbpj
import com.google.home.annotation.HomeExperimentalApi
import com.google.nest.platform.mesh.interaction.zzl
import com.google.nest.platform.mesh.interaction.zzn

/** [InternalTypeFactory] implementation for [HomeEntityType]s. */
@HomeExperimentalApi
public interface InternalEntityTypeFactory<T : HomeEntityType> : InternalTypeFactory<T> {

  /** The matcher for objects of this type. Defaults to one built from [typeId]. */
  public val filterMatcher: zzl
    get() = zzn(typeId.id)

  /** Indicates if this entity type supports parts. Defaults to false. */
  public val supportsParts: Boolean
    get() = false

  /** Creates a new entity of type [T] from the given [objectData] and providers. */
  public fun create(
    objectData: zzbpj,
    traitProvider: TraitProvider,
    partsProvider: PartsProvider,
    homeManager: HomeManager,
  ): T
}
