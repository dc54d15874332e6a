/*
 * Acts as the app's central controller: after _initialize stores the activity, it builds whichever
 * screen the current-screen value held on main selects, handing that screen object the activity
 * and this instance. Three resumable loaders download named images over HTTP into internal
 * storage, skip files already there, and report progress and a ready flag through fields on main.
 * _reinitscores restores per-game scores from text files and clears them when the month changes,
 * and _updatescores writes scores back to files and posts them to a web service. Each resumable
 * method runs as a state machine that suspends at WaitFor or Sleep and continues when resumed.
 */
package com.garlefen.countryjam;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance gets its own BA in innerInitialize, but the sub table htSubs is static, so it is
 * loaded once for the class and shared by every instance.
 */
public class clsmain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Starts null and is filled by the first innerInitialize call; later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Holds the activity given to _initialize; every screen object is initialized with it.
     */
    public ActivityWrapper _gvc = null;
    public clsgamemenu _cgs = null;
    public clsconcentration _cpairem = null;
    /**
     * Set to 0 in _class_globals; screen selection in _makecurrentscreen reads main's current
     * screen, not this field.
     */
    public int _currentscreen = 0;
    public clsmain _cmain = null;
    public clshome _chome = null;
    public clsprizewheel _cprizewheel = null;
    public clschallengeslist _cchallenges = null;
    public clsfestivalmap _cfind = null;
    public game _cringtoss = null;
    public clswordpie _cwordpie = null;
    public clsscoremenu _cscoremenu = null;
    public clsfreepointsform _cfreepointsform = null;
    public clsplanetrunner _cspacecowboy = null;
    public clsmarquis _cmarquis = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public downloadservice _downloadservice = null;
    public firebasemessaging _firebasemessaging = null;
    public imagedownloader _imagedownloader = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    /**
     * Creates the BA only when none exists, so a repeated call keeps the first one, then runs
     * _class_globals to recreate every screen object.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garlefen.countryjam.clsmain");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise it runs as the
        // "class_globals" event, and both paths reset the same fields.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsmain.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    /**
     * Gives every screen field a fresh, uninitialized object; each one is initialized only when
     * _makecurrentscreen picks it.
     */
    public String  _class_globals() throws Exception{
_gvc = new ActivityWrapper();
_cgs = new clsgamemenu();
_cpairem = new clsconcentration();
_currentscreen = 0;
_cmain = new clsmain();
_chome = new clshome();
_cprizewheel = new clsprizewheel();
_cchallenges = new clschallengeslist();
_cfind = new clsfestivalmap();
_cringtoss = new game();
_cwordpie = new clswordpie();
_cscoremenu = new clsscoremenu();
_cfreepointsform = new clsfreepointsform();
_cspacecowboy = new clsplanetrunner();
_cmarquis = new clsmarquis();
return "";
}
/**
 * innerInitialize must run first because it creates ba, and it resets _gvc to a blank wrapper, so
 * the activity is stored only after it.
 */
public String  _initialize(BA ba,ActivityWrapper _activity) throws Exception{
innerInitialize(ba);
_gvc = _activity;
// Resumable: this call returns at its first Sleep, so _initialize finishes before the screen is
// built.
_makecurrentscreen();
return "";
}
/**
 * Left empty; the loaders and _updatescores receive job completion through WaitFor on "jobdone"
 * with their own job as sender.
 */
public void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Returns to the caller at the first download wait; completion is signalled by main's
 * image-assets-ready flag.
 */
public void  _loadchallengeimageassets(String[] _assetnames) throws Exception{
ResumableSub_LoadChallengeImageAssets rsub = new ResumableSub_LoadChallengeImageAssets(this,_assetnames);
rsub.resume(ba, null);
}
/**
 * Runs as a state machine: each case is one step, break re-enters the switch at the new state, and
 * return suspends until WaitFor resumes with the finished job in result[0]. States 32, 3 to 27 and
 * 33 form the loop over names, and 28 to 31 run after it.
 */
