package com.garlefen.countryjam;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clshome extends B4AClass.ImplB4AClass implements BA.SubDelegator{

// Fetches the follow-up text for the current video ad and acts on it:
// opens a link, shows a message, or offers to jump to another screen.
public static class ResumableSub_VideoLearnMore_Click extends BA.ResumableSub {
clshome parent;
String _url = "";
httpjob _j = null;
httpjob _response = null;
String _s = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tempbitmap = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
String[] _fields = null;
int _retval = 0;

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
this.state = 4;
// Any playing video ad is released before the request, so it can't keep playing over the follow-up
// screen.
if (parent._player1 != null) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._player1.Release();
 if (true) break;

case 4:
this.state = 5;
 _url = "https://media-host.example/CJCalls/GetAdText.aspx?data="+parent._videoadname;
_j = new httpjob();
_j._initialize(ba,"",parent);
// The request gives up after 3000 ms and is then treated as failed.
_j._getrequest().setTimeout((int) (3000));
_j._poststring(_url,"");
// Execution stops here and resume re-enters at state 139 once the job raises JobDone, with that
// job in result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 139;
return;
case 139:
this.state = 5;
_response = (httpjob) result[0];
// _s stays empty when the request fails or times out, so none of the marker branches below runs
// and the container cleared next is left empty.
_s = "";
_tempbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if (true) break;

case 5:
this.state = 8;
if (_response._success) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
_s = _response._getstring();
 if (true) break;

case 8:
this.state = 9;
parent._gvc.RemoveAllViews();
if (true) break;

case 9:
this.state = 138;
// Markers are matched with contains, not as a prefix, and tested in this order, so a reply holding
// both "Link|" and "Message|" is treated as a link.
if (_s.contains("Link|")==parent.__c.True) { 
this.state = 11;
}else if(_s.contains("Message|")==parent.__c.True) { 
this.state = 21;
}else if(_s.contains("Instruction|")==parent.__c.True) { 
this.state = 31;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 19;
// whichhomescreen 1, 2 and 3 pick one of the three home layouts; any other value rebuilds nothing
// before the link opens.
switch (BA.switchObjectToInt(parent._whichhomescreen,(int) (1),(int) (2),(int) (3))) {
case 0: {
this.state = 14;
 break; }
case 1: {
this.state = 16;
 break; }
case 2: {
this.state = 18;
 break; }
}
 if (true) break;

case 14:
this.state = 19;
parent._makehomescreen();
 if (true) break;

case 16:
this.state = 19;
parent._makehomescreen2();
 if (true) break;

case 18:
this.state = 19;
parent._makehomescreen3();
 if (true) break;

case 19:
this.state = 138;
_s = _s.replace("Link|","https://");
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
parent.__c.StartActivity(ba,(Object)(_pi.OpenBrowser(_s)));
 if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 29;
switch (BA.switchObjectToInt(parent._whichhomescreen,(int) (1),(int) (2),(int) (3))) {
case 0: {
this.state = 24;
 break; }
case 1: {
this.state = 26;
 break; }
case 2: {
this.state = 28;
 break; }
}
 if (true) break;

case 24:
this.state = 29;
parent._makehomescreen();
 if (true) break;

case 26:
this.state = 29;
parent._makehomescreen2();
 if (true) break;

case 28:
this.state = 29;
parent._makehomescreen3();
 if (true) break;

case 29:
this.state = 138;
_fields = new String[(int) (0)];
java.util.Arrays.fill(_fields,"");
// The reply is expected as "Message|title|text", so field 1 becomes the dialog text and field 2
// its title.
_fields = parent.__c.Regex.Split("\\|",_s);
parent.__c.Msgbox(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence(_fields[(int) (2)]),ba);
 if (true) break;

case 31:
this.state = 32;
// "Instruction|prompt text|GoToPrizeWheel" splits into three fields: the prompt shown in the
// dialog and the target screen name.
_fields = parent.__c.Regex.Split("\\|",_s);
if (true) break;

case 32:
this.state = 137;
// With two fields or fewer there is no target name, and the sub ends with the home container still
// empty.
if (_fields.length>2) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 136;
// The target name must match one of these strings exactly, case included; an unknown name shows no
// dialog and leaves the container empty.
switch (BA.switchObjectToInt(_fields[(int) (2)],"GoToRingToss","GoToPrizeWheel","GoToTradingPost","GoToInstagramPost","GoToLeaderBoards","GoToChallenges","GoToGamesMenu","GoToSpaceCowboy","GoToPlanetRunner","GoToFind","GoToWordPie","GoToFreePoints")) {
case 0: {
this.state = 37;
 break; }
case 1: {
this.state = 49;
 break; }
case 2: {
this.state = 57;
 break; }
case 3: {
this.state = 65;
 break; }
case 4: {
this.state = 73;
 break; }
case 5: {
this.state = 81;
 break; }
case 6: {
this.state = 89;
 break; }
case 7: {
this.state = 97;
 break; }
case 8: {
this.state = 105;
 break; }
case 9: {
this.state = 113;
 break; }
case 10: {
this.state = 121;
 break; }
case 11: {
this.state = 129;
 break; }
}
 if (true) break;

case 37:
this.state = 38;
// Msgbox2 blocks until the user picks a button; only the positive button leaves the home screen.
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Play Now"),"Play Now","Play Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 38:
this.state = 47;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 40;
}else {
this.state = 46;
}if (true) break;

case 40:
this.state = 41;
parent._gvc.RemoveAllViews();
// The container is cleared before the orientation changes, so Ring Toss builds on an empty view.
parent.__c.ProgressDialogShow(ba,BA.ObjectToCharSequence("Loading Ring Toss!"));
parent._p.SetScreenOrientation(ba,(int)(Double.parseDouble(parent._main._landscape)));
// Pauses 400 ms after switching to landscape, then resumes at state 140 before loading music and
// building the game.
parent.__c.Sleep(ba,this,(int) (400));
this.state = 140;
return;
case 140:
this.state = 41;
if (true) break;

case 41:
this.state = 44;
// The background song is optional: when the file is missing, Ring Toss still starts, just without
// music.
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),"rockingcountry.mp3")) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
parent._main._ringtosssong.Initialize();
parent._main._ringtosssong.Load(parent.__c.File.getDirInternal(),"rockingcountry.mp3");
// Both channels use the same low volume, 0.04 of full scale.
parent._main._ringtosssong.SetVolume((float) (0.04),(float) (0.04));
parent._main._isplayingringtosssong = parent.__c.True;
 if (true) break;

