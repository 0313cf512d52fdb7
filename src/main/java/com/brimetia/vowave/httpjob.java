/*
 * Sends one HTTP GET and keeps its outcome. _initialize must run first, because it raises
 * class_globals, which creates the request object. _download2 builds a query address and calls
 * _download, which fills the request and queues the job with httputils2service. _complete stores
 * the body, sets Success from whether a body arrived, and schedules JobDone, and the getters then
 * read that stored body.
 */
package com.brimetia.vowave;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;

/**
 * One HTTP request: Download or Download2 sends it through httputils2service, and when it ends the
 * job raises JobDone (with itself) on its target, with Success, the body or the ErrorMessage.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances: filled by reflection from the first instance's class and reused by
     * later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on an instance's first call, but class_globals is raised every time
        // and resets every field.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.brimetia.vowave.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    public String _jobname = "";
    public boolean _success = false;
    public String _errormessage = "";
    public Object _target = null;
    public OkHttpClientWrapper.OkHttpRequest _req = null;
    public byte[] _response = null;

    public String _class_globals() throws Exception {
        _jobname = "";
        _success = false;
        _errormessage = "";
        _target = new Object();
        _req = new OkHttpClientWrapper.OkHttpRequest();
        _response = null;
        return "";
    }

    public String _initialize(BA _ba, String _name, Object _targetmodule) throws Exception {
        innerInitialize(_ba);
        // Assigned after innerInitialize, which would otherwise clear them.
        _jobname = _name;
        _target = _targetmodule;
        return "";
    }

    public OkHttpClientWrapper.OkHttpRequest _getrequest() throws Exception {
        return _req;
    }

    public String _download(String _link) throws Exception {
        // Needs _initialize first, since _req is null until class_globals creates it.
        _req.InitializeGet(_link);
        httputils2service._submitjob(this);
        return "";
    }

    /** GET with the name and value pairs of _parameters as an encoded query. */
    public String _download2(String _link, String[] _parameters) throws Exception {
        StringBuilder _sb = new StringBuilder(_link);
        _sb.append("?");
        // Reads names and values in pairs, so the array must hold an even count; for example, L
        // with {"q","a b","n","1"} gives L?q=a+b&n=1, and an empty array gives L?.
        for (int _i = 0; _i < _parameters.length; _i += 2) {
            if (_i > 0) {
                _sb.append("&");
            }
            _sb.append(URLEncoder.encode(_parameters[_i], "UTF-8")).append("=")
                    .append(URLEncoder.encode(_parameters[_i + 1], "UTF-8"));
        }
        return _download(_sb.toString());
    }

    public String _complete(byte[] _body, String _error) {
        _response = _body;
        // A null body marks failure; _error is stored as given either way.
        _success = _body != null;
        _errormessage = _error;
        // JobDone runs on the target on a later turn, not inside this call.
        Common.CallSubDelayed2(ba, _target, "JobDone", this);
        return "";
    }

    public String _getstring() throws Exception {
        // Needs a body; after a failed job _response is null.
        return new String(_response, "UTF-8");
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() throws Exception {
        CanvasWrapper.BitmapWrapper _b = new CanvasWrapper.BitmapWrapper();
        // BitmapFactory gives null for bytes that are not an image, so the wrapper can hold null.
        _b.setObject(android.graphics.BitmapFactory.decodeByteArray(_response, 0, _response.length));
        return _b;
    }

    public File.InputStreamWrapper _getinputstream() throws Exception {
        File.InputStreamWrapper _in = new File.InputStreamWrapper();
        _in.setObject(new ByteArrayInputStream(_response));
        return _in;
    }

    public String _release() throws Exception {
        // Drops the body; the getters cannot be used after this.
        _response = null;
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender and reports that no sub is dispatched here.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
