/*
 * Wraps the given zzbxi in a new zzbxl, one per call.
 */
@file:JvmName("zzbxk")

package com.google.android.gms.internal.home

@PublishedApi
internal fun zza(builder: zzbxi): zzbxl = zzbxl(builder)
