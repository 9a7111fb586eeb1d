// Stand-in for Material's BaseProgressIndicatorSpec, whose validateSpec() is package-private:
// the look of a progress indicator; validate() checks it before drawing.
package unnamed;

public abstract class ProgressSpec {
    public abstract void validate();
}
