package com.brimetia.vowave;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import ir.lorlaren.material.x.ImageView;
import ir.lorlaren.material.x.Label;

public class cropview extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * One table shared by every instance; the first instance fills it and later instances reuse
     * it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Runs on every Initialize call. The BA is built only once per instance, but the globals are
     * reset to their defaults each time.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.brimetia.vowave.cropview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.brimetia.vowave.cropview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _imageview = null;
public b4a.example.bitmapcreator _colorbc = null;
public b4a.example.bitmapcreator _greybc = null;
public b4a.example.bitmapcreator _targetbc = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _originalbmp = null;
public anywheresoftware.b4a.objects.B4XCanvas.B4XRect _selectionrect = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
public int _sx = 0;
public int _sy = 0;
public int _clr = 0;
public int _offsetx = 0;
public int _offsety = 0;
public com.brimetia.vowave.main _main = null;
public com.brimetia.vowave.login _login = null;
public com.brimetia.vowave.fullscreen _fullscreen = null;
public com.brimetia.vowave.setting _setting = null;
public com.brimetia.vowave.promote _promote = null;
public com.brimetia.vowave.browser _browser = null;
public com.brimetia.vowave.player_play _player_play = null;
public com.brimetia.vowave.starter _starter = null;
public com.brimetia.vowave.extra _extra = null;
public com.brimetia.vowave.index _index = null;
public com.brimetia.vowave.phdetect _phdetect = null;
public com.brimetia.vowave.firebasemessaging _firebasemessaging = null;
public com.brimetia.vowave.onesignalservice _onesignalservice = null;
public com.brimetia.vowave.instagram_photos _instagram_photos = null;
public com.brimetia.vowave.httputils2service _httputils2service = null;
/**
 * Only pnl follows the base size. ImageView keeps the layout that SetBitmap last gave it.
 */
public String  _base_resize(double _width,double _height) throws Exception{
 //BA.debugLineNum = 50;BA.debugLine="Private Sub Base_Resize (Width As Double, Height As";
 //BA.debugLineNum = 51;BA.debugLine="pnl.SetLayoutAnimated(0, 0, 0, Width, Height)";
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (_height));
 //BA.debugLineNum = 52;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 4;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 5;BA.debugLine="Private m_EventName As String 'ignore";
_meventname = "";
 //BA.debugLineNum = 6;BA.debugLine="Private mCallBack As Object 'ignore";
_mcallback = new Object();
 //BA.debugLineNum = 7;BA.debugLine="Private mBase As B4XView 'ignore";
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 8;BA.debugLine="Private xui As XUI 'ignore";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLineNum = 9;BA.debugLine="Private ImageView As B4XView";
_imageview = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 10;BA.debugLine="Private ColorBC As BitmapCreator";
_colorbc = new b4a.example.bitmapcreator();
 //BA.debugLineNum = 11;BA.debugLine="Private GreyBC As BitmapCreator";
_greybc = new b4a.example.bitmapcreator();
 //BA.debugLineNum = 12;BA.debugLine="Private TargetBC As BitmapCreator";
_targetbc = new b4a.example.bitmapcreator();
 //BA.debugLineNum = 13;BA.debugLine="Private OriginalBmp As B4XBitmap";
_originalbmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
 //BA.debugLineNum = 14;BA.debugLine="Private SelectionRect As B4XRect";
_selectionrect = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
 //BA.debugLineNum = 15;BA.debugLine="Private pnl As B4XView";
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 16;BA.debugLine="Private sx, sy, clr As Int";
_sx = 0;
_sy = 0;
_clr = 0;
 //BA.debugLineNum = 17;BA.debugLine="Private offsetx, offsety As Int";
_offsetx = 0;
_offsety = 0;
 //BA.debugLineNum = 18;BA.debugLine="End Sub";
return "";
}
/**
 * ImageView is added before pnl so that pnl lies on top and receives the touches. Both start at
 * zero size until Base_Resize sizes pnl to mBase. The outline colour comes from the
 * "SelectionColor" designer property.
 */
