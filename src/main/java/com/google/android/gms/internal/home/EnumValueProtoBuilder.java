/*
 * Builds an EnumValueProto. zza sets the type name; zzc and zzb set the number or the value name.
 * Those two share one slot, so whichever is called last wins.
 */
package com.google.android.gms.internal.home;

public final class EnumValueProtoBuilder extends zzbrk<EnumValueProto, EnumValueProtoBuilder> implements zzbsw {
    EnumValueProtoBuilder() {
        super(EnumValueProto.zzdi());
    }

    public final EnumValueProtoBuilder zza(String value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    /**
     * After zzc(5) then zzb("x"), the message reads a number of 0 and the name "x".
     */
    public final EnumValueProtoBuilder zzc(long value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final EnumValueProtoBuilder zzb(String value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

}
