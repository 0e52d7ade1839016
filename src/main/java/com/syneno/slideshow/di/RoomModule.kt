/*
 * Provides the Room database and its music DAO application-wide. The database is built once per
 * process from the application context, and each DAO request is read from that single instance.
 */
package com.syneno.slideshow.di

import android.content.Context
import androidx.room.Room
import com.syneno.slideshow.data.AppDatabase
import com.syneno.slideshow.data.dao.MusicDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RoomModule {

    // MusicViewModel calls the DAO from viewModelScope.launch on the main dispatcher.
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "slideshow.db")
            .allowMainThreadQueries()
            .build()

    /**
     * Unscoped, so every injection calls musicDao() again on the one singleton database.
     */
    @Provides
    fun provideMusicDao(db: AppDatabase): MusicDao = db.musicDao()
}
