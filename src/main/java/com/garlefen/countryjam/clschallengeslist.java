/*
 * Builds the challenges screen and handles taps on it. MakeChallengeList clears the activity and
 * draws a background and back button. It then starts GetCurrentChallenges, which fetches the
 * challenge names into _archallenges, and waits until _main._imageassetsready is true. Next it
 * stacks one image row per name that has a cached .jpg into a scroll view, tagged with that name.
 * A tap runs Challenges_Click, which reads the challenge text from a cached .txt file or fetches
 * and caches it. It then splits that text on "|" to choose a dialog, a screen change through
 * _main._currentscreen and clsmain, or a browser link. _initialize has to run first, because it
 * creates the BA that the resumable subs use.
 */
package com.garlefen.countryjam;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Each resumable sub below is a state machine: resume runs cases until a Sleep or WaitFor returns,
 * and the runtime later calls resume again at the saved state.
 */
public class clschallengeslist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Maps sub names to methods. It is loaded from this class on the first innerInitialize and
     * shared by all later instances, because it is static.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * The BA is created only on the first call, but _class_globals runs on every call, so calling
     * _initialize again re-creates all the wrapper fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garlefen.countryjam.clschallengeslist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called through reflection; otherwise it is raised as the
        // "class_globals" event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", clschallengeslist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public clshelper _chelper = null;
public ActivityWrapper _gvc = null;
public clsmain _cmain = null;
public Phone _p = null;
/**
 * Background bitmap plus its destination rectangle; MakeChallengeList adds it to _gv, which draws
 * it.
 */
public GameViewWrapper.BitmapData _appbackground = null;
public GameViewWrapper _gv = null;
public ImageViewWrapper _btnback = null;
public LabelWrapper _lblchallengelisttitle = null;
public TypefaceWrapper _ttfbbr = null;
public ScrollViewWrapper _sviewchallenges = null;
/**
 * Challenge names from the last successful server reply. It starts as a zero-length array, so the
 * list loops do nothing before a fetch.
 */
public String[] _archallenges = null;
/**
 * ImageViews built by GetCurrentChallenges for names that have a cached .jpg. MakeChallengeList
 * empties it by re-initializing it before each fetch.
 */
public List _archallengeimages = null;
/**
 * Created in _class_globals and initialized only in the GoToRingToss branch of Challenges_Click.
 */
public game _cringtoss = null;
public clsgamemenu _cgamemenu = null;
public B4XViewWrapper.XUI _xui = null;
public dateutils _dateutils = null;
public main _main = null;
public httputils2service _httputils2service = null;
public starter _starter = null;
public downloadservice _downloadservice = null;
public firebasemessaging _firebasemessaging = null;
public imagedownloader _imagedownloader = null;

/**
 * Sets Home as the current screen and lets clsmain rebuild the display from that value.
 */
public String  _btnback_click() throws Exception{
_main._currentscreen = _main._activescreen.Home;
_cmain._makecurrentscreen();
return "";
}
/**
 * Handles the "Challenges" click event of every row image. The first segment of the sub runs
 * synchronously until its first wait.
 */
public void  _challenges_click() throws Exception{
ResumableSub_Challenges_Click rsub = new ResumableSub_Challenges_Click(this);
rsub.resume(ba, null);
}
/**
 * Fields hold the locals across waits. result carries the values delivered by a WaitFor on resume.
 */
public static class ResumableSub_Challenges_Click extends BA.ResumableSub {
public ResumableSub_Challenges_Click(clschallengeslist parent) {
this.parent = parent;
}
clschallengeslist parent;
ImageViewWrapper _iview = null;
String _contesttext = "";
String _url = "";
httpjob _j = null;
httpjob _response = null;
String[] _fields = null;
int _retval = 0;
asmsgbox _asmsgbox1 = null;
int _res = 0;
Phone.PhoneIntents _pi = null;
boolean _closed = false;
String _linkstring = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {

    switch (state) {
        case -1:
return;

case 0:
state = 1;
_iview = new ImageViewWrapper();
// The sender is the tapped row. Its tag is the challenge name, which serves both as the cache file
// name and as the request parameter.
_iview = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(parent.__c.Sender(ba)));
parent.__c.LogImpl("47536643",BA.ObjectToString(_iview.getTag()),0);
// If the fetch fails, this stays empty. Case 12 then matches neither prefix and case 132 shows an
// Info box with empty text, after the connection message.
_contesttext = "";
if (true) break;

case 1:
//if
state = 12;
// The contest text is cached in a file named after the challenge
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),BA.ObjectToString(_iview.getTag())+".txt")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 12;
_contesttext = parent.__c.File.ReadString(parent.__c.File.getDirInternal(),BA.ObjectToString(_iview.getTag())+".txt");
 if (true) break;

