package com.google.android.gms.internal.home;

import com.google.home.BitmapDescriptor;
import com.google.home.matter.serialization.Bitmap;
import com.google.home.matter.serialization.BitmapAdapter;
import com.google.home.matter.serialization.ClusterBitmap;
import com.google.home.matter.serialization.ClusterId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Feature bitmap of the Descriptor cluster (id 29) with a single flag, tagList. Equality and
 * hashing depend only on that flag. Conversion to a raw long goes through the shared
 * FeatureMapBitmapAdapter. The adapter and the FeatureDescriptor are static, created once, and
 * shared by every instance.
 */
public final class FeatureBitmap extends ClusterBitmap {

    @NotNull
    private static final BitmapAdapter<FeatureBitmap, Bitmap> adapter = new FeatureMapBitmapAdapter();

    @NotNull
    private static final BitmapDescriptor featureDescriptor = new FeatureDescriptor();
    private final boolean tagList;

    public FeatureBitmap() {
        this(false);
    }

    @NotNull
    public static final BitmapAdapter<FeatureBitmap, Bitmap> getAdapter() {
        return adapter;
    }

    @NotNull
    public static final BitmapDescriptor getFeatureDescriptor() {
        return featureDescriptor;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            // Equal only to another FeatureBitmap with the same tagList, which keeps it consistent
            // with hashCode below; the class is final, so no subclass can break symmetry.
            return (obj instanceof FeatureBitmap) && this.tagList == ((FeatureBitmap) obj).getTagList();
        }
        return true;
    }

    public final boolean getTagList() {
        return this.tagList;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.tagList);
    }

    /**
     * The adapter first turns this object into a Bitmap, and Bitmap.Companion then yields the raw
     * long. Which bit tagList sets is decided by FeatureMapBitmapAdapter.
     */
    @Override
    public final long toRaw_s_VKNKU() {
        return Bitmap.Companion.toRaw_I7RO_PI((Bitmap) adapter.toRaw(this));
    }

    @Override
    @NotNull
    public final String toString() {
        boolean z = this.tagList;
        return "Feature(tagList=" + z + ')';
    }

    public FeatureBitmap(boolean z) {
        // Builds a new ClusterId for cluster 29 on each construction, only to take its trait id.
        // "Feature" is the name passed to the superclass.
        super(new ClusterId(29, null, null, 6, null).getTraitId(), "Feature");
        this.tagList = z;
    }
}
