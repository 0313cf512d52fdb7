package com.brimetia.vowave;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the HTTP jobs: each request runs off the main thread and its job completes on the main
 * thread.
 */
public class httputils2service {
    public static int _taskcounter = 0;

    public static String _process_globals() throws Exception {
        _taskcounter = 0;
        return "";
    }

    public static String _submitjob(final httpjob _job) throws Exception {
        _taskcounter = _taskcounter + 1;
        final int _taskid = _taskcounter;
        final String _url = _job._getrequest().url.replace(" ", "%20");
        final int _timeout = _job._getrequest().getTimeout();
        new Thread(() -> {
            byte[] _body = null;
            String _error = "";
            try {
                HttpURLConnection _con = (HttpURLConnection) new URL(_url).openConnection();
                _con.setConnectTimeout(_timeout);
                _con.setReadTimeout(_timeout);
                int _code = _con.getResponseCode();
                try (InputStream _in = _code < 400 ? _con.getInputStream() : _con.getErrorStream()) {
                    ByteArrayOutputStream _out = new ByteArrayOutputStream();
                    if (_in != null) {
                        _in.transferTo(_out);
                    }
                    if (_code < 400) {
                        _body = _out.toByteArray();
                    } else {
                        _error = _out.size() > 0 ? _out.toString("UTF-8") : "HTTP " + _code;
                    }
                }
            } catch (Exception e) {
                _error = e.toString();
            }
            final byte[] _result = _body;
            final String _message = _error;
            BA.handler.post(() -> _job._complete(_taskid, _result, _message));
        }).start();
        return "";
    }
}
