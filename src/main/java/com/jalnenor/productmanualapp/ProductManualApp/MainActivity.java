package com.jalnenor.productmanualapp.ProductManualApp;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/**
 * Starts Cordova and loads the launch URL that config.xml gives.
 */
public class MainActivity extends CordovaActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
    }
}
