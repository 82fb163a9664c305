package app.clock;

import dagger.Factory;
import dagger.Preconditions;

/**
 * Dagger factory for the elapsed-time clock; one shared stateless instance.
 */
public final class ElapsedClockProvider implements Factory {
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
    // Fails fast if the clock ever comes back null.
    return (Clock) Preconditions.d(Clocks.elapsedRealtimeClock());
  }

  @Override
  public Clock get() {
    return provideElapsedClock();
  }
}
