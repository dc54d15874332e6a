package com.garlefen.countryjam;

import android.graphics.Bitmap;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clshome extends B4AClass.ImplB4AClass implements BA.SubDelegator {

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _gvc = null;
public com.garlefen.countryjam.clsmain _cmain = null;
public int _whichhomescreen = 0;
public String[] _artpitems = null;
public anywheresoftware.b4a.objects.collections.List _artpimages = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _adimageview = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnclose = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllearnmore = null;
public anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
public com.garlefen.countryjam.main _main = null;

/**
 * Resolves both paths to canonical form, which follows "..", "." and symbolic links, then requires
 * the target to lie strictly below the base. A name that resolves to the base itself, or to
 * anywhere outside it, gives false. Canonicalising can throw IOException.
 */
private boolean _isinsidedir(String dir, String name) throws java.io.IOException {
java.io.File base = new java.io.File(dir).getCanonicalFile();
java.io.File target = new java.io.File(base, name).getCanonicalFile();
// The added separator stops a sibling with the same prefix from passing: base "/data/files"
// accepts "/data/files/a.jpg" but rejects "/data/files2/a.jpg". A name of "../x.jpg" resolves to
// "/data/x.jpg" and is rejected.
return target.getPath().startsWith(base.getPath() + java.io.File.separator);
}

/**
 * A state machine driven by resume(). Each return after WaitFor or Sleep suspends it. The state
 * stored just before that return is the case it continues from, and result[0] then holds the
 * finished job.
 */
public static class ResumableSub_LearnMore_Click extends BA.ResumableSub {
public ResumableSub_LearnMore_Click(com.garlefen.countryjam.clshome parent) {
this.parent = parent;
}
com.garlefen.countryjam.clshome parent;
String _url = "";
com.garlefen.countryjam.httpjob _j = null;
String[] _aradnames = null;
String _currentadname = "";
com.garlefen.countryjam.httpjob _response = null;
String _s = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tempbitmap = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
String[] _fields = null;

  @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// The tag of this view was set to the ad name when the ad was shown, so the removed view still
// supplies that name.
parent._adimageview.RemoveView();
// Ask the server what the tapped ad leads to
_url = "https://ads.example/CJCalls/GetAdText.aspx?data="+BA.ObjectToString(parent._adimageview.getTag());
_j = new com.garlefen.countryjam.httpjob();
_j._initialize(ba,"",parent);
_j._getrequest().setTimeout((int) (3000));
_j._poststring(_url,"");
_aradnames = new String[(int) (0)];
java.util.Arrays.fill(_aradnames,"");
_currentadname = "";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 18;
return;
case 18:
this.state = 1;
_response = (com.garlefen.countryjam.httpjob) result[0];
// On a failed request _s stays empty, so case 4 matches neither prefix and goes straight to
// rebuilding the screen.
_s = "";
_tempbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
break;

case 1:
this.state = 4;
if (_response._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_s = _response._getstring();
break;

case 4:
// The reply is either a link to open or a message to show
this.state = 9;
if (_s.contains("Link|")) { 
this.state = 6;
}else if(_s.contains("Message|")) { 
this.state = 8;
}
break;

case 6:
this.state = 9;
_s = _s.replace("Link|","https://");
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_pi.OpenBrowser(_s));
break;

case 8:
this.state = 9;
_fields = new String[(int) (0)];
java.util.Arrays.fill(_fields,"");
// The reply must have at least three '|'-separated fields. In "Message|Hello|Notice", "Hello" is
// the message and "Notice" the title.
_fields = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_s);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence(_fields[(int) (2)]),ba);
break;

case 9:
this.state = 10;
parent._gvc.RemoveAllViews();
break;

case 10:
// Rebuild the home screen that was showing before the ad
this.state = 17;
// The first condition that is true picks the branch. For a value other than 1, 2 or 3 nothing is
// rebuilt, although case 9 has already removed every view.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,parent._whichhomescreen==1,parent._whichhomescreen==2,parent._whichhomescreen==3)) {
case 0:
this.state = 12;
break;
case 1:
this.state = 14;
break;
case 2:
this.state = 16;
break;
}
break;