public static class ResumableSub_LoadChallengeImageAssets extends BA.ResumableSub {
public ResumableSub_LoadChallengeImageAssets(clsmain parent,String[] _assetnames) {
this.parent = parent;
this._assetnames = _assetnames;
}
clsmain parent;
String[] _assetnames;
/**
 * Locals are fields so their values survive each suspension.
 */
String _assetname = "";
boolean _progressisshowing = false;
String _remainingitems = "";
float _assetcount = 0f;
float _fractionalprogress = 0f;
String _assetfilename = "";
String[] group;
int index;
int groupLen;
Object _a = null;
String _url = "";
httpjob _j = null;
httpjob _response = null;
CanvasWrapper.BitmapWrapper _bmp = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._main._imageassetsready = parent.__c.False;
_assetname = "";
_progressisshowing = parent.__c.False;
// The remaining count is kept as a string and decremented by parsing, so "5" becomes "4" after one
// finished download.
_remainingitems = BA.NumberToString(_assetnames.length);
// Briefly holds the item count. The first item overwrites it with a percentage, and an empty array
// leaves it at 0 and ends the loop at once.
parent._main._loadingprogress = _assetnames.length;
_assetcount = 0f;
_fractionalprogress = 0f;
_assetfilename = "";
if (true) break;

case 1:
this.state = 28;
group = _assetnames;
index = 0;
groupLen = group.length;
this.state = 32;
if (true) break;

case 3:
this.state = 4;
// Progress is measured before the current item is counted. With 5 names the fourth item gives 3/5
// = 0.6, which is stored as 60, so the value never reaches 100 inside the loop.
_fractionalprogress = (float) (_assetcount/(double)_assetnames.length);
parent._main._loadingprogress = (int) ((_fractionalprogress*100));
_assetname = BA.ObjectToString(_a);
// The URL uses the bare name and the stored file adds ".jpg", so an existing "x.jpg" means "x" is
// skipped.
_assetfilename = _assetname+".jpg";
 if (true) break;

case 4:
this.state = 27;
// Files already on disk jump to state 27, which only counts the item, with no request and no
// dialog.
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),_assetfilename)==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
this.state = 10;
// The dialog opens once, on the first missing file, and stays up until state 30 after the loop.
if (_progressisshowing==parent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_progressisshowing = parent.__c.True;
parent.__c.ProgressDialogShow(ba,BA.ObjectToCharSequence("Updating Challenges!"));
 if (true) break;

case 10:
this.state = 11;
// The name is appended to the query without encoding; the timeout below is 5000 ms.
_url = "https://api.example/CJCalls/GetContestImage.aspx?data="+_assetname;
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._getrequest().setTimeout((int) (5000));
_j._poststring(_url,"");
// Suspends here; when the job raises jobdone, resume enters state 34 with the job in result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 34;
return;
case 34:
this.state = 11;
_response = (httpjob) result[0];
if (true) break;

case 11:
this.state = 26;
if (_response._success) { 
this.state = 13;
}else {
this.state = 25;
}if (true) break;

case 13:
this.state = 14;
_bmp = new CanvasWrapper.BitmapWrapper();
// The bitmap read from the response replaces the empty wrapper made on the line above.
_bmp = _j._getbitmap();
if (true) break;

case 14:
this.state = 23;
// Checked again after the wait, so a file that appeared during the download is not overwritten.
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),_assetfilename)==parent.__c.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_out = new File.OutputStreamWrapper();
_out = parent.__c.File.OpenOutput(parent.__c.File.getDirInternal(),_assetfilename,parent.__c.False);
 if (true) break;

case 17:
this.state = 22;
// The name always ends in ".jpg" here, so the JPEG branch is taken.
if (_assetfilename.contains("jpg")) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
// Quality 100 keeps the full JPEG quality.
_bmp.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
 if (true) break;

case 21:
this.state = 22;
_bmp.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
 if (true) break;

case 22:
this.state = 23;
_out.Close();
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
// A failed download is only logged, so its file stays missing and a later call requests it again.
parent.__c.LogImpl("4720956","Error : "+_response._errormessage,0);
 if (true) break;

