// Stand-in for the editor library's text range (not served): start and end offsets that the editor
// keeps in step with edits.
package unnamed;

public final class ErrorRange {
    public int start;
    public int end;
}