case 12:
this.state = 17;
parent._makehomescreen();
break;

case 14:
this.state = 17;
parent._makehomescreen2();
break;

case 16:
this.state = 17;
parent._makehomescreen3();
break;

case 17:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Downloads the trading post item names, waits for their image assets, then builds one image view
 * per cached image.
 */
public static class ResumableSub_GetCurrentTradingPostItems extends BA.ResumableSub {
public ResumableSub_GetCurrentTradingPostItems(com.garlefen.countryjam.clshome parent) {
this.parent = parent;
}
com.garlefen.countryjam.clshome parent;
String[] items;
int groupLen;
int index;
String _url = "";
String _tpdata = "";
com.garlefen.countryjam.httpjob _j = null;
com.garlefen.countryjam.httpjob _response = null;
String _tpimagename = "";
String _tpname = "";
anywheresoftware.b4a.objects.ImageViewWrapper _iview = null;

  @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 19;
return;
case 19:
this.state = 1;
_url = "https://ads.example/CJCalls/GetTradingPostItems.aspx";
_tpdata = "";
_j = new com.garlefen.countryjam.httpjob();
_j._initialize(ba,"",parent);
_j._getrequest().setTimeout((int) (3000));
_j._poststring(_url,"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 20;
return;
case 20:
this.state = 1;
_response = (com.garlefen.countryjam.httpjob) result[0];
break;

case 1:
this.state = 18;
if (_response._success) { 
this.state = 3;
}else {
this.state = 17;
}
break;

case 3:
this.state = 4;
_tpdata = _response._getstring();
// The reply is a '|'-separated list of item names. The image list is re-initialised, so views from
// an earlier call are dropped.
parent._artpitems = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_tpdata);
parent._artpimages.Initialize();
parent._cmain._loadtradingpostimageassets(parent._artpitems);
break;

case 4:
// Wait until the image assets have been loaded
this.state = 7;
// Sleep(0) yields to the message loop on each pass so the flag can change. If it never becomes
// true, this keeps polling.
if (parent._main._imageassetsready==anywheresoftware.b4a.keywords.Common.False) {
this.state = 6;
}
break;

case 6:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 21;
return;
case 21:
this.state = 4;
break;

case 7:
this.state = 8;
_tpimagename = "";
break;

case 8:
this.state = 15;
// The loop walks this array reference, so reassigning the field during the sleeps below does not
// change the items visited.
items = parent._artpitems;
index = 0;
groupLen = items.length;
this.state = 22;
break;

case 10:
this.state = 11;
_tpimagename = _tpname+".jpg";
break;

case 11:
this.state = 14;
// Items whose "<name>.jpg" is missing or resolves outside the internal folder are skipped.
// _artpimages can therefore be shorter than _artpitems, with indices that do not line up. Each
// view's tag holds its item name.
if (parent._isinsidedir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tpimagename) && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tpimagename)) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
_iview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iview.Initialize(ba,"TPItems");
_iview.setBitmap((anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tpimagename)).getObject());
_iview.setTag((Object)(_tpname));
parent._artpimages.Add((Object)(_iview.getObject()));
break;

case 14:
this.state = 23;
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.LogImpl("44718636","Error : "+_response._errormessage,0);
break;

case 18:
this.state = -1;
break;

case 22:
this.state = 15;
if (index < groupLen) {
this.state = 10;
_tpname = items[index];
}
break;

case 23:
this.state = 22;
index++;
break;

            }
        }
    }
}
public static class ResumableSub_CheckAndShowAd extends BA.ResumableSub {
public ResumableSub_CheckAndShowAd(com.garlefen.countryjam.clshome parent) {
this.parent = parent;
}
com.garlefen.countryjam.clshome parent;
String _url = "";
com.garlefen.countryjam.httpjob _j = null;
String[] _aradnames = null;
String _currentadname = "";
com.garlefen.countryjam.httpjob _response = null;
String _s = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tempbitmap = null;
String[] _fields = null;
String _currentadimagename = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
float _hw = 0f;

