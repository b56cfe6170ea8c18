/*
 * Wraps one SubscriptionUpdate for a trait callback and moves it across a parcel as its zzac()
 * bytes in field 1. The creator collects those bytes, rebuilds the update and returns a
 * TraitUpdate. That is why TraitUpdate.CREATOR can reuse this creator with a cast.
 */
package com.google.android.gms.home.interaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.home.SubscriptionUpdate;
import com.google.android.gms.internal.home.zzbrq;
import com.google.android.gms.internal.home.zzbsi;

/**
 * One subscription update for a trait callback. Parcel layout: 1 the SubscriptionUpdate proto
 * bytes.
 */
@SafeParcelable.Class(creator = "TraitUpdateCreator")
public class zzac extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzac> CREATOR = new Parcelable.Creator<zzac>() {
        @Override
        public zzac createFromParcel(Parcel in) {
            int end = SafeParcelReader.validateObjectHeader(in);
            // Stays null when field 1 is absent; a repeated field 1 keeps the last array.
            byte[] bytes = null;
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    bytes = SafeParcelReader.createByteArray(in, header);
                } else {
                    SafeParcelReader.skipUnknownField(in, header);
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            try {
                // An absent field 1 is rebuilt from an empty array rather than passed on as null,
                // so a successful read always sets the update. A rebuild failure surfaces as a
                // RuntimeException.
                return new TraitUpdate((SubscriptionUpdate) zzbrq.zzaq(SubscriptionUpdate.class).zzb(bytes == null ? new byte[0] : bytes));
            } catch (zzbsi e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public zzac[] newArray(int size) {
            return new zzac[size];
        }
    };
    @SafeParcelable.Field(getter = "zza", id = 1, type = "byte[]")
    private final SubscriptionUpdate update;

    /**
     * Package-private; outside code builds one through TraitUpdate.
     */
    zzac(SubscriptionUpdate update) {
        this.update = update;
    }

    public final SubscriptionUpdate zza() {
        return update;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Written without a null check, unlike zzan, zzj and zzx, so the update must be set before
        // writing.
        SafeParcelWriter.writeByteArray(out, 1, update.zzac(), false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