case 26:
this.state = 27;
// Releases the job after both success and failure; only downloaded items reach this decrement.
_j._release();
_remainingitems = BA.NumberToString(Double.parseDouble(_remainingitems)-1);
 if (true) break;

case 27:
this.state = 33;
// Counted for every name, skipped or downloaded, which drives the progress ratio.
_assetcount = (float) (_assetcount+1);
 if (true) break;

case 28:
this.state = 31;
if (_progressisshowing) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
parent.__c.ProgressDialogHide();
 if (true) break;

case 31:
this.state = -1;
// Ready is set after the loop even if some downloads failed.
parent._main._imageassetsready = parent.__c.True;
 if (true) break;

case 32:
this.state = 28;
// Loop test: when the index reaches the length, state 28 closes the dialog and finishes.
if (index < groupLen) {
this.state = 3;
_a = group[index];}
if (true) break;

case 33:
this.state = 32;
index++;
if (true) break;
}
}
}
}
/**
 * Same flow as the challenge loader, but names come from a List and serve as file names unchanged,
 * with no dialog and a 3000 ms timeout.
 */
public void  _loadimageassets(List _assetnames) throws Exception{
ResumableSub_LoadImageAssets rsub = new ResumableSub_LoadImageAssets(this,_assetnames);
rsub.resume(ba, null);
}
/**
 * States 25, 3 to 23 and 26 form the loop, and 24 sets the ready flag after it.
 */
public static class ResumableSub_LoadImageAssets extends BA.ResumableSub {
public ResumableSub_LoadImageAssets(clsmain parent,List _assetnames) {
this.parent = parent;
this._assetnames = _assetnames;
}
clsmain parent;
List _assetnames;
String _assetname = "";
String _remainingitems = "";
float _assetcount = 0f;
float _fractionalprogress = 0f;
BA.IterableList group;
int index;
int groupLen;
Object _a = null;
String _url = "";
httpjob _j = null;
httpjob _response = null;
CanvasWrapper.BitmapWrapper _bmp = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._main._imageassetsready = parent.__c.False;
_assetname = "";
_remainingitems = BA.NumberToString(_assetnames.getSize());
// An empty list leaves progress at 0 and goes straight to state 24.
parent._main._loadingprogress = _assetnames.getSize();
_assetcount = 0f;
_fractionalprogress = 0f;
if (true) break;

case 1:
this.state = 24;
group = _assetnames;
index = 0;
groupLen = group.getSize();
this.state = 25;
if (true) break;

case 3:
this.state = 4;
// For example, with 4 names the third item gives 2/4 = 0.5, which becomes 50.
_fractionalprogress = (float) (_assetcount/(double)_assetnames.getSize());
parent._main._loadingprogress = (int) ((_fractionalprogress*100));
_assetname = BA.ObjectToString(_a);
 if (true) break;

case 4:
this.state = 23;
// The name is the stored file name, so it needs its own extension, such as "logo.png".
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),_assetname)==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_url = "https://api.example/CJCalls/GetAndroidImageResource.aspx?data="+_assetname;
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._getrequest().setTimeout((int) (3000));
_j._poststring(_url,"");
// Suspends until the job raises jobdone; state 27 picks up the result.
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 27;
return;
case 27:
this.state = 7;
_response = (httpjob) result[0];
if (true) break;

case 7:
this.state = 22;
if (_response._success) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp = _j._getbitmap();
if (true) break;

case 10:
this.state = 19;
// Rechecked after the wait so a file written meanwhile is kept.
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),_assetname)==parent.__c.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_out = new File.OutputStreamWrapper();
_out = parent.__c.File.OpenOutput(parent.__c.File.getDirInternal(),_assetname,parent.__c.False);
 if (true) break;

case 13:
this.state = 18;
// The format follows the name: "bg.jpg" is written as JPEG, and "logo.png" or any name without
// "jpg" as PNG.
if (_assetname.contains("jpg")) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_bmp.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
 if (true) break;

case 17:
this.state = 18;
_bmp.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
 if (true) break;

