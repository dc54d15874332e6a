/*
 * Builds the leader-board menu screen and routes its button taps to a score list. _initialize must
 * run first: it binds the class to the BA runtime, resets every field through _class_globals, then
 * stores the activity and main controller it is given. _makescoremenuscreen starts a resumable
 * routine that waits 300 ms, tries to switch the activity to full screen, then clears the activity
 * and adds a scaled background, two labels and nine image buttons. Each game button's click
 * handler reinitializes the shared score list and asks it for one fixed title, while the back
 * handler sets the static screen selector in main and asks the main controller to redraw.
 */
package com.garlefen.countryjam;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsscoremenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	
    /**
     * Static, so it is shared by every instance: the sub lookup table is built by reflection once,
     * by the first instance, and reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Only the BA object is created once per instance; _class_globals runs on every call, so each
	 * call resets all fields to fresh objects.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garlefen.countryjam.clsscoremenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is called reflectively; otherwise it is raised as the
        // "class_globals" event through the BA just created.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsscoremenu.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The fields below are replaced by new empty objects in _class_globals; _cmain and _gvc are then
 * overwritten by _initialize with the caller's objects.
 */
public clshelper _chelper = null;
public anywheresoftware.b4a.objects.ActivityWrapper _gvc = null;
public com.garlefen.countryjam.clsmain _cmain = null;
public anywheresoftware.b4a.phone.Phone _p = null;
public anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _appbackground = null;
public anywheresoftware.b4a.objects.GameViewWrapper _gv = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnback = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnpehigh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnpecum = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnrthigh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnrtcum = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnschigh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnsccum = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btntphigh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btntpcum = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _ttfbbr = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblscoremenutitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _scoremenumonth = null;
/**
 * One score list object is shared by all eight game buttons and reinitialized on each click.
 */
public com.garlefen.countryjam.clsscorelist _cscorelist = null;
public b4a.example.dateutils _dateutils = null;
public com.garlefen.countryjam.main _main = null;
public com.garlefen.countryjam.downloadservice _downloadservice = null;
public com.garlefen.countryjam.firebasemessaging _firebasemessaging = null;
public com.garlefen.countryjam.imagedownloader _imagedownloader = null;
public com.garlefen.countryjam.starter _starter = null;
public com.garlefen.countryjam.httputils2service _httputils2service = null;
/**
 * Event name "btnBack", given at Initialize, routes taps here; the same naming links each game
 * button to the handler whose name is its lowercased prefix plus "_click".
 */
public String  _btnback_click() throws Exception{
 // return to the game selection screen
com.garlefen.countryjam.main._currentscreen = com.garlefen.countryjam.main._activescreen.GameSelect;
// The static selector is assigned just before this call, so it already holds GameSelect when the
// main controller runs.
_cmain._makecurrentscreen();
return "";
}
/**
 * Reinitializing before each build hands the list the current activity and main controller, so a
 * tap works even if an earlier list was shown; each handler differs only in the title string.
 */
public String  _btnpairemcum_click() throws Exception{
_cscorelist._initialize(ba,_gvc,_cmain);
_cscorelist._makescorelist("Pair 'Em Cummulative Score");
return "";
}
public String  _btnpairemhigh_click() throws Exception{
_cscorelist._initialize(ba,_gvc,_cmain);
_cscorelist._makescorelist("Pair 'Em High Score");
return "";
}
public String  _btnrtcum_click() throws Exception{
_cscorelist._initialize(ba,_gvc,_cmain);
_cscorelist._makescorelist("Ring Toss Cummulative Score");
return "";
}
public String  _btnrthigh_click() throws Exception{
_cscorelist._initialize(ba,_gvc,_cmain);
_cscorelist._makescorelist("Ring Toss High Score");
return "";
}
public String  _btnsccum_click() throws Exception{
_cscorelist._initialize(ba,_gvc,_cmain);
_cscorelist._makescorelist("Space Cowboy Cummulative Score");
return "";
}
public String  _btnschigh_click() throws Exception{
_cscorelist._initialize(ba,_gvc,_cmain);
_cscorelist._makescorelist("Space Cowboy High Score");
return "";
}
public String  _btntpcum_click() throws Exception{
_cscorelist._initialize(ba,_gvc,_cmain);
_cscorelist._makescorelist("Trivia Pie Cummulative Score");
return "";
}
public String  _btntphigh_click() throws Exception{
_cscorelist._initialize(ba,_gvc,_cmain);
_cscorelist._makescorelist("Trivia Pie High Score");
return "";
}
/**
 * Reached through innerInitialize, not called directly; it discards any earlier views and objects
 * by creating new wrappers.
 */
