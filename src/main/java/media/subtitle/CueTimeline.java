/*
 * Implements Media3's Subtitle over a fixed list of WebVTT cues. The constructor keeps an
 * unmodifiable copy of the cues, their start and end times side by side, and a sorted copy of
 * those times. getCues scans the start and end pairs, while the event-time methods answer from the
 * sorted copy.
 */
package media.subtitle;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CueTimeline implements Subtitle {

  public final List cues;
  public final long[] sortedEventTimes;
  public final long[] startEndTimes;

  public CueTimeline(List<WebvttCueInfo> cues) {
    this.cues = Collections.unmodifiableList(new ArrayList<WebvttCueInfo>(cues));
    // Slot 2i holds cue i's start and slot 2i+1 its end, so getCues can index both by cue
    // position.
    startEndTimes = new long[cues.size() * 2];
    for (int i = 0; i < cues.size(); i++) {
      WebvttCueInfo cue = cues.get(i);
      int index = i * 2;
      startEndTimes[index] = cue.startTimeUs;
      startEndTimes[index + 1] = cue.endTimeUs;
    }
    // Duplicates are kept: cues from 0 to 5 and from 5 to 8 give 0, 5, 5, 8, and getEventTimeCount
    // reports 4.
    sortedEventTimes = Arrays.copyOf(startEndTimes, startEndTimes.length);
    Arrays.sort(sortedEventTimes);
  }

  public static int compareByStartTime(WebvttCueInfo first, WebvttCueInfo second) {
    return Long.compare(first.startTimeUs, second.startTimeUs);
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    List<Cue> activeCues = new ArrayList<>();
    List<WebvttCueInfo> activeCuesWithSamePosition = new ArrayList<>();
    for (int i = 0; i < cues.size(); i++) {
      // The start is inclusive and the end exclusive: a cue from 2 to 5 is active at 2 but not at
      // 5.
      if ((startEndTimes[2 * i] <= timeUs) && (timeUs < startEndTimes[2 * i + 1])) {
        WebvttCueInfo info = (WebvttCueInfo)cues.get(i);
        Cue cue = info.cue;
        // Cues without a set line are stacked below each other by start time
        if (cue.line == Cue.DIMEN_UNSET) {
          activeCuesWithSamePosition.add(info);
        } else {
          activeCues.add(cue);
        }
      }
    }
    Collections.sort(activeCuesWithSamePosition, (x, y) -> compareByStartTime(x, y));
    for (int i = 0; i < activeCuesWithSamePosition.size(); i++) {
      // Cues that start at 0 and 2 and are both active at 3 get lines -1 and -2. The sort is
      // stable, so cues with equal starts keep their list order.
      activeCues.add(activeCuesWithSamePosition.get(i).cue
              .buildUpon()
              .setLine(-1 - i, Cue.LINE_TYPE_NUMBER)
              .build());
    }
    return activeCues;
  }

  @Override
  public long getEventTime(int index) {
    Assertions.checkArgument(index >= 0);
    Assertions.checkArgument(index < sortedEventTimes.length);
    return sortedEventTimes[index];
  }

  @Override
  public int getEventTimeCount() {
    return sortedEventTimes.length;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // With inclusive false, the search finds the first time strictly after timeUs. For times 0, 2,
    // 5, 8, a timeUs of 2 gives index 2, and a timeUs of 8 gives 4. An index of 4 is past the end,
    // so -1 is returned, as it is for an empty timeline.
    int index = Util.binarySearchCeil(sortedEventTimes, timeUs, false, false);
    return index < sortedEventTimes.length ? index : -1;
  }
}
