/*
 * Holds one camera event's details as fixed values, storing the object id as the string taken from
 * the given Id; start and end times may be null.
 */
package com.google.android.gms.internal.home

import com.google.home.BasicCameraEventDetails
import com.google.home.Id
import java.time.Instant

internal class CameraEventDetailsImpl(
  sessionId: String,
  entityObjectId: Id,
  startTime: Instant?,
  endTime: Instant?,
  override val previewUrl: String,
  override val thumbnailUrl: String,
) : BasicCameraEventDetails {

  override val sessionId: String = sessionId

  override val entityObjectId: String = entityObjectId.id

  override val startTime: Instant? = startTime

  override val endTime: Instant? = endTime
}