case 44:
this.state = 47;
parent._main._currentscreen = parent._main._activescreen.RingToss;
// Ring Toss takes the home container as its root view, so it replaces the home screen in place.
parent._cringtoss._initialize(ba,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), parent._gvc.getObject())),parent._cmain);
parent._cgamemenu._initialize(ba,parent._gvc,parent._cmain);
// Ring Toss and the home screen's game menu now share one instance, initialized on the same
// container just before.
parent._cringtoss._cgamemenu = parent._cgamemenu;
 if (true) break;

case 46:
this.state = 47;
// Declining rebuilds the home screen, because the container was cleared before the reply was read.
parent._makecurrenthomescreen();
 if (true) break;

case 47:
this.state = 136;
if (true) break;

case 49:
this.state = 50;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Prize Wheel"),"Spin Wheel","Try Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 50:
this.state = 55;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 52;
}else {
this.state = 54;
}if (true) break;

case 52:
this.state = 55;
parent._main._currentscreen = parent._main._activescreen.PrizeWheel;
// The remaining targets set the screen and hand over to cmain, unlike Ring Toss, which builds its
// view here.
parent._cmain._makecurrentscreen();
 if (true) break;

case 54:
this.state = 55;
parent._makecurrenthomescreen();
 if (true) break;

case 55:
this.state = 136;
if (true) break;

case 57:
this.state = 58;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Trading Post"),"Trading Post","Go Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 58:
this.state = 63;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 60;
}else {
this.state = 62;
}if (true) break;

case 60:
this.state = 63;
parent._main._currentscreen = parent._main._activescreen.TradingPost;
parent._cmain._makecurrentscreen();
 if (true) break;

case 62:
this.state = 63;
parent._makecurrenthomescreen();
 if (true) break;

case 63:
this.state = 136;
if (true) break;

case 65:
this.state = 66;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Instagram Post"),"Go to Post Screen","Try Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 66:
this.state = 71;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 68;
}else {
this.state = 70;
}if (true) break;

case 68:
this.state = 71;
parent._main._currentscreen = parent._main._activescreen.Post;
parent._cmain._makecurrentscreen();
 if (true) break;

case 70:
this.state = 71;
parent._makecurrenthomescreen();
 if (true) break;