  @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
break;

case 1:
// Only show an ad after enough screen transitions
this.state = 56;
// The check is strict, and the counter is raised at the end of every call, including the one that
// resets it. With _showadeveryntransitions = 3, an ad run leaves the counter at 1. The calls that
// see 1, 2 and 3 skip, and the call that sees 4 shows the next ad.
if (parent._main._adscreentransitioncounter>parent._main._showadeveryntransitions) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._main._adscreentransitioncounter = (int) (0);
_url = "https://ads.example/CJCalls/GetAds.aspx";
_j = new com.garlefen.countryjam.httpjob();
_j._initialize(ba,"",parent);
_j._getrequest().setTimeout((int) (3000));
_j._poststring(_url,"");
_aradnames = new String[(int) (0)];
java.util.Arrays.fill(_aradnames,"");
_currentadname = "";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 57;
return;
case 57:
this.state = 4;
_response = (com.garlefen.countryjam.httpjob) result[0];
_s = "";
_tempbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
break;

case 4:
this.state = 55;
if (_response._success) { 
this.state = 6;
}else {
this.state = 46;
}
break;

case 6:
this.state = 7;
parent._p1.RemoveAllViews();
parent._p1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent._p1.BringToFront();
_s = _response._getstring();
_aradnames = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_s);
break;

case 7:
this.state = 40;
if (_aradnames.length>0) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
// The stored index can outlive a shorter ad list, so it is wrapped to 0 before use.
if (parent._main._adindextorun>_aradnames.length-1) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
parent._main._adindextorun = (int) (0);
break;

case 13:
// Each ad entry is "name~type"
this.state = 14;
_s = _aradnames[parent._main._adindextorun];
// Each entry must contain a '~' with a type after it. Types other than "Static" and "Video" fall
// through to case 39 and show nothing.
_fields = anywheresoftware.b4a.keywords.Common.Regex.Split("\\~",_s);
_currentadname = _fields[(int) (0)];
break;

case 14:
this.state = 39;
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_fields[(int) (1)].equals("Static"),_fields[(int) (1)].equals("Video"))) {
case 0:
this.state = 16;
break;
case 1:
this.state = 38;
break;
}
break;

case 16:
this.state = 17;
_currentadimagename = _currentadname+".jpg";
break;

case 17:
// Download the ad image only if it is not cached yet
this.state = 30;
// A name resolving outside the internal folder skips display entirely. An image already on disk
// skips the download and goes straight to case 30.
if (!parent._isinsidedir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_currentadimagename)) {
this.state = 39;
}else if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_currentadimagename)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
_j = new com.garlefen.countryjam.httpjob();
_url = "https://ads.example/CJCalls/GetAdImage.aspx?data="+_currentadname;
_j._initialize(ba,"",parent);
_j._poststring(_url,"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 58;
return;
case 58:
this.state = 20;
_response = (com.garlefen.countryjam.httpjob) result[0];
break;

case 20:
this.state = 29;
if (_response._success) { 
this.state = 22;
}
break;

case 22:
this.state = 23;
_tempbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_tempbitmap = _j._getbitmap();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so a cached file of the same name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_currentadimagename,anywheresoftware.b4a.keywords.Common.False);
break;

case 23:
this.state = 28;
if (_currentadimagename.contains("jpg")) { 
this.state = 25;
}else {
this.state = 27;
}
break;

case 25:
this.state = 28;
_tempbitmap.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
break;

case 27:
this.state = 28;
_tempbitmap.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
break;

case 28:
this.state = 29;
_out.Close();
break;

case 29:
this.state = 30;
break;

