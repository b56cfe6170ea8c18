@file:JvmName("zzbxy")

package com.google.android.gms.internal.home

@PublishedApi
internal fun zza(builder: zzbxu): zzbxz = zzbxz(builder)
