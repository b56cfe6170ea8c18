/*
 * Builder for TimeOfDayProto. zza to zzd set the four int fields in order through the message's
 * package-private zzs1 to zzs4, each after zzB(), and return this.
 */
package com.google.android.gms.internal.home;

public final class TimeOfDayProtoBuilder extends zzbrk<TimeOfDayProto, TimeOfDayProtoBuilder> implements zzbsw {
    TimeOfDayProtoBuilder() {
        // Starts from the default message exposed by TimeOfDayProto.zzdi().
        super(TimeOfDayProto.zzdi());
    }

    public final TimeOfDayProtoBuilder zza(int value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final TimeOfDayProtoBuilder zzb(int value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final TimeOfDayProtoBuilder zzc(int value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

    public final TimeOfDayProtoBuilder zzd(int value) {
        zzB();
        zza.zzs4(value);
        return this;
    }

}