case 18:
this.state = 19;
_out.Close();
 if (true) break;

case 19:
this.state = 22;
 if (true) break;

case 21:
this.state = 22;
// Failures are logged and the loop moves on; the missing file is retried on a later call.
parent.__c.LogImpl("4786481","Error : "+_response._errormessage,0);
 if (true) break;

case 22:
this.state = 23;
_j._release();
_remainingitems = BA.NumberToString(Double.parseDouble(_remainingitems)-1);
 if (true) break;

case 23:
this.state = 26;
_assetcount = (float) (_assetcount+1);
 if (true) break;

case 24:
this.state = -1;
// Set whether or not every download succeeded.
parent._main._imageassetsready = parent.__c.True;
 if (true) break;

case 25:
this.state = 24;
if (index < groupLen) {
this.state = 3;
_a = group.Get(index);}
if (true) break;

case 26:
this.state = 25;
index++;
if (true) break;
}
}
}
}
/**
 * Like the challenge loader, but it uses the trading-post endpoint, a ".png" file name, its own
 * dialog text and a 3000 ms timeout.
 */
public void  _loadtradingpostimageassets(String[] _assetnames) throws Exception{
ResumableSub_LoadTradingPostImageAssets rsub = new ResumableSub_LoadTradingPostImageAssets(this,_assetnames);
rsub.resume(ba, null);
}
/**
 * The loop runs through states 32, 3 to 27 and 33; states 28 to 31 hide the dialog if it was shown
 * and set ready.
 */
public static class ResumableSub_LoadTradingPostImageAssets extends BA.ResumableSub {
public ResumableSub_LoadTradingPostImageAssets(clsmain parent,String[] _assetnames) {
this.parent = parent;
this._assetnames = _assetnames;
}
clsmain parent;
String[] _assetnames;
String _assetname = "";
String _remainingitems = "";
float _assetcount = 0f;
float _fractionalprogress = 0f;
String _assetfilename = "";
boolean _progressisshowing = false;
String[] group;
int index;
int groupLen;
Object _a = null;
String _url = "";
httpjob _j = null;
httpjob _response = null;
CanvasWrapper.BitmapWrapper _bmp = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._main._imageassetsready = parent.__c.False;
_assetname = "";
_remainingitems = BA.NumberToString(_assetnames.length);
parent._main._loadingprogress = _assetnames.length;
_assetcount = 0f;
_fractionalprogress = 0f;
_assetfilename = "";
_progressisshowing = parent.__c.False;
if (true) break;

case 1:
this.state = 28;
group = _assetnames;
index = 0;
groupLen = group.length;
this.state = 32;
if (true) break;

case 3:
this.state = 4;
_fractionalprogress = (float) (_assetcount/(double)_assetnames.length);
parent._main._loadingprogress = (int) ((_fractionalprogress*100));
_assetname = BA.ObjectToString(_a);
// "hat" is stored as "hat.png", and the existence checks use this name.
_assetfilename = _assetname+".png";
 if (true) break;

case 4:
this.state = 27;
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),_assetfilename)==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
this.state = 10;
if (_progressisshowing==parent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_progressisshowing = parent.__c.True;
// Shown once, only when at least one file is missing, and hidden in state 30.
parent.__c.ProgressDialogShow(ba,BA.ObjectToCharSequence("Updating Trading Post Items!"));
 if (true) break;

case 10:
this.state = 11;
_url = "https://api.example/CJCalls/GetTradingPostImage.aspx?data="+_assetname;
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._getrequest().setTimeout((int) (3000));
_j._poststring(_url,"");
// Suspends until jobdone; state 34 takes the job from result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 34;
return;
case 34:
this.state = 11;
_response = (httpjob) result[0];
if (true) break;

case 11:
this.state = 26;
if (_response._success) { 
this.state = 13;
}else {
this.state = 25;
}if (true) break;

case 13:
this.state = 14;
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp = _j._getbitmap();
if (true) break;

case 14:
this.state = 23;
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),_assetfilename)==parent.__c.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_out = new File.OutputStreamWrapper();
_out = parent.__c.File.OpenOutput(parent.__c.File.getDirInternal(),_assetfilename,parent.__c.False);
 if (true) break;

