package com.garlefen.countryjam;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class clshome extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Resumable sub that builds the home screen on p1. It suspends at each WaitFor and resumes at
 * state 62 or 63 with the finished httpjob in result[0].
 */
public static class ResumableSub_MakeHomeScreeLive1 extends BA.ResumableSub {
clshome parent;
double _hwimage = 0;
double _imagescaledwidth = 0;
anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _tempbm = null;
String _coinstext = "";
long _dselecteddate = 0L;
String _url = "";
httpjob _j = null;
String _ret = "";
httpjob _response = null;
String _storedversion = "";
anywheresoftware.b4a.objects.IntentWrapper _googleplay = null;
TypefaceWrapper _ttfbbr = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State machine; catchState names the state that handles an exception thrown in a guarded state.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 4;
// p1 is created and added to gvc only once. Later calls reuse it and only rebuild its contents.
if (parent._p1.IsInitialized()==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent._p1.Initialize(ba,"");
parent._gvc.AddView((android.view.View)(parent._p1.getObject()),(int) (0),(int) (0),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (100),ba));
parent._initmarquis();
 if (true) break;

case 4:
//if
this.state = 7;
// Puts p1 back into gvc if gvc has been emptied while p1 stayed initialized.
if (parent._gvc.getNumberOfViews()==0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
parent._gvc.AddView((android.view.View)(parent._p1.getObject()),(int) (0),(int) (0),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (100),ba));
parent._initmarquis();
 if (true) break;

case 7:
//C
this.state = 8;
// Clears the previous contents so repeated calls don't stack a second copy of every view.
parent._p1.RemoveAllViews();
parent._appbackground.Bitmap = parent.__c.LoadBitmap(parent.__c.File.getDirInternal(),"appbackblurrednoemblem.png".toLowerCase()).getObject();
// Height/width ratio of the bitmap. For example, 800x1000 gives 1.25.
_hwimage = (double)(parent._appbackground.Bitmap.getHeight())/(double)parent._appbackground.Bitmap.getWidth();
_imagescaledwidth = parent.__c.PerYToCurrent((float) (100),ba)/(double)_hwimage;
// Scale the background to full height and center it horizontally
parent._appbackground.DestRect.Initialize((int) (0-parent.__c.Abs(_imagescaledwidth-parent.__c.PerXToCurrent((float) (100),ba))/(double)2),(int) (0),(int) (parent.__c.PerXToCurrent((float) (100),ba)+parent.__c.Abs(_imagescaledwidth-parent.__c.PerXToCurrent((float) (100),ba))/(double)2),parent.__c.PerYToCurrent((float) (100),ba));
parent._gv.Initialize(ba,"gv");
parent._gv.getBitmapsData().Add(parent._appbackground);
parent._p1.AddView((android.view.View)(parent._gv.getObject()),(int) (0),(int) (0),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (100),ba));
parent._marquis.setCubeSpeed((float) (0.5));
// One BitmapData is passed to every button, with its Bitmap replaced before each placement.
_tempbm = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_tempbm.Bitmap = parent.__c.LoadBitmap(parent.__c.File.getDirInternal(),"find.png".toLowerCase()).getObject();
parent._btnfind.Initialize(ba,"btnFind");
// Buttons sit at 10/30/50/70/90 % of the width, at 90 % of the height, sized 8 % of the height.
// find.png and moreright.png come from the internal dir, the day buttons from assets.
parent._chelper._placebutton(parent._btnfind,parent.__c.PerXToCurrent((float) (10),ba),parent.__c.PerYToCurrent((float) (90),ba),parent.__c.PerYToCurrent((float) (8),ba),_tempbm,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(parent._p1.getObject()))));
_tempbm.Bitmap = parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"btnThur.png".toLowerCase()).getObject();
parent._btnthur.Initialize(ba,"btnThur");
parent._chelper._placebutton(parent._btnthur,parent.__c.PerXToCurrent((float) (30),ba),parent.__c.PerYToCurrent((float) (90),ba),parent.__c.PerYToCurrent((float) (8),ba),_tempbm,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(parent._p1.getObject()))));
_tempbm.Bitmap = parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"btnFri.png".toLowerCase()).getObject();
parent._btnfri.Initialize(ba,"btnFri");
parent._chelper._placebutton(parent._btnfri,parent.__c.PerXToCurrent((float) (50),ba),parent.__c.PerYToCurrent((float) (90),ba),parent.__c.PerYToCurrent((float) (8),ba),_tempbm,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(parent._p1.getObject()))));
_tempbm.Bitmap = parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"btnSat.png".toLowerCase()).getObject();
parent._btnsat.Initialize(ba,"btnSat");
parent._chelper._placebutton(parent._btnsat,parent.__c.PerXToCurrent((float) (70),ba),parent.__c.PerYToCurrent((float) (90),ba),parent.__c.PerYToCurrent((float) (8),ba),_tempbm,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(parent._p1.getObject()))));
_tempbm.Bitmap = parent.__c.LoadBitmap(parent.__c.File.getDirInternal(),"moreright.png".toLowerCase()).getObject();
parent._btnmore.Initialize(ba,"btnMoreLive1");
parent._chelper._placebutton(parent._btnmore,parent.__c.PerXToCurrent((float) (90),ba),parent.__c.PerYToCurrent((float) (90),ba),parent.__c.PerYToCurrent((float) (8),ba),_tempbm,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(parent._p1.getObject()))));
 if (true) break;

