package com.google.nest.platform.mesh.interaction

import com.google.android.gms.internal.home.zzbpm

/** A log entry of the platform: its time in ms, the payload, its severity and its sequence number. */
public class zzj(
  public val timeMillis: Long,
  public val payload: zzbpm,
  public val severity: zzi,
  public val sequence: ULong,
)

public typealias zzi = LogSeverity
