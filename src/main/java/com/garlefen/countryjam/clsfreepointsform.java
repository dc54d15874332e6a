/*
 * Builds and runs a full-screen promotion form where the user enters contact details to get a
 * redeem code and then enters that code to receive 50,000 points and one CJ Coin. _initialize
 * binds the form to an activity and to clsmain, and MakeFreePointsForm then loads or creates a
 * six-character redeem code and lays out every view. btnSubmit_Click validates the fields and
 * posts them with the code to a web endpoint. btnAcceptCode_Click checks the typed code against
 * the stored one, updates and persists the shared totals on main, and returns to the Home screen
 * through clsmain. Two resumable state machines handle the HTTP wait and a short sleep without
 * blocking the UI thread.
 */
package com.garlefen.countryjam;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsfreepointsform extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances. It is filled once by loadHtSubs on the first initialization and
     * then reused, so later instances skip the reflection scan.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only on the first call, so calling this again on the same
        // instance keeps the existing context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garlefen.countryjam.clsfreepointsform");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, so every field is reset to a fresh wrapper each time
        // the instance is initialized.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsfreepointsform.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public com.garlefen.countryjam.clshelper _chelper = null;
/**
 * The activity passed to _initialize; every view of the form is added to it and cleared from it
 * with RemoveAllViews.
 */
public anywheresoftware.b4a.objects.ActivityWrapper _gvc = null;
public com.garlefen.countryjam.clsmain _cmain = null;
public anywheresoftware.b4a.phone.Phone _p = null;
public anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _appbackground = null;
public anywheresoftware.b4a.objects.GameViewWrapper _gv = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnhome = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlastname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfirstname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtemail = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtphone = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtredeemcode = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllastname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfirstname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblemail = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblphone = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblredeemcode = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsubmit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnacceptcode = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btndismisskeyboard = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.collections.List _listofvulgarwords = null;
/**
 * Six characters taken from a random UUID and persisted in RedeemCode.txt. It is set by
 * MakeFreePointsForm, sent to the server as the freecode parameter, and compared against the
 * user's entry in btnAcceptCode_Click.
 */
public String _redeemcode = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblgender = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstgender = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblage = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstage = null;
/**
 * Set only by the age and gender list item clicks and sent as-is, so it stays empty when the user
 * picks nothing.
 */
public String _selectedage = "";
public String _selectedgender = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblseeofficialrules = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprivacy = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkagreetorules = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chksignmeup = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgenterprize = null;
public b4a.example.dateutils _dateutils = null;
public com.garlefen.countryjam.main _main = null;
public com.garlefen.countryjam.downloadservice _downloadservice = null;
public com.garlefen.countryjam.firebasemessaging _firebasemessaging = null;
public com.garlefen.countryjam.imagedownloader _imagedownloader = null;
public com.garlefen.countryjam.starter _starter = null;
public com.garlefen.countryjam.httputils2service _httputils2service = null;

/**
 * The typed text is lowercased and accepted if it contains the stored code anywhere. Because UUID
 * text is lowercase hex, this makes the match case-insensitive: with code 3f9a1c, both "3F9A1C"
 * and " 3f9a1c " pass.
 */
