/*
 * Supplies a fresh SecurityIncidentDetail on every invoke through a single instance built by the
 * static initializer, so callers share the factory but never the returned object, and no state
 * carries between calls.
 */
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
    // Every field takes its declared default.
    return new AdvancedPerceptionDetectionTrait.SecurityIncidentDetail();
  }
}
