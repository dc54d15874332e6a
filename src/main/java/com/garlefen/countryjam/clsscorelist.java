/*
 * Builds and shows a score-list screen for one of eight named lists: a blurred full-height
 * background, a title, a back button and a list view of ranked names. `_initialize` must run
 * first, because it sets the BA context, the activity that receives the views and the main
 * controller used by the back button. `_makescorelist` then starts a resumable state machine that
 * picks a list and target score from `main` by list name. It narrows the list toward the player's
 * score with a halving search and scans nearby entries for the user's name. It then lists the
 * entries with ranks, with the user's rows marked by an arrow bitmap.
 */
package com.garlefen.countryjam;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The only event routing shown is the "btnBack" event name given to the back button, which reaches
 * `_btnback_click`; `callSub` resolves no subs by name.
 */
public class clsscorelist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is built by the first instance and reused by every later
     * one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only once per instance, then runs `class_globals` to give every view
     * and helper field a fresh object.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garlefen.countryjam.clsscorelist");
            // Loading the sub table by reflection happens only while the shared table is still
            // null.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode `_class_globals` is called directly by reflection; otherwise it is raised
        // as an event. Both paths end in the same field setup.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.garlefen.countryjam.clsscorelist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public com.garlefen.countryjam.clshelper _chelper = null;
public anywheresoftware.b4a.objects.ActivityWrapper _gvc = null;
public com.garlefen.countryjam.clsmain _cmain = null;
public anywheresoftware.b4a.phone.Phone _p = null;
public anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _appbackground = null;
public anywheresoftware.b4a.objects.GameViewWrapper _gv = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnback = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblscorelisttitle = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _ttfbbr = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lviewscore = null;
public b4a.example.dateutils _dateutils = null;
public com.garlefen.countryjam.main _main = null;
public com.garlefen.countryjam.downloadservice _downloadservice = null;
public com.garlefen.countryjam.firebasemessaging _firebasemessaging = null;
public com.garlefen.countryjam.imagedownloader _imagedownloader = null;
public com.garlefen.countryjam.starter _starter = null;
public com.garlefen.countryjam.httputils2service _httputils2service = null;
/**
 * Switches the current screen back to the score menu and asks the main controller to rebuild it;
 * the list view and other views are not removed here.
 */
public String  _btnback_click() throws Exception{
main._currentscreen = main._activescreen.ScoreMenu;
_cmain._makecurrentscreen();
return "";
}
/**
 * Every wrapper made here is uninitialized. `_initialize` replaces `_cmain` and `_gvc`, and
 * `_makescorelist` initializes the views before use.
 */