public String  _btnacceptcode_click() throws Exception{
if (_txtredeemcode.getText().toLowerCase().contains(_redeemcode)) { 
// Each total is changed in memory first and then written to its own text file in the internal
// directory, so the persisted value matches the in-memory value after each step.
_main._gstyluscoins /*long*/  = (long) (_main._gstyluscoins /*long*/ +50000);
__c.File.WriteString(__c.File.getDirInternal(),"gStylusCoins.txt",BA.NumberToString(_main._gstyluscoins /*long*/ ));
_main._stampedecoins /*int*/  = (int) (_main._stampedecoins /*int*/ +1);
__c.File.WriteString(__c.File.getDirInternal(),"StampedeCoins.txt",BA.NumberToString(_main._stampedecoins /*int*/ ));
_main._freepointsadded /*boolean*/  = __c.True;
__c.File.WriteString(__c.File.getDirInternal(),"FreePointsAdded.txt","True");
__c.Msgbox(BA.ObjectToCharSequence("You just received 50,000 points and 1 CJ Coin!"),BA.ObjectToCharSequence("Success!"),ba);
// HideKeyboard needs a Phone instance; a new one replaces the field each time.
_p = new anywheresoftware.b4a.phone.Phone();
_p.HideKeyboard(_gvc);
// The current screen value must be set before _makecurrentscreen, which draws whatever screen that
// shared value names.
_gvc.RemoveAllViews();
_main._currentscreen /*clsmain.ActiveScreen*/  = _main._activescreen /*clsmain.ActiveScreen*/ .Home;
_cmain._makecurrentscreen();
 }else {
// A wrong code leaves the totals, the files and the screen untouched, so the user can retry.
__c.Msgbox(BA.ObjectToCharSequence("You must enter the correct code in order to receive the 50,000 free points and 1 Free CJ Coin.  If you filled out the form correctly, then you should have been emailed the code."),BA.ObjectToCharSequence("Bad Code"),ba);
 };
return "";
}
public String  _btnback_click() throws Exception{
// Sends the user to the Home screen by setting the shared screen value and redrawing through
// clsmain; unlike _btnhome_click it does not clear the views first.
_main._currentscreen /*clsmain.ActiveScreen*/  = _main._activescreen /*clsmain.ActiveScreen*/ .Home;
_cmain._makecurrentscreen();
return "";
}
public String  _btndismisskeyboard_click() throws Exception{
_btndismisskeyboard.setVisible(__c.False);
_p = new anywheresoftware.b4a.phone.Phone();
_p.HideKeyboard(_gvc);
// CallSubDelayed queues HideControlBar on main instead of calling it directly, so it runs after
// this click event returns.
__c.CallSubDelayed(ba,(Object)(_main.getObject()),"HideControlBar");
return "";
}
public String  _btnhome_click() throws Exception{
// Clears this form's views before clsmain draws the Home screen onto the same activity.
_gvc.RemoveAllViews();
_main._currentscreen /*clsmain.ActiveScreen*/  = _main._activescreen /*clsmain.ActiveScreen*/ .Home;
_cmain._makecurrentscreen();
return "";
}
public void  _btnsubmit_click() throws Exception{
// resume runs synchronously until the first WaitFor, so this method returns while the HTTP request
// is still pending.
ResumableSub_btnSubmit_Click rsub = new ResumableSub_btnSubmit_Click(this);
rsub.resume(ba, null);
}
/**
 * A state machine. Each case is one step, state names the next step, -1 ends it, and any step that
 * must wait stores its resume state and returns. Locals live in fields so they survive between
 * resume calls.
 */
