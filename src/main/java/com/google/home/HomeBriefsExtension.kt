package com.google.home

import com.google.android.gms.internal.home.StructureImpl
import com.google.android.gms.internal.home.HomeBriefsManagerImpl
import com.google.home.annotation.HomeExperimentalApi

/**
 * Returns a [HomeBriefsManager] for this [Structure], which can be used for
 * fetching [HomeBrief]s.
 */
@HomeExperimentalApi
public val Structure.homeBriefsManager: HomeBriefsManager
  get() {
    // Other Structure implementations fail with IllegalArgumentException; the check also
    // smart-casts this so zza() can be called.
    require(this is StructureImpl) {
      "getHomeBriefsManager() requires a StructureImpl but received ${this::class.simpleName}"
    }
    return HomeBriefsManagerImpl(
      this.homeManager,
      this.id,
    )
  }
