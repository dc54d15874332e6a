package com.garlefen.countryjam;

import java.net.URLEncoder;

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
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class clshome extends B4AClass.ImplB4AClass implements BA.SubDelegator {

public static class ResumableSub_MakeHomeScreen extends BA.ResumableSub {
long _dselecteddate = 0L;
double _hwimage = 0;
double _imagescaledwidth = 0;
GameViewWrapper.BitmapData _tempbm = null;
String _coinstext = "";
String _url = "";
httpjob _j = null;
String _ret = "";
httpjob _response = null;
String _storedversion = "";
IntentWrapper _googleplay = null;
TypefaceWrapper _ttfbbr = null;
clshome parent;

// State machine: "continue" moves to the next state, "break" leaves resume until the next call.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
            case -1:
break;

case 0:
this.state = 1;
// DateParse reads with the current date format, so the format must be set first; this also stays
// the app-wide format for later parses.
DateTime.setDateFormat("MM-dd-yyyy");
_dselecteddate = DateTime.DateParse(parent._clivemenudate);
continue;

case 1:
this.state = 6;
// Before the live menu date the regular screen is built. From that date on, the live screen is
// built instead and resume returns without running the steps below.
if (DateTime.getNow() < _dselecteddate) { 
this.state = 3;
continue;
}
this.state = 5;
continue;

case 3:
this.state = 6;
continue;

case 5:
this.state = 6;
parent._makehomescreelive1();
break;

case 6:
this.state = 9;
if (parent._tmrspinsun.IsInitialized()) { 
this.state = 8;
}
continue;

case 8:
this.state = 9;
parent._tmrspinsun.setEnabled(true);
continue;

case 9:
this.state = 12;
if (!parent._p1.IsInitialized()) { 
this.state = 11;
}
continue;

case 11:
this.state = 12;
parent._p1.Initialize(ba, "");
parent._gvc.AddView(parent._p1.getObject(), 0, 0, Common.PerXToCurrent(100f, ba), Common.PerYToCurrent(100f, ba));
parent._initmarquis();
continue;

case 12:
this.state = 15;
// This runs after the block above, so a freshly created p1 is never added twice. It re-adds p1
// only when gvc was emptied while p1 stayed initialized.
if (parent._gvc.getNumberOfViews() == 0) { 
this.state = 14;
}
continue;

case 14:
this.state = 15;
parent._gvc.AddView(parent._p1.getObject(), 0, 0, Common.PerXToCurrent(100f, ba), Common.PerYToCurrent(100f, ba));
parent._initmarquis();
continue;

case 15:
this.state = 16;
// Clearing first keeps repeated calls from stacking a second background, buttons and labels on p1.
parent._p1.RemoveAllViews();
parent._appbackground.Bitmap = Common.LoadBitmap(File.getDirInternal(), "appbackblurrednoemblem.png".toLowerCase());
// Example: a 1000x1600 bitmap gives ratio 1.6. On a 1920-high screen it scales to 1200 wide, and
// on a 1080-wide screen the 120 overhang puts the rect at -60..1140.
_hwimage = (double) parent._appbackground.Bitmap.getHeight() / parent._appbackground.Bitmap.getWidth();
_imagescaledwidth = Common.PerYToCurrent(100f, ba) / _hwimage;
// Center the scaled background horizontally on the screen
parent._appbackground.DestRect.Initialize((int) (0.0 - Common.Abs(_imagescaledwidth - Common.PerXToCurrent(100f, ba)) / 2.0), 0, (int) (Common.PerXToCurrent(100f, ba) + Common.Abs(_imagescaledwidth - Common.PerXToCurrent(100f, ba)) / 2.0), Common.PerYToCurrent(100f, ba));
parent._gv.Initialize(ba, "gv");
parent._gv.getBitmapsData().Add(parent._appbackground);
parent._p1.AddView(parent._gv.getObject(), 0, 0, Common.PerXToCurrent(100f, ba), Common.PerYToCurrent(100f, ba));
parent._marquis.setCubeSpeed(0.5f);
// One BitmapData is reused and its Bitmap is swapped before each button is placed. The buttons sit
// at 10/30/50/70/90% across, at 90% down, and are 8% of the height in size.
_tempbm = new GameViewWrapper.BitmapData();
_tempbm.Bitmap = Common.LoadBitmap(File.getDirInternal(), "challenges.png".toLowerCase());
parent._btnchallenges.Initialize(ba, "btnChallenges");
parent._chelper._placebutton(parent._btnchallenges, Common.PerXToCurrent(10f, ba), Common.PerYToCurrent(90f, ba), Common.PerYToCurrent(8f, ba), _tempbm, (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) parent._p1.getObject()));
_tempbm.Bitmap = Common.LoadBitmap(File.getDirInternal(), "tradingpost.png".toLowerCase());
parent._btntradingpost.Initialize(ba, "btnTradingPost");
parent._chelper._placebutton(parent._btntradingpost, Common.PerXToCurrent(30f, ba), Common.PerYToCurrent(90f, ba), Common.PerYToCurrent(8f, ba), _tempbm, (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) parent._p1.getObject()));
_tempbm.Bitmap = Common.LoadBitmap(File.getDirInternal(), "prizewheelicon.png".toLowerCase());
parent._btnprizewheel.Initialize(ba, "btnPrizeWheel");
parent._chelper._placebutton(parent._btnprizewheel, Common.PerXToCurrent(50f, ba), Common.PerYToCurrent(90f, ba), Common.PerYToCurrent(8f, ba), _tempbm, (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) parent._p1.getObject()));
_tempbm.Bitmap = Common.LoadBitmap(File.getDirInternal(), "games.png".toLowerCase());
parent._btngames.Initialize(ba, "btnGames");
parent._chelper._placebutton(parent._btngames, Common.PerXToCurrent(70f, ba), Common.PerYToCurrent(90f, ba), Common.PerYToCurrent(8f, ba), _tempbm, (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) parent._p1.getObject()));
_tempbm.Bitmap = Common.LoadBitmap(File.getDirInternal(), "moreright.png".toLowerCase());
parent._btnmore.Initialize(ba, "btnMore");
parent._chelper._placebutton(parent._btnmore, Common.PerXToCurrent(90f, ba), Common.PerYToCurrent(90f, ba), Common.PerYToCurrent(8f, ba), _tempbm, (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) parent._p1.getObject()));
continue;

