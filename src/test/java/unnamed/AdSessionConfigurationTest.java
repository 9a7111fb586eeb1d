/*
 * Checks the rules AdSessionConfiguration.create applies to its creative type, impression type,
 * impression owner and media owner.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class AdSessionConfigurationTest {
    @Test
    public void nativeOwnersRejectJavascriptTypesAndNoOwnerIsRejected() {
        AdSessionConfiguration context = AdSessionConfiguration.create(null, null, Owner.NATIVE, Owner.NONE);
        assertSame(Owner.NATIVE, context.impressionOwner);
        assertSame(Owner.NONE, context.mediaOwner);
        // An owner other than NATIVE (here none given) takes JavaScript-defined types.
        assertSame(CreativeType.DEFINED_BY_JAVASCRIPT, AdSessionConfiguration.create(CreativeType.DEFINED_BY_JAVASCRIPT, ImpressionType.DEFINED_BY_JAVASCRIPT, null, null).creativeType);

        // With a NATIVE impression owner, a JavaScript-defined creative type or impression type
        // each throws IllegalArgumentException, and a NONE impression owner is refused with its
        // own message.
        assertThrows(IllegalArgumentException.class, () -> AdSessionConfiguration.create(CreativeType.DEFINED_BY_JAVASCRIPT, null, Owner.NATIVE, null));
        assertThrows(IllegalArgumentException.class, () -> AdSessionConfiguration.create(null, ImpressionType.DEFINED_BY_JAVASCRIPT, Owner.NATIVE, null));
        assertEquals("Impression owner is none", assertThrows(IllegalArgumentException.class, () -> AdSessionConfiguration.create(null, null, Owner.NONE, null)).getMessage());
    }
}
