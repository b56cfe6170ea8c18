/*
 * A message holding one zzbql value, zzb. The constructor sets it to zzbql.zza, and zzd replaces
 * it, refusing null. The default instance is created and registered in one static statement. zzc
 * and zzf both return that instance, and zzb hands out builders from it through zzam.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class NodeMetadataProto extends zzbrq implements zzbsw {

  private static final NodeMetadataProto zzd;

  static {
    zzbrq.zzas(NodeMetadataProto.class, (zzd = new NodeMetadataProto()));
  }

  private NodeMetadataProto() {
    zzb = zzbql.zza;
  }

  public static NodeMetadataProtoBuilder zzb() {
    return (NodeMetadataProtoBuilder) zzd.zzam();
  }

  public static NodeMetadataProto zzc() {
    return zzd;
  }

  public static NodeMetadataProto zzf() {
    return zzd;
  }

  public final zzbql zza() {
    return zzb;
  }

  public final void zzd(zzbql val) {
    Objects.requireNonNull(val);
    this.zzb = val;
  }

  private zzbql zzb;

  @Override
  public final Object zze(int method, Object obj, Object obj2) {
    switch (method - 1) {
      case 2:
        return zzbrq.zzat(zzd, "", new Object[]{""});
      case 3:
        return new NodeMetadataProto();
      case 4:
        return new NodeMetadataProtoBuilder(null);
      case 5:
        return zzd;
      default:
        return null;
    }
  }
}