case 5:
this.state = 6;
// The tag is appended to the query as the data parameter.
_url = "https://api.example/CJCalls/GetContestText.aspx?data="+BA.ObjectToString(_iview.getTag());
_j = new httpjob();
_j._initialize(ba,"",parent);
// This request alone has a 5000 ms timeout; GetCurrentChallenges leaves the default.
_j._getrequest().setTimeout((int) (5000));
_j._poststring(_url,"");
// Suspends until a "jobdone" event whose sender is _j, then resumes at state 134 with the finished
// job in result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 134;
return;
case 134:
this.state = 6;
_response = (httpjob) result[0];
if (true) break;

case 6:
//if
this.state = 11;
if (_response._success==parent.__c.True) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 11;
_contesttext = _response._getstring();
// Only successful replies are cached. Later taps on the same challenge then take the file branch
// and make no request.
parent.__c.File.WriteString(parent.__c.File.getDirInternal(),BA.ObjectToString(_iview.getTag())+".txt",_contesttext);
 if (true) break;

case 10:
this.state = 11;
parent.__c.LogImpl("47536665","Error : "+_response._errormessage,0);
parent.__c.Msgbox(BA.ObjectToCharSequence("You need a good internet connection for this app to work properly."),BA.ObjectToCharSequence("Bad or No Internet Connection"),ba);
 if (true) break;

case 11:
this.state = 12;
// The job is released after both success and failure. Cache hits go straight from state 3 to 12
// and never create a job.
_j._release();
 if (true) break;

case 12:
//if
this.state = 133;
// "Instruction|" is tested first, so text holding both markers takes this branch. For example,
// "Instruction|Spin to win|GoToPrizeWheel" splits into three fields: field 1 is the dialog message
// and field 2 the target.
if (_contesttext.contains("Instruction|")) { 
this.state = 14;
}else if(_contesttext.contains("Link|")) { 
this.state = 124;
}else {
this.state = 132;
}if (true) break;

case 14:
this.state = 15;
_fields = parent.__c.Regex.Split("\\|",_contesttext);
 if (true) break;

case 15:
//if
this.state = 122;
// The guard needs three fields; "Instruction|Spin" gives two, jumps to 122 and ends without a
// dialog.
if (_fields.length>2) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
//select
this.state = 121;
// switchObjectToInt returns the index of the matching name. An unlisted target gives -1, matches
// no case, and leaves state 121, so the sub ends silently.
switch (BA.switchObjectToInt(_fields[(int) (2)],"GoToRingToss","GoToPrizeWheel","GoToTradingPost","GoToInstagramPost","GoToLeaderBoards","GoToChallenges","GoToGamesMenu","GoToSpaceCowboy","GoToPairEm","GoToFind","GoToTriviaPie","GoToFreePoints")) {
case 0: {
this.state = 20;
if (true) break;
}
case 1: {
this.state = 32;
if (true) break;
}
case 2: {
this.state = 40;
if (true) break;
}
case 3: {
this.state = 48;
if (true) break;
}
case 4: {
this.state = 56;
if (true) break;
}
case 5: {
this.state = 64;
if (true) break;
}
case 6: {
this.state = 72;
if (true) break;
}
case 7: {
this.state = 82;
if (true) break;
}
case 8: {
this.state = 90;
if (true) break;
}
case 9: {
this.state = 98;
if (true) break;
}
case 10: {
this.state = 106;
if (true) break;
}
case 11: {
this.state = 114;
if (true) break;
}
}
if (true) break;