public static class ResumableSub_btnSubmit_Click extends BA.ResumableSub {
public ResumableSub_btnSubmit_Click(com.garlefen.countryjam.clsfreepointsform parent) {
this.parent = parent;
}
com.garlefen.countryjam.clsfreepointsform parent;
String _allow = "";
String _data = "";
String _urlstring = "";
com.garlefen.countryjam.httpjob _j = null;
com.garlefen.countryjam.httpjob _response = null;
String _retval = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    
        // Loops through cases until a case returns, either on finishing (state -1) or on
        // suspending for the HTTP result.
        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 24;
// All four text fields must be non-empty after trimming, so an entry of only spaces counts as
// missing. Gender and age are not checked and may be sent empty.
if (!parent._txtemail.getText().trim().equals("") && !parent._txtfirstname.getText().trim().equals("") && !parent._txtlastname.getText().trim().equals("") && !parent._txtphone.getText().trim().equals("")) { 
// The rules checkbox is checked only after the text fields pass, so missing text is reported
// first.
if (!parent._chkagreetorules.getChecked()) { 
this.state = 5;
}else {
this.state = 7;
}}else {
this.state = 3;
}if (true) break;

case 3:
// A validation failure jumps straight to 24 and ends, so no HTTP job is created and nothing needs
// releasing.
this.state = 24;
parent.__c.Msgbox(BA.ObjectToCharSequence("You must enter valid data in all fields in order to redeem points"),BA.ObjectToCharSequence("Missing Info"),ba);
if (true) break;

case 5:
this.state = 24;
parent.__c.Msgbox(BA.ObjectToCharSequence("You must agree to the rules in order enter the promotion and receive the redeem code via email."),BA.ObjectToCharSequence("Missing Info"),ba);
if (true) break;

case 7:
this.state = 8;
// Reset on every submit so the sign-up choice reflects only the current checkbox state.
_allow = "";
if (true) break;

case 8:
this.state = 11;
// With the box unchecked, the flow skips case 10 and the Allow value stays empty.
if (parent._chksignmeup.getChecked()) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
_allow = "AllowEmailFromLiveNation";
if (true) break;

case 11:
this.state = 12;
_data = parent._txtlastname.getText();
_data = _data+"|"+parent._txtfirstname.getText();
_data = _data+"|"+parent._txtemail.getText();
_data = _data+"|"+parent._txtphone.getText();
_data = _data+"|"+parent._main._username /*String*/ ;
// the plain format above is replaced by key~value pairs
_data = parent._txtlastname.getText();
_data = _data+"|FirstName~"+parent._txtfirstname.getText();
_data = _data+"|LastName~"+parent._txtlastname.getText();
_data = _data+"|Email~"+parent._txtemail.getText();
_data = _data+"|Phone~"+parent._txtphone.getText();
_data = _data+"|UserName~"+parent._main._username /*String*/ ;
_data = _data+"|Gender~"+parent._selectedgender;
_data = _data+"|Age~"+parent._selectedage;
_data = _data+"|Allow~"+_allow;
// The whole data string is URL-encoded as UTF-8, so the pipes, tildes and any spaces in user input
// stay inside the data parameter.
_urlstring = "https://promo.example/CJCalls/Get50000PointsSecure.aspx?data="+java.net.URLEncoder.encode(_data,"UTF-8");
_urlstring = _urlstring+"&email="+java.net.URLEncoder.encode(parent._txtemail.getText(),"UTF-8");
// The locally generated code goes to the server with the email, so the code mailed to the user can
// match the one this device checks in btnAcceptCode_Click.
_urlstring = _urlstring+"&freecode="+java.net.URLEncoder.encode(parent._redeemcode,"UTF-8");
_urlstring = _urlstring+"&sec=YOUR_API_SECRET";
_j = new com.garlefen.countryjam.httpjob();
_j._initialize(ba,"",parent);
// 3000 ms timeout; a slow or absent connection ends as an unsuccessful job and takes the error
// branch in case 22.
_j._getrequest().setTimeout((int) (3000));
// Posts an empty body; all values travel in the query string built above.
_j._poststring(_urlstring,"");
// Registers for the jobdone event raised for this job. State 25 is the resume point, and the
// return hands control back to the UI until the job finishes.
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 25;
return;
case 25:
this.state = 12;
// WaitFor delivers the finished job as the first result element.
_response = (com.garlefen.countryjam.httpjob) result[0];
;
if (true) break;

case 12:
this.state = 23;
// _success reflects whether the request completed. Whether the server accepted the entry is
// decided separately from the response text.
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
// The body must equal "Success" exactly, case-sensitively and with no trimming; any other text is
// treated as a rejected submission.
if ((_retval).equals("Success")) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
parent.__c.Msgbox(BA.ObjectToCharSequence("Check your email for the redeem code, and enter into the redeem code text field in this form to receive your 50,000 free points and one CJ Coin!"),BA.ObjectToCharSequence("Form Submitted"),ba);
parent._p = new anywheresoftware.b4a.phone.Phone();
parent._p.HideKeyboard(parent._gvc);
if (true) break;

case 19:
this.state = 20;
parent.__c.Msgbox(BA.ObjectToCharSequence("Something went wrong.  Check that you typed in your email address correctly and try again."),BA.ObjectToCharSequence("Problem"),ba);
if (true) break;

case 20:
this.state = 23;
;
if (true) break;

case 22:
this.state = 23;
// Logs the job's error message before showing the generic connection message.
parent.__c.LogImpl("48388664","Error : "+_response._errormessage,0);
parent.__c.Msgbox(BA.ObjectToCharSequence("You need a good internet connection for this app to work properly."),BA.ObjectToCharSequence("Bad or No Internet Connection"),ba);
if (true) break;

case 23:
this.state = 24;
// Reached from both the success and the error branches, so every job created in case 11 is
// released once.
_j._release();
;
if (true) break;

case 24:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * No body; the jobdone result for the submit job is taken by the WaitFor in the submit state
 * machine.
 */
public void  _jobdone(com.garlefen.countryjam.httpjob _job) throws Exception{
}
   /**
    * Records the sender and always reports that no sub was found, so no sub of this class is run
    * by name through this method.
    */
   public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

/**
 * Runs on every initialization from innerInitialize. It replaces every view and list with a new
 * unattached wrapper and empties the code and selections until MakeFreePointsForm runs.
 */
public String  _class_globals() throws Exception{
_chelper = new com.garlefen.countryjam.clshelper();
_gvc = new anywheresoftware.b4a.objects.ActivityWrapper();
_cmain = new com.garlefen.countryjam.clsmain();
_p = new anywheresoftware.b4a.phone.Phone();
_appbackground = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_gv = new anywheresoftware.b4a.objects.GameViewWrapper();
_btnhome = new anywheresoftware.b4a.objects.ImageViewWrapper();
_txtlastname = new anywheresoftware.b4a.objects.EditTextWrapper();
_txtfirstname = new anywheresoftware.b4a.objects.EditTextWrapper();
_txtemail = new anywheresoftware.b4a.objects.EditTextWrapper();
_txtphone = new anywheresoftware.b4a.objects.EditTextWrapper();
_txtredeemcode = new anywheresoftware.b4a.objects.EditTextWrapper();
_lbllastname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfirstname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblemail = new anywheresoftware.b4a.objects.LabelWrapper();
_lblphone = new anywheresoftware.b4a.objects.LabelWrapper();
_lblredeemcode = new anywheresoftware.b4a.objects.LabelWrapper();
_btnsubmit = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnacceptcode = new anywheresoftware.b4a.objects.ButtonWrapper();
_btndismisskeyboard = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_listofvulgarwords = new anywheresoftware.b4a.objects.collections.List();
_redeemcode = "";
_lblgender = new anywheresoftware.b4a.objects.LabelWrapper();
_lstgender = new anywheresoftware.b4a.objects.ListViewWrapper();
_lblage = new anywheresoftware.b4a.objects.LabelWrapper();
_lstage = new anywheresoftware.b4a.objects.ListViewWrapper();
_selectedage = "";
_selectedgender = "";
_lblseeofficialrules = new anywheresoftware.b4a.objects.LabelWrapper();
_lblprivacy = new anywheresoftware.b4a.objects.LabelWrapper();
_chkagreetorules = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chksignmeup = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_imgenterprize = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,com.garlefen.countryjam.clsmain _c) throws Exception{
// This must come before the assignments below, because it runs _class_globals, which would
// overwrite _cmain and _gvc with fresh objects.
innerInitialize(_ba);
_cmain = _c;
_gvc = _activity;
_chelper._initialize(ba);
// The orientation value is stored on main as a numeric string; it is parsed as a double and
// truncated to int for SetScreenOrientation.
_p.SetScreenOrientation(ba,(int)(Double.parseDouble(_main._portrait /*String*/ )));
return "";
}
public String  _lblprivacy_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// Opens the privacy policy in an external browser through an intent started from this context.
__c.StartActivity(ba,(Object)(_pi.OpenBrowser("https://privacy.example/privacy-policy?language=en_US")));
return "";
}
public String  _lblseeofficialrules_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// Opens the official rules document in an external browser the same way.
__c.StartActivity(ba,(Object)(_pi.OpenBrowser("https://files.example/rules/OfficialRules.pdf")));
return "";
}
public String  _lstage_itemclick(int _position,Object _value) throws Exception{
// Only the clicked item's value is kept; the position is ignored.
_selectedage = BA.ObjectToString(_value);
return "";
}
public String  _lstgender_itemclick(int _position,Object _value) throws Exception{
// Same as the age list: the value is stored as a string and sent later in the Gender segment.
_selectedgender = BA.ObjectToString(_value);
return "";
}
public void  _makefreepointsform() throws Exception{
// Returns once the 300 ms Sleep suspends the state machine; the views are built when it resumes.
ResumableSub_MakeFreePointsForm rsub = new ResumableSub_MakeFreePointsForm(this);
rsub.resume(ba, null);
}
/**
 * Same state-machine pattern as the submit flow, plus a try/catch. When catchState is nonzero, an
 * exception moves the flow to that state instead of propagating.
 */
