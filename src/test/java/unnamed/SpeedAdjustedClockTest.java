/*
 * Checks a media clock that advances only while started, at the playback speed, from a base
 * position in microseconds. Time comes from Robolectric's system clock, advanced 100 ms at a time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.Clock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class SpeedAdjustedClockTest {
    static void wait100ms() {
        // Clock.DEFAULT reads the system clock that Robolectric replaces, so advancing it moves
        // time without sleeping.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
    }

    @Test
    public void scalesRunningTimeBySpeedAndFreezesWhenStopped() {
        SpeedAdjustedClock clock = new SpeedAdjustedClock(Clock.DEFAULT);
        clock.rebase(5_000);
        wait100ms();
        // rebase sets the position to 5 000 us, and before start() it does not move.
        assertEquals(5_000, clock.getPositionUs());

        clock.start();
        wait100ms();
        // 100 ms at speed 1 adds 100 000 us: 5 000 + 100 000 = 105 000.
        assertEquals(105_000, clock.getPositionUs());

        clock.setPlaybackParameters(new PlaybackParameters(2f));
        wait100ms();
        // At speed 2 the next 100 ms adds 200 000, giving 305 000, so the earlier time keeps speed
        // 1 and the change counts from the moment it is set.
        assertEquals(305_000, clock.getPositionUs());

        clock.stop();
        wait100ms();
        // stop() freezes the position, and the speed stays at the 2 set before.
        assertEquals(305_000, clock.getPositionUs());
        assertEquals(2f, clock.getPlaybackParameters().speed, 0f);
    }
}