case 20:
this.state = 21;
// Msgbox2 blocks until a button is pressed. Only POSITIVE continues; in this branch any other
// answer returns to Home.
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Play Now"),"Play Now","Play Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 21:
//if
this.state = 30;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 23;
}else {
this.state = 29;
}if (true) break;

case 23:
this.state = 24;
// The activity is emptied and a progress dialog shown, and landscape is requested, before a 400 ms
// pause and the game setup.
parent._gvc.RemoveAllViews();
parent.__c.ProgressDialogShow(ba,BA.ObjectToCharSequence("Loading Ring Toss!"));
// The orientation constant is stored in main as a string, so it is parsed to a double and
// truncated to int.
parent._p.SetScreenOrientation(ba,(int) (Double.parseDouble(parent._main._landscape)));
parent.__c.Sleep(ba,this,(int) (400));
this.state = 135;
return;
case 135:
this.state = 24;
if (true) break;

case 24:
//if
this.state = 27;
// The song is loaded, set to a low volume and flagged as playing only when the mp3 is already in
// the internal folder.
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),"rockingcountry.mp3")) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
parent._main._ringtosssong.Initialize();
parent._main._ringtosssong.Load(parent.__c.File.getDirInternal(),"rockingcountry.mp3");
parent._main._ringtosssong.SetVolume((float) (0.04),(float) (0.04));
parent._main._isplayingringtosssong = parent.__c.True;
 if (true) break;

case 27:
this.state = 30;
// This branch sets the screen value and builds the game itself instead of calling
// _makecurrentscreen. The menu is initialized on the same activity before it is handed to the
// game.
parent._main._currentscreen = parent._main._activescreen.RingToss;
parent._cringtoss._initialize(ba,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(parent._gvc.getObject())),parent._cmain);
parent._cgamemenu._initialize(ba,parent._gvc,parent._cmain);
parent._cringtoss._cgamemenu = parent._cgamemenu;
 if (true) break;

case 29:
this.state = 30;
parent._main._currentscreen = parent._main._activescreen.Home;
parent._cmain._makecurrentscreen();
 if (true) break;

case 30:
this.state = 121;
if (true) break;

case 32:
this.state = 33;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Prize Wheel"),"Spin Wheel","Try Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 33:
//if
this.state = 38;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 35;
}else {
this.state = 37;
}if (true) break;

case 35:
this.state = 38;
parent._main._currentscreen = parent._main._activescreen.PrizeWheel;
parent._cmain._makecurrentscreen();
 if (true) break;

// Declining leaves the challenge list as it is; the other "Later" branches behave the same.
case 37:
this.state = 38;
 if (true) break;

case 38:
this.state = 121;
if (true) break;

case 40:
this.state = 41;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Trading Post"),"Trading Post","Go Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 41:
//if
this.state = 46;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 43;
}else {
this.state = 45;
}if (true) break;

case 43:
this.state = 46;
parent._main._currentscreen = parent._main._activescreen.TradingPost;
parent._cmain._makecurrentscreen();
 if (true) break;

case 45:
this.state = 46;
 if (true) break;

case 46:
this.state = 121;
if (true) break;

case 48:
this.state = 49;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Instagram Post"),"Go to Post Screen","Try Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 49:
//if
this.state = 54;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 51;
}else {
this.state = 53;
}if (true) break;

case 51:
this.state = 54;
parent._main._currentscreen = parent._main._activescreen.Post;
parent._cmain._makecurrentscreen();
 if (true) break;

case 53:
this.state = 54;
 if (true) break;

case 54:
this.state = 121;
if (true) break;

case 56:
this.state = 57;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Leader Boards"),"Go Now","Go Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 57:
//if
this.state = 62;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 59;
}else {
this.state = 61;
}if (true) break;

case 59:
this.state = 62;
parent._main._currentscreen = parent._main._activescreen.ScoreMenu;
parent._cmain._makecurrentscreen();
 if (true) break;

case 61:
this.state = 62;
 if (true) break;

case 62:
this.state = 121;
if (true) break;

case 64:
this.state = 65;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("See The Challenges!"),"Go Now","Go Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 65:
//if
this.state = 70;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 67;
}else {
this.state = 69;
}if (true) break;

