/*
 * Media clock that tracks playback position from elapsed real time, scaled by the current playback
 * speed. The position is a stored base plus the time since the last start or rebase. start, stop
 * and speed changes fold the elapsed time into the base, so each span is scaled by the speed in
 * force during it.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.MediaClock;
import com.google.android.exoplayer2.util.Util;

public final class SpeedAdjustedClock implements MediaClock {
    public long startMs;
    public long accumulatedMs;
    public boolean running;
    public PlaybackParameters speed;

    public SpeedAdjustedClock(Clock timer) {
        speed = PlaybackParameters.DEFAULT;
    }

    @Override
    public long getPositionUs() {
        long elapsed = accumulatedMs;
        if (running) {
            long current = SystemClock.elapsedRealtime();
            long delta = current - startMs;
            boolean valid = speed.speed == 1.0F;
            // At speed 1, a 1000 ms span converts directly to 1,000,000 us; at speed 2, the
            // parameters scale the same span to 2,000,000 us.
            long timeSinceSpeedChange = valid ? Util.msToUs(delta) : speed.getMediaTimeUsForPlayoutTimeMs(delta);
            elapsed += timeSinceSpeedChange;
        }
        return elapsed;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters inputSpeed) {
        if (running) {
            rebase(getPositionUs());
        }
        speed = inputSpeed;
    }

    public void rebase(long milliseconds) {
        accumulatedMs = milliseconds;
        if (running) {
            startMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return speed;
    }

    public void start() {
        if (!running) {
            startMs = SystemClock.elapsedRealtime();
            running = true;
        }
    }

    public void stop() {
        if (running) {
            rebase(getPositionUs());
            running = false;
        }
    }
}
