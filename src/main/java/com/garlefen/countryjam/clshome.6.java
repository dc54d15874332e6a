package com.garlefen.countryjam;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Builds the trading post screen and the full-screen video ad on _gvc, clearing its views first
 * each time.
 */
public class clshome extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public com.garlefen.countryjam.clshelper _chelper = null;
public anywheresoftware.b4a.objects.ActivityWrapper _gvc = null;
public anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _appbackground = null;
public anywheresoftware.b4a.objects.GameViewWrapper _gv = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnmore = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btntradingpost = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnhome = null;
public String[] _artpitems = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblusername = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpoints = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstampedecoins = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnclose = null;
public anywheresoftware.b4a.objects.SimpleExoPlayerWrapper _player1 = null;
public anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnlearnmore = null;
public String _videoadname = "";
public com.garlefen.countryjam.main _main = null;

/**
 * The locals of ShowVideoAd live here as fields because the sub pauses while it waits; resume()
 * runs numbered states, and state -1 ends it.
 */
public static class ResumableSub_ShowVideoAd extends BA.ResumableSub {
public ResumableSub_ShowVideoAd(com.garlefen.countryjam.clshome parent,String _adname) {
this.parent = parent;
this._adname = _adname;
}
com.garlefen.countryjam.clshome parent;
String _adname;
String _adfilename = "";
String _url = "";
com.garlefen.countryjam.httpjob _j = null;
com.garlefen.countryjam.httpjob _response = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.collections.List _sources = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Stored on the instance before any wait, so it names the requested ad even while the download is
// still pending.
parent._videoadname = _adname;
_adfilename = _adname+".mp4";
if (true) break;

case 1:
this.state = 10;
// download the video only when it is not cached yet
if (parent.__c.Not(parent.__c.File.Exists(parent.__c.File.getDirInternal(),_adfilename))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_url = parent._main._databucketurl+_adfilename;
_j = new com.garlefen.countryjam.httpjob();
parent.__c.ProgressDialogShow(ba,BA.ObjectToCharSequence("Downloading Video"));
// WaitFor below filters on _j as the sender, so a JobDone from any other job does not resume this
// sub.
_j._initialize(ba,"DownloadingVideo",parent);
_j._download(_url);
// resumes in state 11 once the job is done
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 11;
return;
case 11:
this.state = 4;
_response = (com.garlefen.countryjam.httpjob) result[0];
if (true) break;

case 4:
this.state = 9;
if (_j._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is False, so an existing file of the same name is overwritten rather than extended.
_out = parent.__c.File.OpenOutput(parent.__c.File.getDirInternal(),_adfilename,parent.__c.False);
parent.__c.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
 if (true) break;

case 8:
this.state = 9;
parent.__c.LogImpl("45046295","Error: "+_j._errormessage,0);
 if (true) break;

case 9:
this.state = 10;
// Both the success and the failure branch end here, so the job is released and the dialog hidden
// either way.
_j._release();
parent.__c.ProgressDialogHide();
 if (true) break;

case 10:
this.state = -1;
parent._gvc.RemoveAllViews();
parent._gvc.setColor(parent.__c.Colors.Black);
// Player events are raised to subs prefixed "player".
parent._player1.Initialize(ba,"player");
_sources = new anywheresoftware.b4a.objects.collections.List();
_sources.Initialize();
_sources.Add(parent._player1.CreateFileSource(parent.__c.File.getDirInternal(),_adfilename));
parent._player1.Prepare(parent._player1.CreateListSource(_sources));
parent._gvc.LoadLayout("ExoPlayer.bal",ba);
parent._simpleexoplayerview1.BringToFront();
parent._simpleexoplayerview1.setHeight(parent.__c.PerYToCurrent((float) (100),ba));
parent._simpleexoplayerview1.setWidth(parent.__c.PerXToCurrent((float) (100),ba));
parent._simpleexoplayerview1.setTop((int) (0));
parent._simpleexoplayerview1.setPlayer(parent._player1);
parent._btnlearnmore.Initialize(ba,"VideoLearnMore");
parent._btnlearnmore.setWidth(parent.__c.PerXToCurrent((float) (25),ba));
// The height keeps a 200:60 aspect ratio: on a 1000 px wide screen the width is 250 and the height
// 250*60/200 = 75.
parent._btnlearnmore.setHeight((int) (parent.__c.PerXToCurrent((float) (25),ba)*60/(double)200));
parent._btnlearnmore.setBitmap(parent.__c.LoadBitmapResize(parent.__c.File.getDirInternal(),"learnmore.png",parent._btnlearnmore.getWidth(),parent._btnlearnmore.getHeight(),parent.__c.False).getObject());
// The left edge is half the width left of the middle, which centres the button: 500 - 125 = 375 on
// a 1000 px screen.
parent._gvc.AddView((android.view.View)(parent._btnlearnmore.getObject()),(int) (parent.__c.PerXToCurrent((float) (50),ba)-parent._btnlearnmore.getWidth()/(double)2),parent.__c.PerYToCurrent((float) (90),ba),parent._btnlearnmore.getWidth(),parent._btnlearnmore.getHeight());
parent._btnlearnmore.BringToFront();
parent._btnclose.Initialize(ba,"CloseAd");
parent._btnclose.setBitmap(parent.__c.LoadBitmapResize(parent.__c.File.getDirInternal(),"closead.png",parent.__c.PerXToCurrent((float) (7),ba),parent.__c.PerXToCurrent((float) (7),ba),parent.__c.False).getObject());
parent._btnclose.setHeight(parent.__c.PerYToCurrent((float) (7),ba));
parent._btnclose.setWidth(parent.__c.PerXToCurrent((float) (7),ba));
// AddView sizes the button 7%x by 7%x, so it stays square, and places it near the top-right
// corner.
parent._gvc.AddView((android.view.View)(parent._btnclose.getObject()),parent.__c.PerXToCurrent((float) (92),ba),parent.__c.PerYToCurrent((float) (1.5),ba),parent.__c.PerXToCurrent((float) (7),ba),parent.__c.PerXToCurrent((float) (7),ba));
parent._btnclose.BringToFront();
// Volume ranges from 0 to 1, so this plays at a tenth.
parent._player1.setVolume((float) (0.1));
parent._player1.Play();
if (true) break;

            }
        }
    
}
}
/**
 * The locals of MakeTradingPostScreen live here as fields so they survive the Sleep calls in the
 * wait loop.
 */