case 67:
this.state = 70;
// Accepting rebuilds this same challenges screen through clsmain.
parent._main._currentscreen = parent._main._activescreen.Challenges;
parent._cmain._makecurrentscreen();
 if (true) break;

case 69:
this.state = 70;
 if (true) break;

case 70:
this.state = 121;
if (true) break;

case 72:
this.state = 73;
// The "ASMsgBox1" event prefix makes the box's result arrive as asmsgbox1_result, which the
// WaitFor below catches. The box is 90% of the screen in both directions, on a dark grey
// background.
_asmsgbox1 = new asmsgbox();
_asmsgbox1._initialize(ba,parent,"ASMsgBox1");
_asmsgbox1._initializewithoutdesigner((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(parent._gvc.getObject())),(parent.__c.Colors.ARGB(255,47,52,58)),parent.__c.True,parent.__c.True,parent.__c.False,(int)(parent.__c.PerXToCurrent((float) (90),ba)),(int)(parent.__c.PerYToCurrent((float) (90),ba)));
_asmsgbox1._initializebottom("Terms","Privacy","Go Now");
_asmsgbox1._setheader_text("Challenge!");
_asmsgbox1._centerdialog((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(parent._gvc.getObject())));
_asmsgbox1._setclosebuttonvisible(parent.__c.True);
_asmsgbox1._showwithtext(_fields[(int) (1)],parent.__c.False);
parent.__c.WaitFor("asmsgbox1_result", ba, this, null);
this.state = 136;
return;
case 136:
this.state = 73;
_res = (int) result[0];
if (true) break;

case 73:
//select
this.state = 80;
// The result is matched against the box's negative, cancel and positive values. Negative opens the
// privacy page, cancel opens the terms document, and positive switches to GameSelect.
switch (BA.switchObjectToInt(_res,_asmsgbox1._getnegative(),_asmsgbox1._getcancel(),_asmsgbox1._getpositive())) {
case 0: {
this.state = 75;
if (true) break;
}
case 1: {
this.state = 77;
if (true) break;
}
case 2: {
this.state = 79;
if (true) break;
}
}
if (true) break;

case 75:
this.state = 80;
_pi = new Phone.PhoneIntents();
parent.__c.StartActivity(ba,(Object)(_pi.OpenBrowser("https://help.example/privacy-policy")));
 if (true) break;

case 77:
this.state = 80;
_pi = new Phone.PhoneIntents();
parent.__c.StartActivity(ba,(Object)(_pi.OpenBrowser("https://files.example/terms/TermsOfService.pdf")));
 if (true) break;

case 79:
this.state = 80;
parent._main._currentscreen = parent._main._activescreen.GameSelect;
parent._cmain._makecurrentscreen();
 if (true) break;

case 80:
this.state = 121;
// Every outcome, including an unmatched result, closes the box. The sub waits for "complete" from
// the close call and resumes at 137 with its boolean.
parent.__c.WaitFor("complete", ba, this, (Object)(_asmsgbox1._close(parent.__c.True)));
this.state = 137;
return;
case 137:
this.state = 121;
_closed = (boolean) result[0];
 if (true) break;

case 82:
this.state = 83;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Play Word Pop!"),"Play Now","Play Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 83:
//if
this.state = 88;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 85;
}else {
this.state = 87;
}if (true) break;

case 85:
this.state = 88;
parent._main._currentscreen = parent._main._activescreen.SpaceCowboy;
parent._cmain._makecurrentscreen();
 if (true) break;

case 87:
this.state = 88;
 if (true) break;

case 88:
this.state = 121;
if (true) break;

case 90:
this.state = 91;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Play Pair 'Em!"),"Play Now","Play Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 91:
//if
this.state = 96;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 93;
}else {
this.state = 95;
}if (true) break;

case 93:
this.state = 96;
parent._main._currentscreen = parent._main._activescreen.PairEm;
parent._cmain._makecurrentscreen();
 if (true) break;

case 95:
this.state = 96;
 if (true) break;

case 96:
this.state = 121;
if (true) break;

