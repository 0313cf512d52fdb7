// Stand-in for a B4X library class, BitmapCreator (not served anywhere): a width x height buffer of
// ARGB pixels that is read and written pixel by pixel, copied from a bitmap, drawn from another
// creator and turned back into a bitmap. Written in the generated form of the B4X classes.
package b4a.example;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bitmapcreator extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.bitmapcreator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

/** One pixel's alpha, red, green and blue, each 0..255. */
public static class _argbcolor{
public int a;
public int r;
public int g;
public int b;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public int _mwidth = 0;
public int _mheight = 0;
/** The whole area: (0, 0, mWidth, mHeight). */
public B4XCanvas.B4XRect _targetrect = null;
/** Row by row, ARGB as Android's Color ints. */
public int[] _buffer = null;
public String  _class_globals() throws Exception{
_mwidth = 0;
_mheight = 0;
_targetrect = new B4XCanvas.B4XRect();
_buffer = new int[0];
return "";
}
/** A transparent width x height buffer. */
public String  _initialize(BA _ba,int _width,int _height) throws Exception{
innerInitialize(_ba);
_mwidth = _width;
_mheight = _height;
_buffer = new int[_width * _height];
_targetrect.Initialize((float) (0),(float) (0),(float) (_mwidth),(float) (_mheight));
return "";
}
/** Copies the bitmap's pixels, scaled to this creator's size when it is another size. */
public String  _copypixelsfrombitmap(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
Bitmap _b = _bmp.getObject();
if (_b.getWidth() != _mwidth || _b.getHeight() != _mheight) {
_b = Bitmap.createScaledBitmap(_b, _mwidth, _mheight, true);
}
_b.getPixels(_buffer, 0, _mwidth, 0, 0, _mwidth, _mheight);
return "";
}
public _argbcolor  _getargb(int _x,int _y,_argbcolor _argb) throws Exception{
return _colortoargb(_buffer[_y * _mwidth + _x], _argb);
}
/** A pixel outside the buffer is not drawn. */
public String  _setargb(int _x,int _y,_argbcolor _argb) throws Exception{
if (_x >= 0 && _x < _mwidth && _y >= 0 && _y < _mheight) {
_buffer[_y * _mwidth + _x] = (_argb.a << 24) | (_argb.r << 16) | (_argb.g << 8) | _argb.b;
}
return "";
}
public _argbcolor  _colortoargb(int _color,_argbcolor _argb) throws Exception{
_argb.a = _color >>> 24;
_argb.r = (_color >> 16) & 0xff;
_argb.g = (_color >> 8) & 0xff;
_argb.b = _color & 0xff;
return _argb;
}
/**
 * Draws the source's pixels inside srcRect (Right and Bottom exclusive) with their top left at
 * (targetX, targetY). skipBlending copies them; otherwise they are laid over this one's by their
 * alpha. What falls outside either buffer is left out.
 */
public String  _drawbitmapcreator(bitmapcreator _source,B4XCanvas.B4XRect _srcrect,int _targetx,int _targety,boolean _skipblending) throws Exception{
int _left = (int) _srcrect.getLeft();
int _top = (int) _srcrect.getTop();
int _right = (int) _srcrect.getRight();
int _bottom = (int) _srcrect.getBottom();
for (int _y = _top; _y < _bottom; _y++) {
int _ty = _targety + _y - _top;
if (_y < 0 || _y >= _source._mheight || _ty < 0 || _ty >= _mheight) continue;
for (int _x = _left; _x < _right; _x++) {
int _tx = _targetx + _x - _left;
if (_x < 0 || _x >= _source._mwidth || _tx < 0 || _tx >= _mwidth) continue;
int _s = _source._buffer[_y * _source._mwidth + _x];
_buffer[_ty * _mwidth + _tx] = _skipblending ? _s : _blend(_s, _buffer[_ty * _mwidth + _tx]);
}
}
return "";
}
// Source over, on unpremultiplied pixels: out alpha oa = sa + da (1 - sa), each channel
// (s sa + d da (1 - sa)) / oa.
private static int _blend(int _s, int _d) {
int _sa = _s >>> 24;
int _dw = (_d >>> 24) * (255 - _sa) / 255;
int _oa = _sa + _dw;
if (_oa == 0) return 0;
int _r = _oa << 24;
for (int _shift = 0; _shift < 24; _shift += 8) {
_r |= ((((_s >> _shift) & 0xff) * _sa + ((_d >> _shift) & 0xff) * _dw) / _oa) << _shift;
}
return _r;
}
/** A new bitmap of the current pixels. */
public B4XViewWrapper.B4XBitmapWrapper  _getbitmap() throws Exception{
B4XViewWrapper.B4XBitmapWrapper _bmp = new B4XViewWrapper.B4XBitmapWrapper();
_bmp.setObject(Bitmap.createBitmap(_buffer, _mwidth, _mheight, Bitmap.Config.ARGB_8888));
return _bmp;
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
