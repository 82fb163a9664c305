/*
 * Dagger factory that supplies the time-since-boot Clock. Both get() and provideElapsedClock()
 * build a new clock through Clocks on each call. The single factory object lives in InstanceHolder
 * and is created when that holder class is first loaded.
 */
package app.clock;

import com.google.android.datatransport.runtime.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ElapsedClockProvider implements Factory<Clock> {
  public abstract static class InstanceHolder {
    public static final ElapsedClockProvider INSTANCE = new ElapsedClockProvider();

    public static ElapsedClockProvider getInstance() {
      return INSTANCE;
    }
  }

  public static ElapsedClockProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static Clock provideElapsedClock() {
    // checkNotNullFromProvides throws if Clocks returns null, so consumers always receive a
    // non-null Clock.
    return Preconditions.checkNotNullFromProvides(Clocks.elapsedRealtimeClock());
  }

  @Override
  public Clock get() {
    return provideElapsedClock();
  }
}
