// Stand-in for the Google Mobile Ads SDK's parcelable result (not served) that ResultCreator rebuilds:
// a string and an int.
package unnamed;

public class ResultParcel {
    public final String str;
    public final int i;

    public ResultParcel(String str, int i) {
        this.str = str;
        this.i = i;
    }
}