case 8:
//if
this.state = 13;
// The form is shown without waiting, so the labels in state 61 use whatever _username holds at
// that moment.
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),"UserName.txt")) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
//C
this.state = 13;
parent._main._username = parent.__c.File.ReadString(parent.__c.File.getDirInternal(),"UserName.txt");
 if (true) break;

case 12:
//C
this.state = 13;
parent._cusernameform._initialize(ba,parent._gvc,parent._cmain);
parent._cusernameform._makeusernameform();
 if (true) break;

case 13:
//C
this.state = 18;
// catchState 17 guards only state 15. Any read or parse error jumps to the reset in state 17.
this.catchState = 17;
this.state = 15;
 if (true) break;

case 15:
//C
this.state = 18;
this.catchState = 17;
// Parsed as a double, then truncated, so "123.9" becomes 123.
parent._main._gstyluscoins = (long)(Double.parseDouble(parent.__c.File.ReadString(parent.__c.File.getDirInternal(),"gStylusCoins.txt")));
 if (true) break;

case 17:
//C
this.state = 18;
// Stops guarding before the write, so a failed write is rethrown.
this.catchState = 0;
// Missing or unreadable coins file: reset to the default amount
parent._main._gstyluscoins = (long) (20000);
_coinstext = BA.NumberToString(parent._main._gstyluscoins);
parent.__c.File.WriteString(parent.__c.File.getDirInternal(),"gStylusCoins.txt",_coinstext);
 if (true) break;

case 18:
//C
this.state = 19;
this.catchState = 0;
parent._whichhomescreen = (int) (1);
 if (true) break;

case 19:
//if
this.state = 22;
// A missing file leaves _stampedecoins unchanged. A malformed file is not guarded and is rethrown.
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),"StampedeCoins.txt")) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
parent._main._stampedecoins = (int)(Double.parseDouble(parent.__c.File.ReadString(parent.__c.File.getDirInternal(),"StampedeCoins.txt")));
 if (true) break;

case 22:
//C
this.state = 23;
// Sets the global date format. _cfestivalstartdate must be in MM-dd-yyyy form.
parent.__c.DateTime.setDateFormat("MM-dd-yyyy");
_dselecteddate = parent.__c.DateTime.DateParse(parent._cfestivalstartdate);
 if (true) break;

case 23:
//if
this.state = 61;
// Check the version online only once and only before the festival start date
if (parent._main._versionchecked==parent.__c.False && parent.__c.DateTime.getNow()<_dselecteddate) { 
this.state = 25;
}else {
this.state = 60;
}if (true) break;

