package com.bratavio.scamdigitalsafety.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ScamDao {
    @Insert
    void insert(ScamEntity scam);

    @Delete
    void delete(ScamEntity scam);

    @Query("DELETE FROM scam_history")
    void deleteAll();

    /**
     * Newest first; the LiveData updates on every change to the table.
     */
    @Query("SELECT * FROM scam_history ORDER BY timestamp DESC")
    LiveData<List<ScamEntity>> getAllScams();
}