case 30:
this.state = 31;
_tempbitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_currentadimagename);
// Height over width, e.g. a 1000 x 500 image gives 0.5.
_hw = (float) (_tempbitmap.getHeight()/(double)_tempbitmap.getWidth());
break;

case 31:
// Fit the image to the screen, keeping its aspect ratio
this.state = 36;
// Full screen height divided by the ratio is the width the image would need at that height. On a
// 1080 x 1920 screen with ratio 0.5, that is 3840 > 1080, so the image is fitted to width: 1080 x
// 540.
if (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)_hw>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)) {
this.state = 33;
}else {
this.state = 35;
}
break;

case 33:
this.state = 36;
_tempbitmap = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_currentadimagename,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)*_hw),anywheresoftware.b4a.keywords.Common.True);
break;

case 35:
this.state = 36;
_tempbitmap = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_currentadimagename,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)_hw),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.True);
break;

case 36:
this.state = 39;
parent._adimageview.Initialize(ba,"");
parent._adimageview.setTag((Object)(_currentadname));
parent._adimageview.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
parent._adimageview.setBitmap((android.graphics.Bitmap)(_tempbitmap.getObject()));
parent._p1.RemoveAllViews();
// The ad sits at the left edge and is centred vertically. Continuing the example, top = 1920/2 -
// 540/2 = 690.
parent._p1.AddView((android.view.View)(parent._adimageview.getObject()),(int) (0),(int) (((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)2)-(_tempbitmap.getHeight()/(double)2))),_tempbitmap.getWidth(),_tempbitmap.getHeight());
parent._btnclose.Initialize(ba,"CloseAd");
parent._btnclose.setBitmap((anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"closead.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),ba),anywheresoftware.b4a.keywords.Common.False)).getObject());
parent._btnclose.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),ba));
parent._btnclose.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),ba));
parent._p1.AddView((android.view.View)(parent._btnclose.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),ba));
parent._adimageview.BringToFront();
parent._btnclose.BringToFront();
// Transparent tap area at the bottom of the ad
parent._pnllearnmore.Initialize(ba,"LearnMore");
// Alpha 0 makes the panel fully transparent despite the red channel. It spans 30%-70% of the width
// and 80%-100% of the height.
parent._pnllearnmore.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (255),(int) (0),(int) (0)));
parent._p1.AddView((android.view.View)(parent._pnllearnmore.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba));
break;

case 38:
this.state = 39;
parent._showvideoad(_currentadname);
break;

case 39:
this.state = 40;
break;

case 40:
this.state = 41;
// The index advances on every successful reply, even when nothing was shown, so the next call
// moves to the next ad.
parent._main._adindextorun = (int) (parent._main._adindextorun+1);
break;

case 41:
this.state = 44;
if (parent._main._adindextorun>_aradnames.length-1) { 
this.state = 43;
}
break;

case 43:
this.state = 44;
parent._main._adindextorun = (int) (0);
break;

case 44:
this.state = 55;
break;

case 46:
this.state = 47;
// Only the failure path rebuilds the home screen here. On success the ad panel stays in front.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You need a good internet connection for this app to work properly."),BA.ObjectToCharSequence("Bad or No Internet Connection"),ba);
break;

case 47:
this.state = 54;
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,parent._whichhomescreen==1,parent._whichhomescreen==2,parent._whichhomescreen==3)) {
case 0:
this.state = 49;
break;
case 1:
this.state = 51;
break;
case 2:
this.state = 53;
break;
}
break;

case 49:
this.state = 54;
parent._makehomescreen();
break;

case 51:
this.state = 54;
parent._makehomescreen2();
break;

case 53:
this.state = 54;
parent._makehomescreen3();
break;

case 54:
this.state = 55;
break;

case 55:
this.state = 56;
break;

case 56:
this.state = -1;
// Runs on every exit path, so each call counts as one transition.
parent._main._adscreentransitioncounter = (int) (parent._main._adscreentransitioncounter+1);
break;

            }
        }
    }
}
}
