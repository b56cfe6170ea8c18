/*
 * Wraps an object command and an optional response adapter as one batchable item.
 */
package com.google.home

import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.serialization.StructAdapter
import com.google.nest.platform.mesh.interaction.ObjectCommand

/** A batchable command. */
@HomeExperimentalApi
public class BatchableCommand<RESPONSE>
/**
 * The response adapter defaults to null when it is omitted.
 */
constructor(
  val objectCommand: ObjectCommand,
  val responseAdapter: StructAdapter<RESPONSE>? = null,
) : Batchable<RESPONSE>
