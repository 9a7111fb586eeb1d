/*
 * Abstract base that joins StubBase, constructed with null, to RemoteFlags.
 */
package unnamed;

public abstract class BaseFlagsHolder extends StubBase implements RemoteFlags {
   public static final int NONE = 0;

   protected BaseFlagsHolder() {
      super(null);
   }
}
