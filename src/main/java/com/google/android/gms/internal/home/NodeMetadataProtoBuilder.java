/*
 * Chained setter for NodeMetadataProto. zza calls zzB and forwards to zzd, where null is refused.
 * The public constructor starts from the default instance.
 */
package com.google.android.gms.internal.home;

public final class NodeMetadataProtoBuilder extends zzbrk implements zzbsw {

  // Never called; builders are created through the byte[] constructor.
  private NodeMetadataProtoBuilder() {
    super(null);
    throw null;
  }

  public final NodeMetadataProtoBuilder zza(zzbql value) {
    zzB();
    ((NodeMetadataProto) this.zza).zzd(value);
    return this;
  }

  public NodeMetadataProtoBuilder(byte[] unused) {
    super(NodeMetadataProto.zzf());
  }
}
