/*
 * Builds an Android send intent from the JSON object that the page passes with the sendEmail
 * action, then opens it through the system chooser. execute checks the action and hands that
 * object to sendEmail. It reports success as soon as the chooser starts, not when mail is sent.
 * sendEmail reads each field through property, which returns null for absent or wrongly typed
 * values, so every field is optional. onActivityResult only logs the chooser's result code.
 */
package com.qualavex.plugins;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.LOG;

/**
 * Opens the email composer with the properties that the page hands in.
 */
public class EmailComposer extends CordovaPlugin {
    private static final String TAG = "EmailComposer";

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callback) throws JSONException {
        // Returning false for any other action tells Cordova the action is not handled here.
        if (!"sendEmail".equals(action)) {
            return false;
        }
        // getJSONObject throws JSONException when the first argument is missing or not an object,
        // so success is then never sent.
        sendEmail(args.getJSONObject(0));
        callback.success();
        return true;
    }
    
    private void sendEmail(JSONObject properties) {
        Intent email = new Intent(Intent.ACTION_SEND);
        String subject = property(properties, "subject", String.class);
        if (subject != null) {
            email.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        // A missing or non-boolean isHtml counts as false, so the mail is sent as plain text.
        boolean isHtml = Boolean.TRUE.equals(property(properties, "isHtml", Boolean.class));
        email.setType(isHtml ? "text/html" : "text/plain");
        String body = property(properties, "body", String.class);
        if (body != null) {
            // For HTML, the extra holds the styled text parsed by Html.fromHtml rather than the
            // raw markup.
            email.putExtra(Intent.EXTRA_TEXT, isHtml ? Html.fromHtml(body) : body);
        }
        putAddresses(email, Intent.EXTRA_EMAIL, properties, "to");
        putAddresses(email, Intent.EXTRA_CC, properties, "cc");
        putAddresses(email, Intent.EXTRA_BCC, properties, "bcc");
        JSONArray attachments = property(properties, "attachments", JSONArray.class);
        // Any attachment switches the intent to ACTION_SEND_MULTIPLE, even for one file, because
        // EXTRA_STREAM is put as a list.
        if (attachments != null && attachments.length() > 0) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (int i = 0; i < attachments.length(); i++) {
                // Each entry is taken as a local file path and becomes a file Uri.
                uris.add(Uri.fromFile(new File(attachments.optString(i))));
            }
            email.setAction(Intent.ACTION_SEND_MULTIPLE);
            email.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        cordova.startActivityForResult(this, Intent.createChooser(email, "Send email"), 0);
    }

    private void putAddresses(Intent email, String extra, JSONObject properties, String name) {
        JSONArray addresses = property(properties, name, JSONArray.class);
        if (addresses != null) {
            // An empty array still puts an empty address array on the intent.
            String[] values = new String[addresses.length()];
            for (int i = 0; i < values.length; i++) {
                values[i] = addresses.optString(i);
            }
            email.putExtra(extra, values);
        }
    }

    /** Null, logged, when the property is missing or of another kind. */
    private <T> T property(JSONObject properties, String name, Class<T> kind) {
        Object value = properties.opt(name);
        // isInstance is false for null and for JSONObject.NULL, so absent keys and JSON null
        // values both give null.
        if (kind.isInstance(value)) {
            return kind.cast(value);
        }
        LOG.e(TAG, "Leaving out " + name + ": " + value);
        return null;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LOG.d(TAG, "Email composer closed with result code " + resultCode);
    }
}
