/*
 * Subclasses GmsClient without a working connection. The protected constructor hands a null
 * context, looper and settings with id 0 to the base class, and every override throws
 * NullPointerException instead of returning a value.
 */
package com.google.android.gms.home.internal

import android.os.IBinder
import android.os.IInterface
import com.google.android.gms.common.Feature
import com.google.android.gms.common.annotation.KeepForSdk
import com.google.android.gms.common.internal.GmsClient
import com.google.android.gms.common.internal.ShowFirstParty

/**
 * Any path that reads the descriptor, start action, features or APK version therefore ends in
 * NullPointerException.
 */
@KeepForSdk
@ShowFirstParty
class HubActivationClientImpl protected constructor() : GmsClient<IInterface?>(null, null, 0, null) {
  public override fun getMinApkVersion(): Int {
    throw NullPointerException()
  }

  public override fun getUseDynamicLookup(): Boolean {
    throw NullPointerException()
  }

  public override fun usesClientTelemetry(): Boolean {
    throw NullPointerException()
  }

  public override fun getServiceDescriptor(): String {
    throw NullPointerException()
  }

  public override fun getStartServiceAction(): String {
    throw NullPointerException()
  }

  public override fun createServiceInterface(iBinder: IBinder): IInterface? {
    throw NullPointerException()
  }

  override fun getApiFeatures(): Array<Feature> {
    throw NullPointerException()
  }

}
