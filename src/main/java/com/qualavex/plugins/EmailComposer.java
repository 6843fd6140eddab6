package com.qualavex.plugins;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CallbackContext;

/**
 * Construction always throws Error, so execute, sendEmail and onActivityResult can never run on an
 * instance of this class.
 */
public class EmailComposer {
    public EmailComposer() {
        throw new Error("Unresolved compilation problems: \n" + 
        		"	The import org.apache.cordova.CordovaPlugin cannot be resolved\n" + 
        		"	The import org.apache.cordova.CallbackContext cannot be resolved\n" + 
        		"	The import org.apache.cordova.LOG cannot be resolved\n" + 
        		"	CordovaPlugin cannot be resolved to a type\n" + 
        		"	CallbackContext cannot be resolved to a type\n" + 
        		"	LOG cannot be resolved\n" + 
        		"	LOG cannot be resolved\n" + 
        		"	LOG cannot be resolved\n" + 
        		"	LOG cannot be resolved\n" + 
        		"	LOG cannot be resolved\n" + 
        		"	LOG cannot be resolved\n" + 
        		"	LOG cannot be resolved\n" + 
        		"	LOG cannot be resolved\n" + 
        		"	LOG cannot be resolved\n" + 
        		"	cordova cannot be resolved or is not a field\n" + 
        		"	LOG cannot be resolved\n" + 
        		"	cordova cannot be resolved or is not a field\n" + 
        		"	The method onActivityResult(int, int, Intent) of type EmailComposer must override or implement a supertype method\n" + 
        		"	CordovaPlugin cannot be resolved to a type\n" + 
        		"	LOG cannot be resolved\n");
    }

    /**
     * JSONException is declared but never thrown here. The only outcome is an Error, so no boolean
     * is ever returned.
     */
    public boolean execute(String action, JSONArray args, CallbackContext callback) throws JSONException {
        throw new Error("Unresolved compilation problems: \n" + 
        		"	CallbackContext cannot be resolved to a type\n" + 
        		"	LOG cannot be resolved\n");
    }
    
    private void sendEmail(JSONObject properties) {
    	throw new Error("Unresolved compilation problems: \n" + 
    			"	LOG cannot be resolved\n" + 
    			"	LOG cannot be resolved\n" + 
    			"	LOG cannot be resolved\n" + 
    			"	LOG cannot be resolved\n" + 
    			"	LOG cannot be resolved\n" + 
    			"	LOG cannot be resolved\n" + 
    			"	LOG cannot be resolved\n" + 
    			"	LOG cannot be resolved\n" + 
    			"	cordova cannot be resolved or is not a field\n" + 
    			"	LOG cannot be resolved\n" + 
    			"	cordova cannot be resolved or is not a field\n");
    }
    
    /**
     * requestCode, resultCode and intent are never read, and every call ends in Error.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    	throw new Error("Unresolved compilation problems: \n" + 
    			"	The method onActivityResult(int, int, Intent) of type EmailComposer must override or implement a supertype method\n" + 
    			"	CordovaPlugin cannot be resolved to a type\n" + 
    			"	LOG cannot be resolved\n");
    }
}
