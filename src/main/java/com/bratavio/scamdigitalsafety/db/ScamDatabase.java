/*
 * Room database for the scam_history table of ScamEntity rows, reached through one lazily built,
 * process-wide instance and its ScamDao.
 */
package com.bratavio.scamdigitalsafety.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {ScamEntity.class}, version = 1, exportSchema = false)
public abstract class ScamDatabase extends RoomDatabase {
    // volatile lets a thread that skips the lock see a fully built instance. AppTest also resets
    // this field by name through reflection.
    private static volatile ScamDatabase INSTANCE;

    public abstract ScamDao scamDao();

    /**
     * One database for the whole app, built on the first call.
     */
    public static ScamDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (ScamDatabase.class) {
                // Checked again inside the lock, so two threads that both saw null build only one
                // database.
                if (INSTANCE == null) {
                    // The application context keeps the database from holding on to an Activity.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), ScamDatabase.class, "scam_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
