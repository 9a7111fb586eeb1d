package unnamed;

import android.os.SystemClock;

/**
 * Elapsed time while running is scaled by speed, and frozen time is added to accumulatedMs.
 */
public final class SpeedAdjustedClock implements PlaybackClock {
    public long startMs;
    public long accumulatedMs;
    public boolean running;
    public PlaybackSpeed speed;

    public SpeedAdjustedClock(TimeSource timer) {
        speed = PlaybackSpeed.DEFAULT;
    }

    @Override
    public long getPositionUs() {
        long elapsed = accumulatedMs;
        if (running) {
            long current = SystemClock.elapsedRealtime();
            long delta = current - startMs;
            boolean valid = speed.rate == 1.0F;
            // At rate 1.0 the delta is only converted, so no scaling factor is applied; otherwise
            // delta times usPerMs.
            long timeSinceSpeedChange = valid ? TimeUtil.msToUs(delta) : delta * speed.usPerMs;
            elapsed += timeSinceSpeedChange;
        }
        return elapsed;
    }

    @Override
    public void setSpeed(PlaybackSpeed inputSpeed) {
        // The position so far is folded in at the old speed, so the new rate applies only to time
        // after the change.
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
    public PlaybackSpeed getSpeed() {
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
            // The position is captured before running is cleared, so the final running interval
            // counts.
            rebase(getPositionUs());
            running = false;
        }
    }
}
