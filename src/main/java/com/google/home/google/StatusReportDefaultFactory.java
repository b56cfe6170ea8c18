/*
 * Returns a new CurrentStatusReport from its no-argument constructor on each invoke, via one
 * shared instance built at class initialization.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class StatusReportDefaultFactory implements Function0<StatusReportTrait.CurrentStatusReport> {

  static final StatusReportDefaultFactory instance;

  static {
    instance = new StatusReportDefaultFactory();
  }

  private StatusReportDefaultFactory() {}

  @Override
  public final StatusReportTrait.CurrentStatusReport invoke() {
    return new StatusReportTrait.CurrentStatusReport();
  }
}
