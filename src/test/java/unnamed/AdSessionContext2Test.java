package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class AdSessionContext2Test {
    @Test
    public void nativeOwnersRejectJavascriptTypesAndNoOwnerIsRejected() {
        AdSessionContext2 context = AdSessionContext2.create(null, null, MediaStatus.NATIVE, MediaStatus.NONE);
        assertSame(MediaStatus.NATIVE, context.impressionOwner);
        assertSame(MediaStatus.NONE, context.mediaOwner);
        // An owner other than NATIVE (here none given) takes JavaScript-defined types.
        assertSame(ImpressionType.DEFINED_BY_JAVASCRIPT, AdSessionContext2.create(ImpressionType.DEFINED_BY_JAVASCRIPT, MediaEventReceiver.DEFINED_BY_JAVASCRIPT, null, null).creativeType);

        assertThrows(IllegalArgumentException.class, () -> AdSessionContext2.create(ImpressionType.DEFINED_BY_JAVASCRIPT, null, MediaStatus.NATIVE, null));
        assertThrows(IllegalArgumentException.class, () -> AdSessionContext2.create(null, MediaEventReceiver.DEFINED_BY_JAVASCRIPT, MediaStatus.NATIVE, null));
        assertEquals("Impression owner is none", assertThrows(IllegalArgumentException.class, () -> AdSessionContext2.create(null, null, MediaStatus.NONE, null)).getMessage());
    }
}
