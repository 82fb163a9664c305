/*
 * Clock reading wall time in milliseconds since the Unix epoch; unlike the elapsed clock, its
 * readings can move backward or forward when the device time is set.
 */
package app.clock;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * Clock implementation backed by System.currentTimeMillis().
 */
public class SystemTimeClock implements Clock {
  @Override
  public long getTime() {
    return System.currentTimeMillis();
  }
}
