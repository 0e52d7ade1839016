/*
 * Provides Hilt singletons built once per app process: a Glide request manager, the interstitial
 * ad helper, a SharedPreferences file and one Editor on it.
 */
package com.syneno.slideshow.di

import android.content.Context
import android.content.SharedPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.syneno.slideshow.ads.AdmobInterstitialAds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Bound to the application context, so loads follow the app's lifetime rather than any
     * activity's.
     */
    @Provides
    @Singleton
    fun provideGlide(@ApplicationContext context: Context): RequestManager = Glide.with(context)

    // One shared instance: its loaded ad and loading flag serve every screen.
    @Provides
    @Singleton
    fun provideAdmobInterstitialAds(): AdmobInterstitialAds = AdmobInterstitialAds()

    /**
     * packageName plus _preferences is the file that PreferenceManager's default preferences use,
     * so both see the same values.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * Every injection site gets this one Editor, so values put by one caller are written by
     * whichever caller next calls apply or commit.
     */
    @Provides
    @Singleton
    fun provideEditor(sharedPreferences: SharedPreferences): SharedPreferences.Editor = sharedPreferences.edit()
}