public String  _class_globals() throws Exception{
_chelper = new com.garlefen.countryjam.clshelper();
_gvc = new anywheresoftware.b4a.objects.ActivityWrapper();
_cmain = new com.garlefen.countryjam.clsmain();
_p = new anywheresoftware.b4a.phone.Phone();
_appbackground = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_gv = new anywheresoftware.b4a.objects.GameViewWrapper();
_btnback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblscorelisttitle = new anywheresoftware.b4a.objects.LabelWrapper();
_ttfbbr = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_lviewscore = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
/**
 * Must be called before `_makescorelist`, since that code reads `ba`, `_gvc`, `_cmain` and the
 * helper through the parent.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,com.garlefen.countryjam.clsmain _cm) throws Exception{
innerInitialize(_ba);
// The passed controller and activity replace the placeholder objects created in `class_globals`.
_cmain = _cm;
_gvc = _activity;
_chelper._initialize(ba);
// The portrait setting is stored as a string in `main`; it is parsed as a double, then truncated
// to int for the orientation call.
_p.SetScreenOrientation(ba,(int)(Double.parseDouble(main._portrait)));
return "";
}
/**
 * Returns right after the first 300 ms sleep; the rest of the screen is built when the state
 * machine is resumed.
 */
public void  _makescorelist(String _listname) throws Exception{
ResumableSub_MakeScoreList rsub = new ResumableSub_MakeScoreList(this,_listname);
rsub.resume(ba, null);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Holds every local of MakeScoreList as a field so the values survive the return at the sleep and
 * the later resume.
 */
public static class ResumableSub_MakeScoreList extends BA.ResumableSub {
public ResumableSub_MakeScoreList(com.garlefen.countryjam.clsscorelist parent,String _listname) {
this.parent = parent;
this._listname = _listname;
}
com.garlefen.countryjam.clsscorelist parent;
String _listname;
anywheresoftware.b4j.object.JavaObject _jo = null;
double _hwimage = 0;
double _imagescaledwidth = 0;
anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _tempbm = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdpressed = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdnormal = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
anywheresoftware.b4j.object.JavaObject _lvo = null;
anywheresoftware.b4a.objects.LabelWrapper _lblitem = null;
int _count = 0;
int _selindex = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tempbitmap = null;
int _scorecount = 0;
boolean _namefound = false;
main._t_scoreitem _yourscoreitem = null;
int _yourrank = 0;
anywheresoftware.b4a.objects.collections.List _thescorelist = null;
int _scoretarget = 0;
int _currentindex = 0;
int _maxindex = 0;
int _lastindex = 0;
int _tempindex = 0;
boolean _itemnotfound = false;
int _searchindex = 0;
com.garlefen.countryjam.main._t_scoreitem _scoreitem = null;
int _i = 0;
String[] _fields = null;
com.garlefen.countryjam.main._t_scoreitem _si = null;
/**
 * Loop bookkeeping: group, index and groupLen drive the final listing, and step and limit drive
 * the name scan.
 */
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;
int step;
int limit;

/**
 * Each call runs states until a sleep returns control or state -1 is reached. State 72 is where
 * the run picks up after the 300 ms sleep.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
continue;

case 3:
this.state = 6;
this.catchState = 5;
// wrap the activity view so the system UI flags can be set after a short delay
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), parent._gvc.getObject());
// The sleep schedules a later resume at state 72, so this call returns here.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int)(300));
this.state = 72;
return;

// Reached only through the catch handler: a failure while wrapping the view, sleeping or setting
// the UI flags is recorded and the screen is built anyway.
case 5:
this.state = 6;
this.catchState = 0;
continue;

// Clearing the catch state means any later exception propagates out of resume.
case 6:
this.state = 7;
this.catchState = 0;
parent._gvc.RemoveAllViews();
parent._gvc.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent._appbackground.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"appbackblurrednoemblem.png".toLowerCase());
// Example of the background scaling: a 1000x2000 bitmap gives a ratio of 2. On a 1080x1920 screen
// the scaled width is 1920/2 = 960, so the rect runs from 60 to 1020 (60 = (1080-960)/2); a wider
// image runs past both screen edges by the same amount.
_hwimage = (double)((double)(parent._appbackground.Bitmap.getHeight())/(double)parent._appbackground.Bitmap.getWidth());
_imagescaledwidth = (double)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(((float)(100)),ba)/(double)_hwimage);
// scale the background to full height and center it horizontally
parent._appbackground.DestRect.Initialize((int)(0-((_imagescaledwidth-anywheresoftware.b4a.keywords.Common.PerXToCurrent(((float)(100)),ba))/(double)2)),(int)(0),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(((float)(100)),ba)+((_imagescaledwidth-anywheresoftware.b4a.keywords.Common.PerXToCurrent(((float)(100)),ba))/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent(((float)(100)),ba));
parent._appbackground.Bitmap = parent._chelper._createbitmapwithalpha(parent._appbackground.Bitmap,(int)(100));
parent._gv.Initialize(ba,"gv");
parent._gv.getBitmapsData().Add((Object)(parent._appbackground));
parent._gvc.AddView((android.view.View)(parent._gv.getObject()),(int)(0),(int)(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(((float)(100)),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(((float)(100)),ba));
// The title typeface is loaded from the app assets, while the bitmaps come from the internal files
// directory, so those files must already exist there.
parent._ttfbbr = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("BradBunR.ttf"));
parent._lblscorelisttitle.Initialize(ba,"");
parent._lblscorelisttitle.setTextSize((float)(30));
parent._lblscorelisttitle.setTypeface((android.graphics.Typeface)(parent._ttfbbr.getObject()));
parent._lblscorelisttitle.setText(BA.ObjectToCharSequence(_listname));
parent._lblscorelisttitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent._chelper._settextandwidth(parent._lblscorelisttitle,parent._lblscorelisttitle.getText());
parent._chelper._centerandplacelabelaty(parent._lblscorelisttitle,anywheresoftware.b4a.keywords.Common.PerYToCurrent(((float)(5)),ba));
parent._gvc.AddView((android.view.View)(parent._lblscorelisttitle.getObject()),parent._lblscorelisttitle.getLeft(),parent._lblscorelisttitle.getTop(),parent._lblscorelisttitle.getWidth(),parent._lblscorelisttitle.getHeight());
_tempbm = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_tempbm.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"backoutline.png".toLowerCase());
parent._btnback.Initialize(ba,"btnBack");
// The back button sits 9% from the left and at 92% of the screen height, with a size of 7% of the
// height. Its "btnBack" event name ties taps to `_btnback_click`.
parent._chelper._placebutton(parent._btnback,anywheresoftware.b4a.keywords.Common.PerXToCurrent(((float)(9)),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(((float)(92)),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(((float)(7)),ba),_tempbm,parent._gvc);
parent._lviewscore.Initialize(ba,"");
_cdpressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdnormal = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdpressed.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Gray,(int)(0));
_cdnormal.Initialize(anywheresoftware.b4a.keywords.Common.Colors.LightGray,(int)(0));
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
// Checked rows use gray. The second state entry supplies light gray for unchecked rows.
_sld.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_cdpressed.getObject()));
_sld.AddState(-android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_cdnormal.getObject()));
_lvo = new anywheresoftware.b4j.object.JavaObject();
_lvo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), parent._lviewscore.getObject());
_lvo.RunMethod("setSelector",new Object[]{(Object)(_sld.getObject())});
_lblitem = new anywheresoftware.b4a.objects.LabelWrapper();
// Only the single-line row layout gets green-on-black text here, so only rows added with
// `AddSingleLine` use it.
_lblitem = parent._lviewscore.getSingleLineLayout().Label;
_lblitem.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int)(255),(int)(50),(int)(255),(int)(50)));
_lblitem.setTextSize((float)(14));
_lblitem.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int)(255),(int)(0),(int)(0),(int)(0)));
_count = (int)(0);
_selindex = (int)(1);
_tempbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_tempbitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"rightgreenarrow.png");
// The rank counter starts at 1 here, but state 55 resets it to 0 before the listing, which
// pre-increments it to 1-based ranks.
_scorecount = (int)(1);
_namefound = anywheresoftware.b4a.keywords.Common.False;
_yourscoreitem = new com.garlefen.countryjam.main._t_scoreitem();
_yourrank = 0;
_thescorelist = new anywheresoftware.b4a.objects.collections.List();
_thescorelist.Initialize();
_scoretarget = 0;
continue;

case 7:
this.state = 24;
// An unlisted name falls through with the empty list and a target of 0 set in state 6.
switch (BA.switchObjectToInt(_listname,"Ring Toss High Score","Ring Toss Cummulative Score","Space Cowboy High Score","Space Cowboy Cummulative Score","Pair 'Em High Score","Pair 'Em Cummulative Score","Trivia Pie High Score","Trivia Pie Cummulative Score")) {
case 0:
this.state = 9;
continue;
case 1:
this.state = 11;
continue;
case 2:
this.state = 13;
continue;
case 3:
this.state = 15;
continue;
case 4:
this.state = 17;
continue;
case 5:
this.state = 19;
continue;
case 6:
this.state = 21;
continue;
case 7:
this.state = 23;
continue;
default:
continue;
}

// Each case points at the live list in `main`, not a copy, and takes the player's stored score for
// that game as the search target.
case 9:
this.state = 24;
_thescorelist = parent._main._arscoresringtosshigh;
_scoretarget = parent._main._ringtosshighscore;
continue;

case 11:
this.state = 24;
_thescorelist = parent._main._arscoresringtosscum;
_scoretarget = parent._main._ringtosscumscore;
continue;

case 13:
this.state = 24;
_thescorelist = parent._main._arscoresspacecowboyhigh;
_scoretarget = parent._main._spacecowboyhighscore;
continue;

case 15:
this.state = 24;
_thescorelist = parent._main._arscoresspacecowboycum;
_scoretarget = parent._main._spacecowboycumscore;
continue;

case 17:
this.state = 24;
_thescorelist = parent._main._arscorespairemhigh;
_scoretarget = parent._main._pairemhighscore;
continue;

case 19:
this.state = 24;
_thescorelist = parent._main._arscorespairemcum;
_scoretarget = parent._main._pairemcumscore;
continue;

case 21:
this.state = 24;
_thescorelist = parent._main._arscorestriviapiehigh;
_scoretarget = parent._main._triviapiehighscore;
continue;

case 23:
this.state = 24;
_thescorelist = parent._main._arscorestriviapiecum;
_scoretarget = parent._main._triviapiecumscore;
continue;

case 24:
this.state = 25;
_currentindex = (int)(0);
// An empty list gives maxindex -1: there is nothing to search, so the search is skipped.
_maxindex = (int)(_thescorelist.getSize()-1);
_lastindex = _maxindex;
_tempindex = (int)(0);
// A non-empty list starts the search; an empty one goes straight to the listing, which then adds
// nothing.
_itemnotfound = _maxindex>=0;
_searchindex = (int)(0);
_scoreitem = new com.garlefen.countryjam.main._t_scoreitem();
continue;

case 25:
// binary search the list for the player's score
this.state = 55;
if (_itemnotfound) {
this.state = 27;
}
continue;

// The probed index is kept so state 54 can make it the previous probe for the next halving step.
case 27:
this.state = 28;
_scoreitem = (com.garlefen.countryjam.main._t_scoreitem)(_thescorelist.Get(_currentindex));
_tempindex = _currentindex;
continue;

case 28:
this.state = 49;
// The window scan starts on an exact score match, or when the probe stops moving (current equals
// previous), so the search always ends.
if (_scoretarget==_scoreitem.Score || _currentindex==_lastindex) { 
this.state = 30;
}
continue;

case 30:
// scan the entries around the match for the player's name
this.state = 31;
// Centres a window of about 50 entries either side of the probe, because equal or nearby scores
// can belong to other players.
_searchindex = (int)(_currentindex-50);
continue;

case 31:
this.state = 34;
if (_searchindex<0) { 
this.state = 33;
}
continue;

case 33:
this.state = 34;
_searchindex = (int)(0);
continue;

case 34:
this.state = 35;
_i = 0;
continue;

case 35:
this.state = 48;
step = 1;
// The limit is inclusive, so the window covers up to 101 indices. State 38 also ends the scan once
// i passes maxindex.
limit = (int)(_searchindex+100);
_i = _searchindex ;
this.state = 73;
continue;

case 37:
this.state = 38;
continue;

case 38:
this.state = 47;
if (_i<=_maxindex) { 
this.state = 40;
}else {
this.state = 46;
}
continue;

case 40:
this.state = 41;
_scoreitem = (com.garlefen.countryjam.main._t_scoreitem)(_thescorelist.Get(_i));
// Entry names are split on " - ", and only the part before the first separator is compared with
// the user name.
_fields = anywheresoftware.b4a.keywords.Common.Regex.Split(" - ",_scoreitem.Name);
continue;

case 41:
this.state = 44;
if (parent._main._username.equals(_fields[(int)(0)])) { 
this.state = 43;
}
continue;

case 43:
this.state = 44;
// Stores the 1-based position of the match, which state 48 shows as the user's rank.
_currentindex = (int)(_i+1);
_namefound = anywheresoftware.b4a.keywords.Common.True;
this.state = 48;
continue;

case 44:
this.state = 47;
continue;

case 46:
this.state = 47;
this.state = 48;
continue;

case 47:
this.state = 74;
continue;

// Reached on a name match, when the window is exhausted, or when i passes maxindex. currentindex
// holds i+1 only in the first case, otherwise the last probe index, so the user's rank row is
// added only on a match. Clearing itemnotfound makes state 25 end the search after this pass.
case 48:
this.state = 49;
_itemnotfound = anywheresoftware.b4a.keywords.Common.False;
if (_namefound) { 
parent._lviewscore.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(BA.NumberToString(_currentindex)+".  "+parent._main._username),BA.ObjectToCharSequence("Your Score: "+BA.NumberToString(_scoretarget)),(android.graphics.Bitmap)(_tempbitmap.getObject()));
}
continue;

case 49:
this.state = 54;
if (_scoretarget<_scoreitem.Score) {
this.state = 51;
}else {
this.state = 53;
}
continue;

case 51:
this.state = 54;
// Example: with 11 entries, the first probe is 0 and the previous index is 10; a target below that
// score moves to 0 + 10/2 = 5. With previous 0, the next move gives (int)(5 + 2.5) = 7, then 8.
// When the step halves to 0, the probe equals the previous one and the scan starts.
_currentindex = (int)(_currentindex+anywheresoftware.b4a.keywords.Common.Abs(_currentindex-_lastindex)/(double)2);
continue;

case 53:
this.state = 54;
// The same halving step in the other direction, used when the target is equal to or above the
// probed score.
_currentindex = (int)(_currentindex-anywheresoftware.b4a.keywords.Common.Abs(_currentindex-_lastindex)/(double)2);
continue;

case 54:
this.state = 25;
// Runs after every probe, including the pass that did the name scan; that pass then exits because
// itemnotfound was cleared.
_lastindex = _tempindex;
continue;

case 55:
this.state = 56;
// Reset so the pre-increment in state 58 numbers the first listed entry 1.
_selindex = (int)(0);
continue;

case 56:
// list the top entries, highlighting the player's own
this.state = 71;
group = _thescorelist;
index = 0;
groupLen = group.getSize();
this.state = 75;
continue;

case 58:
this.state = 59;
_selindex = (int)(_selindex+1);
// The rank is counted before the name check, so the user's own rows take up rank numbers too.
_fields = anywheresoftware.b4a.keywords.Common.Regex.Split(" - ",_si.Name);
continue;

case 59:
this.state = 70;
// Every entry with the user's name is drawn with the arrow bitmap and the stored target score, not
// that entry's own score.
if (parent._main._username.equals(_fields[(int)(0)])) { 
this.state = 61;
}else {
this.state = 63;
}
continue;

case 61:
this.state = 70;
// The user's entry is listed here with its full stored name. A match found in state 48 adds a
// second row with the bare user name at the top.
parent._lviewscore.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(BA.NumberToString(_selindex)+".  "+_si.Name),BA.ObjectToCharSequence("Your Score: "+BA.NumberToString(_scoretarget)),(android.graphics.Bitmap)(_tempbitmap.getObject()));
_yourscoreitem = _si;
_yourrank = _selindex;
continue;

case 63:
this.state = 64;
continue;

case 64:
this.state = 69;
// Non-user entries up to rank 100 are listed. The first non-user entry past rank 100 ends the
// listing, so a later user entry is never shown.
if (_selindex<=100) { 
this.state = 66;
}else {
this.state = 68;
}
continue;

case 66:
this.state = 69;
parent._lviewscore.AddSingleLine(BA.ObjectToCharSequence(BA.NumberToString(_selindex)+".  "+_si.Name));
continue;

case 68:
this.state = 69;
// Leaving straight for state 71 breaks out of the listing loop.
this.state = 71;
continue;

case 69:
this.state = 70;
continue;

case 70:
this.state = 76;
continue;

case 71:
this.state = -1;
// The list view is added last, below the title at 10% of the height and 75% tall. It appears even
// when it has no rows.
parent._gvc.AddView((android.view.View)(parent._lviewscore.getObject()),(int)(0),anywheresoftware.b4a.keywords.Common.PerYToCurrent(((float)(10)),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent(((float)(100)),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(((float)(75)),ba));
continue;

case 72:
this.state = 6;
// Runs after the sleep with catchState still 5, so a failure here is caught and building continues
// at state 6.
_jo.RunMethod("setSystemUiVisibility",new Object[]{(Object)(5894)});
continue;

case 73:
this.state = 48;
// The limit is inclusive; once i passes it, control goes to state 48 as if the scan had ended.
if (step > 0 && _i <= limit || step < 0 && _i >= limit) this.state = 37;
continue;

case 74:
this.state = 73;
// Advances the scan by one entry and rechecks the bounds in state 73.
_i = _i + 0 + step;
continue;

case 75:
this.state = 71;
// Takes each entry in list order; when the list ends, control goes to state 71 to add the list
// view.
if (index < groupLen) {
this.state = 58;
_si = (com.garlefen.countryjam.main._t_scoreitem)(group.Get(index));
}
continue;

case 76:
this.state = 75;
index++;
continue;

default:
continue;
}
}
        } catch (Exception e) {
            // A zero catch state means no handler is active, so the exception leaves resume
            // unchanged.
            if (this.catchState == 0)
                throw e;
            // Jumps to the handler state and keeps the error as the last exception, so the loop
            // continues instead of failing.
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
