/*
 * Callbacks keyed by a work id string: one when that work stops, and one that passes a new
 * ForegroundInfo.
 */
package app.work;

import androidx.work.ForegroundInfo;

public interface WorkCallback {
    void onWorkStopped(String workId);
    void onWorkUpdated(String workId, ForegroundInfo workInfo);
}
