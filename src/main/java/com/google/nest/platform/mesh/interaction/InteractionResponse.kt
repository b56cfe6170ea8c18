package com.google.nest.platform.mesh.interaction

import com.google.android.gms.internal.home.zzbpm
import com.google.home.HomeError
import com.google.home.Id

/** The result of one command: the object it ran on, its response payload, or its error. */
public class InteractionResponse(
  public val objectId: Id,
  public val payload: zzbpm?,
  public val error: HomeError?,
) {
  public fun objectId(): Id = objectId

  public fun payload(): zzbpm? = payload

  public fun error(): HomeError? = error

  override fun toString(): String = "InteractionResponse(${objectId.id}, $payload, $error)"
}
