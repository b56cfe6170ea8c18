/*
 * Maps each known locality proto value to the matching LocalityType; any other value becomes
 * UNSPECIFIED.
 */
package com.google.android.gms.internal.home

import com.google.home.LocalityType

fun LocalityProto.toLocalityType(): LocalityType =
    when (this) {
      LocalityProto.DIRECT -> LocalityType.DIRECT
      LocalityProto.PEER -> LocalityType.PEER
      LocalityProto.REMOTE -> LocalityType.REMOTE
      else -> LocalityType.UNSPECIFIED
    }
