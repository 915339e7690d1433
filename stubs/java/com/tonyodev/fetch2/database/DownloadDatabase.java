// Stand-in for Fetch2 (com.tonyodev.fetch2.database.DownloadDatabase): the Room database holding the
// "requests" table; the app builds its DAO on it.
package com.tonyodev.fetch2.database;

import androidx.room.RoomDatabase;

public abstract class DownloadDatabase extends RoomDatabase {
}