case 17:
this.state = 22;
// With ".png" appended, JPEG is chosen only if the bare name itself contains "jpg"; "hat.png" is
// written as PNG.
if (_assetfilename.contains("jpg")) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
_bmp.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
 if (true) break;

case 21:
this.state = 22;
_bmp.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
 if (true) break;

case 22:
this.state = 23;
_out.Close();
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
parent.__c.LogImpl("4655421","Error : "+_response._errormessage,0);
 if (true) break;

case 26:
this.state = 27;
_j._release();
_remainingitems = BA.NumberToString(Double.parseDouble(_remainingitems)-1);
 if (true) break;

case 27:
this.state = 33;
_assetcount = (float) (_assetcount+1);
 if (true) break;

case 28:
this.state = 31;
if (_progressisshowing) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
parent.__c.ProgressDialogHide();
 if (true) break;

case 31:
this.state = -1;
// Reached after the loop whatever the download outcomes.
parent._main._imageassetsready = parent.__c.True;
 if (true) break;

case 32:
this.state = 28;
if (index < groupLen) {
this.state = 3;
_a = group[index];}
if (true) break;

case 33:
this.state = 32;
index++;
if (true) break;
}
}
}
}
/**
 * Called from _initialize; it returns at the first Sleep, and the screen is built when the sub
 * resumes.
 */
public void  _makecurrentscreen() throws Exception{
ResumableSub_MakeCurrentScreen rsub = new ResumableSub_MakeCurrentScreen(this);
rsub.resume(ba, null);
}
/**
 * catchState 5 covers the system UI step only, so an exception there jumps to state 5 and the
 * screen choice in state 6 still runs.
 */
public static class ResumableSub_MakeCurrentScreen extends BA.ResumableSub {
public ResumableSub_MakeCurrentScreen(clsmain parent) {
this.parent = parent;
}
clsmain parent;
JavaObject _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_jo = new JavaObject();
// Wraps the stored activity so its view method can be called by name.
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent._gvc.getObject());
// Waits 300 ms before changing the UI flags; resume continues at state 34.
parent.__c.Sleep(ba,this,(int) (300));
this.state = 34;
return;
case 34:
this.state = 6;
// Immersive sticky full-screen flags
_jo.RunMethod("setSystemUiVisibility",new Object[]{(Object)(5894)});
 if (true) break;

// Entered after a caught exception; clears the handler so later steps are no longer covered.
case 5:
this.state = 6;
this.catchState = 0;
 if (true) break;

case 6:
this.state = 33;
this.catchState = 0;
// switchObjectToInt gives the position of main's current screen among the 13 listed values, so
// TradingPost gives 4 and goes to state 16. A value matching none of them leaves state 33, which
// ends with no screen built.
switch (BA.switchObjectToInt(parent._main._currentscreen,parent._main._activescreen.PrizeWheel,parent._main._activescreen.Challenges,parent._main._activescreen.Home,parent._main._activescreen.PairEm,parent._main._activescreen.TradingPost,parent._main._activescreen.GameSelect,parent._main._activescreen.SpaceCowboy,parent._main._activescreen.Post,parent._main._activescreen.Find,parent._main._activescreen.RingToss,parent._main._activescreen.WordPie,parent._main._activescreen.ScoreMenu,parent._main._activescreen.FreePoints)) {
case 0: {
this.state = 8;
 break; }
case 1: {
this.state = 10;
 break; }
case 2: {
this.state = 12;
 break; }
case 3: {
this.state = 14;
 break; }
case 4: {
this.state = 16;
 break; }
case 5: {
this.state = 18;
 break; }
case 6: {
this.state = 20;
 break; }
case 7: {
this.state = 22;
 break; }
case 8: {
this.state = 24;
 break; }
case 9: {
this.state = 26;
 break; }
case 10: {
this.state = 28;
 break; }
case 11: {
this.state = 30;
 break; }
case 12: {
this.state = 32;
 break; }
}
if (true) break;

