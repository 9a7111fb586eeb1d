// Stand-in for the App Set library's internal storage failure (not public in play-services-appset).
package unnamed;

public class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