public static class ResumableSub_MakeFreePointsForm extends BA.ResumableSub {
public ResumableSub_MakeFreePointsForm(com.garlefen.countryjam.clsfreepointsform parent) {
this.parent = parent;
}
com.garlefen.countryjam.clsfreepointsform parent;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _guid = "";
anywheresoftware.b4j.object.JavaObject _jo = null;
double _hwimage = 0;
double _imagescaledwidth = 0;
anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _tempbm = null;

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
// reuse the stored redeem code, or create a new one
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),"RedeemCode.txt")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._redeemcode = parent.__c.File.ReadString(parent.__c.File.getDirInternal(),"RedeemCode.txt");
if (true) break;

case 5:
this.state = 6;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Calls UUID.randomUUID through reflection and keeps the result as the target for the toString
// call below.
_r.Target = _r.RunStaticMethod("java.util.UUID","randomUUID",(Object[])(parent.__c.Null),(String[])(parent.__c.Null));
_guid = BA.ObjectToString(_r.RunMethod("toString"));
// The canonical UUID text starts with eight hex digits before the first hyphen, so the first six
// characters are always lowercase hex: 123e4567-e89b-... gives 123e45.
parent._redeemcode = _guid.substring((int) (0),(int) (6));
parent.__c.File.WriteString(parent.__c.File.getDirInternal(),"RedeemCode.txt",parent._redeemcode);
if (true) break;

