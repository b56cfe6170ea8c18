package com.google.android.gms.internal.home

/** An [ExpressionBinder] that carries a payload as raw, uninterpreted bytes. */
internal class RawBytesPayload(val rawBytes: ByteArray) : ExpressionBinder(null, null, null)