public static class ResumableSub_MakeTradingPostScreen extends BA.ResumableSub {
public ResumableSub_MakeTradingPostScreen(com.garlefen.countryjam.clshome parent) {
this.parent = parent;
}
com.garlefen.countryjam.clshome parent;
double _hwimage = 0.0;
double _imagescaledwidth = 0.0;
anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _tempbm = null;
double _w = 0.0;
double _h = 0.0;
float _row = 0f;
float _col = 0f;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _ttfbbr = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._gvc.RemoveAllViews();
parent._appbackground.Bitmap = parent.__c.LoadBitmap(parent.__c.File.getDirInternal(),"appbackblurrednoemblem.png".toLowerCase());
_hwimage = (double)(parent._appbackground.Bitmap.getHeight()/(double)parent._appbackground.Bitmap.getWidth());
// This is the width the image takes when stretched to full screen height. For a 2000x1000 image,
// h/w is 0.5, so a 1000 px tall screen gives 2000. On a 1600 px wide screen the rect below spans
// -200 to 1800.
_imagescaledwidth = parent.__c.PerYToCurrent((float) (100),ba)/(double)_hwimage;
// center the scaled background horizontally
parent._appbackground.DestRect.Initialize((int) (0-parent.__c.Abs(_imagescaledwidth-parent.__c.PerXToCurrent((float) (100),ba))/(double)2),(int) (0),(int) (parent.__c.PerXToCurrent((float) (100),ba)+parent.__c.Abs(_imagescaledwidth-parent.__c.PerXToCurrent((float) (100),ba))/(double)2),parent.__c.PerYToCurrent((float) (100),ba));
parent._gv.Initialize(ba,"gv");
parent._gv.getBitmapsData().Add((Object)(parent._appbackground));
parent._gvc.AddView((android.view.View)(parent._gv.getObject()),(int) (0),(int) (0),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (100),ba));
_tempbm = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_tempbm.Bitmap = parent.__c.LoadBitmap(parent.__c.File.getDirInternal(),"hometomain.png".toLowerCase());
parent._btnhome.Initialize(ba,"btnHome");
parent._chelper._placebutton(parent._btnhome,parent.__c.PerXToCurrent((float) (10),ba),parent.__c.PerYToCurrent((float) (90),ba),parent.__c.PerYToCurrent((float) (8),ba),_tempbm,parent._gvc);
// Cleared before requesting items so the wait below cannot pass on a True left from an earlier
// run.
parent._main._imageassetsready = parent.__c.False;
parent._getcurrenttradingpostitems();
if (true) break;

case 1:
// wait until the trading post images are ready
this.state = 4;
// The loop exits only once main._imageassetsready becomes True. The screen stays without its item
// buttons until then.
while (parent._main._imageassetsready==parent.__c.False) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
// Sleep(0) yields each pass so the message queue keeps running while this waits.
parent.__c.Sleep(ba,this,(int) (0));
this.state = 9;
return;
case 9:
this.state = 1;
 if (true) break;

