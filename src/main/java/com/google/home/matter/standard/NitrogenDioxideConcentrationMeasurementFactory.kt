/*
 * Keeps a constructor reference to NitrogenDioxideConcentrationMeasurementImpl for creating
 * instances.
 */
package com.google.home.matter.standard

private val NitrogenDioxideConcentrationMeasurementImplFactory =
  ::NitrogenDioxideConcentrationMeasurementImpl
