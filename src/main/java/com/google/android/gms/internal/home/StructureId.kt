package com.google.android.gms.internal.home

/** An object that the structure traits read a structure's traits from, as read from the platform. */
internal typealias StructureId = zzbpj
