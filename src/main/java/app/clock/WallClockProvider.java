/*
 * Dagger factory supplying the wall-time Clock, which Clocks builds anew on each get(); the shared
 * factory object is held in InstanceHolder and reached through getInstance().
 */
package app.clock;

import com.google.android.datatransport.runtime.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WallClockProvider implements Factory<Clock> {
  public abstract static class InstanceHolder {
    public static final WallClockProvider INSTANCE = new WallClockProvider();

    public static WallClockProvider getInstance() {
      return INSTANCE;
    }
  }

  public static WallClockProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static Clock provideWallClock() {
    // Throws rather than handing a null Clock to the injected consumer.
    return Preconditions.checkNotNullFromProvides(Clocks.wallClock());
  }

  @Override
  public Clock get() {
    return provideWallClock();
  }
}
