/*
 * Chained setters for LatLngProto: zza writes the double that zzc reads, and zzb the one zzf
 * reads, each after calling zzB().
 */
package com.google.android.gms.internal.home;

public final class LatLngProtoBuilder extends zzbrk implements zzbsw {
	private LatLngProtoBuilder() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public final LatLngProtoBuilder zza(double d) {
		zzB();
		((LatLngProto) zza).zzh(d);
		return this;
	}

	public final LatLngProtoBuilder zzb(double d) {
		zzB();
		((LatLngProto) zza).zzi(d);
		return this;
	}

	public LatLngProtoBuilder(byte[] unused) {
		super(LatLngProto.zzj());
	}
}
