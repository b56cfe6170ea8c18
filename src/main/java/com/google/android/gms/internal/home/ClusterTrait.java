package com.google.android.gms.internal.home;

import com.google.home.TraitFactory;
import com.google.home.matter.MatterTrait;

import org.jetbrains.annotations.NotNull;

/**
 * Matter trait interface that also exposes DescriptorStruct's fields. Every implementation reports
 * the one shared MatterTraitFactoryImpl as its factory unless it overrides getFactory.
 */
public interface ClusterTrait extends MatterTrait, DescriptorStruct {
    @NotNull
    public static final MatterTraitFactoryImpl traitFactory = MatterTraitFactoryImpl.instance;

    @Override
    @NotNull
    default TraitFactory<ClusterTrait> getFactory() {
        return traitFactory;
    }
}
