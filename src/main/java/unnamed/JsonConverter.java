/*
 * Converts one object to another; may fail with JSON, conversion or processing errors.
 */
package unnamed;

import org.json.JSONException;

public interface JsonConverter {

    Object convert(Object dest) throws JSONException, ConversionException, ProcessingException;

}
