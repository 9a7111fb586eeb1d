// Stand-in for the ads SDK's internal source of a view ad (not served): its ad component.
package unnamed;

public class ViewAdSource {
    public final Object adComponent;

    public ViewAdSource(Object adComponent) {
        this.adComponent = adComponent;
    }
}
