package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class SecurityIncidentDetailDefaultFactory implements Function0<AdvancedPerceptionDetectionTrait.SecurityIncidentDetail> {

  static final SecurityIncidentDetailDefaultFactory instance;

  static {
    instance = new SecurityIncidentDetailDefaultFactory();
  }

  private SecurityIncidentDetailDefaultFactory() {}

  @Override
  public final AdvancedPerceptionDetectionTrait.SecurityIncidentDetail invoke() {
    // Mask 3 (binary 11) gives both arguments their declared defaults, so the two nulls are
    // ignored.
    return new AdvancedPerceptionDetectionTrait.SecurityIncidentDetail();
  }
}
