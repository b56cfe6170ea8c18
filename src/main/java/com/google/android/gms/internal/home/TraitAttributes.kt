package com.google.android.gms.internal.home

/** The attributes that a trait parser of this package reads from an internal trait's message. */
interface TraitAttributes
