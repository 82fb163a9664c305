package app.work;

import androidx.work.h_2;

/**
 * Receives notices about work items identified by workId.
 */
public interface WorkCallback {
    void onWorkStopped(String workId);
    void onWorkUpdated(String workId, h_2 workInfo);
}