case 25:
//C
this.state = 26;
_url = "https://appserver.example/CJCalls/CheckOkVersionsSecure?sec=YOUR_SEC_TOKEN";
_j = new httpjob();
_j._initialize(ba,"newjob",parent);
// Timeout in milliseconds. A timeout arrives as _success = false, which leads to state 57.
_j._getrequest().setTimeout((int) (3000));
_j._poststring(_url,"");
_ret = "";
// Suspends here. The sub resumes at state 62 when the job raises JobDone.
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 62;
return;
case 62:
//C
this.state = 26;
_response = (httpjob) result[0];
if (true) break;

case 26:
//if
this.state = 58;
if (_response._success) { 
this.state = 28;
}else {
this.state = 57;
}if (true) break;

case 28:
//C
this.state = 29;
_ret = _response._getstring();
 if (true) break;

case 29:
//if
this.state = 55;
// The server lists the accepted versions
if (_ret.contains(parent._main._currentversionstring)) { 
this.state = 31;
}else {
this.state = 54;
}if (true) break;

case 31:
//C
this.state = 32;
parent._main._versionchecked = parent.__c.True;
 if (true) break;

case 32:
//if
this.state = 43;
// With no StoredVersion.txt nothing is reported and the file is not created on this path.
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),"StoredVersion.txt")) { 
this.state = 34;
}if (true) break;

case 34:
//C
this.state = 35;
_storedversion = parent.__c.File.ReadString(parent.__c.File.getDirInternal(),"StoredVersion.txt");
 if (true) break;

case 35:
//if
this.state = 42;
if (parent._main._currentversionstring.equals(_storedversion)==false) { 
this.state = 37;
}if (true) break;

case 37:
//C
this.state = 38;
// Report the version update of this user
_url = "https://appserver.example/CJCalls/LogUserVersionUpdatesSecure.aspx?data="+java.net.URLEncoder.encode(String.valueOf(parent._main._username),"UTF-8")+"~"+parent._main._currentversionstring+"&sec=YOUR_SEC_TOKEN";
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._getrequest().setTimeout((int) (3000));
_j._poststring(_url,"");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 63;
return;
case 63:
//C
this.state = 38;
_response = (httpjob) result[0];
if (true) break;

case 38:
//if
this.state = 41;
if (_response._success) { 
this.state = 40;
}if (true) break;

case 40:
//C
this.state = 41;
// Written only after a successful report, so a failed report is sent again on a later launch.
parent.__c.File.WriteString(parent.__c.File.getDirInternal(),"StoredVersion.txt",parent._main._currentversionstring);
 if (true) break;

case 41:
//C
this.state = 42;
 if (true) break;

case 42:
//C
this.state = 43;
 if (true) break;

case 43:
//C
this.state = 48;
// Same guarded load and 20000 reset as states 13-17, run again after the version check.
this.catchState = 47;
this.state = 45;
 if (true) break;

case 45:
//C
this.state = 48;
this.catchState = 47;
parent._main._gstyluscoins = (long)(Double.parseDouble(parent.__c.File.ReadString(parent.__c.File.getDirInternal(),"gStylusCoins.txt")));
 if (true) break;

case 47:
//C
this.state = 48;
this.catchState = 0;
parent._main._gstyluscoins = (long) (20000);
_coinstext = BA.NumberToString(parent._main._gstyluscoins);
parent.__c.File.WriteString(parent.__c.File.getDirInternal(),"gStylusCoins.txt",_coinstext);
 if (true) break;

case 48:
//C
this.state = 49;
this.catchState = 0;
parent._whichhomescreen = (int) (1);
 if (true) break;

case 49:
//if
this.state = 52;
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),"StampedeCoins.txt")) { 
this.state = 51;
}if (true) break;

case 51:
//C
this.state = 52;
parent._main._stampedecoins = (int)(Double.parseDouble(parent.__c.File.ReadString(parent.__c.File.getDirInternal(),"StampedeCoins.txt")));
 if (true) break;

