/*
 * Supplies the three-argument builder that the Matter trait factory calls to make a
 * DescriptorTraitImpl from metadata, client and attributes.
 */
package com.google.android.gms.internal.home

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Also a function reference to the DescriptorTraitImpl constructor, with arity 3 to match invoke.
 */
internal object TraitImplConstructor :
    FunctionReferenceImpl(
        3,
        DescriptorTraitImpl::class.java,
        "<init>",
        "<init>(Lcom/google/home/Trait\$TraitMetadata;Lcom/google/home/matter/MatterTraitClient;Lcom/google/home/internal/impl/matter/DescriptorTrait\$Attributes;)V",
        0,
    ),
    Function3<Trait.TraitMetadata, MatterTraitClient, DescriptorStruct, Trait> {
    override operator fun invoke(
        metadata: Trait.TraitMetadata,
        client: MatterTraitClient,
        attributes: DescriptorStruct,
    ): Trait {
        return DescriptorTraitImpl(metadata, client, attributes)
    }
}
