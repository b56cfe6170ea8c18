@file:JvmName("zzcbn")

package com.google.android.gms.internal.home

@PublishedApi
internal fun zza(builder: zzcbl): zzcbo = zzcbo(builder)