case 52:
//C
this.state = 55;
 if (true) break;

case 54:
//C
this.state = 55;
// Version not accepted: send the user to the Play Store
parent.__c.Msgbox(BA.ObjectToCharSequence("The Country Jam App Requires an Update! If the Play Store does not show 'Update', then please close the Play Store and re-open it.  If it still doesn't show 'Update' then you may need to restart your device."),BA.ObjectToCharSequence("Update Required"),ba);
_googleplay = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens this package's listing in the Play Store. The sub still continues to state 61 and builds
// the labels.
_googleplay.Initialize(_googleplay.ACTION_VIEW,"market://details?id=com.garlefen.countryjam");
parent.__c.StartActivity(ba,(Object)(_googleplay.getObject()));
 if (true) break;

case 55:
//C
this.state = 58;
 if (true) break;

case 57:
//C
this.state = 58;
parent.__c.LogImpl("43342483","Error : "+_response._errormessage,0);
parent.__c.Msgbox(BA.ObjectToCharSequence("You need a good internet connection for this app to work properly."),BA.ObjectToCharSequence("Bad or No Internet Connection"),ba);
 if (true) break;

case 58:
//C
this.state = 61;
 if (true) break;

case 60:
//C
this.state = 61;
 if (true) break;

case 61:
//C
this.state = -1;
// One typeface is shared by the three labels.
_ttfbbr = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), parent.__c.Typeface.LoadFromAssets("changoregular.ttf"));
parent._lblusername.Initialize(ba,"");
parent._lblusername.setTextSize((float) (10));
parent._lblusername.setTypeface((android.graphics.Typeface)(_ttfbbr.getObject()));
parent._lblusername.setText(BA.ObjectToCharSequence("Username: "+parent._main._username));
parent._lblusername.setTextColor(parent.__c.Colors.White);
parent._p1.AddView((android.view.View)(parent._lblusername.getObject()),(int) (0),parent.__c.PerYToCurrent((float) (79),ba),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (5),ba));
parent._lblusername.setGravity(parent.__c.Gravity.CENTER_HORIZONTAL);
parent._lblpoints.Initialize(ba,"");
parent._lblpoints.setTextSize((float) (10));
parent._lblpoints.setTypeface((android.graphics.Typeface)(_ttfbbr.getObject()));
parent._lblpoints.setText(BA.ObjectToCharSequence("Total Points: "+BA.NumberToString(parent._main._gstyluscoins)));
parent._lblpoints.setTextColor(parent.__c.Colors.White);
parent._p1.AddView((android.view.View)(parent._lblpoints.getObject()),(int) (0),parent.__c.PerYToCurrent((float) (81),ba),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (5),ba));
parent._lblpoints.setGravity(parent.__c.Gravity.CENTER_HORIZONTAL);
parent._lblstampedecoins.Initialize(ba,"");
parent._lblstampedecoins.setTextSize((float) (10));
parent._lblstampedecoins.setTypeface((android.graphics.Typeface)(_ttfbbr.getObject()));
parent._lblstampedecoins.setText(BA.ObjectToCharSequence("CJ Coins: "+BA.NumberToString(parent._main._stampedecoins)));
parent._lblstampedecoins.setTextColor(parent.__c.Colors.White);
parent._p1.AddView((android.view.View)(parent._lblstampedecoins.getObject()),(int) (0),parent.__c.PerYToCurrent((float) (83),ba),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (5),ba));
parent._lblstampedecoins.setGravity(parent.__c.Gravity.CENTER_HORIZONTAL);
// Set on every path, including a failed request, so later calls skip the online check while this
// flag stays true.
parent._main._versionchecked = parent.__c.True;
parent._checkandshowad();
 if (true) break;
}
        } catch (Exception e) {
            // catchState 0 means no guarded state is active, so the exception leaves resume.
            // Otherwise execution jumps to the handler state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
}}
}
}
