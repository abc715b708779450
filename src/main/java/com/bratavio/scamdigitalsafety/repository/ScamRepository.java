/*
 * Sits between callers and the Room DAO: reads come back as one LiveData list, and insert, delete
 * and deleteAll are queued on a single static executor. The DAO comes from
 * ScamDatabase.getDatabase on construction.
 */
package com.bratavio.scamdigitalsafety.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.bratavio.scamdigitalsafety.db.ScamDao;
import com.bratavio.scamdigitalsafety.db.ScamDatabase;
import com.bratavio.scamdigitalsafety.db.ScamEntity;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Writes run on one background thread, shared by every repository, in the order they are made, and
 * return before the database changes.
 */
public class ScamRepository {
    private final ScamDao scamDao;
    /**
     * Obtained once in the constructor; every caller of getAllScams gets this same LiveData
     * instance.
     */
    private final LiveData<List<ScamEntity>> allScams;
    private static final ExecutorService executorService = Executors.newSingleThreadExecutor();

    public ScamRepository(Application application) {
        ScamDatabase db = ScamDatabase.getDatabase(application);
        scamDao = db.scamDao();
        allScams = scamDao.getAllScams();
    }

    public LiveData<List<ScamEntity>> getAllScams() {
        return allScams;
    }

    public void insert(ScamEntity scam) {
        executorService.execute(() -> scamDao.insert(scam));
    }

    public void delete(ScamEntity scam) {
        executorService.execute(() -> scamDao.delete(scam));
    }

    public void deleteAll() {
        executorService.execute(scamDao::deleteAll);
    }
}
