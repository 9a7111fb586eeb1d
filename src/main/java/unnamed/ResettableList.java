/*
 * Holds a counter and a list that reset() clears together.
 */
package unnamed;

import java.util.ArrayList;

public final class ResettableList {
    public int count;
    public final ArrayList items = new ArrayList();

    public final void reset() {
        count = 0;
        items.clear();
    }
}
