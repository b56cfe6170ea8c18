/*
 * Wraps the given SupportCheckProtoBuilder in a new SupportCheckDsl.
 */
@file:JvmName("zzbwn")

package com.google.android.gms.internal.home

@PublishedApi
internal fun zza(builder: SupportCheckProtoBuilder): SupportCheckDsl = SupportCheckDsl(builder)
