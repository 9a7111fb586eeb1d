// Stand-in for the ads SDK's internal ad WebView controller (not served): its container holds the
// WebView.
package unnamed;

import android.webkit.WebView;

public class WebViewController {
    public final Container container;

    public WebViewController(WebView webView) {
        this.container = new Container(webView);
    }

    public static class Container {
        public final WebView webView;

        public Container(WebView webView) {
            this.webView = webView;
        }
    }
}
