package com.bratavio.scamdigitalsafety.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved check in the history: what was checked, its verdict and when.
 */
@Entity(tableName = "scam_history")
public class ScamEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String type;
    public String value;
    public String riskLevel;
    public String reason;
    public long timestamp;

    public ScamEntity(String type, String value, String riskLevel, String reason, long timestamp) {
        this.type = type;
        this.value = value;
        this.riskLevel = riskLevel;
        this.reason = reason;
        this.timestamp = timestamp;
    }
}
