/*
 * Gives the UI the scam records from ScamRepository and passes insert, delete and deleteAll on to
 * it. It holds no state beyond the repository and that list.
 */
package com.bratavio.scamdigitalsafety.ui.database.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.bratavio.scamdigitalsafety.db.ScamEntity;
import com.bratavio.scamdigitalsafety.repository.ScamRepository;

import java.util.List;

public class ScamViewModel extends AndroidViewModel {
    private final ScamRepository repository;
    private final LiveData<List<ScamEntity>> allScams;

    public ScamViewModel(@NonNull Application application) {
        super(application);
        repository = new ScamRepository(application);
        // The LiveData is fetched once here, so every caller of getAllScams observes the same
        // instance for as long as the ViewModel lives.
        allScams = repository.getAllScams();
    }

    public LiveData<List<ScamEntity>> getAllScams() {
        return allScams;
    }

    public void insert(ScamEntity scam) {
        repository.insert(scam);
    }

    public void delete(ScamEntity scam) {
        repository.delete(scam);
    }

    public void deleteAll() {
        repository.deleteAll();
    }
}
