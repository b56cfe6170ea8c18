/*
 * Collects the four values of a HeadlessCommissioningResult through chained setters and builds it
 * once the three required ones are present. The descriptor, device name and device-ID list reject
 * null when they are set and are checked again in build, while the room may stay null.
 */
package com.google.android.gms.home.matter.commissioning;

import com.google.android.gms.home.matter.common.DeviceDescriptor;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class zzc implements HeadlessCommissioningResult.Builder {
   @Nullable private DeviceDescriptor zza;
   @Nullable private String zzc;
   @Nullable private List<String> zzd;
   /**
    * This is the only optional value, and setRoom(null) clears a room set earlier.
    */
   @Nullable private Room zzb;

   public zzc() {}

   @Override
   public final HeadlessCommissioningResult.Builder setCommissionedDeviceDescriptor(
         @NotNull DeviceDescriptor commissionedDeviceDescriptor) {
      if (commissionedDeviceDescriptor == null) {
         throw new NullPointerException("Null commissionedDeviceDescriptor");
      }
      this.zza = commissionedDeviceDescriptor;
      return this;
   }

   @Override
   public final HeadlessCommissioningResult.Builder setDeviceName(@NotNull String deviceName) {
      if (deviceName == null) {
         throw new NullPointerException("Null deviceName");
      }
      this.zzc = deviceName;
      return this;
   }

   @Override
   public final HeadlessCommissioningResult.Builder setRoom(@Nullable Room room) {
      this.zzb = room;
      return this;
   }

   @Override
   public final HeadlessCommissioningResult.Builder setDeviceIds(@NotNull List<String> deviceIds) {
      if (deviceIds == null) {
         throw new NullPointerException("Null deviceIds");
      }
      // The given list reference is stored as it is, and no copy is made here.
      this.zzd = deviceIds;
      return this;
   }

   @Override
   public final HeadlessCommissioningResult build() {
      // Unset required fields are named in a fixed order. For example, with only the descriptor
      // set, the message is "Missing required properties: deviceName deviceIds", because each
      // append starts with its own space.
      if (this.zza == null
            || this.zzc == null
            || this.zzd == null) {
         StringBuilder sb = new StringBuilder();
         if (this.zza == null) {
            sb.append(" commissionedDeviceDescriptor");
         }
         if (this.zzc == null) {
            sb.append(" deviceName");
         }
         if (this.zzd == null) {
            sb.append(" deviceIds");
         }
         throw new IllegalStateException("Missing required properties:" + sb);
      }
      // Arguments go in the constructor order descriptor, room, name, IDs, which differs from the
      // field letters. The builder is not reset, so a second build call repeats the same values.
      return new HeadlessCommissioningResult(
            this.zza, this.zzb, this.zzc, this.zzd);
   }
}
