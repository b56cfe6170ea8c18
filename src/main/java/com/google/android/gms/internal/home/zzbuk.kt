package com.google.android.gms.internal.home

/** A repeated field seen from a Kotlin builder block; the block's functions add to it. */
public class zzbuk(private val zza: List<Any?>) : List<Any?> by zza
