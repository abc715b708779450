/*
 * Lists installed non-system apps that request any of a fixed set of sensitive permissions, scored
 * by how many they request. runAudit sets the loading flag, scans packages on a single worker
 * thread, then posts the sorted list and clears the flag. Calls made while an audit runs are
 * queued and run one after another.
 */
package com.bratavio.scamdigitalsafety.ui.audit;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bratavio.scamdigitalsafety.ui.audit.model.AppAuditModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AuditViewModel extends AndroidViewModel {
    private final MutableLiveData<List<AppAuditModel>> auditedApps = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Compared by full permission name, exact match only.
     */
    private final List<String> HIGH_RISK_PERMISSIONS = Arrays.asList(
            "android.permission.READ_SMS",
            "android.permission.RECEIVE_SMS",
            "android.permission.READ_CALL_LOG",
            "android.permission.PROCESS_OUTGOING_CALLS",
            "android.permission.READ_CONTACTS",
            "android.permission.RECORD_AUDIO",
            "android.permission.CAMERA",
            "android.permission.ACCESS_FINE_LOCATION"
    );

    public AuditViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<AppAuditModel>> getAuditedApps() { return auditedApps; }
    public LiveData<Boolean> getIsLoading() { return isLoading; }

    @Override
    protected void onCleared() {
        // Lets a running audit finish, then ends the worker thread.
        executor.shutdown();
    }

    public void runAudit() {
        // Uses setValue, so runAudit must be called on the main thread; the worker thread later
        // uses postValue.
        isLoading.setValue(true);
        executor.execute(() -> {
            PackageManager pm = getApplication().getPackageManager();
            List<AppAuditModel> results = new ArrayList<>();
            List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);

            for (PackageInfo pkg : packages) {
                // Apps with the system flag are skipped entirely.
                if ((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;

                List<String> foundDangerous = new ArrayList<>();
                int score = 0;

                // requestedPermissions is null when an app requests no permissions.
                if (pkg.requestedPermissions != null) {
                    for (String perm : pkg.requestedPermissions) {
                        if (HIGH_RISK_PERMISSIONS.contains(perm)) {
                            foundDangerous.add(perm.replace("android.permission.", ""));
                            // Each match adds 15: one or two permissions give 15 or 30 (Moderate),
                            // three or more give 45 or above (High Risk); all eight give 120,
                            // capped to 100.
                            score += 15;
                        }
                    }
                }

                // Apps with no listed permission are left out of the results.
                if (!foundDangerous.isEmpty()) {
                    String level = "Safe";
                    if (score >= 45) level = "High Risk";
                    else if (score >= 15) level = "Moderate";

                    results.add(new AppAuditModel(
                            pm.getApplicationLabel(pkg.applicationInfo).toString(),
                            pkg.packageName,
                            pm.getApplicationIcon(pkg.applicationInfo),
                            foundDangerous,
                            Math.min(score, 100),
                            level
                    ));
                }
            }

            // Sorted by score, highest first.
            Collections.sort(results, (a, b) -> Integer.compare(b.riskScore, a.riskScore));
            auditedApps.postValue(results);
            isLoading.postValue(false);
        });
    }
}
