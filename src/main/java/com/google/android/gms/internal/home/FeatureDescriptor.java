package com.google.android.gms.internal.home;

import com.google.home.BitmapDescriptor;
import com.google.home.EnumEntry;
import com.google.home.FieldKt;

import java.util.Map;

import kotlin.ULong;

import org.jetbrains.annotations.NotNull;

/**
 * BitmapDescriptor named "Feature". Each instance builds its value map once, in the constructor,
 * from FeatureValues through FieldKt.toBitmapDescriptor, keyed by unsigned long bit values.
 */
public final class FeatureDescriptor implements BitmapDescriptor {

    @NotNull
    private final String name;

    @NotNull
    private final Map values;

    public FeatureDescriptor() {
        this.name = "Feature";
        this.values = FieldKt.toBitmapDescriptor(FeatureValues.getFeatureValues());
    }

    @Override // com.google.home.BitmapDescriptor
    @NotNull
    public final String getName() {
        return this.name;
    }

    @Override // com.google.home.BitmapDescriptor
    @NotNull
    public final Map<ULong, EnumEntry> getValues() {
        // Returns the stored map itself, so every caller sees the same map object.
        return this.values;
    }
}