case 4:
this.state = 5;
_w = parent.__c.PerXToCurrent((float) (35),ba);
_h = parent.__c.PerXToCurrent((float) (35),ba);
_row = 0f;
_col = 0f;
_tempbm.Bitmap = parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"TradingPost3D.png");
// An empty event name means taps on this image raise no event.
parent._btntradingpost.Initialize(ba,"");
parent._chelper._placebutton(parent._btntradingpost,parent.__c.PerXToCurrent((float) (50),ba),parent.__c.PerYToCurrent((float) (10),ba),parent.__c.PerXToCurrent((float) (40),ba),_tempbm,parent._gvc);
if (true) break;

case 5:
this.state = 8;
// The more button appears only when there are over six items. _artpitems must be non-null here.
if (parent._artpitems.length>6) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
_tempbm.Bitmap = parent.__c.LoadBitmap(parent.__c.File.getDirInternal(),"moreright.png".toLowerCase());
parent._btnmore.Initialize(ba,"btnMoreTPItems");
parent._chelper._placebutton(parent._btnmore,parent.__c.PerXToCurrent((float) (90),ba),parent.__c.PerYToCurrent((float) (90),ba),parent.__c.PerYToCurrent((float) (8),ba),_tempbm,parent._gvc);
 if (true) break;

case 8:
this.state = -1;
_ttfbbr = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// The same typeface is shared by all three labels below.
_ttfbbr = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), parent.__c.Typeface.LoadFromAssets("changoregular.ttf"));
parent._lblusername.Initialize(ba,"");
parent._lblusername.setTextSize((float) (10));
parent._lblusername.setTypeface((android.graphics.Typeface)(_ttfbbr.getObject()));
parent._lblusername.setText(BA.ObjectToCharSequence("Username: "+parent._main._username));
parent._lblusername.setTextColor(parent.__c.Colors.White);
parent._gvc.AddView((android.view.View)(parent._lblusername.getObject()),(int) (0),parent.__c.PerYToCurrent((float) (88),ba),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (5),ba));
parent._lblusername.setGravity(parent.__c.Gravity.CENTER_HORIZONTAL);
parent._lblpoints.Initialize(ba,"");
parent._lblpoints.setTextSize((float) (10));
parent._lblpoints.setTypeface((android.graphics.Typeface)(_ttfbbr.getObject()));
parent._lblpoints.setText(BA.ObjectToCharSequence("Total Points: "+BA.NumberToString(parent._main._gstyluscoins)));
parent._lblpoints.setTextColor(parent.__c.Colors.White);
parent._gvc.AddView((android.view.View)(parent._lblpoints.getObject()),(int) (0),parent.__c.PerYToCurrent((float) (90),ba),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (5),ba));
parent._lblpoints.setGravity(parent.__c.Gravity.CENTER_HORIZONTAL);
parent._lblstampedecoins.Initialize(ba,"");
parent._lblstampedecoins.setTextSize((float) (10));
parent._lblstampedecoins.setTypeface((android.graphics.Typeface)(_ttfbbr.getObject()));
parent._lblstampedecoins.setText(BA.ObjectToCharSequence("CJ Coins: "+BA.NumberToString(parent._main._stampedecoins)));
parent._lblstampedecoins.setTextColor(parent.__c.Colors.White);
parent._gvc.AddView((android.view.View)(parent._lblstampedecoins.getObject()),(int) (0),parent.__c.PerYToCurrent((float) (92),ba),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (5),ba));
parent._lblstampedecoins.setGravity(parent.__c.Gravity.CENTER_HORIZONTAL);
parent._placetradingpostbuttons();
if (true) break;

            }
        }
    
}
}
/**
 * The locals of MakeHomeScreen live here as fields so their values survive each pause of the sub.
 */
public static class ResumableSub_MakeHomeScreen extends BA.ResumableSub {
public ResumableSub_MakeHomeScreen(com.garlefen.countryjam.clshome parent) {
this.parent = parent;
}
com.garlefen.countryjam.clshome parent;
long _dselecteddate = 0L;
double _hwimage = 0.0;
double _imagescaledwidth = 0.0;
anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _tempbm = null;
String _coinstext = "";
String _url = "";
com.garlefen.countryjam.httpjob _j = null;
String _ret = "";
com.garlefen.countryjam.httpjob _response = null;
String _storedversion = "";
anywheresoftware.b4a.objects.IntentWrapper _googleplay = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _ttfbbr = null;
}
}
