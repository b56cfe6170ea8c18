/*
 * Builder tied to zzbzz's default instance; only the byte-array constructor completes, and it
 * ignores its argument.
 */
package com.google.android.gms.internal.home;

public final class zzbzy
  extends zzbrk
  implements zzbsw
{
  private zzbzy() {
    super(null);
    throw null;
  }
  
  public zzbzy(byte[] unused) {
    super(zzbzz.zzc());
  }
}
