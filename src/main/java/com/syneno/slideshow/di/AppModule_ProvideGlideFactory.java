/*
 * Supplies a Glide RequestManager to Dagger. get() pulls a Context from the stored provider at
 * call time and passes it to AppModule.INSTANCE.provideGlide, which must not return null.
 */
package com.syneno.slideshow.di;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideGlideFactory implements Factory<RequestManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideGlideFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestManager get() {
    // Nothing is cached here, so each get() asks the provider for a Context and the module for a
    // RequestManager again.
    return provideGlide(contextProvider.get());
  }

  public static AppModule_ProvideGlideFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideGlideFactory(contextProvider);
  }

  // Callers that already hold a Context can use this static path and skip the provider; a null
  // result throws.
  public static RequestManager provideGlide(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGlide(context));
  }
}
