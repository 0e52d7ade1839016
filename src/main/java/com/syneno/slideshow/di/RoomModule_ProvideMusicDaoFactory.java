/*
 * Supplies the MusicDao to Dagger. get() takes an AppDatabase from the stored provider and asks
 * RoomModule.INSTANCE for the DAO, and rejects a null DAO.
 */
package com.syneno.slideshow.di;

import com.syneno.slideshow.data.AppDatabase;
import com.syneno.slideshow.data.dao.MusicDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideMusicDaoFactory implements Factory<MusicDao> {
  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvideMusicDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MusicDao get() {
    // The database is requested on every call, so whatever scoping the AppDatabase provider
    // applies decides whether the same database is reused.
    return provideMusicDao(dbProvider.get());
  }

  public static RoomModule_ProvideMusicDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvideMusicDaoFactory(dbProvider);
  }

  // Callers holding an AppDatabase can use this static entry without a provider; a null DAO from
  // the module throws rather than being returned.
  public static MusicDao provideMusicDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideMusicDao(db));
  }
}