case 8:
this.state = 33;
// The dialog and 200 ms pause come before the prize wheel is built; this sub never hides the
// dialog.
parent.__c.ProgressDialogShow(ba,BA.ObjectToCharSequence("Loading PrizeWheel!"));
parent.__c.Sleep(ba,this,(int) (200));
this.state = 35;
return;
case 35:
this.state = 33;
// Every screen object receives the activity and this controller, which gives it a way back to the
// other methods here.
parent._cprizewheel._initialize(ba,parent._gvc,parent);
parent._cprizewheel._makeprizewheelscreen();
 if (true) break;

case 10:
this.state = 33;
parent._cchallenges._initialize(ba,parent._gvc,parent);
parent._cchallenges._makechallengelist();
 if (true) break;

case 12:
this.state = 33;
parent._chome._initialize(ba,parent._gvc,parent);
parent._chome._makehomescreen();
 if (true) break;

case 14:
this.state = 33;
parent._cpairem._initialize(ba,parent._gvc,parent);
parent._cpairem._makeconcentrationboard();
 if (true) break;

case 16:
this.state = 33;
// The trading post is built by the home screen object, through its own make method.
parent._chome._initialize(ba,parent._gvc,parent);
parent._chome._maketradingpostscreen();
 if (true) break;

case 18:
this.state = 33;
parent._cgs._initialize(ba,parent._gvc,parent);
parent._cgs._makegameselectscreen();
 if (true) break;

case 20:
this.state = 33;
// This case only initializes the object; no make method is called here.
parent._cspacecowboy._initialize(ba,parent._gvc,parent);
if (true) break;

// The Post screen builds nothing here and goes straight to the end.
case 22:
this.state = 33;
if (true) break;

case 24:
this.state = 33;
parent._cfind._initialize(ba,parent._gvc,parent);
parent._cfind._makemapmenu();
 if (true) break;

case 26:
this.state = 33;
// The ring toss object takes the activity wrapped as a B4XViewWrapper instead of an
// ActivityWrapper.
parent._cringtoss._initialize(ba,(B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._gvc.getObject())),parent);
 if (true) break;

case 28:
this.state = 33;
parent._cwordpie._initialize(ba,parent._gvc,parent);
parent._cwordpie._makewordpiescreen();
 if (true) break;

case 30:
this.state = 33;
parent._cscoremenu._initialize(ba,parent._gvc,parent);
parent._cscoremenu._makescoremenuscreen();
 if (true) break;

case 32:
this.state = 33;
parent._cfreepointsform._initialize(ba,parent._gvc,parent);
parent._cfreepointsform._makefreepointsform();
 if (true) break;

case 33:
this.state = -1;
if (true) break;
}
        } catch (Exception e) {
            // With no handler active the exception propagates; otherwise it is recorded and the
            // state machine resumes at the handler state.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
}
}
}
/**
 * Runs to completion without suspending. It leaves the month in main and either clears scores or
 * reloads them from files.
 */
