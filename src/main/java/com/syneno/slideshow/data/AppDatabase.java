package com.syneno.slideshow.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.syneno.slideshow.data.dao.MusicDao;
import com.syneno.slideshow.models.music.Music;

/**
 * The app's Room database: one table, the favourite songs. RoomModule builds the single instance.
 */
@Database(entities = {Music.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
  public abstract MusicDao musicDao();
}
