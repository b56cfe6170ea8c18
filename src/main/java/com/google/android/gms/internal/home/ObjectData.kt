package com.google.android.gms.internal.home

import com.google.home.Id

/** The trait values to write to one object, and whether the write must be timed. */
class ObjectData(val objectId: Id, val traits: List<AnyPayload>, val useTimedInteraction: Boolean)