public String  _reinitscores() throws Exception{
// GetMonth gives 1 to 12, so the same month in another year counts as unchanged.
int _month = DateTime.GetMonth(DateTime.getNow());
boolean _reset_scores = false;
try {
// A missing or unreadable file falls back to the current month, so no reset happens; the month is
// written so that a later month resets.
main._scoresmonth = (int) Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"ScoresMonth.txt"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
// After a failed read the stored month equals the current one, so the check below finds no change.
main._scoresmonth = _month;
Common.File.WriteString(Common.File.getDirInternal(),"ScoresMonth.txt",BA.NumberToString(main._scoresmonth));
 }
// Monthly reset when the stored month differs from the current one
if (main._scoresmonth != _month) { 
_reset_scores = Common.True;
main._scoresmonth = _month;
 } else {
_reset_scores = Common.False;
 }
// For example, a stored 3 with the current month 4 sets the flag, and month 4 is saved.
if (_reset_scores) { 
// Eight score fields are zeroed, but only the pair-em and trivia-pie files are rewritten below.
main._wordpophighscore = 0;
main._wordpopcumscore = 0;
main._pairemhighscore = 0;
main._pairemcumscore = 0;
main._swishhighscore = 0;
main._swishcumscore = 0;
main._triviapiehighscore = 0;
main._triviapiecumscore = 0;
main._scoresmonth = _month;
Common.File.WriteString(Common.File.getDirInternal(),"ScoresMonth.txt",BA.NumberToString(main._scoresmonth));
// The cleared scores are written with the month, so a start before the next save reads them.
Common.File.WriteString(Common.File.getDirInternal(),"PairEmHighScore.txt",BA.NumberToString(main._pairemhighscore));
Common.File.WriteString(Common.File.getDirInternal(),"PairEmCumScore.txt",BA.NumberToString(main._pairemcumscore));
Common.File.WriteString(Common.File.getDirInternal(),"TriviaPieHighScore.txt",BA.NumberToString(main._triviapiehighscore));
Common.File.WriteString(Common.File.getDirInternal(),"TriviaPieCumScore.txt",BA.NumberToString(main._triviapiecumscore));
 } else {
// Each file is read in its own try, so one missing or malformed file does not stop the rest. A
// failed field keeps its previous value, and the error is logged.
try {
main._ringtosshighscore = (int) Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"RingTossHighScore.txt"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("4524326",BA.ObjectToString(Common.LastException(ba)),0);
 }
try {
main._ringtosscumscore = (int) Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"RingTossCumScore.txt"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("4524332",BA.ObjectToString(Common.LastException(ba)),0);
 }
try {
main._spacecowboyhighscore = (int) Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"SpaceCowboyHighScore.txt"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("4524338",BA.ObjectToString(Common.LastException(ba)),0);
 }
try {
main._spacecowboycumscore = (int) Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"SpaceCowboyCumScore.txt"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("4524344",BA.ObjectToString(Common.LastException(ba)),0);
 }
try {
main._pairemhighscore = (int) Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"PairEmHighScore.txt"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("4524350",BA.ObjectToString(Common.LastException(ba)),0);
 }
try {
main._pairemcumscore = (int) Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"PairEmCumScore.txt"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("4524356",BA.ObjectToString(Common.LastException(ba)),0);
 }
try {
main._triviapiehighscore = (int) Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"TriviaPieHighScore.txt"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("4524362",BA.ObjectToString(Common.LastException(ba)),0);
 }
try {
main._triviapiecumscore = (int) Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"TriviaPieCumScore.txt"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("4524368",BA.ObjectToString(Common.LastException(ba)),0);
 }
 }
return "";
}
/**
 * Returns at the upload wait; the files are written before that point.
 */
