package com.google.home

import com.google.home.annotation.HomeExperimentalGenericApi

/**
 * A type marker which designates a type which we should be able to represent in the MatterDSL as
 * a bitmap.
 */
@HomeExperimentalGenericApi public interface BitmapDescriptor : EnumDescriptor
