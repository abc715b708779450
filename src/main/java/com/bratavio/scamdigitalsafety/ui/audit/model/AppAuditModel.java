/*
 * Holds one audited app's data as public mutable fields, each set once by the constructor and read
 * by AuditAdapter.
 */
package com.bratavio.scamdigitalsafety.ui.audit.model;

import android.graphics.drawable.Drawable;

import java.util.List;

public class AppAuditModel {
    public String appName;
    public String packageName;
    public Drawable icon;
    public List<String> dangerousPermissions;
    public int riskScore;
    /**
     * AuditAdapter matches this exactly against "High Risk" and "Moderate" to pick a color.
     */
    public String riskLevel;

    public AppAuditModel(String appName, String packageName, Drawable icon, List<String> dangerousPermissions, int riskScore, String riskLevel) {
        this.appName = appName;
        this.packageName = packageName;
        this.icon = icon;
        this.dangerousPermissions = dangerousPermissions;
        this.riskScore = riskScore;
        this.riskLevel = riskLevel;
    }
}