public String  _designercreateview(Object _base,Label _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
ImageView _iv = null;
 //BA.debugLineNum = 38;BA.debugLine="public Sub DesignerCreateView (Base As Object, Lbl";
 //BA.debugLineNum = 39;BA.debugLine="mBase = Base";
_mbase.setObject(_base);
 //BA.debugLineNum = 40;BA.debugLine="clr = xui.PaintOrColorToColor(Props.Get(\"Selectio";
_clr = _xui.PaintOrColorToColor(_props.Get((Object)("SelectionColor")));
 //BA.debugLineNum = 41;BA.debugLine="Dim iv As ImageView";
_iv = new ImageView();
 //BA.debugLineNum = 42;BA.debugLine="iv.Initialize(\"\")";
_iv.Initialize(ba,"");
 //BA.debugLineNum = 43;BA.debugLine="ImageView = iv";
_imageview.setObject(_iv.getObject());
 //BA.debugLineNum = 44;BA.debugLine="mBase.AddView(ImageView, 0, 0, 0, 0)";
_mbase.AddView((android.view.View)(_imageview.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
 //BA.debugLineNum = 45;BA.debugLine="pnl = xui.CreatePanel(\"pnl\")";
_pnl = _xui.CreatePanel(ba,"pnl");
 //BA.debugLineNum = 46;BA.debugLine="mBase.AddView(pnl, 0, 0, 0, 0)";
_mbase.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
 //BA.debugLineNum = 47;BA.debugLine="Base_Resize(mBase.Width, mBase.Height)";
_base_resize(_mbase.getWidth(),_mbase.getHeight());
 //BA.debugLineNum = 48;BA.debugLine="End Sub";
return "";
}
/**
 * Draws a one-pixel outline on the inside edges of SelectionRect, in TargetBC pixels. Right and
 * Bottom are exclusive, so the last column is Right - 1 and the last row is Bottom - 1.
 */
public String  _drawrect() throws Exception{
b4a.example.bitmapcreator._argbcolor _c = null;
int _y = 0;
int _x = 0;
 //BA.debugLineNum = 97;BA.debugLine="Private Sub DrawRect";
 //BA.debugLineNum = 98;BA.debugLine="Dim c As ARGBColor";
_c = new b4a.example.bitmapcreator._argbcolor();
 //BA.debugLineNum = 99;BA.debugLine="TargetBC.ColorToARGB(clr, c)";
_targetbc._colortoargb(_clr,_c);
 //BA.debugLineNum = 100;BA.debugLine="For y = SelectionRect.Top To SelectionRect.Bottom";
{
final int step9 = 1;
// With the zeroed rect from a touch down the limit is -1, so neither loop runs and no outline is
// drawn.
final int limit9 = (int) (_selectionrect.getBottom()-1);
_y = (int) (_selectionrect.getTop()) ;
for (;_y <= limit9 ;_y = _y + step9 ) {
 //BA.debugLineNum = 101;BA.debugLine="TargetBC.SetARGB(SelectionRect.Left, y, c)";
_targetbc._setargb((int) (_selectionrect.getLeft()),_y,_c);
 //BA.debugLineNum = 102;BA.debugLine="TargetBC.SetARGB(SelectionRect.Right - 1, y, c)";
_targetbc._setargb((int) (_selectionrect.getRight()-1),_y,_c);
 }
};
 //BA.debugLineNum = 104;BA.debugLine="For x = SelectionRect.Left To SelectionRect.Right";
{
final int step14 = 1;
final int limit14 = (int) (_selectionrect.getRight()-1);
_x = (int) (_selectionrect.getLeft()) ;
for (;_x <= limit14 ;_x = _x + step14 ) {
 //BA.debugLineNum = 105;BA.debugLine="TargetBC.SetARGB(x, SelectionRect.Top, c)";
_targetbc._setargb(_x,(int) (_selectionrect.getTop()),_c);
 //BA.debugLineNum = 106;BA.debugLine="TargetBC.SetARGB(x, SelectionRect.Bottom - 1, c)";
_targetbc._setargb(_x,(int) (_selectionrect.getBottom()-1),_c);
 }
};
 //BA.debugLineNum = 108;BA.debugLine="End Sub";
return "";
}
/**
 * Maps the selection from TargetBC pixels back to the original bitmap. For example, an original
 * 1200 wide shown as a 300-wide TargetBC gives ratioX 4, so Left 50 and Width 100 crop from x 200
 * with width 400. SetBitmap must have run first so that TargetBC has a size.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _getcroppedbitmap() throws Exception{
float _ratiox = 0f;
float _ratioy = 0f;
 //BA.debugLineNum = 133;BA.debugLine="Public Sub GetCroppedBitmap As B4XBitmap";
 //BA.debugLineNum = 134;BA.debugLine="Dim ratioX, ratioY As Float";
_ratiox = 0f;
_ratioy = 0f;
 //BA.debugLineNum = 135;BA.debugLine="ratioX = OriginalBmp.Width / TargetBC.mWidth";
_ratiox = (float) (_originalbmp.getWidth()/(double)_targetbc._mwidth);
 //BA.debugLineNum = 136;BA.debugLine="ratioY = OriginalBmp.Height / TargetBC.mHeight";
_ratioy = (float) (_originalbmp.getHeight()/(double)_targetbc._mheight);
 //BA.debugLineNum = 137;BA.debugLine="Return OriginalBmp.Crop(SelectionRect.Left * ratio";
if (true) return _originalbmp.Crop((int) (_selectionrect.getLeft()*_ratiox),(int) (_selectionrect.getTop()*_ratioy),(int) (_selectionrect.getWidth()*_ratiox),(int) (_selectionrect.getHeight()*_ratioy));
 //BA.debugLineNum = 138;BA.debugLine="End Sub";
return null;
}
/**
 * The zero rect makes UpdateTarget show a fully grey image with no outline until the first drag.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 20;BA.debugLine="Public Sub Initialize (Callback As Object, EventNa";
 //BA.debugLineNum = 21;BA.debugLine="m_EventName = EventName";
_meventname = _eventname;
 //BA.debugLineNum = 22;BA.debugLine="mCallBack = Callback";
_mcallback = _callback;
 //BA.debugLineNum = 23;BA.debugLine="SelectionRect.Initialize(0, 0, 0, 0)";
_selectionrect.Initialize((float) (0),(float) (0),(float) (0),(float) (0));
 //BA.debugLineNum = 24;BA.debugLine="End Sub";
return "";
}
/**
 * Both sides must exceed 5 pixels. A tap or a tiny drag then never raises CropCompleted.
 */
public boolean  _isvalidselection() throws Exception{
 //BA.debugLineNum = 110;BA.debugLine="Private Sub IsValidSelection As Boolean";
 //BA.debugLineNum = 111;BA.debugLine="Return SelectionRect.Width > 5 And SelectionRect.";
if (true) return (float) (_selectionrect.getWidth())>5 && (float) (_selectionrect.getHeight())>5;
 //BA.debugLineNum = 112;BA.debugLine="End Sub";
return false;
}
/**
 * Moves the touch from panel pixels into ColorBC pixels. It removes the centring offset, divides
 * by the scale, then clamps to 0..mWidth-1 and 0..mHeight-1. For example, with scale 2 and offsetx
 * 40, X 240 becomes 100. A touch in the margin around the image snaps to the nearest edge.
 */
public String  _pnl_touch(int _action,float _x,float _y) throws Exception{
 //BA.debugLineNum = 56;BA.debugLine="Private Sub pnl_Touch (Action As Int, X As Float, Y";
 //BA.debugLineNum = 57;BA.debugLine="X = (X - offsetx) / XUI.scale";
_x = (float) ((_x-_offsetx)/(double)_xui.getScale());
 //BA.debugLineNum = 58;BA.debugLine="Y = (Y - offsety) / XUI.scale";
_y = (float) ((_y-_offsety)/(double)_xui.getScale());
 //BA.debugLineNum = 59;BA.debugLine="X = Max(0, Min(ColorBC.mWidth - 1, X))";
_x = (float) (__c.Max(0,__c.Min(_colorbc._mwidth-1,_x)));
 //BA.debugLineNum = 60;BA.debugLine="Y = Max(0, Min(ColorBC.mHeight - 1, Y))";
_y = (float) (__c.Max(0,__c.Min(_colorbc._mheight-1,_y)));
 //BA.debugLineNum = 61;BA.debugLine="Select Action";
// touch actions: 0 = down, 2 = move, 1 = up
switch (BA.switchObjectToInt(_action,0,2,1)) {
// The case labels are positions in the value list (0, 2, 1), not action codes. Case 0 is action 0,
// the touch down.
case 0:
 //BA.debugLineNum = 63;BA.debugLine="SelectionRect.Left = 0";
_selectionrect.setLeft((float) (0));
 //BA.debugLineNum = 64;BA.debugLine="SelectionRect.Top = 0";
_selectionrect.setTop((float) (0));
 //BA.debugLineNum = 65;BA.debugLine="SelectionRect.Right = 0";
_selectionrect.setRight((float) (0));
 //BA.debugLineNum = 66;BA.debugLine="SelectionRect.Bottom = 0";
_selectionrect.setBottom((float) (0));
 //BA.debugLineNum = 67;BA.debugLine="sx = X";
_sx = (int) (_x);
 //BA.debugLineNum = 68;BA.debugLine="sy = Y";
_sy = (int) (_y);
 break;
// Case 1 is action 2, the move. Min and Max keep Left <= Right and Top <= Bottom when the drag
// goes left or up from the anchor.
case 1:
 //BA.debugLineNum = 70;BA.debugLine="SelectionRect.Left = Min(sx, X)";
_selectionrect.setLeft((float) (__c.Min(_sx,_x)));
 //BA.debugLineNum = 71;BA.debugLine="SelectionRect.Top = Min(sy, Y)";
_selectionrect.setTop((float) (__c.Min(_sy,_y)));
 //BA.debugLineNum = 72;BA.debugLine="SelectionRect.Right = Max(sx, X)";
_selectionrect.setRight((float) (__c.Max(_sx,_x)));
 //BA.debugLineNum = 73;BA.debugLine="SelectionRect.Bottom = Max(sy, Y)";
_selectionrect.setBottom((float) (__c.Max(_sy,_y)));
 break;
// Case 2 is action 1, the touch up. The rect already holds the last move.
case 2:
 //BA.debugLineNum = 75;BA.debugLine="If IsValidSelection Then CallSubDelayed(mCallBack";
if (_isvalidselection()) { 
// The event is posted as EventName & "_CropCompleted" and runs after this touch event returns. The
// handler can then call GetCroppedBitmap.
__c.CallSubDelayed(ba,_mcallback,_meventname+"_CropCompleted");};
 break;
}
;
 //BA.debugLineNum = 78;BA.debugLine="UpdateTarget";
_updatetarget();
 //BA.debugLineNum = 79;BA.debugLine="End Sub";
return "";
}
/**
 * Shows bmp fitted and centred in pnl, so pnl must already have its size. For example, pnl
 * 1080x1600 with a resized 1080x810 gives offsetx 0 and offsety 395. ColorBC, GreyBC and TargetBC
 * share one size, so the same rect coordinates work on all three.
 */
public String  _setbitmap(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _ref = null;
int _maxwidth = 0;
int _maxheight = 0;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _resized = null;
b4a.example.bitmapcreator._argbcolor _c = null;
int _x = 0;
int _y = 0;
int _gray = 0;
 //BA.debugLineNum = 140;BA.debugLine="Public Sub SetBitmap(bmp As B4XBitmap)";
 //BA.debugLineNum = 141;BA.debugLine="OriginalBmp = bmp";
_originalbmp = _bmp;
 //BA.debugLineNum = 142;BA.debugLine="Dim ref As B4XBitmap";
_ref = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
 //BA.debugLineNum = 143;BA.debugLine="Dim maxWidth As Int = pnl.Width";
_maxwidth = _pnl.getWidth();
 //BA.debugLineNum = 144;BA.debugLine="Dim maxHeight As Int = pnl.Height";
_maxheight = _pnl.getHeight();
 //BA.debugLineNum = 145;BA.debugLine="Dim resized As B4XBitmap = bmp.Resize(maxWidth, m";
_resized = _bmp.Resize(_maxwidth,_maxheight,__c.True);
 //BA.debugLineNum = 146;BA.debugLine="offsetx = (pnl.Width - resized.Width) / 2";
_offsetx = (int) ((_pnl.getWidth()-_resized.getWidth())/(double)2);
 //BA.debugLineNum = 147;BA.debugLine="offsety = (pnl.Height - resized.Height) / 2";
_offsety = (int) ((_pnl.getHeight()-_resized.getHeight())/(double)2);
 //BA.debugLineNum = 148;BA.debugLine="ImageView.SetLayoutAnimated(0, offsetx, offsety,";
_imageview.SetLayoutAnimated((int) (0),_offsetx,_offsety,(int) (_resized.getWidth()),(int) (_resized.getHeight()));
 //BA.debugLineNum = 149;BA.debugLine="ColorBC.Initialize(resized.Width / resized.Scale,";
_colorbc._initialize(ba,(int) (_resized.getWidth()/(double)_resized.getScale()),(int) (_resized.getHeight()/(double)_resized.getScale()));
 //BA.debugLineNum = 150;BA.debugLine="ColorBC.CopyPixelsFromBitmap(resized)";
_colorbc._copypixelsfrombitmap(_resized);
 //BA.debugLineNum = 151;BA.debugLine="GreyBC.Initialize(ColorBC.mWidth, ColorBC.mHeight";
_greybc._initialize(ba,_colorbc._mwidth,_colorbc._mheight);
 //BA.debugLineNum = 152;BA.debugLine="TargetBC.Initialize(ColorBC.mWidth, ColorBC.mHeig";
_targetbc._initialize(ba,_colorbc._mwidth,_colorbc._mheight);
 //BA.debugLineNum = 153;BA.debugLine="Dim c As ARGBColor";
_c = new b4a.example.bitmapcreator._argbcolor();
 //BA.debugLineNum = 154;BA.debugLine="For x = 0 To ColorBC.mWidth - 1";
{
final int step19 = 1;
// Builds the grey copy once per bitmap, so each touch only redraws the rect and does not convert
// again.
final int limit19 = (int) (_colorbc._mwidth-1);
_x = (int) (0) ;
for (;_x <= limit19 ;_x = _x + step19 ) {
 //BA.debugLineNum = 155;BA.debugLine="For y = 0 To ColorBC.mHeight - 1";
{
final int step20 = 1;
final int limit20 = (int) (_colorbc._mheight-1);
_y = (int) (0) ;
// The weights sum to 1.0, so gray stays within 0..255. For example, R 100, G 200, B 50 gives 21 +
// 144 + 3.5 = 168.5, stored as 168. Alpha is left as read.
for (;_y <= limit20 ;_y = _y + step20 ) {
 //BA.debugLineNum = 156;BA.debugLine="ColorBC.GetARGB(x, y, c)";
_colorbc._getargb(_x,_y,_c);
 //BA.debugLineNum = 158;BA.debugLine="Dim gray As Int = 0.21 * c.R + 0.72 * c.g + 0.0";
_gray = (int) (0.21*_c.r+0.72*_c.g+0.07*_c.b);
 //BA.debugLineNum = 159;BA.debugLine="c.R = gray";
_c.r = _gray;
 //BA.debugLineNum = 160;BA.debugLine="c.g = gray";
_c.g = _gray;
 //BA.debugLineNum = 161;BA.debugLine="c.B = gray";
_c.b = _gray;
 //BA.debugLineNum = 162;BA.debugLine="GreyBC.SetARGB(x, y, c)";
_greybc._setargb(_x,_y,_c);
 }
};
 }
};
 //BA.debugLineNum = 164;BA.debugLine="UpdateTarget";
_updatetarget();
 //BA.debugLineNum = 165;BA.debugLine="End Sub";
return "";
}
/**
 * The order matters. The grey base goes first, then the colour pixels of the selection at the same
 * position, then the outline on top, and only then the bitmap reaches the ImageView. Any other
 * order would cover the selection or the outline. The trailing True copies pixels over the target
 * rather than blending them.
 */
public String  _updatetarget() throws Exception{
 //BA.debugLineNum = 82;BA.debugLine="Private Sub UpdateTarget";
 //BA.debugLineNum = 83;BA.debugLine="TargetBC.DrawBitmapCreator(GreyBC, GreyBC.TargetR";
_targetbc._drawbitmapcreator(_greybc,_greybc._targetrect,(int) (0),(int) (0),__c.True);
 //BA.debugLineNum = 84;BA.debugLine="TargetBC.DrawBitmapCreator(ColorBC, SelectionRect";
_targetbc._drawbitmapcreator(_colorbc,_selectionrect,(int) (_selectionrect.getLeft()),(int) (_selectionrect.getTop()),__c.True);
 //BA.debugLineNum = 85;BA.debugLine="DrawRect";
_drawrect();
 //BA.debugLineNum = 86;BA.debugLine="ImageView.SetBitmap(TargetBC.GetBitmap)";
_imageview.SetBitmap(_targetbc._getbitmap().getObject());
 //BA.debugLineNum = 87;BA.debugLine="End Sub";
return "";
}

/**
 * Handles no sub itself. It records the sender and always answers SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
