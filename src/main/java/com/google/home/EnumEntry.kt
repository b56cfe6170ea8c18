package com.google.home

import com.google.home.annotation.HomeExperimentalGenericApi

/**
 * An enum entry.
 */
@HomeExperimentalGenericApi
data class EnumEntry(val name: String)
