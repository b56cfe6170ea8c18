/*
 * Singleton function; each invoke returns a newly built CookTrait.FoodSynonym, never one shared
 * between callers.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CookFoodSynonymFactory implements Function0 {
    static final CookFoodSynonymFactory INSTANCE = new CookFoodSynonymFactory();

    private CookFoodSynonymFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CookTrait.FoodSynonym();
    }
}
