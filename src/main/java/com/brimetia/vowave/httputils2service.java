/*
 * Runs each httpjob's request on a new background thread, using the request's timeout for both
 * connecting and reading. The body, or an error text, then goes back to the main thread, where the
 * job's _complete receives it.
 */
package com.brimetia.vowave;

import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the HTTP jobs: each request runs off the main thread (a thread named httputils2service)
 * and its job completes on the main thread.
 */
public class httputils2service {
    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _submitjob(final httpjob _job) throws Exception {
        // Only spaces are encoded, so "a b.mp3" becomes "a%20b.mp3"; every other character reaches
        // URL as given.
        final String _url = _job._getrequest().url.replace(" ", "%20");
        final int _timeout = _job._getrequest().getTimeout();
        new Thread(() -> {
            byte[] _body = null;
            String _error = "";
            try {
                HttpURLConnection _con = (HttpURLConnection) new URL(_url).openConnection();
                _con.setConnectTimeout(_timeout);
                _con.setReadTimeout(_timeout);
                // Status codes below 400 have their body read; from 400 on, the status line
                // becomes the error and the body is not read.
                if (_con.getResponseCode() < 400) {
                    try (InputStream _in = _con.getInputStream()) {
                        _body = _in.readAllBytes();
                    }
                } else {
                    _error = "HTTP " + _con.getResponseCode() + " " + _con.getResponseMessage();
                }
            } catch (Exception e) {
                _error = e.toString();
            }
            // The results are copied into final locals because the lambda below can only capture
            // effectively final variables.
            final byte[] _result = _body;
            final String _message = _error;
            BA.handler.post(() -> _job._complete(_result, _message));
        }, "httputils2service").start();
        return "";
    }
}
