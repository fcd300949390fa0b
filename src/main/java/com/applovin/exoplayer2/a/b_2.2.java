/*
 * Declares a callback contract in which most methods take an a_2 event time followed by
 * event-specific arguments, and several overloads are marked deprecated. The nested a_2 is an
 * immutable value with value-based equality. The nested b_3 pairs a flag set with a SparseArray of
 * event times, keeping only the keys that the flag set lists.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.j.h;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

public interface b_2 {

  @Deprecated
  void a(a_2 eventTime);

  void a(a_2 eventTime, float value);

  void a(a_2 eventTime, int value);

  void a(a_2 eventTime, int first, int second);

  @Deprecated
  void a(a_2 eventTime, int first, int second, int third, float ratio);

  void a(a_2 eventTime, int value, long time);

  void a(a_2 eventTime, int value, long first, long second);

  @Deprecated
  void a(a_2 eventTime, int value, com.applovin.exoplayer2.c.e counters);

  @Deprecated
  void a(a_2 eventTime, int value, v_2 data);

  @Deprecated
  void a(a_2 eventTime, int value, String text, long time);

  void a(a_2 eventTime, long time);

  void a(a_2 eventTime, long time, int value);

  void a(a_2 eventTime, @Nullable ab item, int value);

  void a(a_2 eventTime, ac data);

  void a(a_2 eventTime, ak data);

  void a(a_2 eventTime, am data);

  void a(a_2 eventTime, an.a_2 data);

  void a(a_2 eventTime, an.e first, an.e second, int value);

  void a(a_2 eventTime, com.applovin.exoplayer2.c.e counters);

  void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 data);

  void a(a_2 eventTime, ad data, h extra);

  void a(a_2 eventTime, j info, m_2 data);

  void a(a_2 eventTime, j info, m_2 data, IOException error, boolean flag);

  void a(a_2 eventTime, m_2 data);

  void a(a_2 eventTime, o_2 data);

  @Deprecated
  void a(a_2 eventTime, v_2 data);

  void a(a_2 eventTime, v_2 data, @Nullable com.applovin.exoplayer2.c.h extra);

  void a(a_2 eventTime, Exception error);

  void a(a_2 eventTime, Object target, long time);

  void a(a_2 eventTime, String text);

  @Deprecated
  void a(a_2 eventTime, String text, long time);

  void a(a_2 eventTime, String text, long first, long second);

  void a(a_2 eventTime, boolean flag);

  @Deprecated
  void a(a_2 eventTime, boolean flag, int value);

  /**
   * This is the only method here that takes no a_2; instead the event times arrive inside b_3,
   * keyed by the integers its flag set holds.
   */
  void a(an source, b_3 events);

  @Deprecated
  void b(a_2 eventTime);

  void b(a_2 eventTime, int value);

  void b(a_2 eventTime, int value, long first, long second);

  @Deprecated
  void b(a_2 eventTime, int value, com.applovin.exoplayer2.c.e counters);

  void b(a_2 eventTime, com.applovin.exoplayer2.c.e counters);

  void b(a_2 eventTime, j info, m_2 data);

  @Deprecated
  void b(a_2 eventTime, v_2 data);

  void b(a_2 eventTime, v_2 data, @Nullable com.applovin.exoplayer2.c.h extra);

  void b(a_2 eventTime, Exception error);

  void b(a_2 eventTime, String text);

  @Deprecated
  void b(a_2 eventTime, String text, long time);

  void b(a_2 eventTime, String text, long first, long second);

  void b(a_2 eventTime, boolean flag);

  void b(a_2 eventTime, boolean flag, int value);

  @Deprecated
  void c(a_2 eventTime);

  void c(a_2 eventTime, int value);

  void c(a_2 eventTime, com.applovin.exoplayer2.c.e counters);

  void c(a_2 eventTime, j info, m_2 data);

  void c(a_2 eventTime, Exception error);

  void c(a_2 eventTime, boolean flag);

  void d(a_2 eventTime);

  @Deprecated
  void d(a_2 eventTime, int value);

  void d(a_2 eventTime, com.applovin.exoplayer2.c.e counters);

  void d(a_2 eventTime, Exception error);

  @Deprecated
  void d(a_2 eventTime, boolean flag);

  void e(a_2 eventTime);

  void e(a_2 eventTime, int value);

  void e(a_2 eventTime, boolean flag);

  void f(a_2 eventTime);

  void f(a_2 eventTime, int value);

  void g(a_2 eventTime);

  void h(a_2 eventTime);

  /**
   * All ten fields are final and set once. Fields a and j take realtimeMs and
   * totalBufferedDurationMs. Fields b through e take the timeline, windowIndex, mediaPeriodId and
   * eventPositionMs arguments, and f through i take their current* counterparts.
   */
  final class a_2 {

    public final long a;

    public final ba b;

    public final int c;

    @Nullable public final com.applovin.exoplayer2.h.p.a_2 d;

    public final long e;

    public final ba f;

    public final int g;

    @Nullable public final com.applovin.exoplayer2.h.p.a_2 h;

    public final long i;

    public final long j;

    public a_2(
        long realtimeMs,
        ba timeline,
        int windowIndex,
        @Nullable com.applovin.exoplayer2.h.p.a_2 mediaPeriodId,
        long eventPositionMs,
        ba currentTimeline,
        int currentWindowIndex,
        @Nullable com.applovin.exoplayer2.h.p.a_2 currentMediaPeriodId,
        long currentPositionMs,
        long totalBufferedDurationMs) {
      this.a = realtimeMs;
      this.b = timeline;
      this.c = windowIndex;
      this.d = mediaPeriodId;
      this.e = eventPositionMs;
      this.f = currentTimeline;
      this.g = currentWindowIndex;
      this.h = currentMediaPeriodId;
      this.i = currentPositionMs;
      this.j = totalBufferedDurationMs;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }

      a_2 that = (a_2) o;
      // The six primitive fields are compared with == before any object comparison. The four
      // object fields go through Objects.equal, which counts two nulls as equal, so the nullable d
      // and h compare without risk of a NullPointerException.
      return (a == that.a
          && c == that.c
          && e == that.e
          && g == that.g
          && i == that.i
          && j == that.j
          && Objects.equal(b, that.b)
          && Objects.equal(d, that.d)
          && Objects.equal(f, that.f)
          && Objects.equal(h, that.h));
    }

    @Override
    public int hashCode() {
      // Hashes the same ten fields that equals compares, so equal event times always share a hash
      // code.
      return Objects.hashCode(
          a,
          b,
          c,
          d,
          e,
          f,
          g,
          h,
          i,
          j);
    }
  }

  final class b_3 {
    private final com.applovin.exoplayer2.l.m_2 a;
    private final SparseArray<a_2> b;

    /**
     * Fills a new SparseArray instead of storing eventTimes, so later changes to the caller's
     * array do not reach this one.
     */
    public b_3(
        com.applovin.exoplayer2.l.m_2 flags, SparseArray<a_2> eventTimes) {
      this.a = flags;
      // Sized to flags.a(), the exact number of entries appended below.
      SparseArray<a_2> eventTimesCopy = new SparseArray<>(flags.a());
      for (int i = 0; i < flags.a(); i++) {
        int event = flags.b(i);
        // Each key flags.b(i) is looked up in eventTimes and passed through l.a_2.b before it is
        // stored. For example, if the flags list 3 and 7 and eventTimes holds 3, 5 and 7, the copy
        // keeps only 3 and 7.
        eventTimesCopy.append(event, com.applovin.exoplayer2.l.a_2.b(eventTimes.get(event)));
      }
      this.b = eventTimesCopy;
    }

  }
}
