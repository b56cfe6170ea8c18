package com.google.nest.platform.mesh.interaction

/**
 * One step of a subscription: traits changed or deleted, objects deleted, priming complete or a
 * state change. The argument of the primary constructor is unused (Java subclasses pass null).
 */
public abstract class PrimingState(@Suppress("UNUSED_PARAMETER") marker: Any?) {
  public constructor() : this(null)
}
