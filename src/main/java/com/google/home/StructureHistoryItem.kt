package com.google.home

import com.google.home.annotation.HomeExperimentalApi

/** Represents a change in the states of Structure objects. */
@HomeExperimentalApi public interface StructureHistoryItem : HistoryItem