case 98:
this.state = 99;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Find Your Way"),"Find Now","Try Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 99:
//if
this.state = 104;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 101;
}else {
this.state = 103;
}if (true) break;

case 101:
this.state = 104;
parent._main._currentscreen = parent._main._activescreen.Find;
parent._cmain._makecurrentscreen();
 if (true) break;

case 103:
this.state = 104;
 if (true) break;

case 104:
this.state = 121;
if (true) break;

case 106:
this.state = 107;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Play Trivia Pie!"),"Play Now","Play Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 107:
//if
this.state = 112;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 109;
}else {
this.state = 111;
}if (true) break;

case 109:
this.state = 112;
parent._main._currentscreen = parent._main._activescreen.WordPie;
parent._cmain._makecurrentscreen();
 if (true) break;

case 111:
this.state = 112;
 if (true) break;

case 112:
this.state = 121;
if (true) break;

case 114:
this.state = 115;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Get Free Rewards"),"Claim Now","Claim Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 115:
//if
this.state = 120;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 117;
}else {
this.state = 119;
}if (true) break;

case 117:
this.state = 120;
parent._main._currentscreen = parent._main._activescreen.FreePoints;
parent._cmain._makecurrentscreen();
 if (true) break;

case 119:
this.state = 120;
 if (true) break;

case 120:
this.state = 121;
 if (true) break;

case 121:
this.state = 122;
 if (true) break;

case 122:
this.state = 133;
 if (true) break;

// Expected layout is Link|title|message|address: field 2 is the dialog text and field 1 its title.
// The Link branch reads these fields without checking how many the split produced.
case 124:
this.state = 125;
_fields = parent.__c.Regex.Split("\\|",_contesttext);
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (2)]),BA.ObjectToCharSequence(_fields[(int) (1)]),"Go Now","Cancel","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 125:
//if
this.state = 130;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 127;
}else {
this.state = 129;
}if (true) break;

case 127:
this.state = 130;
_pi = new Phone.PhoneIntents();
_linkstring = "https://"+_fields[(int) (3)];
parent.__c.StartActivity(ba,(Object)(_pi.OpenBrowser(_linkstring)));
 if (true) break;

case 129:
this.state = 130;
 if (true) break;

case 130:
this.state = 133;
 if (true) break;

// Text with neither marker is shown as is.
case 132:
this.state = 133;
parent.__c.Msgbox(BA.ObjectToCharSequence(_contesttext),BA.ObjectToCharSequence("Info"),ba);
 if (true) break;

case 133:
this.state = -1;
if (true) break;

            }
        }
    
    }
}
/**
 * These empty subs are named after the events that the WaitFor calls consume; the results go to
 * the waiting resumable subs, not to these bodies.
 */
public void  _jobdone(httpjob _j) throws Exception{
}
public void  _asmsgbox1_result(int _res) throws Exception{
}
public void  _complete(boolean _closed) throws Exception{
}
/**
 * Creates fresh wrappers for every field. _cmain made here is replaced in _initialize straight
 * after innerInitialize returns, and filling the zero-length array does nothing.
 */
public String  _class_globals() throws Exception{
_chelper = new clshelper();
_gvc = new ActivityWrapper();
_cmain = new clsmain();
_p = new Phone();
_appbackground = new GameViewWrapper.BitmapData();
_gv = new GameViewWrapper();
_btnback = new ImageViewWrapper();
_lblchallengelisttitle = new LabelWrapper();
_ttfbbr = new TypefaceWrapper();
_sviewchallenges = new ScrollViewWrapper();
_archallenges = new String[(int) (0)];
Arrays.fill(_archallenges,"");
_archallengeimages = new List();
_cringtoss = new game();
_cgamemenu = new clsgamemenu();
_xui = new B4XViewWrapper.XUI();
return "";
}
/**
 * Called by MakeChallengeList without waiting. The two subs coordinate only through _archallenges
 * and _main._imageassetsready.
 */
