/*
 * Hands out eligibility clients by wrapping the given Context or Activity in a new
 * HomeCapabilitiesApi, exposed as static methods for Java callers.
 */
package com.google.android.gms.home.capabilities

import android.app.Activity
import android.content.Context

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.android.gms.home.internal.HomeCapabilitiesApi

import kotlin.jvm.JvmStatic

/** Entry point for obtaining eligibility clients. */
@ShowFirstParty
object Capabilities {

  /**
   * Overload for callers holding only a Context.
   */
  @JvmStatic
  fun getEligibilityClient(context: Context): EligibilityClient =
    HomeCapabilitiesApi(context)

  /**
   * Overload that passes an Activity to the client instead.
   */
  @JvmStatic
  fun getEligibilityClient(activity: Activity): EligibilityClient =
    HomeCapabilitiesApi(activity)
}
