// Stand-in for the ads SDK's parcelable pair of a string and an int (not served).
package unnamed;

public final class StringIntEntry {
    public final String string;
    public final int value;

    public StringIntEntry(String string, int value) {
        this.string = string;
        this.value = value;
    }
}
