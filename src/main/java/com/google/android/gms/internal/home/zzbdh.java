/*
 * Builds zzbdi constant values, starting from its default instance. Each setter calls zzB() first,
 * then sets one case of the message's single value and returns this for chaining; setting another
 * case replaces the former one, so the last call wins. Object setters pass through the message's
 * requireNonNull, so null throws NullPointerException.
 */
package com.google.android.gms.internal.home;

public final class zzbdh extends zzbrk<zzbdi, zzbdh> implements zzbsw {
    zzbdh() {
        super(zzbdi.zzdi());
    }

    /**
     * Case 1; e.g. zza(5).zzg("x") leaves case 7 holding "x", and the built value's zza() then
     * returns 0.
     */
    public final zzbdh zza(int value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzbdh zzb(long value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final zzbdh zzc(int value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

    public final zzbdh zzd(long value) {
        zzB();
        zza.zzs4(value);
        return this;
    }

    public final zzbdh zze(float value) {
        zzB();
        zza.zzs5(value);
        return this;
    }

    public final zzbdh zzf(double value) {
        zzB();
        zza.zzs6(value);
        return this;
    }

    public final zzbdh zzg(String value) {
        zzB();
        zza.zzs7(value);
        return this;
    }

    public final zzbdh zzh(boolean value) {
        zzB();
        zza.zzs8(value);
        return this;
    }

    /**
     * Stores the bytes of value under case 9, so a read gives a new zzbql over them.
     */
    public final zzbdh zzi(zzbql value) {
        zzB();
        zza.zzs9(value);
        return this;
    }

    public final zzbdh zzj(EnumValueProto value) {
        zzB();
        zza.zzs10(value);
        return this;
    }

    public final zzbdh zzk(ValueListProto value) {
        zzB();
        zza.zzs11(value);
        return this;
    }

    public final zzbdh zzl(ValueMapProto value) {
        zzB();
        zza.zzs12(value);
        return this;
    }

    public final zzbdh zzm(zzazg value) {
        zzB();
        zza.zzs13(value);
        return this;
    }

    public final zzbdh zzn(TimeOfDayProto value) {
        zzB();
        zza.zzs15(value);
        return this;
    }

    public final zzbdh zzo(DateProto value) {
        zzB();
        zza.zzs16(value);
        return this;
    }

    /**
     * Stores the enum's number under case 17; reading back maps it to the enum, or UNRECOGNIZED
     * for an unknown number.
     */
    public final zzbdh zzp(MonthProto value) {
        zzB();
        zza.zzs17(value);
        return this;
    }

    public final zzbdh zzq(DayOfWeekProto value) {
        zzB();
        zza.zzs18(value);
        return this;
    }

    public final zzbdh zzr(SolarTimeProto value) {
        zzB();
        zza.zzs19(value);
        return this;
    }

    public final zzbdh zzs(zzbqx value) {
        zzB();
        zza.zzs20(value);
        return this;
    }

    public final zzbdh zzt(EntityProto value) {
        zzB();
        zza.zzs21(value);
        return this;
    }

    public final zzbdh zzu(String value) {
        zzB();
        zza.zzs22(value);
        return this;
    }

    /**
     * Stores the number of the zzawe value under case 23, so only its presence is read back.
     */
    public final zzbdh zzv(zzawe value) {
        zzB();
        zza.zzs23(value);
        return this;
    }

}
