package com.google.android.gms.internal.home

/** Represents the outcome of a decommission operation. */
abstract class DecommissionResult
