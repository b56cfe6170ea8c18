package com.google.home

import com.google.home.annotation.HomeExperimentalApi

/** Marker interface for items that can be filtered against. */
@HomeExperimentalApi public interface SearchableItem
