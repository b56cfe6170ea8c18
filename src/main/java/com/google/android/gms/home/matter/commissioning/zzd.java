/*
 * Gathers a ShareDeviceRequest with chained setters. The commissioning window, device descriptor
 * and device name are required, and the room name and network location are optional. Required
 * setters throw on null at once, and build throws if any of the three was never set.
 */
package com.google.android.gms.home.matter.commissioning;

import androidx.annotation.Nullable;

import com.google.android.gms.home.matter.common.DeviceDescriptor;
import com.google.android.gms.home.matter.common.NetworkLocation;

final class zzd implements ShareDeviceRequest.Builder {
  private CommissioningWindow zza;
  private DeviceDescriptor zzb;
  private String zzc;
  private String zzd;
  private NetworkLocation zze;

  public zzd() {}

  @Override
  public final ShareDeviceRequest.Builder setCommissioningWindow(CommissioningWindow commissioningWindow) {
    if (commissioningWindow == null) {
      throw new NullPointerException("Null commissioningWindow");
    }
    this.zza = commissioningWindow;
    return this;
  }

  @Override
  public final ShareDeviceRequest.Builder setDeviceDescriptor(DeviceDescriptor deviceDescriptor) {
    if (deviceDescriptor == null) {
      throw new NullPointerException("Null deviceDescriptor");
    }
    this.zzb = deviceDescriptor;
    return this;
  }

  @Override
  public final ShareDeviceRequest.Builder setDeviceName(String deviceName) {
    if (deviceName == null) {
      throw new NullPointerException("Null deviceName");
    }
    this.zzc = deviceName;
    return this;
  }

  /**
   * Null is accepted here and clears any room name set earlier.
   */
  @Override
  public final ShareDeviceRequest.Builder setRoomName(@Nullable String roomName) {
    this.zzd = roomName;
    return this;
  }

  @Override
  public final ShareDeviceRequest.Builder setNetworkLocation(
      @Nullable NetworkLocation networkLocation) {
    // Null is accepted, so a request can be built with no network location at all.
    this.zze = networkLocation;
    return this;
  }

  @Override
  public final ShareDeviceRequest build() {
    // Missing names are listed in window, descriptor, name order. A builder with only the device
    // name set fails with "Missing required properties: commissioningWindow deviceDescriptor".
    if (this.zza == null
        || this.zzb == null
        || this.zzc == null) {
      StringBuilder sb = new StringBuilder();
      if (this.zza == null) {
        sb.append(" commissioningWindow");
      }
      if (this.zzb == null) {
        sb.append(" deviceDescriptor");
      }
      if (this.zzc == null) {
        sb.append(" deviceName");
      }
      throw new IllegalStateException("Missing required properties:" + sb);
    }
    // The argument order matches the one zzo uses when it rebuilds the same type from parcel field
    // ids 1 to 5.
    return new ShareDeviceRequest(
        this.zza,
        this.zzb,
        this.zzc,
        this.zzd,
        this.zze);
  }
}
