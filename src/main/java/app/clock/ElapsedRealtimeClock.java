/*
 * Clock whose readings are milliseconds since boot, including deep sleep, so they don't jump when
 * the device date is changed.
 */
package app.clock;

import android.os.SystemClock;

import com.google.android.datatransport.runtime.time.Clock;

public class ElapsedRealtimeClock implements Clock {
  @Override
  public long getTime() {
    return SystemClock.elapsedRealtime();
  }
}
