package com.garlefen.countryjam;

import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class clshome extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _gvc = null;
public com.garlefen.countryjam.clsmain _cmain = null;
public com.garlefen.countryjam.clsenterform _centerform = null;
public com.garlefen.countryjam.clsdirectwinform _cdirectwinform = null;
public com.garlefen.countryjam.main _main = null;

// State machine for the trading post item click; it suspends while waiting for the HTTP job.
public static class ResumableSub_btnTradingPostItem_Click extends BA.ResumableSub {
public ResumableSub_btnTradingPostItem_Click(com.garlefen.countryjam.clshome parent) {
this.parent = parent;
}
com.garlefen.countryjam.clshome parent;
anywheresoftware.b4a.objects.ImageViewWrapper _btn = null;
String _itemtext = "";
String _url = "";
com.garlefen.countryjam.httpjob _j = null;
com.garlefen.countryjam.httpjob _response = null;
String[] _s = null;
String _messagestring = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_btn = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btn.setObject((ImageView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_itemtext = "";
// The clicked image is stored before any branching, so it is set even when the item text turns out
// to be unusable.
com.garlefen.countryjam.main._tradingpostitembitmap = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _btn.getBitmap());
 if (true) break;

case 1:
// Use the cached item text if it was already downloaded
this.state = 12;
// The cache key is the button tag plus ".txt" in the internal directory, the same name written
// after a successful download.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),BA.ObjectToString(_btn.getTag())+".txt")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 12;
_itemtext = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),BA.ObjectToString(_btn.getTag())+".txt");
 if (true) break;

case 5:
this.state = 6;
_url = "https://api.example/CJCalls/GetTradingPostItemText.aspx?data="+BA.ObjectToString(_btn.getTag());
_j = new com.garlefen.countryjam.httpjob();
_j._initialize(ba,"",parent);
// The timeout is in milliseconds, three seconds here.
_j._getrequest().setTimeout(3000);
_j._poststring(_url,"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
// The next state is set before returning, so the next resume continues at case 29 instead of
// restarting the request.
this.state = 29;
return;
case 29:
this.state = 6;
// result[0] is the finished job passed back by WaitFor, read only after the resume at state 29.
_response = (com.garlefen.countryjam.httpjob) result[0];
 if (true) break;

case 6:
this.state = 11;
if (_response._success) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 11;
_itemtext = _response._getstring();
 if (true) break;

case 10:
this.state = 11;
// On failure the item text stays empty and has no separators, so the split below gives fewer than
// four fields and the sub ends silently.
anywheresoftware.b4a.keywords.Common.LogImpl("44915225","Error : "+_response._errormessage,0);
 if (true) break;

case 11:
this.state = 12;
// Only a successful download is cached, so a failed request is retried next time
if (_response._success) {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),BA.ObjectToString(_btn.getTag())+".txt",_itemtext);
}
 if (true) break;

case 12:
this.state = 13;
// Item text format: coins|type|message|item
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_itemtext);
// Fewer than four fields ends the sub before indexes 0 to 3 are read, so no dialog is shown.
if (_s.length < 4) {
this.state = -1;
 if (true) break;
}
_messagestring = _s[(int) (2)];
// The coins field is parsed as a double and truncated, so "12.7" becomes 12.
parent._main._stampedecoinstospend = (int)(Double.parseDouble(_s[(int) (0)]));
parent._main._tradingpostitemselected = _s[(int) (3)];
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_messagestring),BA.ObjectToCharSequence("Trading Post Item Info"),"Place CJ Coin Bid","Cancel","",(Bitmap) anywheresoftware.b4a.keywords.Common.Null,ba);
 if (true) break;

case 13:
this.state = 28;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 15;
}
if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 27;
// A balance of zero or less shows a notice instead of opening a bid form.
if (parent._main._stampedecoins<1) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 27;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(" "),BA.ObjectToCharSequence("You need at least one CJ Coin to bid on this this item. You currently have 0 CJ Coins."),ba);
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 26;
// This is an exact, case-sensitive match, and any other type opens the direct-win form.
if (_s[(int) (1)].equals("Enter")) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
parent._centerform._initialize(ba,parent._gvc,parent._cmain);
parent._centerform._makeenterform();
 if (true) break;

case 25:
this.state = 26;
parent._cdirectwinform._initialize(ba,parent._gvc,parent._cmain);
parent._cdirectwinform._makedirectwinform();
 if (true) break;

case 26:
this.state = 27;
 if (true) break;

case 27:
this.state = 28;
 if (true) break;

case 28:
this.state = -1;
if (true) break;

            }
        }
    }
}
}
