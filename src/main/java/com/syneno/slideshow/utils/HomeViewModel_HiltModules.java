package com.syneno.slideshow.utils;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule provides. Renaming or moving HomeViewModel means
     * updating both strings together.
     */
    @Binds
    @IntoMap
    @StringKey("com.syneno.slideshow.utils.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to a string set, as a second record of the key.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.syneno.slideshow.utils.HomeViewModel";
    }
  }
}