case 16:
this.state = 21;
// Without a saved name the username form is shown and main._username keeps its prior value.
if (File.Exists(File.getDirInternal(), "UserName.txt")) { 
this.state = 18;
continue;
}
this.state = 20;
continue;

case 18:
this.state = 21;
main._username = File.ReadString(File.getDirInternal(), "UserName.txt");
continue;

case 20:
this.state = 21;
parent._cusernameform._initialize(ba, parent._gvc, parent._cmain);
parent._cusernameform._makeusernameform();
continue;

case 21:
//try
this.state = 26;
// Any failure reading or parsing the coins file jumps to state 25. That resets the balance to
// 20000 and rewrites the file.
this.catchState = 25;
this.state = 23;
continue;

case 23:
this.state = 26;
this.catchState = 25;
// Parsing through Double accepts text like "1500.0"; the cast to long drops any fraction.
main._gstyluscoins = (long) Double.parseDouble(File.ReadString(File.getDirInternal(), "gStylusCoins.txt"));
continue;

case 25:
this.state = 26;
this.catchState = 0;
main._gstyluscoins = 20000L;
_coinstext = BA.NumberToString(main._gstyluscoins);
File.WriteString(File.getDirInternal(), "gStylusCoins.txt", _coinstext);
continue;

case 26:
this.state = 27;
this.catchState = 0;
parent._whichhomescreen = 1;
continue;

case 27:
this.state = 30;
if (File.Exists(File.getDirInternal(), "StampedeCoins.txt")) { 
this.state = 29;
}
continue;

case 29:
this.state = 30;
// This parse is outside any try, so unreadable content here propagates out of resume.
main._stampedecoins = (int) Double.parseDouble(File.ReadString(File.getDirInternal(), "StampedeCoins.txt"));
continue;

