package com.google.home

import com.google.home.annotation.HomeExperimentalGenericApi

/** Marker for the runtime description of a type: a struct, an enum or a bitmap. */
@HomeExperimentalGenericApi public interface Descriptor

/** The descriptor of a field whose type needs no description. */
@HomeExperimentalGenericApi public object NoOpDescriptor : Descriptor