case 6:
this.state = 11;
// Exceptions from here until catchState is cleared send the flow to case 10, so a failed
// UI-visibility call does not stop the form from being built.
this.catchState = 10;
this.state = 8;
;
if (true) break;

case 8:
this.state = 11;
this.catchState = 10;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Wraps the activity object in a JavaObject so a method of the underlying view can be called by
// name.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), parent._gvc.getObject());
// Suspends for 300 ms and resumes at case 12; catchState stays 10 across the pause.
parent.__c.Sleep(ba,this,(int) (300));
this.state = 12;
return;
case 12:
this.state = 11;
;
// immersive full screen: hide navigation and status bars
_jo.RunMethod("setSystemUiVisibility",new Object[]{(Object)(5894)});
if (true) break;

case 10:
this.state = 11;
// Clears the handler after an exception so the flow falls through to case 11 like the normal path.
this.catchState = 0;
;
if (true) break;

case 11:
this.state = -1;
// From here on catchState is 0, so an exception while building the views is rethrown to the
// caller.
this.catchState = 0;
;
parent._gvc.RemoveAllViews();
parent._gvc.setColor(parent.__c.Colors.Black);
parent._appbackground.Bitmap = parent.__c.LoadBitmap(parent.__c.File.getDirInternal(),"appbackblurrednoemblem.png".toLowerCase());
// Height-to-width ratio of the background bitmap; for example, a 1000x2000 image gives 2.
_hwimage = (double)(parent._appbackground.Bitmap.getHeight())/(double)parent._appbackground.Bitmap.getWidth();
// The width the image would have when scaled to full screen height: a 2000 px screen height with
// ratio 2 gives 1000.
_imagescaledwidth = parent.__c.PerYToCurrent((float) (100),ba)/(double)_hwimage;
// center the scaled background horizontally
parent._appbackground.DestRect.Initialize((int) (0-parent.__c.Abs(_imagescaledwidth-parent.__c.PerXToCurrent((float) (100),ba))/(double)2),(int) (0),(int) (parent.__c.PerXToCurrent((float) (100),ba)+parent.__c.Abs(_imagescaledwidth-parent.__c.PerXToCurrent((float) (100),ba))/(double)2),parent.__c.PerYToCurrent((float) (100),ba));
parent._gv.Initialize(ba,"gv");
// The background is replaced by a copy with alpha 100 from clshelper before it is handed to the
// game view.
parent._appbackground.Bitmap = parent._chelper._createbitmapwithalpha(parent._appbackground.Bitmap,(int) (100));
parent._gv.getBitmapsData().Add(parent._appbackground);
// The game view is added first and covers the whole screen, so every control added later draws on
// top of the background.
parent._gvc.AddView((android.view.View)(parent._gv.getObject()),(int) (0),(int) (0),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (100),ba));
// One BitmapData is reused for both image buttons; its bitmap is swapped after the home button is
// placed.
_tempbm = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_tempbm.Bitmap = parent.__c.LoadBitmap(parent.__c.File.getDirInternal(),"hometomain.png".toLowerCase());
parent._btnhome.Initialize(ba,"btnHome");
parent._chelper._placebutton(parent._btnhome,(double) (parent.__c.PerXToCurrent((float) (9),ba)),(double) (parent.__c.PerYToCurrent((float) (92),ba)),(double) (parent.__c.PerYToCurrent((float) (7),ba)),_tempbm,parent._gvc);
_tempbm.Bitmap = parent.__c.LoadBitmap(parent.__c.File.getDirInternal(),"dismisskeyboard.png".toLowerCase());
parent._btndismisskeyboard.Initialize(ba,"btnDismissKeyboard");
parent._chelper._placebutton(parent._btndismisskeyboard,(double) (parent.__c.PerXToCurrent((float) (89),ba)),(double) (parent.__c.PerYToCurrent((float) (48),ba)),(double) (parent.__c.PerYToCurrent((float) (4),ba)),_tempbm,parent._gvc);
// Starts hidden and appears only when a text field is clicked or changes focus.
parent._btndismisskeyboard.setVisible(parent.__c.False);
parent._lbllastname.Initialize(ba,"lblLastName");
parent._lbllastname.setTextColor(parent.__c.Colors.White);
parent._lbllastname.setTextSize((float) (12));
parent._lbllastname.setText(BA.ObjectToCharSequence("Last Name"));
parent._lbllastname.setGravity(parent.__c.Gravity.LEFT);
parent._gvc.AddView((android.view.View)(parent._lbllastname.getObject()),parent.__c.PerXToCurrent((float) (2),ba),parent.__c.PerYToCurrent((float) (5),ba),parent.__c.PerXToCurrent((float) (46),ba),parent.__c.PerYToCurrent((float) (4.5),ba));
// All text fields share the event prefix txtTouched, so _txttouched_click and
// _txttouched_focuschanged serve every field.
parent._txtlastname.Initialize(ba,"txtTouched");
parent._txtlastname.setColor(parent.__c.Colors.White);
parent._txtlastname.setInputType(parent._txtlastname.INPUT_TYPE_TEXT);
parent._txtlastname.setTextColor(parent.__c.Colors.Black);
parent._txtlastname.setTextSize((float) (12));
parent._gvc.AddView((android.view.View)(parent._txtlastname.getObject()),parent.__c.PerXToCurrent((float) (2),ba),parent.__c.PerYToCurrent((float) (7),ba),parent.__c.PerXToCurrent((float) (46),ba),parent.__c.PerYToCurrent((float) (4.5),ba));
parent._lblfirstname.Initialize(ba,"lblFirstName");
parent._lblfirstname.setTextColor(parent.__c.Colors.White);
parent._lblfirstname.setTextSize((float) (12));
parent._lblfirstname.setText(BA.ObjectToCharSequence("First Name"));
parent._lblfirstname.setGravity(parent.__c.Gravity.LEFT);
parent._gvc.AddView((android.view.View)(parent._lblfirstname.getObject()),parent.__c.PerXToCurrent((float) (52),ba),parent.__c.PerYToCurrent((float) (5),ba),parent.__c.PerXToCurrent((float) (46),ba),parent.__c.PerYToCurrent((float) (4.5),ba));
parent._txtfirstname.Initialize(ba,"txtTouched");
parent._txtfirstname.setColor(parent.__c.Colors.White);
parent._txtfirstname.setInputType(parent._txtfirstname.INPUT_TYPE_TEXT);
parent._txtfirstname.setTextColor(parent.__c.Colors.Black);
parent._txtfirstname.setTextSize((float) (12));
parent._gvc.AddView((android.view.View)(parent._txtfirstname.getObject()),parent.__c.PerXToCurrent((float) (52),ba),parent.__c.PerYToCurrent((float) (7),ba),parent.__c.PerXToCurrent((float) (46),ba),parent.__c.PerYToCurrent((float) (4.5),ba));
parent._lblemail.Initialize(ba,"lblEmail");
parent._lblemail.setTextColor(parent.__c.Colors.White);
parent._lblemail.setTextSize((float) (12));
parent._lblemail.setText(BA.ObjectToCharSequence("Email Address"));
parent._lblemail.setGravity(parent.__c.Gravity.LEFT);
parent._gvc.AddView((android.view.View)(parent._lblemail.getObject()),parent.__c.PerXToCurrent((float) (2),ba),parent.__c.PerYToCurrent((float) (13),ba),parent.__c.PerXToCurrent((float) (46),ba),parent.__c.PerYToCurrent((float) (4.5),ba));
parent._txtemail.Initialize(ba,"txtTouched");
parent._txtemail.setColor(parent.__c.Colors.White);
parent._txtemail.setInputType(parent._txtemail.INPUT_TYPE_TEXT);
parent._txtemail.setTextColor(parent.__c.Colors.Black);
parent._txtemail.setTextSize((float) (12));
parent._gvc.AddView((android.view.View)(parent._txtemail.getObject()),parent.__c.PerXToCurrent((float) (2),ba),parent.__c.PerYToCurrent((float) (15),ba),parent.__c.PerXToCurrent((float) (46),ba),parent.__c.PerYToCurrent((float) (4.5),ba));
parent._lblphone.Initialize(ba,"lblPhone");
parent._lblphone.setTextColor(parent.__c.Colors.White);
parent._lblphone.setTextSize((float) (12));
parent._lblphone.setText(BA.ObjectToCharSequence("Phone"));
parent._lblphone.setGravity(parent.__c.Gravity.LEFT);
parent._gvc.AddView((android.view.View)(parent._lblphone.getObject()),parent.__c.PerXToCurrent((float) (52),ba),parent.__c.PerYToCurrent((float) (13),ba),parent.__c.PerXToCurrent((float) (46),ba),parent.__c.PerYToCurrent((float) (4.5),ba));
parent._txtphone.Initialize(ba,"txtTouched");
parent._txtphone.setColor(parent.__c.Colors.White);
// Phone input type, so the keyboard shown for this field suits phone numbers; the content is still
// not validated beyond being non-empty.
parent._txtphone.setInputType(parent._txtphone.INPUT_TYPE_PHONE);
parent._txtphone.setTextColor(parent.__c.Colors.Black);
parent._txtphone.setTextSize((float) (12));
parent._gvc.AddView((android.view.View)(parent._txtphone.getObject()),parent.__c.PerXToCurrent((float) (52),ba),parent.__c.PerYToCurrent((float) (15),ba),parent.__c.PerXToCurrent((float) (46),ba),parent.__c.PerYToCurrent((float) (4.5),ba));
// The label and field pairs sit in two columns at 2% and 52% of the width, each 46% wide, and the
// checkboxes and buttons below span the form.
parent._chksignmeup.Initialize(ba,"chkSignMeUp");
parent._chksignmeup.setText(BA.ObjectToCharSequence("Sign me up for Country Jam Emails"));
parent._chksignmeup.setTextSize((float) (14));
parent._gvc.AddView((android.view.View)(parent._chksignmeup.getObject()),parent.__c.PerXToCurrent((float) (2),ba),parent.__c.PerYToCurrent((float) (21),ba),parent.__c.PerXToCurrent((float) (90),ba),parent.__c.PerYToCurrent((float) (3),ba));
parent._chkagreetorules.Initialize(ba,"chkAgreeToRules");
parent._chkagreetorules.setText(BA.ObjectToCharSequence("I Agree to Official Rules"));
parent._chkagreetorules.setTextSize((float) (14));
parent._gvc.AddView((android.view.View)(parent._chkagreetorules.getObject()),parent.__c.PerXToCurrent((float) (2),ba),parent.__c.PerYToCurrent((float) (25),ba),parent.__c.PerXToCurrent((float) (90),ba),parent.__c.PerYToCurrent((float) (3),ba));
parent._btnsubmit.Initialize(ba,"btnSubmit");
parent._btnsubmit.setColor(parent.__c.Colors.Blue);
parent._btnsubmit.setTextColor(parent.__c.Colors.White);
parent._btnsubmit.setText(BA.ObjectToCharSequence("Submit Info to Receive Redeem Code"));
parent._gvc.AddView((android.view.View)(parent._btnsubmit.getObject()),parent.__c.PerXToCurrent((float) (10),ba),parent.__c.PerYToCurrent((float) (30),ba),parent.__c.PerXToCurrent((float) (80),ba),parent.__c.PerYToCurrent((float) (5),ba));
parent._lblredeemcode.Initialize(ba,"lblRedeemCode");
parent._lblredeemcode.setTextColor(parent.__c.Colors.White);
parent._lblredeemcode.setTextSize((float) (12));
parent._lblredeemcode.setText(BA.ObjectToCharSequence("Enter Redeem Code Set to Your Email to Complete Entry"));
parent._lblredeemcode.setGravity(parent.__c.Gravity.CENTER);
parent._gvc.AddView((android.view.View)(parent._lblredeemcode.getObject()),parent.__c.PerXToCurrent((float) (0),ba),parent.__c.PerYToCurrent((float) (35),ba),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (4.5),ba));
parent._txtredeemcode.Initialize(ba,"txtTouched");
parent._txtredeemcode.setColor(parent.__c.Colors.White);
parent._txtredeemcode.setInputType(parent._txtredeemcode.INPUT_TYPE_TEXT);
parent._txtredeemcode.setTextColor(parent.__c.Colors.Black);
parent._txtredeemcode.setTextSize((float) (12));
parent._gvc.AddView((android.view.View)(parent._txtredeemcode.getObject()),parent.__c.PerXToCurrent((float) (20),ba),parent.__c.PerYToCurrent((float) (40),ba),parent.__c.PerXToCurrent((float) (60),ba),parent.__c.PerYToCurrent((float) (4.5),ba));
parent._btnacceptcode.Initialize(ba,"btnAcceptCode");
parent._btnacceptcode.setColor(parent.__c.Colors.Blue);
parent._btnacceptcode.setTextColor(parent.__c.Colors.White);
parent._btnacceptcode.setText(BA.ObjectToCharSequence("Accept Code"));
parent._gvc.AddView((android.view.View)(parent._btnacceptcode.getObject()),parent.__c.PerXToCurrent((float) (30),ba),parent.__c.PerYToCurrent((float) (47),ba),parent.__c.PerXToCurrent((float) (40),ba),parent.__c.PerYToCurrent((float) (5),ba));
parent._lblseeofficialrules.Initialize(ba,"lblSeeOfficialRules");
parent._lblseeofficialrules.setTextColor(parent.__c.Colors.Cyan);
parent._lblseeofficialrules.setTextSize((float) (12));
parent._lblseeofficialrules.setText(BA.ObjectToCharSequence("See Official Rules"));
parent._lblseeofficialrules.setGravity(parent.__c.Gravity.LEFT);
parent._gvc.AddView((android.view.View)(parent._lblseeofficialrules.getObject()),parent.__c.PerXToCurrent((float) (40),ba),parent.__c.PerYToCurrent((float) (2),ba),parent.__c.PerXToCurrent((float) (35),ba),parent.__c.PerYToCurrent((float) (3),ba));
parent._lblprivacy.Initialize(ba,"lblPrivacy");
parent._lblprivacy.setTextColor(parent.__c.Colors.Cyan);
parent._lblprivacy.setTextSize((float) (12));
parent._lblprivacy.setText(BA.ObjectToCharSequence("Privacy Policy"));
parent._lblprivacy.setGravity(parent.__c.Gravity.LEFT);
parent._gvc.AddView((android.view.View)(parent._lblprivacy.getObject()),parent.__c.PerXToCurrent((float) (75),ba),parent.__c.PerYToCurrent((float) (2),ba),parent.__c.PerXToCurrent((float) (25),ba),parent.__c.PerYToCurrent((float) (3),ba));
// An empty event name means this image raises no click events.
parent._imgenterprize.Initialize(ba,"");
parent._imgenterprize.setGravity(parent.__c.Gravity.FILL);
parent._imgenterprize.setBitmap((android.graphics.Bitmap)(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"cjenternow.png").getObject()));
// Both width and height use PerXToCurrent(50), so the image is square at half the screen width.
parent._gvc.AddView((android.view.View)(parent._imgenterprize.getObject()),parent.__c.PerXToCurrent((float) (25),ba),parent.__c.PerYToCurrent((float) (60),ba),parent.__c.PerXToCurrent((float) (50),ba),parent.__c.PerXToCurrent((float) (50),ba));
// Shown after every view has been added, so the dialog appears over the completed form.
parent.__c.Msgbox(BA.ObjectToCharSequence("Congratulations! By submitting this form, you are automatically entered into the Country Jam App Challenge & Giveaway! You will also receive 1 CJ Coin that you can use in the Trading Post, and 50,000 points you can can convert to CJ Coins using the Prize Wheel!"+parent.__c.CRLF+parent.__c.CRLF+"Must be resident of US and 17+ to participate. Ends 12PM MT on 6/18/21. Winners will be notified by email. See rules for complete details. Apple is not a sponsor of this promotion."),BA.ObjectToCharSequence("IMPORTANT"),ba);
if (true) break;

            }
        }
        catch (Exception e) {
            // With no active handler the exception is rethrown. Otherwise the flow jumps to the
            // handler state, records the exception and loops to continue.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
        }
    }
}
public String  _txttouched_click() throws Exception{
// Shows the dismiss-keyboard button whenever any text field is clicked.
_btndismisskeyboard.setVisible(__c.True);
return "";
}
public String  _txttouched_focuschanged(boolean _hasfocus) throws Exception{
// The focus flag is ignored, so the button appears on both gaining and losing focus; it is hidden
// again only by its own click.
_btndismisskeyboard.setVisible(__c.True);
return "";
}
}
