package com.garlefen.countryjam;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;

import openglesphotocubewrapper.openglesphotocubeWrapper;

/**
 * Builds the home screen variants inside panel _p1, which fills the whole activity _gvc. Every
 * call rebuilds the chosen layout from scratch.
 */
public class clshome extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public clshelper _chelper = null;
    public ActivityWrapper _gvc = null;
    public clsmain _cmain = null;
    public GameViewWrapper.BitmapData _appbackground = null;
    public GameViewWrapper _gv = null;
    public clsusernameform _cusernameform = null;
    public ImageViewWrapper _btnchallenges = null;
    public ImageViewWrapper _btnprizewheel = null;
    public ImageViewWrapper _btngames = null;
    public ImageViewWrapper _btnmore = null;
    public ImageViewWrapper _btninfo = null;
    public int _whichhomescreen = 0;
    public LabelWrapper _lblusername = null;
    public LabelWrapper _lblpoints = null;
    public LabelWrapper _lblstampedecoins = null;
    public Timer _tmrspinsun = null;
    public openglesphotocubeWrapper _marquis = null;
    public PanelWrapper _p1 = null;
    public main _main = null;

	/**
	 * Builds layout 3: a background, the info and more buttons, and the three stat labels.
	 */
	public String _makehomescreen3() throws Exception{
GameViewWrapper.BitmapData _bdtemp = null;
TypefaceWrapper _cjtypeface = null;
double _asprat = 0;
_bdtemp = new GameViewWrapper.BitmapData();
// The panel goes back into the activity only when the activity is empty, so repeated calls do not
// stack panels. The cube is set up only together with that add.
if (_gvc.getNumberOfViews()==0) { 
_gvc.AddView((android.view.View)(_p1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_initmarquis();
 };
_marquis.setCubeSpeed((float) (0.5));
// The check is needed because the timer may never have been initialized when this screen is built.
if (_tmrspinsun.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_tmrspinsun.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
// Clears the previous screen's views, so every button, label and the game view below are created
// again on each call.
_p1.RemoveAllViews();
_appbackground.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"appbackblurrednoemblem.png".toLowerCase());
// Height over width, computed as a double so it is not truncated. For example, a 1000x1000 bitmap
// on a 720x1280 screen gives 1.0, so the scaled width is 1280 and the rect runs from -280 to 1000.
// The rect is never narrower than the screen.
_asprat = (double)(_appbackground.Bitmap.getHeight()/(double)_appbackground.Bitmap.getWidth());
 // Scale the background to full screen height, keep its aspect ratio and center it horizontally
_appbackground.DestRect.Initialize((int) (0-anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)_asprat-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba))/(double)2),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)+anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)_asprat-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba))/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// A new game view is created each time because the old one was removed with the panel's views.
_gv.Initialize(ba,"gv");
_gv.getBitmapsData().Add(_appbackground);
// The game view is added before the buttons and labels, so it stays behind them.
_p1.AddView((android.view.View)(_gv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// info.png comes from the app's assets. The other images are read from the internal files folder
// and must already exist there before this screen is built.
_bdtemp.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"info.png".toLowerCase());
_btninfo.Initialize(ba,"btnInfo");
_chelper._placebutton((anywheresoftware.b4a.objects.ImageViewWrapper) _btninfo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba),_bdtemp,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(_p1.getObject()))));
_bdtemp.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"moreright.png".toLowerCase());
_btnmore.Initialize(ba,"btnMore");
_chelper._placebutton((anywheresoftware.b4a.objects.ImageViewWrapper) _btnmore,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba),_bdtemp,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(_p1.getObject()))));
// Records that layout 3 is the one now showing.
_whichhomescreen = (int) (3);
_cjtypeface = new TypefaceWrapper();
_cjtypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("changoregular.ttf"));
_lblusername.Initialize(ba,"");
_lblusername.setTextSize((float) (10));
_lblusername.setTypeface((android.graphics.Typeface)(_cjtypeface.getObject()));
// This method reads no files. It shows whatever values _main already holds, so they must be loaded
// before it runs.
_lblusername.setText(BA.ObjectToCharSequence("Username: "+_main._username));
_lblusername.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The label rows start 2% of height apart, and each row is 5% tall.
_p1.AddView((android.view.View)(_lblusername.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (79),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba));
_lblusername.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_lblpoints.Initialize(ba,"");
_lblpoints.setTextSize((float) (10));
_lblpoints.setTypeface((android.graphics.Typeface)(_cjtypeface.getObject()));
_lblpoints.setText(BA.ObjectToCharSequence("Total Points: "+BA.NumberToString(_main._gstyluscoins)));
_lblpoints.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_p1.AddView((android.view.View)(_lblpoints.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (81),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba));
_lblpoints.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_lblstampedecoins.Initialize(ba,"");
_lblstampedecoins.setTextSize((float) (10));
_lblstampedecoins.setTypeface((android.graphics.Typeface)(_cjtypeface.getObject()));
_lblstampedecoins.setText(BA.ObjectToCharSequence("CJ Coins: "+BA.NumberToString(_main._stampedecoins)));
_lblstampedecoins.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_p1.AddView((android.view.View)(_lblstampedecoins.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (83),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba));
_lblstampedecoins.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_checkandshowad();
return "";
}
	/**
	 * Builds layout 1. It loads the user name and both balances from internal files, writing a
	 * default points file when none can be read, and then lays out five buttons and the stat
	 * labels.
	 */
	public String _makehomescreenlive2() throws Exception{
GameViewWrapper.BitmapData _bdtemp = null;
TypefaceWrapper _cjtypeface = null;
double _asprat = 0;
_bdtemp = new GameViewWrapper.BitmapData();
if (_p1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_p1.Initialize(ba,"");
_gvc.AddView((android.view.View)(_p1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_initmarquis();
 };
// This block runs only when _p1 was already initialized but the activity has no views, because the
// block above always adds a view. Either way _p1 is added and the cube is set up at most once per
// call.
if (_gvc.getNumberOfViews()==0) { 
_gvc.AddView((android.view.View)(_p1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_initmarquis();
 };
_p1.RemoveAllViews();
_appbackground.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"appbackblurrednoemblem.png".toLowerCase());
_asprat = (double)(_appbackground.Bitmap.getHeight()/(double)_appbackground.Bitmap.getWidth());
 // Scale the background to full screen height, keep its aspect ratio and center it horizontally
_appbackground.DestRect.Initialize((int) (0-anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)_asprat-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba))/(double)2),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)+anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)_asprat-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba))/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_gv.Initialize(ba,"gv");
_gv.getBitmapsData().Add(_appbackground);
_p1.AddView((android.view.View)(_gv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_marquis.setCubeSpeed((float) (0.5));
_bdtemp.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"challenges.png".toLowerCase());
_btnchallenges.Initialize(ba,"btnChallenges");
// The five buttons share y at 90% and size at 8% of height. Their x values step by 20% of width:
// 10, 30, 50, 70 and 90.
_chelper._placebutton((anywheresoftware.b4a.objects.ImageViewWrapper) _btnchallenges,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba),_bdtemp,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(_p1.getObject()))));
_bdtemp.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"games.png".toLowerCase());
_btngames.Initialize(ba,"btnGames");
_chelper._placebutton((anywheresoftware.b4a.objects.ImageViewWrapper) _btngames,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba),_bdtemp,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(_p1.getObject()))));
_bdtemp.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"prizewheelicon.png".toLowerCase());
_btnprizewheel.Initialize(ba,"btnPrizeWheel");
_chelper._placebutton((anywheresoftware.b4a.objects.ImageViewWrapper) _btnprizewheel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba),_bdtemp,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(_p1.getObject()))));
_bdtemp.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"info.png".toLowerCase());
_btninfo.Initialize(ba,"btnInfo");
_chelper._placebutton((anywheresoftware.b4a.objects.ImageViewWrapper) _btninfo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba),_bdtemp,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(_p1.getObject()))));
_bdtemp.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"moreright.png".toLowerCase());
// This uses a different event name from layout 3, so the More button on this screen goes to its
// own handler.
_btnmore.Initialize(ba,"btnMoreLive2");
_chelper._placebutton((anywheresoftware.b4a.objects.ImageViewWrapper) _btnmore,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba),_bdtemp,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(_p1.getObject()))));
 // Load the stored user name, or ask for one when none is saved yet
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UserName.txt")) { 
_main._username = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UserName.txt");
 }else {
_cusernameform._initialize(ba,_gvc,_cmain);
_cusernameform._makeusernameform();
 };
