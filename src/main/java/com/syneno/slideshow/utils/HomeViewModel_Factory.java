/*
 * Dagger factory that builds a HomeViewModel; get() asks the Context provider for a Context on
 * each call and passes it to newInstance.
 */
package com.syneno.slideshow.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Context> contextProvider;

  public HomeViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Context> contextProvider) {
    return new HomeViewModel_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context, so no provider is involved.
   */
  public static HomeViewModel newInstance(Context context) {
    return new HomeViewModel(context);
  }
}