public String  _class_globals() throws Exception{
_chelper = new clshelper();
_gvc = new anywheresoftware.b4a.objects.ActivityWrapper();
_cmain = new com.garlefen.countryjam.clsmain();
_p = new anywheresoftware.b4a.phone.Phone();
_appbackground = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_gv = new anywheresoftware.b4a.objects.GameViewWrapper();
_btnback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btnpehigh = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btnpecum = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btnrthigh = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btnrtcum = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btnschigh = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btnsccum = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btntphigh = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btntpcum = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ttfbbr = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_lblscoremenutitle = new anywheresoftware.b4a.objects.LabelWrapper();
_scoremenumonth = new anywheresoftware.b4a.objects.LabelWrapper();
_cscorelist = new com.garlefen.countryjam.clsscorelist();
return "";
}
/**
 * innerInitialize must come first: it runs _class_globals, which would otherwise overwrite _cmain
 * and _gvc with fresh empty objects.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _callingact,com.garlefen.countryjam.clsmain _callingclass) throws Exception{
innerInitialize(_ba);
_cmain = _callingclass;
_gvc = _callingact;
_chelper._initialize(ba);
// The orientation comes from a string held in main, parsed as a double and truncated to int; a
// non-numeric value makes parseDouble throw.
_p.SetScreenOrientation(ba,(int)(Double.parseDouble(com.garlefen.countryjam.main._portrait)));
return "";
}
/**
 * Returns as soon as the routine reaches its Sleep; views are built only when it resumes about 300
 * ms later, so callers must not expect them on return.
 */
public void  _makescoremenuscreen() throws Exception{
ResumableSub_MakeScoreMenuScreen rsub = new ResumableSub_MakeScoreMenuScreen(this);
rsub.resume(ba, null);
}
/**
 * State machine for the screen build: state 1 arms catch state 5, state 3 wraps the activity and
 * sleeps, state 7 sets full-screen flags, and state 6 builds the views and ends at -1.
 */
