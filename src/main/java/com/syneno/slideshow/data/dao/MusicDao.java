package com.syneno.slideshow.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syneno.slideshow.models.music.Music;

import java.util.List;

/**
 * Favourite songs, as MusicViewModel reads and writes them. Adding a song twice keeps one row.
 */
@Dao
public interface MusicDao {
  @Query("SELECT * FROM Music")
  List<Music> getMusic();

  /** Returns the row id, which Room picks when the song's id is 0. */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  long addMusic(Music music);

  @Delete
  void removeMusic(Music music);
}