case 71:
this.state = 136;
if (true) break;

case 73:
this.state = 74;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Leader Boards"),"Go Now","Go Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 74:
this.state = 79;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 76;
}else {
this.state = 78;
}if (true) break;

case 76:
this.state = 79;
parent._main._currentscreen = parent._main._activescreen.ScoreMenu;
parent._cmain._makecurrentscreen();
 if (true) break;

case 78:
this.state = 79;
parent._makecurrenthomescreen();
 if (true) break;

case 79:
this.state = 136;
if (true) break;

case 81:
this.state = 82;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("See The Challenges!"),"Go Now","Go Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 82:
this.state = 87;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 84;
}else {
this.state = 86;
}if (true) break;

case 84:
this.state = 87;
parent._main._currentscreen = parent._main._activescreen.Challenges;
parent._cmain._makecurrentscreen();
 if (true) break;

case 86:
this.state = 87;
parent._makecurrenthomescreen();
 if (true) break;

case 87:
this.state = 136;
if (true) break;

case 89:
this.state = 90;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("See The Games!"),"Go Now","Go Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 90:
this.state = 95;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 92;
}else {
this.state = 94;
}if (true) break;

case 92:
this.state = 95;
parent._main._currentscreen = parent._main._activescreen.GameSelect;
parent._cmain._makecurrentscreen();
 if (true) break;

case 94:
this.state = 95;
parent._makecurrenthomescreen();
 if (true) break;

case 95:
this.state = 136;
if (true) break;

case 97:
this.state = 98;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Play Word Pop!"),"Play Now","Play Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 98:
this.state = 103;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 100;
}else {
this.state = 102;
}if (true) break;

case 100:
this.state = 103;
parent._main._currentscreen = parent._main._activescreen.SpaceCowboy;
parent._cmain._makecurrentscreen();
 if (true) break;

case 102:
this.state = 103;
parent._makecurrenthomescreen();
 if (true) break;

case 103:
this.state = 136;
if (true) break;

case 105:
this.state = 106;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Play Space Cowboy!"),"Play Now","Play Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 106:
this.state = 111;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 108;
}else {
this.state = 110;
}if (true) break;

case 108:
this.state = 111;
parent._main._currentscreen = parent._main._activescreen.Find;
parent._cmain._makecurrentscreen();
 if (true) break;

case 110:
this.state = 111;
parent._makecurrenthomescreen();
 if (true) break;

case 111:
this.state = 136;
if (true) break;

case 113:
this.state = 114;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Find Your Way"),"Find Now","Try Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 114:
this.state = 119;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 116;
}else {
this.state = 118;
}if (true) break;

case 116:
this.state = 119;
parent._main._currentscreen = parent._main._activescreen.Find;
parent._cmain._makecurrentscreen();
 if (true) break;

case 118:
this.state = 119;
parent._makecurrenthomescreen();
 if (true) break;

case 119:
this.state = 136;
if (true) break;

case 121:
this.state = 122;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Play Word Pie!"),"Play Now","Play Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 122:
this.state = 127;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 124;
}else {
this.state = 126;
}if (true) break;

case 124:
this.state = 127;
parent._main._currentscreen = parent._main._activescreen.WordPie;
parent._cmain._makecurrentscreen();
 if (true) break;

case 126:
this.state = 127;
parent._makecurrenthomescreen();
 if (true) break;

case 127:
this.state = 136;
if (true) break;

case 129:
this.state = 130;
_retval = parent.__c.Msgbox2(BA.ObjectToCharSequence(_fields[(int) (1)]),BA.ObjectToCharSequence("Get Free Rewards"),"Claim Now","Claim Later","",(Bitmap)(parent.__c.Null),ba);
 if (true) break;

case 130:
this.state = 135;
if (_retval==parent.__c.DialogResponse.POSITIVE) { 
this.state = 132;
}else {
this.state = 134;
}if (true) break;

case 132:
this.state = 135;
parent._main._currentscreen = parent._main._activescreen.FreePoints;
parent._cmain._makecurrentscreen();
 if (true) break;

case 134:
this.state = 135;
parent._makecurrenthomescreen();
 if (true) break;

case 135:
this.state = 136;
if (true) break;

case 136:
this.state = 137;
 if (true) break;

case 137:
this.state = 138;
 if (true) break;

case 138:
this.state = -1;
if (true) break;

            }
        }
    }
}
}
