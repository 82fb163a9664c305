package media.subtitle;

import X2.Subtitle;

import e2.Cue;

import f2.Assertions;
import f2.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Immutable set of timed cues; each cue is active from its start time inclusive up to its end time
 * exclusive.
 */
public final class CueTimeline implements Subtitle {

  /**
   * Holds a snapshot of the constructor's list, so later changes to the caller's list are not seen
   * here.
   */
  public final List cues;
  public final long[] sortedEventTimes;
  /**
   * Holds start and end per cue in list order: cue i starts at [2*i] and ends at [2*i+1]. For
   * example, cues (0,5) and (3,9) give {0,5,3,9}.
   */
  public final long[] startEndTimes;

  public CueTimeline(List<CueInfo> cues) {
    this.cues = Collections.unmodifiableList(new ArrayList<CueInfo>(cues));
    startEndTimes = new long[cues.size() * 2];
    for (int i = 0; i < cues.size(); i++) {
      CueInfo cue = (CueInfo)cues.get(i);
      int index = i * 2;
      startEndTimes[index] = cue.startTime;
      startEndTimes[index + 1] = cue.endTime;
    }
    // Every start and end time, sorted ascending with duplicates kept, so {0,5,3,9} becomes
    // {0,3,5,9}.
    sortedEventTimes = Arrays.copyOf(startEndTimes, startEndTimes.length);
    Arrays.sort(sortedEventTimes);
  }

  /**
   * Orders cues by start time only; cues with equal starts compare as 0.
   */
  public static int compareByStartTime(CueInfo first, CueInfo second) {
    return Long.compare(first.startTime, second.startTime);
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    List<Cue> activeCues = new ArrayList<>();
    List<CueInfo> activeCuesWithSamePosition = new ArrayList<>();
    for (int i = 0; i < cues.size(); i++) {
      if ((startEndTimes[2 * i] <= timeUs) && (timeUs < startEndTimes[2 * i + 1])) {
        CueInfo info = (CueInfo)cues.get(i);
        Cue cue = info.cue;
        // Cues without a set line are stacked below each other by start time
        if (cue.e == -3.4028235E38F) {
          activeCuesWithSamePosition.add(info);
        } else {
          activeCues.add(cue);
        }
      }
    }
    // The sort is stable, so cues with equal start times keep their list order.
    Collections.sort(activeCuesWithSamePosition, (x, y) -> compareByStartTime(x, y));
    // Appends the unplaced cues after the placed ones, giving them lines -1, -2, and so on in
    // start order.
    for (int i = 0; i < activeCuesWithSamePosition.size(); i++) {
      activeCues.add((((CueInfo)activeCuesWithSamePosition.get(i)).cue)
              .a()
              .h(-1 - i, 1)
              .a());
    }
    return activeCues;
  }

  @Override
  public long getEventTime(int index) {
    Assertions.a(index >= 0);
    Assertions.a(index < sortedEventTimes.length);
    return sortedEventTimes[index];
  }

  @Override
  public int getEventTimeCount() {
    return sortedEventTimes.length;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Returns -1 when no event time lies past timeUs. On an empty timeline it always returns -1.
    int index = Util.d(sortedEventTimes, timeUs, false, false);
    return index < sortedEventTimes.length ? index : -1;
  }
}