public void  _updatescores() throws Exception{
ResumableSub_UpdateScores rsub = new ResumableSub_UpdateScores(this);
rsub.resume(ba, null);
}
public static class ResumableSub_UpdateScores extends BA.ResumableSub {
public ResumableSub_UpdateScores(clsmain parent) {
this.parent = parent;
}
clsmain parent;
String _s = "";
String _url = "";
httpjob _j = null;
String _ret = "";
Phone _p = null;
httpjob _response = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// A swish high score above 1000 is replaced with 2, so 1500 becomes 2, while 1000 stays unchanged.
if (parent._main._swishhighscore >1000) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._main._swishhighscore = (int) (2);
 if (true) break;

case 6:
this.state = 7;
// Eight of the game score fields are saved locally; word pop and swish are not written here.
Common.File.WriteString(Common.File.getDirInternal(),"RingTossHighScore.txt",BA.NumberToString(parent._main._ringtosshighscore));
Common.File.WriteString(Common.File.getDirInternal(),"RingTossCumScore.txt",BA.NumberToString(parent._main._ringtosscumscore));
Common.File.WriteString(Common.File.getDirInternal(),"SpaceCowboyHighScore.txt",BA.NumberToString(parent._main._spacecowboyhighscore));
Common.File.WriteString(Common.File.getDirInternal(),"SpaceCowboyCumScore.txt",BA.NumberToString(parent._main._spacecowboycumscore));
Common.File.WriteString(Common.File.getDirInternal(),"PairEmHighScore.txt",BA.NumberToString(parent._main._pairemhighscore));
Common.File.WriteString(Common.File.getDirInternal(),"PairEmCumScore.txt",BA.NumberToString(parent._main._pairemcumscore));
Common.File.WriteString(Common.File.getDirInternal(),"TriviaPieHighScore.txt",BA.NumberToString(parent._main._triviapiehighscore));
Common.File.WriteString(Common.File.getDirInternal(),"TriviaPieCumScore.txt",BA.NumberToString(parent._main._triviapiecumscore));
 if (true) break;

case 7:
this.state = 22;
// An empty username skips the upload, so the sub ends right after saving files.
if ((parent._main._username).equals("") == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_s = "https://api.example/CJCalls/SubmitScoreSecure.aspx?data=";
// The username is URL-encoded and every field after it is joined with "~". A user "Ann" in month 4
// starts as "Ann~M_4~WPH_…".
_s = _s+java.net.URLEncoder.encode(parent._main._username, "UTF-8")+"~";
_s = _s+"M_"+BA.NumberToString(parent._main._scoresmonth)+"~";
_s = _s+"WPH_"+BA.NumberToString(parent._main._wordpophighscore)+"~";
_s = _s+"WPC_"+BA.NumberToString(parent._main._wordpopcumscore)+"~";
_s = _s+"PEH_"+BA.NumberToString(parent._main._pairemhighscore)+"~";
_s = _s+"PEC_"+BA.NumberToString(parent._main._pairemcumscore)+"~";
_s = _s+"RTH_"+BA.NumberToString(parent._main._ringtosshighscore)+"~";
_s = _s+"RTC_"+BA.NumberToString(parent._main._ringtosscumscore)+"~";
_s = _s+"SCH_"+BA.NumberToString(parent._main._spacecowboyhighscore)+"~";
_s = _s+"SCC_"+BA.NumberToString(parent._main._spacecowboycumscore)+"~";
_s = _s+"TPH_"+BA.NumberToString(parent._main._triviapiehighscore)+"~";
_s = _s+"TPC_"+BA.NumberToString(parent._main._triviapiecumscore);
_s = _s+"&sec=YOUR_SECURITY_TOKEN";
_url = _s;
_j = new httpjob();
_j._initialize(ba,"",parent);
// Waits up to 3000 ms; a timeout takes the failure branch in state 20.
_j._getrequest().setTimeout((int) (3000));
_j._poststring(_url,"");
_ret = "";
_p = new Phone();
// Suspends until jobdone; state 23 takes the response from result[0].
Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 23;
return;
case 23:
this.state = 10;
_response = (httpjob) result[0];
if (true) break;

case 10:
this.state = 21;
if (_response._success) { 
this.state = 12;
}else {
this.state = 20;
}if (true) break;

case 12:
this.state = 13;
_ret = _response._getstring();
 if (true) break;

case 13:
this.state = 18;
// Only the exact body "Success" counts; any other text is treated as a rejected submission and
// shows the connection message.
if ((_ret).equals("Success")) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
Common.LogImpl("4589870","Success Updating Secure Score",0);
 if (true) break;

case 17:
this.state = 18;
Common.LogImpl("4589872","Bad Token Updating Secure Score",0);
Common.Msgbox(BA.ObjectToCharSequence("You need a good internet connection for this app to work properly."),BA.ObjectToCharSequence("Bad or No Internet Connection"),ba);
 if (true) break;

case 18:
this.state = 21;
 if (true) break;

case 20:
this.state = 21;
Common.LogImpl("4589876","Error : "+_response._errormessage,0);
Common.Msgbox(BA.ObjectToCharSequence("You need a good internet connection for this app to work properly."),BA.ObjectToCharSequence("Bad or No Internet Connection"),ba);
 if (true) break;

case 21:
this.state = 22;
// Releases the job on both the success and the failure path.
_j._release();
 if (true) break;

case 22:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Records the sender, then answers SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