public void  _getcurrentchallenges() throws Exception{
ResumableSub_GetCurrentChallenges rsub = new ResumableSub_GetCurrentChallenges(this);
rsub.resume(ba, null);
}
public static class ResumableSub_GetCurrentChallenges extends BA.ResumableSub {
public ResumableSub_GetCurrentChallenges(clschallengeslist parent) {
this.parent = parent;
}
clschallengeslist parent;
String _url = "";
String _challengedata = "";
httpjob _j = null;
httpjob _response = null;
String[] challenges;
int challengesLen;
int challengeIndex;

String _challengeimagename = "";
String _challengename = "";
ImageViewWrapper _iview = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {

    switch (state) {
        case -1:
return;

case 0:
state = 1;
// This first Sleep returns control to the caller, so MakeChallengeList reaches its wait loop
// before the request is sent.
parent.__c.Sleep(ba,this,(int) (100));
state = 19;
return;
case 19:
state = 1;
_url = "https://api.example/CJCalls/GetActiveChallenges.aspx";
_challengedata = "";
_j = new httpjob();
_j._initialize(ba,"",parent);
// Posts an empty body and uses the default timeout.
_j._poststring(_url,"");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
state = 20;
return;
case 20:
state = 1;
_response = (httpjob) result[0];
if (true) break;

case 1:
//if
this.state = 18;
if (_response._success==parent.__c.True) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
// The server answers with the challenge names separated by "|"
_challengedata = _response._getstring();
// For example, "A|B|C" gives three names. They go to clsmain's image loader, and this sub waits
// for the ready flag before checking any files.
parent._archallenges = parent.__c.Regex.Split("\\|",_challengedata);
parent._cmain._loadchallengeimageassets(parent._archallenges);
if (true) break;

case 4:
//do while
this.state = 7;
// Each pass sleeps 0 ms, which yields to the message loop so other events can run while the flag
// stays false.
while (parent._main._imageassetsready==parent.__c.False) {
this.state = 6;
if (true) break;
}
if (true) break;

case 6:
this.state = 4;
parent.__c.Sleep(ba,this,(int) (0));
this.state = 21;
return;
case 21:
this.state = 4;
if (true) break;

case 7:
this.state = 8;
_challengeimagename = "";
if (true) break;

case 8:
//for
this.state = 15;
challenges = parent._archallenges;
challengeIndex = 0;
challengesLen = challenges.length;
this.state = 22;
if (true) break;

case 22:
//for
this.state = 15;
if (challengeIndex < challengesLen) {
this.state = 10;
_challengename = challenges[challengeIndex];
}
if (true) break;

case 10:
this.state = 11;
_challengeimagename = _challengename+".jpg";
if (true) break;

case 11:
//if
this.state = 14;
// Only names with a cached .jpg get an ImageView. The "Challenges" prefix routes its clicks to
// Challenges_Click, and the tag carries the name.
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),_challengeimagename)) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_iview = new ImageViewWrapper();
_iview.Initialize(ba,"Challenges");
_iview.setBitmap(parent.__c.LoadBitmap(parent.__c.File.getDirInternal(),_challengeimagename).getObject());
_iview.setTag((Object)(_challengename));
// The view goes into _archallengeimages only; this sub adds nothing to a layout.
parent._archallengeimages.Add((Object)(_iview.getObject()));
 if (true) break;

case 14:
this.state = 23;
 if (true) break;

case 23:
this.state = 22;
challengeIndex++;
if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
parent.__c.LogImpl("47471146","Error : "+_response._errormessage,0);
parent.__c.Msgbox(BA.ObjectToCharSequence("You need a good internet connection for this app to work properly."),BA.ObjectToCharSequence("Bad or No Internet Connection"),ba);
// No names to load: MakeChallengeList's wait ends and it builds the list without rows.
parent._main._imageassetsready = parent.__c.True;
 if (true) break;

case 18:
this.state = -1;
// Runs after both the success path and the failure path.
_j._release();
if (true) break;

            }
        }
    
    }
}
/**
 * Must be called before the other subs, because it creates the BA they use. The helper is
 * initialized with that BA, and portrait is requested from main's string constant.
 */
public String  _initialize(BA ba,ActivityWrapper _activity,clsmain _clsmain) throws Exception{
innerInitialize(ba);
_cmain = _clsmain;
_gvc = _activity;
_chelper._initialize(this.ba);
_p.SetScreenOrientation(this.ba,(int) (Double.parseDouble(_main._portrait)));
return "";
}
/**
 * Entry point for showing the screen; it runs synchronously until its first Sleep.
 */
