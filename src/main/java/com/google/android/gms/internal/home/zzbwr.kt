@file:JvmName("zzbwr")

package com.google.android.gms.internal.home

@PublishedApi
internal fun zza(builder: zzbwp): zzbws = zzbws(builder)