public static class ResumableSub_MakeScoreMenuScreen extends BA.ResumableSub {
public ResumableSub_MakeScoreMenuScreen(com.garlefen.countryjam.clsscoremenu parent) {
this.parent = parent;
}
com.garlefen.countryjam.clsscoremenu parent;
anywheresoftware.b4j.object.JavaObject _jo = null;
/**
 * Height divided by width of the background bitmap, used to scale it to the full screen height.
 */
double _hwimage = 0;
double _imagescaledwidth = 0;
anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _tempbm = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state; a break re-enters the switch with the new state, and a return
    // suspends until the Sleep resumes it.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// try block around switching to full screen; failures jump to state 5
this.state = 6;
// Any exception while wrapping the activity or setting the flags is routed to state 5, so a
// full-screen failure never stops the screen from being built.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(parent._gvc.getObject()));
// Suspends here; resume is called again later with state already set to 7.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (300));
this.state = 7;
return;
case 7:
this.state = 6;
// 5894: immersive sticky full screen with hidden navigation
_jo.RunMethod("setSystemUiVisibility",new Object[]{(Object)(5894)});
 if (true) break;

// Error path: drops the catch handler and falls through to the build, leaving the exception
// recorded on the BA.
case 5:
this.state = 6;
this.catchState = 0;
 if (true) break;

// catchState is reset to 0, so exceptions from the build below are rethrown to the caller of
// resume.
case 6:
this.state = -1;
this.catchState = 0;
// Clearing first means calling this again replaces the screen instead of stacking views.
parent._gvc.RemoveAllViews();
parent._appbackground.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"appbackblurrednoemblem.png".toLowerCase());
_hwimage = (double) (parent._appbackground.Bitmap.getHeight()/(double)parent._appbackground.Bitmap.getWidth());
// Scaled width = screen height / ratio. Example: a 1500×1500 bitmap on a 1080×1920 screen gives
// ratio 1.0 and scaled width 1920.
_imagescaledwidth = (double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)_hwimage);
// center the background horizontally, scaled to full screen height
parent._appbackground.DestRect.Initialize((int) (0-anywheresoftware.b4a.keywords.Common.Abs(_imagescaledwidth-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba))/(double)2),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)+anywheresoftware.b4a.keywords.Common.Abs(_imagescaledwidth-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba))/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)));
// The destination rect was computed from the loaded bitmap's size before this call swaps the
// bitmap.
parent._appbackground.Bitmap = parent._chelper._createbitmapwithalpha(parent._appbackground.Bitmap,(int) (100));
parent._gvc.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The game view is added to the activity before the labels and buttons, so those are layered over
// the background.
parent._gv.Initialize(ba,"gv");
parent._gv.getBitmapsData().Add((java.lang.Object)(parent._appbackground));
parent._gvc.AddView((android.view.View)(parent._gv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
parent._ttfbbr = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("BradBunR.ttf"));
parent._lblscoremenutitle.Initialize(ba,"");
parent._lblscoremenutitle.setTextSize((float) (60));
parent._lblscoremenutitle.setTypeface((android.graphics.Typeface)(parent._ttfbbr.getObject()));
parent._lblscoremenutitle.setText(BA.ObjectToCharSequence("Leader Boards"));
parent._lblscoremenutitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The helper sizes the label from its text before centering it at 10% of screen height; AddView
// then reuses the bounds set on the label.
parent._chelper._settextandwidth(parent._lblscoremenutitle,parent._lblscoremenutitle.getText());
parent._chelper._centerandplacelabelaty(parent._lblscoremenutitle,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba));
parent._gvc.AddView((android.view.View)(parent._lblscoremenutitle.getObject()),parent._lblscoremenutitle.getLeft(),parent._lblscoremenutitle.getTop(),parent._lblscoremenutitle.getWidth(),parent._lblscoremenutitle.getHeight());
parent._scoremenumonth.Initialize(ba,"");
parent._scoremenumonth.setTextSize((float) (60));
parent._scoremenumonth.setTypeface((android.graphics.Typeface)(parent._ttfbbr.getObject()));
// Text comes from the static current month in main, placed below the title at 17% of screen
// height.
parent._scoremenumonth.setText(BA.ObjectToCharSequence(com.garlefen.countryjam.main._currentmonth));
parent._scoremenumonth.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent._chelper._settextandwidth(parent._scoremenumonth,parent._scoremenumonth.getText());
parent._chelper._centerandplacelabelaty(parent._scoremenumonth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),ba));
parent._gvc.AddView((android.view.View)(parent._scoremenumonth.getObject()),parent._scoremenumonth.getLeft(),parent._scoremenumonth.getTop(),parent._scoremenumonth.getWidth(),parent._scoremenumonth.getHeight());
// single buffer reused for every button image
_tempbm = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
// Each load replaces the bitmap in the shared buffer, so it sits directly before the button that
// uses it.
_tempbm.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"backoutline.png".toLowerCase());
parent._btnback.Initialize(ba,"btnBack");
// The back button sits near the bottom left at 9% width and 92% height, with a size argument of 7%
// of screen height.
parent._chelper._placebutton(parent._btnback,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (92),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),ba),_tempbm,parent._gvc);
_tempbm.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"SCHigh.png".toLowerCase());
parent._btnschigh.Initialize(ba,"btnSCHigh");
// Game buttons form two columns at 27% and 73% of screen width, high score on the left and month
// on the right, in rows at 30%, 40%, 50% and 60% of screen height, each with a size argument of 5%
// of screen height.
parent._chelper._placebutton(parent._btnschigh,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba),_tempbm,parent._gvc);
_tempbm.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"SCMonth.png".toLowerCase());
parent._btnsccum.Initialize(ba,"btnSCCum");
parent._chelper._placebutton(parent._btnsccum,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba),_tempbm,parent._gvc);
_tempbm.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RTHigh.png".toLowerCase());
parent._btnrthigh.Initialize(ba,"btnRTHigh");
parent._chelper._placebutton(parent._btnrthigh,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba),_tempbm,parent._gvc);
_tempbm.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RTMonth.png".toLowerCase());
parent._btnrtcum.Initialize(ba,"btnRTCum");
parent._chelper._placebutton(parent._btnrtcum,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba),_tempbm,parent._gvc);
_tempbm.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PairEmHigh.png".toLowerCase());
parent._btnpehigh.Initialize(ba,"btnPairEmHigh");
parent._chelper._placebutton(parent._btnpehigh,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba),_tempbm,parent._gvc);
_tempbm.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PairEmMonth.png".toLowerCase());
parent._btnpecum.Initialize(ba,"btnPairEmCum");
parent._chelper._placebutton(parent._btnpecum,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba),_tempbm,parent._gvc);
_tempbm.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"TPHigh.png".toLowerCase());
parent._btntphigh.Initialize(ba,"btnTPHigh");
parent._chelper._placebutton(parent._btntphigh,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba),_tempbm,parent._gvc);
_tempbm.Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"TPMonth.png".toLowerCase());
parent._btntpcum.Initialize(ba,"btnTPCum");
parent._chelper._placebutton(parent._btntpcum,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba),_tempbm,parent._gvc);
 if (true) break;

default:
 if (true) break;
}
} 
       catch (Exception e){
			// Without an armed catch state the exception propagates; otherwise control moves to
			// that state and the exception is stored on the BA.
			if (catchState == 0)
				throw e;
			state = catchState;
			ba.setLastException(e);
 }
            }
        }
    }
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
