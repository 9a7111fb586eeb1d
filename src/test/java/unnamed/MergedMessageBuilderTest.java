/*
 * Checks which message type MergedMessageBuilder starts from: the value 1 gives an m0 and the
 * value 2 gives an x.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.m0;
import com.google.android.gms.internal.ads.x;

import org.junit.Test;

public class MergedMessageBuilderTest {
    @Test
    public void oneStartsFromTheSecondMessageAndAnyOtherValueFromTheFirst() {
        assertTrue(new MergedMessageBuilder(1).message instanceof m0);
        assertTrue(new MergedMessageBuilder(2).message instanceof x);
    }
}
