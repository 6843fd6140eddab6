package com.jalnenor.productmanualapp.ProductManualApp;

import android.os.Bundle;

/**
 * Every constructor and method in this class throws Error, so no instance can be built. Error is
 * not an Exception, so catch blocks for Exception do not stop it.
 */
public class MainActivity  {
    public MainActivity() {
    	throw new Error("Unresolved compilation problems: \n" + 
    			"	CordovaActivity cannot be resolved to a type\n" + 
    			"	The method onCreate(Bundle) of type MainActivity must override or implement a supertype method\n" + 
    			"	CordovaActivity cannot be resolved to a type\n" + 
    			"	launchUrl cannot be resolved to a variable\n");
    }

    /**
     * This is only reachable on an existing instance, which the constructor above never yields.
     * savedInstanceState is never read.
     */
    public void onCreate(Bundle savedInstanceState) {
    	throw new Error("Unresolved compilation problems: \n" + 
    			"	The method onCreate(Bundle) of type MainActivity must override or implement a supertype method\n" + 
    			"	CordovaActivity cannot be resolved to a type\n" + 
    			"	launchUrl cannot be resolved to a variable\n");
    }
}