public void  _makechallengelist() throws Exception{
ResumableSub_MakeChallengeList rsub = new ResumableSub_MakeChallengeList(this);
rsub.resume(ba, null);
}
public static class ResumableSub_MakeChallengeList extends BA.ResumableSub {
public ResumableSub_MakeChallengeList(clschallengeslist parent) {
this.parent = parent;
}
clschallengeslist parent;
JavaObject _jo = null;
double _hwimage = 0;
GameViewWrapper.BitmapData _tempbm = null;
double _imagescaledwidth = 0;
double _w = 0;
double _h = 0;
double _tcount = 0;
String[] challenges;
int challengesLen;
int challengeIndex;

String _challengename = "";
ImageViewWrapper _iview = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
    try {

    switch (state) {
        case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
// Hiding the system bars is attempted; any error is ignored
this.state = 6;
// catchState 5 sends any exception thrown in states 3 or 19 to state 5, which drops it. States 5
// and 6 reset catchState to 0, so later errors are rethrown by the catch block.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(parent._gvc.getObject()));
// Waits 300 ms, then calls setSystemUiVisibility on the activity through JavaObject.
parent.__c.Sleep(ba,this,(int) (300));
this.state = 19;
return;
case 19:
this.state = 6;
_jo.RunMethod("setSystemUiVisibility",new Object[]{(Object)(5894)});
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
if (true) break;

case 6:
this.state = 7;
this.catchState = 0;
parent._gvc.RemoveAllViews();
parent._gvc.setColor(parent.__c.Colors.Black);
parent._appbackground.Bitmap = parent.__c.LoadBitmap(parent.__c.File.getDirInternal(),"appbackblurrednoemblem.png".toLowerCase());
// Height-to-width ratio of the background image; a 1000 x 2000 bitmap gives 2.0.
_hwimage = (double)(parent._appbackground.Bitmap.getHeight())/parent._appbackground.Bitmap.getWidth();
_tempbm = new GameViewWrapper.BitmapData();
_tempbm.Bitmap = parent.__c.LoadBitmap(parent.__c.File.getDirInternal(),"backoutline.png".toLowerCase());
parent._btnback.Initialize(ba,"btnBack");
parent._chelper._placebutton(parent._btnback,parent.__c.PerXToCurrent((float) (9),ba),parent.__c.PerYToCurrent((float) (92),ba),parent.__c.PerYToCurrent((float) (7),ba),_tempbm,parent._gvc);
// Background is scaled to the screen height and centred horizontally
_imagescaledwidth = (double)(parent.__c.PerYToCurrent((float) (100),ba))/_hwimage;
// Example on a 1080 x 1920 screen. A ratio of 1.5 scales to 1280 wide, a 200 px difference, so the
// rectangle spans -100 to 1180. A ratio of 2.0 scales to 960 wide, a difference of 120 under Abs,
// so the rectangle spans -60 to 1140.
parent._appbackground.DestRect.Initialize((int) (0-parent.__c.Abs(_imagescaledwidth-parent.__c.PerXToCurrent((float) (100),ba))/2),(int) (0),(int) (parent.__c.PerXToCurrent((float) (100),ba)+parent.__c.Abs(_imagescaledwidth-parent.__c.PerXToCurrent((float) (100),ba))/2),(int) (parent.__c.PerYToCurrent((float) (100),ba)));
// The helper returns a copy of the bitmap with alpha 100, which replaces the bitmap that _gv will
// draw.
parent._appbackground.Bitmap = parent._chelper._createbitmapwithalpha(parent._appbackground.Bitmap,(int) (100));
parent._gv.Initialize(ba,"gv");
parent._gv.getBitmapsData().Add((Object)(parent._appbackground));
parent._gvc.AddView((View)(parent._gv.getObject()),(int) (0),(int) (0),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (100),ba));
// The image list is emptied and the ready flag cleared before the fetch starts, so the wait below
// cannot end early on a true flag left by a previous visit.
parent._main._waitingfordownloads = parent.__c.True;
parent._archallengeimages.Initialize();
parent._main._imageassetsready = parent.__c.False;
parent._getcurrentchallenges();
if (true) break;

case 7:
//do while
this.state = 10;
// Same polling wait as in GetCurrentChallenges; the list is built after _archallenges has been
// refilled, or without rows when the request failed.
while (parent._main._imageassetsready==parent.__c.False) {
this.state = 9;
if (true) break;
}
if (true) break;

case 9:
this.state = 7;
parent.__c.Sleep(ba,this,(int) (0));
this.state = 20;
return;
case 20:
this.state = 7;
if (true) break;

case 10:
this.state = 11;
// The scroll view covers 75% of the height, starting 10% down; each row spans the full width.
parent._sviewchallenges.Initialize(ba,parent.__c.PerYToCurrent((float) (75),ba));
parent._gvc.AddView((View)(parent._sviewchallenges.getObject()),(int) (0),parent.__c.PerYToCurrent((float) (10),ba),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (75),ba));
_w = parent.__c.PerXToCurrent((float) (100),ba);
// Rows use a 1920:1080 shape. On a 1080 px wide screen h is 607.5, so rows start at 0, 607 and
// 1215 after int truncation.
_h = _w*1080/(double)1920;
_tcount = 0;
if (true) break;

case 11:
//for
this.state = 18;
challenges = parent._archallenges;
challengeIndex = 0;
challengesLen = challenges.length;
this.state = 21;
if (true) break;

case 21:
//for
this.state = 18;
if (challengeIndex < challengesLen) {
this.state = 13;
_challengename = challenges[challengeIndex];
}
if (true) break;

case 13:
this.state = 14;
_iview = new ImageViewWrapper();
_iview.Initialize(ba,"Challenges");
_iview.setTag((Object)(_challengename));
if (true) break;

case 14:
//if
this.state = 17;
// Names without a .jpg get an ImageView that is never added, and _tcount does not advance, so the
// rows leave no gaps.
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),_challengename+".jpg")) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
// Resizes to exactly w by h with aspect keeping off, so images of another shape are stretched to
// the row.
_iview.setBitmap(parent.__c.LoadBitmapResize(parent.__c.File.getDirInternal(),_challengename+".jpg",(int) (_w),(int) (_h),parent.__c.False).getObject());
parent._sviewchallenges.getPanel().AddView((View)(_iview.getObject()),(int) (0),(int) (_tcount*_h),(int) (_w),(int) (_h));
_tcount = _tcount+1;
// The inner panel's height grows with each row so the scroll view can reach the last one.
parent._sviewchallenges.getPanel().setHeight((int) (_tcount*_h));
 if (true) break;

