/*
 * Pairs a LeftPart and a RightPart in two final fields set at construction.
 */
package unnamed;

public final class DualRef {
   public final LeftPart left;
   public final RightPart right;

   public DualRef(LeftPart left, RightPart right) {
      this.left = left;
      this.right = right;
   }
}
