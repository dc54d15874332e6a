/*
 * Builds and runs a username registration screen. It draws a background into a game view and adds
 * a username field, an email field, a submit button, a privacy link, a mailing-list checkbox and a
 * note, then on submit checks the name and sends it to a web service. Building and submitting each
 * run as a resumable state machine that returns whenever it sleeps or waits on an HTTP job and is
 * later resumed with the result. An "Added" reply stores the name in main and in UserName.txt
 * before switching to Home. _makeusernameform must run before any submit, because it initializes
 * the word list that the check fills.
 */
package com.garlefen.countryjam;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashMap;

public class clsusernameform extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static cache of sub name to Method, shared by every instance; it is filled once by the first
     * instance's BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Helper that places buttons and labels and processes the username; _initialize initializes it
     * with this class's BA.
     */
    public clshelper _chelper = null;
    /**
     * Activity container that every view is added to and cleared from; _initialize replaces the
     * instance made in _class_globals.
     */
    public ActivityWrapper _gvc = null;
    public clsmain _cmain = null;
    public Phone _p = null;
    public GameViewWrapper.BitmapData _appbackground = null;
    public GameViewWrapper _gv = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chksignmeup = null;
    public ImageViewWrapper _btnhome = null;
    public EditTextWrapper _txtusername = null;
    public EditTextWrapper _txtemail = null;
    public ButtonWrapper _btnsubmit = null;
    public LabelWrapper _lbltitle = null;
    public LabelWrapper _lblemail = null;
    public LabelWrapper _lblprivacy = null;
    /**
     * Filled lazily by _isvulgaritypresent; it is reinitialized to empty each time the form is
     * built.
     */
    public List _listofvulgarwords = null;
    public List _listofbadcharacters = null;
    public LabelWrapper _lbldescripton = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public downloadservice _downloadservice = null;
    public firebasemessaging _firebasemessaging = null;
    public imagedownloader _imagedownloader = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    /**
     * Creates the BA only on the first call and loads htSubs only when the static cache is still
     * empty; it then always runs the class globals, which allocates fresh view wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garlefen.countryjam.clsusernameform");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode the globals are set up by a reflective call; otherwise they are set up by
        // raising the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", clsusernameform.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Returns to Home by clearing every view from the container, setting the screen marker and
     * letting clsmain draw the current screen; the success path of submit repeats these steps.
     */
    public String _btnhome_click() throws Exception {
        _gvc.RemoveAllViews();
        main._currentscreen = main._activescreen.Home;
        _cmain._makecurrentscreen();
        return "";
    }

    /**
     * Starts the submit state machine; it runs synchronously until the HTTP wait and is resumed
     * when jobdone fires for that job.
     */
    public void _btnsubmit_click() throws Exception {
        ResumableSub_btnSubmit_Click rsub = new ResumableSub_btnSubmit_Click(this);
        rsub.resume(ba, null);
    }

    public void _jobdone(httpjob _job) throws Exception {
    }

    /**
     * Allocates fresh, uninitialized wrappers; the views and lists only become usable once
     * _makeusernameform initializes them.
     */
    public String _class_globals() throws Exception {
        _chelper = new clshelper();
        _gvc = new ActivityWrapper();
        _cmain = new clsmain();
        _p = new Phone();
        _appbackground = new GameViewWrapper.BitmapData();
        _gv = new GameViewWrapper();
        _chksignmeup = new CompoundButtonWrapper.CheckBoxWrapper();
        _btnhome = new ImageViewWrapper();
        _txtusername = new EditTextWrapper();
        _txtemail = new EditTextWrapper();
        _btnsubmit = new ButtonWrapper();
        _lbltitle = new LabelWrapper();
        _lblemail = new LabelWrapper();
        _lblprivacy = new LabelWrapper();
        _listofvulgarwords = new List();
        _listofbadcharacters = new List();
        _lbldescripton = new LabelWrapper();
        return "";
    }

    public String _initialize(BA _ba, ActivityWrapper _activity, clsmain _clsmain) throws Exception {
        // This must come before the two assignments below, because it runs _class_globals, which
        // would otherwise replace the caller's clsmain and activity with new objects.
        innerInitialize(_ba);
        _cmain = _clsmain;
        _gvc = _activity;
        _chelper._initialize(ba);
        // The orientation comes from main's _portrait string, parsed as a double and then
        // truncated to int.
        _p.SetScreenOrientation(ba, (int) (Double.parseDouble(_main._portrait)));
        return "";
    }

    /**
     * Returns true when the lower-cased text contains any listed word as a substring, so a listed
     * word embedded inside a longer name also matches; an empty string matches nothing.
     */
    public boolean _isvulgaritypresent(String _text) throws Exception {
        // the word list is filled lazily on first use
        if (_listofvulgarwords.getSize() == 0) {
            // The list must already have been initialized by the form builder, or the size check
            // above cannot run.
            _listofvulgarwords.Add("fuck");
            _listofvulgarwords.Add("shit");
            _listofvulgarwords.Add("fucker");
            _listofvulgarwords.Add("cunt");
            _listofvulgarwords.Add("asswipe");
            _listofvulgarwords.Add("pussy");
            _listofvulgarwords.Add("ass");
            _listofvulgarwords.Add("anal");
            _listofvulgarwords.Add("penis");
            _listofvulgarwords.Add("bitch");
            _listofvulgarwords.Add("bastard");
            _listofvulgarwords.Add("bollock");
            _listofvulgarwords.Add("blowjob");
            _listofvulgarwords.Add("boob");
            _listofvulgarwords.Add("breast");
            _listofvulgarwords.Add("cock");
            _listofvulgarwords.Add("coon");
            _listofvulgarwords.Add("nigger");
            _listofvulgarwords.Add("coitus");
            _listofvulgarwords.Add("cum");
            _listofvulgarwords.Add("orgasm");
            _listofvulgarwords.Add("cuni");
            _listofvulgarwords.Add("ejacu");
            _listofvulgarwords.Add("excrement");
            _listofvulgarwords.Add("poop");
            _listofvulgarwords.Add("fag");
            _listofvulgarwords.Add("queer");
            _listofvulgarwords.Add("fart");
            _listofvulgarwords.Add("felatio");
            _listofvulgarwords.Add("sex");
            _listofvulgarwords.Add("dike");
            _listofvulgarwords.Add("handjob");
            _listofvulgarwords.Add("horny");
            _listofvulgarwords.Add("incest");
            _listofvulgarwords.Add("insest");
            _listofvulgarwords.Add("intercourse");
            _listofvulgarwords.Add("jackoff");
            _listofvulgarwords.Add("jiz");
            _listofvulgarwords.Add("kill");
            _listofvulgarwords.Add("kunt");
            _listofvulgarwords.Add("kunilingus");
            _listofvulgarwords.Add("kunnilingus");
            _listofvulgarwords.Add("lesbian");
            _listofvulgarwords.Add("lolita");
            _listofvulgarwords.Add("lovejuice");
            _listofvulgarwords.Add("cammeltoe");
            _listofvulgarwords.Add("masturbate");
            _listofvulgarwords.Add("mastabater");
            _listofvulgarwords.Add("molest");
            _listofvulgarwords.Add("muff");
            _listofvulgarwords.Add("negro");
            _listofvulgarwords.Add("nigg");
            _listofvulgarwords.Add("nipple");
            _listofvulgarwords.Add("tit");
            _listofvulgarwords.Add("panties");
            _listofvulgarwords.Add("pearlnecklace");
            _listofvulgarwords.Add("pimp");
            _listofvulgarwords.Add("piss");
            _listofvulgarwords.Add("porn");
            _listofvulgarwords.Add("pubic");
            _listofvulgarwords.Add("pussie");
            _listofvulgarwords.Add("queef");
            _listofvulgarwords.Add("rape");
            _listofvulgarwords.Add("retard");
            _listofvulgarwords.Add("sissy");
            _listofvulgarwords.Add("skanky");
            _listofvulgarwords.Add("whore");
            _listofvulgarwords.Add("slanteye");
            _listofvulgarwords.Add("slut");
            _listofvulgarwords.Add("sodom");
            _listofvulgarwords.Add("sperm");
            _listofvulgarwords.Add("spankthemonkey");
            _listofvulgarwords.Add("spunk");
            _listofvulgarwords.Add("suckdick");
            _listofvulgarwords.Add("testicle");
            _listofvulgarwords.Add("tits");
            _listofvulgarwords.Add("tittie");
            _listofvulgarwords.Add("titlover");
            _listofvulgarwords.Add("vagina");
            _listofvulgarwords.Add("virgin");
            _listofvulgarwords.Add("wank");
            _listofvulgarwords.Add("tranny");
            _listofvulgarwords.Add("trans");
            _listofvulgarwords.Add("violence");
            _listofvulgarwords.Add("vibra");
        }
        // the word list is lower case, so compare against the lower-cased name
        String _lowered = _text.toLowerCase();
        final int size = _listofvulgarwords.getSize();
        for (int index = 0; index < size; index++) {
            String _word = BA.ObjectToString(_listofvulgarwords.Get(index));
            // The search stops at the first listed word found in the name.
            if (_lowered.contains(_word)) {
                return __c.True;
            }
        }
        return __c.False;
    }

    /**
     * Opens the privacy policy page in the browser through a started intent.
     */
    public String _lblprivacy_click() throws Exception {
        __c.StartActivity(ba, (Object) (Phone.PhoneIntents.OpenBrowser("https://privacy.example/policy")));
        return "";
    }

    /**
     * Starts the form-building state machine, which suspends after its first 300 ms sleep and
     * finishes the layout when it resumes.
     */
    public void _makeusernameform() throws Exception {
        ResumableSub_MakeUserNameForm rsub = new ResumableSub_MakeUserNameForm(this);
        rsub.resume(ba, null);
    }

    /**
     * Every name gets SubNotFound; the only effect is that the sender is stored for the framework.
     */
    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Submit flow as a state machine: 0 reads the name, 1 picks a check, 7 to 11 build the
     * request, 25 receives the reply, 12 to 20 handle it, 23 releases the job and 24 ends.
     */
    public static class ResumableSub_btnSubmit_Click extends BA.ResumableSub {

        public ResumableSub_btnSubmit_Click(clsusernameform parent) {
            this.parent = parent;
        }
        clsusernameform parent;
        /**
         * These locals live on the object rather than the stack, so they survive the return during
         * the HTTP wait.
         */
        String _uname = "";
        String _phonetype = "";
        String _allowmarketing = "";
        String _url = "";
        httpjob _j = null;
        httpjob _response = null;
        String _retval = "";

        @Override
public void resume(BA _ba, Object[] result) throws Exception{

    // Each pass runs one state and breaks back to the switch, leaving only on state -1 or on a
    // wait that will resume it later.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_uname = parent._txtusername.getText();
// Every space is removed before any check, so "John Doe" is tested and sent as "JohnDoe".
_uname = _uname.replace(" ","");
 if (true) break;

case 1:
this.state = 24;
// The word check comes first, so a vulgar name with an empty email only reports vulgarity; the
// email is trimmed only to test it for emptiness.
if (parent._isvulgaritypresent(_uname)) { 
this.state = 3;
}else if (parent._txtemail.getText().trim().equals("")) { 
this.state = 5;
}else {
this.state = 7;
}if (true) break;

// Both validation failures jump straight to 24 and create no job, so nothing needs releasing.
case 3:
this.state = 24;
parent.__c.Msgbox(BA.ObjectToCharSequence("You may not have any form of vulgarity in your username.  Please change it and resubmit"),BA.ObjectToCharSequence("Vulgarity Present"),_ba);
parent._txtusername.RequestFocus();
 if (true) break;

case 5:
this.state = 24;
parent.__c.Msgbox(BA.ObjectToCharSequence("You must supply an email adddress to create a User ID.  Please try again."),BA.ObjectToCharSequence("Email Required"),_ba);
parent._txtemail.RequestFocus();
 if (true) break;

case 7:
this.state = 8;
// The helper only sees names that passed the word check, and its output is what gets sent and
// saved.
_uname = parent._chelper._removeunwantedcharacters(_uname);
parent._p = new Phone();
// Joins manufacturer, product, model and SDK level with "^", for example "M^P^X^33".
_phonetype = parent._p.getManufacturer()+"^"+parent._p.getProduct()+"^"+parent._p.getModel()+"^"+BA.NumberToString(parent._p.getSdkVersion());
_allowmarketing = "";
 if (true) break;

// Unchecked leaves the flag empty and falls through to state 11.
case 8:
this.state = 11;
if (parent._chksignmeup.getChecked()) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
_allowmarketing = "Allow Marketing";
 if (true) break;

case 11:
this.state = 12;
// The email parameter carries the encoded address, then "~", then the flag, e.g. "a%40b.c~Allow
// Marketing" when the box is checked or "a%40b.c~" when it is not.
_url = "https://service.example/CJCalls/CheckAssignUserNameSecure2?data="+URLEncoder.encode(_uname,"UTF-8")+"&phonetype="+_phonetype+"&version="+parent._main._currentversionstring+"&email="+URLEncoder.encode(parent._txtemail.getText(),"UTF-8")+"~"+_allowmarketing+"&sec=YOUR_API_SECRET";
_j = new httpjob();
_j._initialize(_ba,"",parent);
// The request gets a timeout of 3000 ms; a timeout comes back as a failed job and lands in state
// 22.
_j._getrequest().setTimeout((int) (3000));
_j._poststring(_url,"");
// The job sends jobdone to this parent, and WaitFor resumes this sub in state 25 with the job as
// result[0].
parent.__c.WaitFor("jobdone", _ba, this, (Object)(_j));
this.state = 25;
return;
case 25:
this.state = 12;
_response = (httpjob) result[0];
 if (true) break;

// A failed job is only logged, with no message to the user, and the form stays open for another
// try.
case 12:
this.state = 23;
if (_response._success) { 
this.state = 14;
}else {
this.state = 22;
}if (true) break;

case 14:
this.state = 15;
_retval = _response._getstring();
 if (true) break;

case 15:
this.state = 20;
// Only the exact body "Added" counts as success; any other reply, including one with extra
// whitespace, is handled as unavailable.
if (_retval.equals("Added")) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
parent._main._username = _uname;
// The name is kept both in main for this session and in UserName.txt in the internal directory.
parent.__c.File.WriteString(parent.__c.File.getDirInternal(),"UserName.txt",parent._main._username);
parent.__c.Msgbox(BA.ObjectToCharSequence("User Name Successfully Assigned to You!"),BA.ObjectToCharSequence("Success!"),_ba);
// The form is torn down only after the success message, using the same steps as the Home button.
parent._gvc.RemoveAllViews();
main._currentscreen = main._activescreen.Home;
parent._cmain._makecurrentscreen();
 if (true) break;

case 19:
this.state = 20;
parent.__c.Msgbox(BA.ObjectToCharSequence("User Name Not Available, Please Try Again!"),BA.ObjectToCharSequence("Try Again"),_ba);
 if (true) break;

case 20:
this.state = 23;
 if (true) break;

case 22:
this.state = 23;
parent.__c.LogImpl("416056370","Error : "+_response._errormessage,0);
 if (true) break;

// Both the success and the failure paths meet here, so the job is released once after any reply.
case 23:
this.state = 24;
_j._release();
 if (true) break;

case 24:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Form building as a state machine: states 3 and 7 wait and then apply the system UI flags under
 * catchState 5, and state 6 builds the layout.
 */
public static class ResumableSub_MakeUserNameForm extends BA.ResumableSub {

    public ResumableSub_MakeUserNameForm(clsusernameform parent) {
        this.parent = parent;
    }
    clsusernameform parent;
    anywheresoftware.b4j.object.JavaObject _jo = null;
    double _hwimage = 0;
    double _imagescaledwidth = 0;
    GameViewWrapper.BitmapData _tempbm = null;

    @Override
public void resume(BA _ba, Object[] result) throws Exception{

    // An exception with catchState 0 is rethrown; otherwise state jumps to catchState and the loop
    // continues, so a failure in 3 or 7 goes on through 5 to 6.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// errors while hiding the system bars are ignored
this.state = 6;
// Any exception from here up to the UI call jumps to state 5, so the layout in state 6 is still
// built.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_jo = new anywheresoftware.b4j.object.JavaObject();
// The first JavaObject is discarded at once; the one kept wraps the activity container's
// underlying object.
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), parent._gvc.getObject()));
// Sleep suspends this sub for 300 ms and resumes it in state 7.
parent.__c.Sleep(_ba,this,(int) (300));
this.state = 7;
return;
case 7:
this.state = 6;
// immersive sticky fullscreen with hidden navigation bar
_jo.RunMethod("setSystemUiVisibility",new Object[]{(Object)(5894)});
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
 if (true) break;

// catchState is cleared here, so an exception while building the layout propagates out of resume.
case 6:
this.state = -1;
this.catchState = 0;
parent._gvc.RemoveAllViews();
parent._gvc.setColor(parent.__c.Colors.Black);
parent._appbackground.Bitmap = parent.__c.LoadBitmap(parent.__c.File.getDirInternal(),"appbackblurrednoemblem.png".toLowerCase());
// Height-to-width ratio, e.g. 2000 high by 1000 wide gives 2.0.
_hwimage = parent._appbackground.Bitmap.getHeight()/(double)parent._appbackground.Bitmap.getWidth();
// Width at which the image fills the full screen height, e.g. 1920 / 2.0 = 960.
_imagescaledwidth = parent.__c.PerYToCurrent((float) (100),_ba)/(double)_hwimage;
// center the scaled background horizontally
parent._appbackground.DestRect.Initialize((int) (0-((parent.__c.Abs(_imagescaledwidth-parent.__c.PerXToCurrent((float) (100),_ba)))/(double)2)),(int) (0),(int) ((parent.__c.PerXToCurrent((float) (100),_ba)+((parent.__c.Abs(_imagescaledwidth-parent.__c.PerXToCurrent((float) (100),_ba)))/(double)2))),parent.__c.PerYToCurrent((float) (100),_ba));
parent._gv.Initialize(_ba,"gv");
// The rect is set from the original bitmap before the helper replaces it with a copy made with 100
// passed as its alpha.
parent._appbackground.Bitmap = parent._chelper._createbitmapwithalpha(parent._appbackground.Bitmap,(int) (100));
// The game view draws from its bitmap list, so the background shows only once it is added here.
parent._gv.getBitmapsData().Add((Object)(parent._appbackground));
parent._gvc.AddView((android.view.View)(parent._gv.getObject()),(int) (0),(int) (0),parent.__c.PerXToCurrent((float) (100),_ba),parent.__c.PerYToCurrent((float) (100),_ba));
_tempbm = new GameViewWrapper.BitmapData();
_tempbm.Bitmap = parent.__c.LoadBitmap(parent.__c.File.getDirInternal(),"hometomain.png".toLowerCase());
parent._btnhome.Initialize(_ba,"btnHome");
// Position and size are given as 9% across, 92% down and 7% of the height, with the loaded bitmap
// as the image.
parent._chelper._placebutton(parent._btnhome,parent.__c.PerXToCurrent((float) (9),_ba),parent.__c.PerYToCurrent((float) (92),_ba),parent.__c.PerYToCurrent((float) (7),_ba),_tempbm,parent._gvc);
parent._lbltitle.Initialize(_ba,"");
parent._lbltitle.setTextSize((float) (15));
parent._lbltitle.setText(BA.ObjectToCharSequence("User Name"));
parent._lbltitle.setTextColor(parent.__c.Colors.White);
// Both helpers must run before AddView, because AddView reads the label's left, top, width and
// height that they set.
parent._chelper._settextandwidth(parent._lbltitle,parent._lbltitle.getText());
parent._chelper._centerandplacelabelaty(parent._lbltitle,parent.__c.PerYToCurrent((float) (8),_ba));
parent._gvc.AddView((android.view.View)(parent._lbltitle.getObject()),parent._lbltitle.getLeft(),parent._lbltitle.getTop(),parent._lbltitle.getWidth(),parent._lbltitle.getHeight());
parent._txtusername.Initialize(_ba,"TextInput");
parent._txtusername.setColor(parent.__c.Colors.White);
parent._txtusername.setInputType(parent._txtusername.INPUT_TYPE_TEXT);
parent._txtusername.setTextColor(parent.__c.Colors.Black);
parent._txtusername.setPadding(new int[]{parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (0)),parent.__c.DipToCurrent((int) (5)),(int) (0)});
// Username field sits at 10% from the left and 10% down, 80% wide and 7% high; the email field
// below uses the same box at 22% down.
parent._gvc.AddView((android.view.View)(parent._txtusername.getObject()),parent.__c.PerXToCurrent((float) (10),_ba),parent.__c.PerYToCurrent((float) (10),_ba),parent.__c.PerXToCurrent((float) (80),_ba),parent.__c.PerYToCurrent((float) (7),_ba));
parent._lblemail.Initialize(_ba,"");
parent._lblemail.setTextSize((float) (15));
parent._lblemail.setText(BA.ObjectToCharSequence("Email Address"));
parent._lblemail.setTextColor(parent.__c.Colors.White);
parent._chelper._settextandwidth(parent._lblemail,parent._lblemail.getText());
parent._chelper._centerandplacelabelaty(parent._lblemail,parent.__c.PerYToCurrent((float) (20),_ba));
parent._gvc.AddView((android.view.View)(parent._lblemail.getObject()),parent._lblemail.getLeft(),parent._lblemail.getTop(),parent._lblemail.getWidth(),parent._lblemail.getHeight());
parent._txtemail.Initialize(_ba,"TextInput");
parent._txtemail.setColor(parent.__c.Colors.White);
parent._txtemail.setInputType(parent._txtemail.INPUT_TYPE_TEXT);
parent._txtemail.setTextColor(parent.__c.Colors.Black);
parent._txtemail.setPadding(new int[]{parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (0)),parent.__c.DipToCurrent((int) (5)),(int) (0)});
parent._gvc.AddView((android.view.View)(parent._txtemail.getObject()),parent.__c.PerXToCurrent((float) (10),_ba),parent.__c.PerYToCurrent((float) (22),_ba),parent.__c.PerXToCurrent((float) (80),_ba),parent.__c.PerYToCurrent((float) (7),_ba));
parent._btnsubmit.Initialize(_ba,"btnSubmit");
parent._btnsubmit.setColor(parent.__c.Colors.Blue);
parent._btnsubmit.setTextColor(parent.__c.Colors.White);
parent._btnsubmit.setText(BA.ObjectToCharSequence("Submit"));
parent._gvc.AddView((android.view.View)(parent._btnsubmit.getObject()),parent.__c.PerXToCurrent((float) (35),_ba),parent.__c.PerYToCurrent((float) (32),_ba),parent.__c.PerXToCurrent((float) (30),_ba),parent.__c.PerYToCurrent((float) (5),_ba));
parent._lblprivacy.Initialize(_ba,"lblPrivacy");
parent._lblprivacy.setTextSize((float) (15));
parent._lblprivacy.setText(BA.ObjectToCharSequence("Privacy"));
parent._lblprivacy.setTextColor(parent.__c.Colors.ARGB((int) (255),(int) (128),(int) (200),(int) (255)));
parent._lblprivacy.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._gvc.AddView((android.view.View)(parent._lblprivacy.getObject()),parent.__c.PerXToCurrent((float) (75),_ba),parent.__c.PerYToCurrent((float) (32),_ba),parent.__c.PerXToCurrent((float) (25),_ba),parent.__c.PerYToCurrent((float) (5),_ba));
// Its checked state is read at submit time to decide the mailing-list flag.
parent._chksignmeup.Initialize(_ba,"chkSignMeUp");
parent._chksignmeup.setText(BA.ObjectToCharSequence("Sign me up for Meadowlark Fest Emails"));
parent._chksignmeup.setTextSize((float) (14));
parent._gvc.AddView((android.view.View)(parent._chksignmeup.getObject()),parent.__c.PerXToCurrent((float) (4),_ba),parent.__c.PerYToCurrent((float) (38),_ba),parent.__c.PerXToCurrent((float) (90),_ba),parent.__c.PerYToCurrent((float) (5),_ba));
// This resets the word list to empty each time the form is built, so the next check refills it.
parent._listofvulgarwords.Initialize();
parent._listofbadcharacters.Initialize();
parent._lbldescripton.Initialize(_ba,"");
parent._lbldescripton.setTextColor(parent.__c.Colors.White);
parent._lbldescripton.setTextSize((float) (14));
parent._lbldescripton.setSingleLine(parent.__c.False);
// FILL is overwritten by the LEFT gravity set two lines below, so only LEFT remains in effect.
parent._lbldescripton.setGravity(parent.__c.Gravity.FILL);
parent._lbldescripton.setText(BA.ObjectToCharSequence("Note: The username you create is unique to this phone and this installation of the Meadowlark Fest Official application.  It is required that you supply a valid email address so that we can identify you if you are a promotion winner.  Your username will also let us keep track of where you fall on the monthly leader boards, games and promotions.  Vulgar words in your username will be rejected and are not permitted.  Your username will be unique, but during creation may be already taken, so you may have to keep trying until a valid and available name is authorized.  If you delete the app from your phone, or lose your phone, your username will become unavailable along with your game stats and you will lose any virtual currency and/or points you had accumulated."));
parent._lbldescripton.setGravity(parent.__c.Gravity.LEFT);
// The note starts at 44% down and is 58% of the screen high.
parent._gvc.AddView((android.view.View)(parent._lbldescripton.getObject()),parent.__c.PerXToCurrent((float) (4),_ba),parent.__c.PerYToCurrent((float) (44),_ba),parent.__c.PerXToCurrent((float) (92),_ba),parent.__c.PerYToCurrent((float) (58),_ba));
 if (true) break;
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            // Jumps to the catch handler state and records the exception on the BA.
            this.state = this.catchState;
            _ba.setLastException(e);
        }
    }
}
}
}
