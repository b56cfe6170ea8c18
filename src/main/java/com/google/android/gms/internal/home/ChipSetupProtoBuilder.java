/*
 * Fills a ChipSetupProto by writing directly into zza, the message this builder holds, and calls
 * zzB before each write. Each setter returns this so calls can be chained. The thirteen
 * device-type setters, zzj through zzv, share zzf9 and zzf10, so each one overwrites whatever type
 * was set before.
 */
package com.google.android.gms.internal.home;

// The builder of ChipSetupProto.
public final class ChipSetupProtoBuilder extends zzbrk<ChipSetupProto, ChipSetupProtoBuilder> implements zzbsw {
    /**
     * Starts from the shared default instance, ChipSetupProto.zzd.
     */
    ChipSetupProtoBuilder() {
        super(ChipSetupProto.zzd);
    }

        /**
         * Stores the value as given; no null check is made here, so a null is stored too.
         */
        public final ChipSetupProtoBuilder zza(String value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        public final ChipSetupProtoBuilder zzb(String value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }

        public final ChipSetupProtoBuilder zzc(String value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }

        /**
         * Sets zzf3; once it is non-null, ChipSetupProto.zzd() reports it as present.
         */
        public final ChipSetupProtoBuilder zzd(ResourceProto value) {
            zzB();
            zza.zzf3 = value;
            return this;
        }

        public final ChipSetupProtoBuilder zze(ResourceProto value) {
            zzB();
            zza.zzf4 = value;
            return this;
        }

        public final ChipSetupProtoBuilder zzf(String value) {
            zzB();
            zza.zzf5 = value;
            return this;
        }

        public final ChipSetupProtoBuilder zzg(String value) {
            zzB();
            zza.zzf6 = value;
            return this;
        }

        public final ChipSetupProtoBuilder zzh(String value) {
            zzB();
            zza.zzf7 = value;
            return this;
        }

        /**
         * Passing null clears presence, because zzl() only tests zzf8 against null.
         */
        public final ChipSetupProtoBuilder zzi(CustomInstructionsProto value) {
            zzB();
            zza.zzf8 = value;
            return this;
        }
        /**
         * Writes the message and its case number together. The two must stay in step because zzM
         * reads only zzf10. Case 1 marks blinds.
         */
        public final ChipSetupProtoBuilder zzj(BlindsDeviceTypeProto value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 1;
            return this;
        }

        /**
         * Case 2. For example, calling zzj and then zzk leaves zzf9 holding the bridge message and
         * zzM returning 2.
         */
        public final ChipSetupProtoBuilder zzk(BridgeDeviceTypeProto value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 2;
            return this;
        }

        public final ChipSetupProtoBuilder zzl(EntertainmentDeviceTypeProto value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 3;
            return this;
        }

        public final ChipSetupProtoBuilder zzm(HubDeviceTypeProto value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 4;
            return this;
        }

        /**
         * Case 5. The number is fixed for each setter, not taken from the argument, so a null
         * value still sets case 5.
         */
        public final ChipSetupProtoBuilder zzn(HvacDeviceTypeProto value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 5;
            return this;
        }

        public final ChipSetupProtoBuilder zzo(LightDeviceTypeProto value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 6;
            return this;
        }

        public final ChipSetupProtoBuilder zzp(LockDeviceTypeProto value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 7;
            return this;
        }

        public final ChipSetupProtoBuilder zzq(MiscDeviceTypeProto value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 8;
            return this;
        }

        public final ChipSetupProtoBuilder zzr(PlugDeviceTypeProto value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 9;
            return this;
        }

        public final ChipSetupProtoBuilder zzs(PumpDeviceTypeProto value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 10;
            return this;
        }

        public final ChipSetupProtoBuilder zzt(SensorDeviceTypeProto value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 11;
            return this;
        }

        public final ChipSetupProtoBuilder zzu(SwitchDeviceTypeProto value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 12;
            return this;
        }

        /**
         * Case 13 is the highest number set here; 14 is only what zzM reports when none of these
         * setters has run.
         */
        public final ChipSetupProtoBuilder zzv(ThermostatDeviceTypeProto value) {
            zzB();
            zza.zzf9 = value;
            zza.zzf10 = 13;
            return this;
        }
}
