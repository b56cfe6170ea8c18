/*
 * Abstract one-argument function whose final zzb passes its argument straight to the subclass's
 * zza.
 */
package com.google.android.gms.internal.home;

public abstract class zzca
{
  public abstract Object zza(Object value);
  
  public final Object zzb(Object value)
  {
    return zza(value);
  }
}
