/*
 * Holds the optional settings of one interaction call and moves them across a parcel. The object
 * is mutable: reading starts from an empty instance and calls a setter for each field it finds, so
 * an absent field simply stays null. The creator returns the subclass even though it is typed as
 * zzaa, and the cast in InteractionContext.CREATOR relies on that. A round trip keeps a null value
 * null, because null values are not written.
 */
package com.google.android.gms.home.interaction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.home.zzbrq;
import com.google.android.gms.internal.home.zzbsi;
import com.google.android.gms.internal.home.zzbtr;

/**
 * The context of one interaction call. Parcel layout: 1 enabled, 2 label, 3 options as Timestamp
 * proto bytes; each is left out when null. The creator builds an InteractionContext.
 */
@SafeParcelable.Class(creator = "InteractionContextCreator")
public class zzaa extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaa> CREATOR = new Parcelable.Creator<zzaa>() {
        @Override
        public zzaa createFromParcel(Parcel in) {
            int end = SafeParcelReader.validateObjectHeader(in);
            // All three fields start null, so anything missing from the parcel stays null.
            InteractionContext context = new InteractionContext(null);
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        // readBoolean returns a primitive, which is boxed here, so a field 1 that
                        // is present never reads back as null.
                        context.setEnabled(SafeParcelReader.readBoolean(in, header));
                        break;
                    case 2:
                        context.setLabel(SafeParcelReader.createString(in, header));
                        break;
                    case 3:
                        // A zzbsi from rebuilding the options bytes surfaces as a
                        // RuntimeException, which ends the whole read.
                        try {
                            context.setOptions((zzbtr) zzbrq.zzaq(zzbtr.class).zzb(SafeParcelReader.createByteArray(in, header)));
                        } catch (zzbsi e) {
                            throw new RuntimeException(e);
                        }
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(in, header);
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return context;
        }

        @Override
        public zzaa[] newArray(int size) {
            return new zzaa[size];
        }
    };
    @Nullable
    @SafeParcelable.Field(getter = "getEnabled", id = 1)
    private Boolean enabled;
    @Nullable
    @SafeParcelable.Field(getter = "getLabel", id = 2)
    private String label;
    @Nullable
    @SafeParcelable.Field(getter = "getOptions", id = 3, type = "byte[]")
    private zzbtr options;

    /**
     * Package-private, so instances come from subclasses in this package, such as
     * InteractionContext.
     */
    zzaa() {
    }

    @Nullable
    public final Boolean getEnabled() {
        return enabled;
    }

    @Nullable
    public final String getLabel() {
        return label;
    }

    @Nullable
    public final zzbtr getOptions() {
        return options;
    }

    /**
     * The setters accept null, which clears the value so the next write leaves that field out.
     */
    public final void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
    }

    public final void setLabel(@Nullable String label) {
        this.label = label;
    }

    public final void setOptions(@Nullable zzbtr options) {
        this.options = options;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Guarded because writeBoolean takes a primitive, and unboxing a null Boolean would throw.
        if (enabled != null) {
            SafeParcelWriter.writeBoolean(out, 1, enabled);
        }
        SafeParcelWriter.writeString(out, 2, label, false);
        // The options are turned into bytes only when present. With a null array and writeNull
        // false, nothing is written for field 3.
        SafeParcelWriter.writeByteArray(out, 3, options == null ? null : options.zzac(), false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
