/*
 * Returns a new CurrentStatusReport on each invoke from one shared instance made at class
 * initialization, passing null, 0, false and null as its leading arguments.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class StatusReportDefaultFactoryAlt implements Function0<StatusReportTrait.CurrentStatusReport> {

  static final StatusReportDefaultFactoryAlt instance;

  static {
    instance = new StatusReportDefaultFactoryAlt();
  }

  private StatusReportDefaultFactoryAlt() {}

  @Override
  public final StatusReportTrait.CurrentStatusReport invoke() {
    return new StatusReportTrait.CurrentStatusReport(
        null, 0L, false, null, 15, null);
  }
}
