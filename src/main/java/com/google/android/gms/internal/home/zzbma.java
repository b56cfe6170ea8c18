/*
 * Message type with one string field, zzd, and a presence mask, zzb. The static block passes a
 * shared default instance to zzbrq.zzas when the class loads. zzb(byte[]) parses against that
 * default, and zzc gets a zzblz builder from its zzam. zze answers numbered requests from the base
 * class.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzbma extends zzbrq implements zzbsw {

  private static final zzbma zze;

  static {
    zzbrq.zzas(zzbma.class, (zze = new zzbma()));
  }

  private zzbma() {
    zzd = "";
  }

  public static zzbma zzb(byte[] data) throws zzbsi {
    return (zzbma) zzbrq.zzaD(zze, data);
  }

  public static zzblz zzc() {
    return (zzblz) zze.zzam();
  }

  public static zzbma zzf() {
    return zze;
  }

  public final String zza() {
    return zzd;
  }

  /**
   * A null argument throws before either field changes. Bit 0 of zzb is set on every call that
   * passes the check, whatever the string's value.
   */
  public final void zzd(String val) {
    Objects.requireNonNull(val);
    // Set bit field "0" to "true"
    zzb |= 1;
    this.zzd = val;
  }

  private int zzb;

  private String zzd;

  @Override
  public final Object zze(int method, Object obj, Object obj2) {
    switch (method - 1) {
      case 2:
        return zzbrq.zzat(zze, "", new Object[]{"", ""});
      case 3:
        return new zzbma();
      case 4:
        return new zzblz(null);
      case 5:
        return zze;
      default:
        return null;
    }
  }
}
