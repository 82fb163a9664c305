/*
 * Static factories that return a new Clock on every call, one reading wall time and one reading
 * time since boot.
 */
package app.clock;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * Utility class for creating Clock instances.
 */
public abstract class Clocks {
  public static Clock wallClock() {
    return new SystemTimeClock();
  }

  public static Clock elapsedRealtimeClock() {
    return new ElapsedRealtimeClock();
  }
}
