package com.business.sjds.uitl.web;

import android.webkit.WebView;

public class WebViewUtil {

    /**
     * Shows HTML content (the shop's rich texts), its pictures scaled to the screen's width.
     */
    public static void loadDataToWebView(WebView webView, String content) {
        // Null content gives an empty body.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>"
                + (content == null ? "" : content) + "</body></html>";
        // With no base URL, relative links and pictures in the content don't resolve; only
        // absolute ones load.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
