@file:JvmName("zzbwn")

package com.google.android.gms.internal.home

@PublishedApi
internal fun zza(builder: zzbwk): zzbwo = zzbwo(builder)