case 17:
this.state = 22;
 if (true) break;

case 22:
this.state = 21;
challengeIndex++;
if (true) break;

// The title is added after the rows, centred 5% from the top, and the sub then ends.
case 18:
this.state = -1;
parent._lblchallengelisttitle.Initialize(ba,"");
parent._lblchallengelisttitle.setTextSize((float) (20));
parent._lblchallengelisttitle.setText(BA.ObjectToCharSequence("Current Challenges"));
parent._lblchallengelisttitle.setTextColor(parent.__c.Colors.ARGB(255,(int) (50),(int) (255),(int) (50)));
parent._chelper._centerandplacelabelaty(parent._lblchallengelisttitle,parent.__c.PerYToCurrent((float) (5),ba));
parent._gvc.AddView((View)(parent._lblchallengelisttitle.getObject()),parent._lblchallengelisttitle.getLeft(),parent._lblchallengelisttitle.getTop(),parent._lblchallengelisttitle.getWidth(),parent._lblchallengelisttitle.getHeight());
if (true) break;

            }
    } catch (Exception e) {
        // Outside a try region (catchState 0) the exception is rethrown. Otherwise the state jumps
        // to the catch block and the exception is stored on the BA.
        if (catchState == 0) {
            throw e;
        }
        state = catchState;
        ba.setLastException(e);
    }
        }
    
    }
}
/**
 * Stores the sender for the runtime, then reports SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
