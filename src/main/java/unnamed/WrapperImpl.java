/*
 * A concrete BaseWrapper that passes its BaseRequest to the superclass and adds nothing.
 */
package unnamed;

public final class WrapperImpl extends BaseWrapper {
    public WrapperImpl(BaseRequest baseRequest) {
        super(baseRequest);
    }
}
