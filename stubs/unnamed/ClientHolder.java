// Stand-in for the ads SDK's internal client holder (not served): its manager runs the tasks.
package unnamed;

public class ClientHolder {
    public final Object manager;

    public ClientHolder(Object manager) {
        this.manager = manager;
    }
}
