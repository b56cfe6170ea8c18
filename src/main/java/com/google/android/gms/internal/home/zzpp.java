package com.google.android.gms.internal.home;

// The builder of zzqm.
public final class zzpp extends zzbrk<zzqm, zzpp> implements zzbsw {
    zzpp() {
        super(zzqm.zzd);
    }

        public final zzpp zza(String value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final zzpp zzb(String value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }

        public final zzpp zzc(String value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }

        public final zzpp zzd(zzrs value) {
            zzB();
            zza.zzf3 = value;
            return this;
        }

        public final zzpp zze(zzrs value) {
            zzB();
            zza.zzf4 = value;
            return this;
        }

        public final zzpp zzf(String value) {
            zzB();
            zza.zzf5 = value;
            return this;
        }

        public final zzpp zzg(String value) {
            zzB();
            zza.zzf6 = value;
            return this;
        }

        public final zzpp zzh(String value) {
            zzB();
            zza.zzf7 = value;
            return this;
        }

        public final zzpp zzi(zzqv value) {
            zzB();
            zza.zzf8 = value;
            return this;
        }
        public final zzpp zzj(zzpm value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 1;
            return this;
        }

        public final zzpp zzk(zzpo value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 2;
            return this;
        }

        public final zzpp zzl(zzpr value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 3;
            return this;
        }

        public final zzpp zzm(zzpt value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 4;
            return this;
        }

        public final zzpp zzn(zzpv value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 5;
            return this;
        }

        public final zzpp zzo(zzpx value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 6;
            return this;
        }

        public final zzpp zzp(zzpz value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 7;
            return this;
        }

        public final zzpp zzq(zzqb value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 8;
            return this;
        }

        public final zzpp zzr(zzqd value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 9;
            return this;
        }

        public final zzpp zzs(zzqf value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 10;
            return this;
        }

        public final zzpp zzt(zzqh value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 11;
            return this;
        }

        public final zzpp zzu(zzqj value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 12;
            return this;
        }

        public final zzpp zzv(zzql value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 13;
            return this;
        }
}
