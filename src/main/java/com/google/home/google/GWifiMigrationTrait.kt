/*
 * Converts the full byte array, from offset 0 over its whole size, into a zzbql through zzbql.zzm.
 */
package com.google.home.google

import com.google.android.gms.internal.home.zzbql

internal fun ByteArray.toByteString(): zzbql = zzbql.zzm(this, 0, size)
