/*
 * Converts the proto to SourceConnectivity, mapping both codes and turning an empty zzc() into an
 * empty set rather than a one-Id set.
 */
package com.google.android.gms.internal.home

import com.google.home.Id
import com.google.home.SourceConnectivity

internal fun SourceConnectivityProto.toSourceConnectivity(): SourceConnectivity =
    SourceConnectivity(
        ConnectionStateCodeMapper.zza(zza()),
        LocalityNumberMapper.zza(zzb()),
        if (zzc().isEmpty()) emptySet() else setOf(Id(zzc()))
    )
