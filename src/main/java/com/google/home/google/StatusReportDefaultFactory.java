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
    // Mask 15 (binary 1111) makes all four arguments, including false and 0L, take their declared
    // defaults instead of these values.
    return new StatusReportTrait.CurrentStatusReport();
  }
}