// The text is parsed as a double and then cast, so "1500.0" gives 1500 and "12.9" gives 12. A
// missing file or non-numeric text both land in the catch, and that file is then overwritten with
// the default.
try { _main._gstyluscoins = (long)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gStylusCoins.txt")));
 } 
       catch (Exception e) {
			ba.setLastException(e); // Missing or unreadable points file: start with the default amount and save it
_main._gstyluscoins = (long) (20000);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gStylusCoins.txt",BA.NumberToString(_main._gstyluscoins));
 };
// Records that layout 1 is the one now showing.
_whichhomescreen = (int) (1);
// Unlike the points file, a missing file here leaves _main._stampedecoins unchanged. Text that
// does not parse is not caught, so the exception leaves this method before the labels and the flag
// below are set.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"StampedeCoins.txt")) { 
_main._stampedecoins = (int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"StampedeCoins.txt")));
 };
_cjtypeface = new TypefaceWrapper();
_cjtypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("changoregular.ttf"));
_lblusername.Initialize(ba,"");
_lblusername.setTextSize((float) (10));
_lblusername.setTypeface((android.graphics.Typeface)(_cjtypeface.getObject()));
_lblusername.setText(BA.ObjectToCharSequence("Username: "+_main._username));
_lblusername.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_p1.AddView((android.view.View)(_lblusername.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (79),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba));
_lblusername.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_lblpoints.Initialize(ba,"");
_lblpoints.setTextSize((float) (10));
_lblpoints.setTypeface((android.graphics.Typeface)(_cjtypeface.getObject()));
_lblpoints.setText(BA.ObjectToCharSequence("Total Points: "+BA.NumberToString(_main._gstyluscoins)));
_lblpoints.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_p1.AddView((android.view.View)(_lblpoints.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (81),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba));
_lblpoints.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_lblstampedecoins.Initialize(ba,"");
_lblstampedecoins.setTextSize((float) (10));
_lblstampedecoins.setTypeface((android.graphics.Typeface)(_cjtypeface.getObject()));
_lblstampedecoins.setText(BA.ObjectToCharSequence("CJ Coins: "+BA.NumberToString(_main._stampedecoins)));
_lblstampedecoins.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_p1.AddView((android.view.View)(_lblstampedecoins.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (83),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba));
_lblstampedecoins.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
// This is reached only when no exception escapes the loading steps above.
_main._versionchecked = anywheresoftware.b4a.keywords.Common.True;
// Runs only after the whole layout is in place.
_checkandshowad();
return "";
}
}
