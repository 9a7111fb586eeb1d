/*
 * Base for turning a protobuf message into a primitive whose class is stored in type; subclasses
 * do the parsing and may throw GeneralSecurityException.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.security.GeneralSecurityException;

public abstract class PrimitiveWrapper {
    public final Class type;

    public PrimitiveWrapper(Class cls) {
        this.type = cls;
    }

    public abstract Object parsePrimitive(MessageLite bytes) throws GeneralSecurityException;
}
