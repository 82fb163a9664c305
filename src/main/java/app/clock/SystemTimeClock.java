package app.clock;

/**
 * Clock implementation backed by System.currentTimeMillis().
 */
public class SystemTimeClock implements Clock {
  @Override
  public long now() {
    return System.currentTimeMillis();
  }
}
