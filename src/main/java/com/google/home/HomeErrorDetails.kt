package com.google.home

/** Marker for the domain-specific details attached to a [BaseHomeError]. */
public interface HomeErrorDetails
