/*
 * Plain holder for a string, any object and a link to another zzcb.
 */
package com.google.android.gms.internal.home;

final class zzcb {
	String zza;
	zzcb zzc;
	Object zzb;

	public zzcb() {
	}
}
