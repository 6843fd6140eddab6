/*
 * Starts MainActivity under Robolectric and checks that its WebView was told to load the start
 * page, then asks the WebView's client to serve that same URL and checks the served content opens
 * with an HTML doctype.
 */
package com.jalnenor.productmanualapp.ProductManualApp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.lang.reflect.Proxy;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startLoadsTheStartPageFromTheAssets() {
        WebView webView = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(100);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("https://localhost/index.html", url);
        // The proxy answers every method with the parsed start URL, which is enough for a client
        // that reads only getUrl; any method with another return type would throw
        // ClassCastException.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
        // A null response or null data stream here fails the test with a NullPointerException
        // rather than an assertion.
        Scanner page = new Scanner(shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, request).getData());
        assertEquals("<!DOCTYPE html>", page.nextLine());
    }
}
