/*
 * A message with two lists, zzb and zzd. Both start from zzbrq.zzaz() in the constructor and are
 * read through zza and zzb. zzf and zzg fill one list each by the same steps: if the list's zza()
 * is false, the list is first replaced by zzbrq.zzaA(list), then zzbps.zzae receives the values
 * and the list. zzd and zzh return the shared default instance, and zzc hands out builders.
 */
package com.google.android.gms.internal.home;

import java.util.List;

public final class ObjectCleanupNotificationProto extends zzbrq implements zzbsw {

  private static final ObjectCleanupNotificationProto zze;

  static {
    zzbrq.zzas(ObjectCleanupNotificationProto.class, (zze = new ObjectCleanupNotificationProto()));
  }

  private ObjectCleanupNotificationProto() {
    this.zzb = zzbrq.zzaz();
    this.zzd = zzbrq.zzaz();
  }

  public static ObjectCleanupNotificationProtoBuilder zzc() {
    return (ObjectCleanupNotificationProtoBuilder) zze.zzam();
  }

  public static ObjectCleanupNotificationProto zzd() {
    return zze;
  }

  public static ObjectCleanupNotificationProto zzh() {
    return zze;
  }

  public final List zza() {
    return zzb;
  }

  public final List zzb() {
    return zzd;
  }

  private zzbsc zzb;

  private zzbsc zzd;

  @Override
  public final Object zze(int method, Object obj, Object obj2) {
    switch (method - 1) {
      case 2:
        return zzbrq.zzat(zze,"",new Object[]{"", "", zzbmo.class});
      case 3:
        return new ObjectCleanupNotificationProto();
      case 4:
        return new ObjectCleanupNotificationProtoBuilder(null);
      case 5:
        return zze;
      default:
        return null;
    }
  }

  public final void zzf(Iterable values) {
    zzbsc list = this.zzb;
    if (!list.zza()) {
      this.zzb = zzbrq.zzaA(list);
    }
    // This reads the field again rather than the local, so the values reach the replacement list
    // when one was made.
    zzbps.zzae(values, this.zzb);
  }

  public final void zzg(Iterable values) {
    zzbsc list = this.zzd;
    if (!list.zza()) {
      this.zzd = zzbrq.zzaA(list);
    }
    zzbps.zzae(values, this.zzd);
  }
}
