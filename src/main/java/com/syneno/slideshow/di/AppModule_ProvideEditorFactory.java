package com.syneno.slideshow.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for AppModule.provideEditor, in the form Dagger generates for a module it compiles (the
 * Kotlin module is compiled before Dagger runs, so it is kept here as source like its siblings).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideEditorFactory implements Factory<SharedPreferences.Editor> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideEditorFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferences.Editor get() {
    return provideEditor(sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideEditorFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideEditorFactory(sharedPreferencesProvider);
  }

  public static SharedPreferences.Editor provideEditor(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEditor(sharedPreferences));
  }
}
