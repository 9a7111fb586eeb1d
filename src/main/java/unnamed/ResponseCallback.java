/*
 * Callback interface that receives one ResponseData through onResponse.
 */
package unnamed;

public interface ResponseCallback {
    void onResponse(ResponseData response);
}
