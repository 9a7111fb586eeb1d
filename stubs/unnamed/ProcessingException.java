// Stand-in for a Google Mobile Ads SDK checked exception (not served); only the type is named.
package unnamed;

public class ProcessingException extends Exception {
}