case 30:
this.state = 68;
// The server check runs once per process. The flag is also set at the end whatever the outcome, so
// a failed or outdated check is not repeated on later calls.
if (!main._versionchecked) { 
this.state = 32;
continue;
}
this.state = 67;
continue;

case 32:
this.state = 33;
_url = "https://cj-api.example/CJCalls/CheckOkVersionsSecure?sec=YOUR_SEC_KEY";
_j = new httpjob();
_j._initialize(ba, "newjob", parent);
// Three-second timeout; a timeout arrives as an unsuccessful response and takes the
// connection-error path.
_j._getrequest().setTimeout(3000);
_j._poststring(_url, "");
_ret = "";
Common.WaitFor("jobdone", ba, this, _j);
this.state = 69;
break;

case 33:
this.state = 65;
if (_response._success) { 
this.state = 35;
continue;
}
this.state = 64;
continue;

case 35:
this.state = 36;
_ret = _response._getstring();
continue;

case 36:
this.state = 62;
// This is a substring match: the current version string may appear anywhere in the returned text.
if (_ret.contains(main._currentversionstring)) { 
this.state = 38;
continue;
}
this.state = 61;
continue;

case 38:
this.state = 39;
main._versionchecked = true;
continue;

case 39:
this.state = 50;
// If StoredVersion.txt does not exist, nothing is logged or written and the flow goes straight to
// re-reading the coins.
if (File.Exists(File.getDirInternal(), "StoredVersion.txt")) { 
this.state = 41;
}
continue;

case 41:
this.state = 42;
_storedversion = File.ReadString(File.getDirInternal(), "StoredVersion.txt");
continue;

case 42:
this.state = 49;
if (!main._currentversionstring.equals(_storedversion)) { 
this.state = 44;
}
continue;

case 44:
this.state = 45;
// Only the username is URL-encoded; "~" separates it from the version string, which is sent as is.
_url = "https://cj-api.example/CJCalls/LogUserVersionUpdatesSecure.aspx?data=" + URLEncoder.encode(String.valueOf(main._username), "UTF-8") + "~" + main._currentversionstring + "&sec=YOUR_SEC_KEY";
_j = new httpjob();
_j._initialize(ba, "", parent);
_j._getrequest().setTimeout(3000);
_j._poststring(_url, "");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 70;
break;

case 45:
this.state = 48;
if (_response._success) { 
this.state = 47;
}
continue;

case 47:
this.state = 48;
// The stored version changes only after the server accepts the log, so a failed log is sent again
// the next time the check runs.
File.WriteString(File.getDirInternal(), "StoredVersion.txt", main._currentversionstring);
continue;

case 48:
this.state = 49;
continue;

case 49:
this.state = 50;
continue;

case 50:
//try
this.state = 55;
// This repeats the coin and stampede-coin load from states 21-29 after a successful version match.
this.catchState = 54;
this.state = 52;
continue;

case 52:
this.state = 55;
this.catchState = 54;
main._gstyluscoins = (long) Double.parseDouble(File.ReadString(File.getDirInternal(), "gStylusCoins.txt"));
continue;

case 54:
this.state = 55;
this.catchState = 0;
main._gstyluscoins = 20000L;
_coinstext = BA.NumberToString(main._gstyluscoins);
File.WriteString(File.getDirInternal(), "gStylusCoins.txt", _coinstext);
continue;

case 55:
this.state = 56;
this.catchState = 0;
parent._whichhomescreen = 1;
continue;

case 56:
this.state = 59;
if (File.Exists(File.getDirInternal(), "StampedeCoins.txt")) { 
this.state = 58;
}
continue;

case 58:
this.state = 59;
main._stampedecoins = (int) Double.parseDouble(File.ReadString(File.getDirInternal(), "StampedeCoins.txt"));
continue;

case 59:
this.state = 62;
continue;

case 61:
this.state = 62;
// After the update prompt and the Play Store launch, the flow still falls through and builds the
// labels.
Common.Msgbox(BA.ObjectToCharSequence("The Country Jam App Requires an Update! If the Play Store does not show 'Update', then please close the Play Store and re-open it.  If it still doesn't show 'Update' then you may need to restart your device."), BA.ObjectToCharSequence("Update Required"), ba);
_googleplay = new IntentWrapper();
_googleplay.Initialize("android.intent.action.VIEW", "market://details?id=YOUR_APP_ID");
Common.StartActivity(ba, _googleplay.getObject());
continue;

