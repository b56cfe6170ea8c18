/*
 * Wraps the given zzcad in a new zzcag, one per call.
 */
@file:JvmName("zzcaf")

package com.google.android.gms.internal.home

@PublishedApi
internal fun zza(builder: zzcad): zzcag = zzcag(builder)
