package com.google.nest.platform.mesh.interaction

/** The support check that selects the objects of an interaction. */
public typealias zzk = SupportCheck