case 62:
this.state = 65;
continue;

case 64:
this.state = 65;
// Only a message is shown and the request is not retried.
Common.LogImpl("42949278", "Error : " + _response._errormessage, 0);
Common.Msgbox(BA.ObjectToCharSequence("You need a good internet connection for this app to work properly."), BA.ObjectToCharSequence("Bad or No Internet Connection"), ba);
continue;

case 65:
this.state = 68;
continue;

case 67:
this.state = 68;
continue;

case 68:
this.state = -1;
_ttfbbr = new TypefaceWrapper();
_ttfbbr = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("changoregular.ttf"));
parent._lblusername.Initialize(ba, "");
parent._lblusername.setTextSize(10f);
parent._lblusername.setTypeface(_ttfbbr.getObject());
parent._lblusername.setText(BA.ObjectToCharSequence("Username: " + main._username));
parent._lblusername.setTextColor(Colors.White);
// The labels start at 79%, 81% and 83% of the height and are each 5% tall, above the button row at
// 90%.
parent._p1.AddView(parent._lblusername.getObject(), 0, Common.PerYToCurrent(79f, ba), Common.PerXToCurrent(100f, ba), Common.PerYToCurrent(5f, ba));
parent._lblusername.setGravity(Gravity.CENTER_HORIZONTAL);
parent._lblpoints.Initialize(ba, "");
parent._lblpoints.setTextSize(10f);
parent._lblpoints.setTypeface(_ttfbbr.getObject());
parent._lblpoints.setText(BA.ObjectToCharSequence("Total Points: " + BA.NumberToString(main._gstyluscoins)));
parent._lblpoints.setTextColor(Colors.White);
parent._p1.AddView(parent._lblpoints.getObject(), 0, Common.PerYToCurrent(81f, ba), Common.PerXToCurrent(100f, ba), Common.PerYToCurrent(5f, ba));
parent._lblpoints.setGravity(Gravity.CENTER_HORIZONTAL);
parent._lblstampedecoins.Initialize(ba, "");
parent._lblstampedecoins.setTextSize(10f);
parent._lblstampedecoins.setTypeface(_ttfbbr.getObject());
parent._lblstampedecoins.setText(BA.ObjectToCharSequence("CJ Coins: " + BA.NumberToString(main._stampedecoins)));
parent._lblstampedecoins.setTextColor(Colors.White);
parent._p1.AddView(parent._lblstampedecoins.getObject(), 0, Common.PerYToCurrent(83f, ba), Common.PerXToCurrent(100f, ba), Common.PerYToCurrent(5f, ba));
parent._lblstampedecoins.setGravity(Gravity.CENTER_HORIZONTAL);
// The flag is set here whatever the outcome, so the check is not repeated in this process.
main._versionchecked = true;
parent._checkandshowad();
continue;

case 69:
this.state = 33;
// result[0] is the finished httpjob delivered with the jobdone event awaited in state 32.
_response = (httpjob) result[0];
continue;

case 70:
this.state = 45;
_response = (httpjob) result[0];
continue;

default:
continue;
                }
                return;
            }
        } catch (Exception e) {
            // With no active catch state the exception leaves resume. Otherwise execution jumps to
            // that catch state with the exception recorded on ba.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public static class ResumableSub_MakeHomeScreeLive1 extends BA.ResumableSub {
double _hwimage = 0;
double _imagescaledwidth = 0;
GameViewWrapper.BitmapData _tempbm = null;
String _coinstext = "";
long _dselecteddate = 0L;
String _url = "";
httpjob _j = null;
String _ret = "";
httpjob _response = null;
String _storedversion = "";
IntentWrapper _googleplay = null;
TypefaceWrapper _ttfbbr = null;
clshome parent;

public ResumableSub_MakeHomeScreeLive1(clshome parent) {
this.parent = parent;
}
}
}
