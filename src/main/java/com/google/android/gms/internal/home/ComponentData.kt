package com.google.android.gms.internal.home

/** A component of a device as read: the name several callers give [ComponentImpl]. */
internal typealias ComponentData = ComponentImpl
