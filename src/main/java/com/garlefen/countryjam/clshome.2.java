package com.garlefen.countryjam;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import openglesphotocubewrapper.openglesphotocubeWrapper;

public class clshome extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public clshelper _chelper = null;
public ActivityWrapper _gvc = null;
public GameViewWrapper.BitmapData _appbackground = null;
public GameViewWrapper _gv = null;
public ImageViewWrapper _btnmore = null;
public ImageViewWrapper _btnfind = null;
public ImageViewWrapper _btnlineup = null;
public ImageViewWrapper _btnfreepoints = null;
public ImageViewWrapper _btnvisitweb = null;
public int _whichhomescreen = 0;
public LabelWrapper _lblusername = null;
public LabelWrapper _lblpoints = null;
public LabelWrapper _lblstampedecoins = null;
public Timer _tmrspinsun = null;
public ImageViewWrapper _imgsun = null;
public CanvasWrapper.BitmapWrapper _bmpsun = null;
public float _sunangle = 0.0F;
public openglesphotocubeWrapper _marquis = null;
public PanelWrapper _p1 = null;
public main _main = null;

public String  _makehomescreen2() throws Exception{
// The panel and cube are added only on the first call. Later calls reuse them and rebuild only the
// panel's contents.
if (_gvc.getNumberOfViews() == 0) {
_gvc.AddView(_p1.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
_initmarquis();
}
_marquis.setCubeSpeed(0.5F);
// The panel is emptied first so that repeated calls do not stack duplicate views.
_p1.RemoveAllViews();
_appbackground.Bitmap = Common.LoadBitmap(File.getDirInternal(), "appbackblurrednoemblem.png".toLowerCase());
// Scale the background to the full screen height and center it horizontally
double s = (double) _appbackground.Bitmap.getHeight() / _appbackground.Bitmap.getWidth();
// s becomes the background width scaled to full screen height. For a 2000x1000 bitmap, s is 0.5,
// so on a 1080x1600 screen it becomes 3200.
s = Common.PerYToCurrent(100.0F, ba) / s;
// With that example, the overflow is 3200 - 1080 = 2120, so left is -1060 and right is 2140, which
// centers the image.
int left = (int) (0.0 - Common.Abs(s - Common.PerXToCurrent(100.0F, ba)) / 2.0);
double fullWidth = Common.PerXToCurrent(100.0F, ba);
int right = (int) (Common.Abs(s - Common.PerXToCurrent(100.0F, ba)) / 2.0 + fullWidth);
_appbackground.DestRect.Initialize(left, 0, right, Common.PerYToCurrent(100.0F, ba));
_gv.Initialize(ba, "gv");
_gv.getBitmapsData().Add(_appbackground);
_p1.AddView(_gv.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
// This one BitmapData is shared by every button. Its Bitmap must be reassigned before each
// _placebutton call.
GameViewWrapper.BitmapData bmp = new GameViewWrapper.BitmapData();
bmp.Bitmap = Common.LoadBitmap(File.getDirInternal(), "lineup.png".toLowerCase());
_btnlineup.Initialize(ba, "btnLineup");
_chelper._placebutton(_btnlineup, Common.PerXToCurrent(10.0F, ba), Common.PerYToCurrent(90.0F, ba), Common.PerYToCurrent(8.0F, ba), bmp,
        (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _p1.getObject()));
bmp.Bitmap = Common.LoadBitmap(File.getDirInternal(), "find.png".toLowerCase());
_btnfind.Initialize(ba, "btnFind");
_chelper._placebutton(_btnfind, Common.PerXToCurrent(30.0F, ba), Common.PerYToCurrent(90.0F, ba), Common.PerYToCurrent(8.0F, ba), bmp,
        (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _p1.getObject()));
// This image comes from the assets folder, not the internal directory, and its name is lowercased
// before loading.
bmp.Bitmap = Common.LoadBitmap(File.getDirAssets(), "EnterNow.png".toLowerCase());
_btnfreepoints.Initialize(ba, "btnFreePoints");
_chelper._placebutton(_btnfreepoints, Common.PerXToCurrent(50.0F, ba), Common.PerYToCurrent(90.0F, ba), Common.PerYToCurrent(8.0F, ba), bmp,
        (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _p1.getObject()));
// Once free points have been added, the button is shown with alpha 80 and no sun is drawn.
if (main._freepointsadded) {
_btnfreepoints.setBitmap(_chelper._createbitmapwithalpha((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
        _btnfreepoints.getBitmap()), 80).getObject());
} else {
// This changes the app-wide date format used by later DateParse and date formatting calls.
DateTime.setDateFormat("MM-dd-yyyy");
long endtime = DateTime.DateParse("06-19-2021");
// Until the end date, a spinning sun is shown behind the free points button
if (DateTime.getNow() < endtime) {
// An empty event name means the sun image raises no events.
_imgsun.Initialize(ba, "");
_imgsun.setWidth(_btnfreepoints.getWidth());
_imgsun.setHeight(_btnfreepoints.getHeight());
_imgsun.setBitmap(Common.LoadBitmapResize(File.getDirInternal(), "sunspin.png", _imgsun.getWidth(), _imgsun.getHeight(), false).getObject());
_bmpsun.Initialize3(_imgsun.getBitmap());
// The spin always restarts from angle zero when the screen is rebuilt.
_sunangle = 0.0F;
_p1.AddView(_imgsun.getObject(), _btnfreepoints.getLeft(), _btnfreepoints.getTop(),
        _btnfreepoints.getWidth(), _btnfreepoints.getHeight());
// The sun is added after the button, so the button is raised again to sit on top of it.
_btnfreepoints.BringToFront();
} else {
_btnfreepoints.setBitmap(_chelper._createbitmapwithalpha((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
        _btnfreepoints.getBitmap()), 80).getObject());
}
}
// The timer starts only when the sun image exists. At 20 ms it ticks about 50 times per second.
if (_imgsun.IsInitialized()) {
_tmrspinsun.Initialize(ba, "tmrSpinSun", 20L);
_tmrspinsun.setEnabled(true);
}
bmp.Bitmap = Common.LoadBitmap(File.getDirInternal(), "visitweb.png".toLowerCase());
_btnvisitweb.Initialize(ba, "btnVisitWeb");
_chelper._placebutton(_btnvisitweb, Common.PerXToCurrent(70.0F, ba), Common.PerYToCurrent(90.0F, ba), Common.PerYToCurrent(8.0F, ba), bmp,
        (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _p1.getObject()));
bmp.Bitmap = Common.LoadBitmap(File.getDirInternal(), "moreright.png".toLowerCase());
_btnmore.Initialize(ba, "btnMore");
_chelper._placebutton(_btnmore, Common.PerXToCurrent(90.0F, ba), Common.PerYToCurrent(90.0F, ba), Common.PerYToCurrent(8.0F, ba), bmp,
        (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _p1.getObject()));
// This records that the second home screen layout is the one now shown.
_whichhomescreen = 2;
// One typeface is loaded and shared by all three labels.
TypefaceWrapper font = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
        TypefaceWrapper.LoadFromAssets("changoregular.ttf"));
_lblusername.Initialize(ba, "");
_lblusername.setTextSize(10.0F);
_lblusername.setTypeface(font.getObject());
_lblusername.setText(BA.ObjectToCharSequence("Username: " + main._username));
_lblusername.setTextColor(Colors.White);
// The three labels start at 79%, 81% and 83% of screen height. Each spans the full width and is 5%
// tall.
_p1.AddView(_lblusername.getObject(), 0, Common.PerYToCurrent(79.0F, ba), Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(5.0F, ba));
_lblusername.setGravity(Gravity.CENTER_HORIZONTAL);
_lblpoints.Initialize(ba, "");
_lblpoints.setTextSize(10.0F);
_lblpoints.setTypeface(font.getObject());
_lblpoints.setText(BA.ObjectToCharSequence("Total Points: " + BA.NumberToString(main._gstyluscoins)));
_lblpoints.setTextColor(Colors.White);
_p1.AddView(_lblpoints.getObject(), 0, Common.PerYToCurrent(81.0F, ba), Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(5.0F, ba));
_lblpoints.setGravity(Gravity.CENTER_HORIZONTAL);
_lblstampedecoins.Initialize(ba, "");
_lblstampedecoins.setTextSize(10.0F);
_lblstampedecoins.setTypeface(font.getObject());
_lblstampedecoins.setText(BA.ObjectToCharSequence("CJ Coins: " + BA.NumberToString(main._stampedecoins)));
_lblstampedecoins.setTextColor(Colors.White);
_p1.AddView(_lblstampedecoins.getObject(), 0, Common.PerYToCurrent(83.0F, ba), Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(5.0F, ba));
_lblstampedecoins.setGravity(Gravity.CENTER_HORIZONTAL);
_checkandshowad();
return "";
}
}
