/*
 * Fills one SendCommandsLargeParams, created empty through its byte-array constructor, by
 * forwarding each setter and returning the builder for chaining. build returns that same instance,
 * so using the builder after build changes objects already handed out. Set callback and request
 * before parceling.
 */
package com.google.android.gms.home.interaction;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.home.zzaf;
import com.google.android.gms.internal.home.SendCommandsRequestProto;

public final class SendCommandsLargeParamsBuilder {
  private final SendCommandsLargeParams params = new SendCommandsLargeParams(null);
  
  public final SendCommandsLargeParams build() {
    return this.params;
  }
  
  public final SendCommandsLargeParamsBuilder setCallback(zzaf paramCallback) {
    this.params.setCallback(paramCallback);
    return this;
  }
  
  public final SendCommandsLargeParamsBuilder setContext(@Nullable InteractionContext paramInteractionContext) {
    this.params.setContext(paramInteractionContext);
    return this;
  }
  
  public final SendCommandsLargeParamsBuilder setRequest(SendCommandsRequestProto paramzzbyh) {
    this.params.setRequest(paramzzbyh);
    return this;
  }
}
