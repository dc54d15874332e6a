package com.garlefen.countryjam;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

public class clshome extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public clshelper _chelper = null;
    public ActivityWrapper _gvc = null;
    public ImageViewWrapper _btnscheduledone = null;
    public ImageViewWrapper _btnitem1 = null;
    public ImageViewWrapper _btnitem2 = null;
    public ImageViewWrapper _btnitem3 = null;
    public ImageViewWrapper _btnitem4 = null;
    public ImageViewWrapper _btnitem5 = null;
    public ImageViewWrapper _btnitem6 = null;
    public String[] _artpitems = null;

    //Trading post pagination
    public int _tradingpoststartingindex = 0;

    public SimpleExoPlayerWrapper _player1 = null;
    public ImageViewWrapper _imgsun = null;
    public CanvasWrapper.BitmapWrapper _bmpsun = null;
    public float _sunangle = 0.0F;

    public void _maketradingpostscreen() throws Exception {
        // The method returns as soon as the resumable sub first waits, and the rest of the screen
        // is built afterwards.
        new ResumableSub_MakeTradingPostScreen(this).resume(ba, null);
    }

    public String _placetradingpostbuttons() throws Exception {
        GameViewWrapper.BitmapData bitmapData = new GameViewWrapper.BitmapData();
        int index = _tradingpoststartingindex;
        List imageFiles = new List();
        List itemTags = new List();
        imageFiles.Initialize();
        itemTags.Initialize();
        // With six or fewer items each one is listed once, read from the starting index onward, so
        // the files and tags come out in the same order as the array.
        if (_artpitems.length <= 6) {
            int last = _artpitems.length - 1;
            for (int n = 0; n <= last; n++) {
                // Only the extension is lowercased, so each file name is the item string exactly
                // as stored, followed by ".png".
                imageFiles.Add(_artpitems[index] + ".png".toLowerCase());
                itemTags.Add(_artpitems[index]);
                index++;
            }
        } else {
            // Six items starting at the current index, wrapping around the end of the array
            int last = _tradingpoststartingindex + 5;
            // This always reads exactly six items, wrapping back to 0 at the end. For example,
            // with 8 items and a starting index of 5 it reads 5, 6, 7, 0, 1, 2.
            for (int n = _tradingpoststartingindex; n <= last; n++) {
                if (index > _artpitems.length - 1) {
                    index = 0;
                }
                imageFiles.Add(_artpitems[index] + ".png".toLowerCase());
                itemTags.Add(_artpitems[index]);
                index++;
            }
        }
        // A slot is filled only when the array has an item for it, so a short list leaves the
        // later buttons untouched. The slots form two columns at 30% and 70% of the width and
        // three rows at 30%, 50% and 70% of the height.
        if (_artpitems.length > 0) {
            String fileName = BA.ObjectToString(imageFiles.Get(0));
            // The same BitmapData is reused for every slot, so each bitmap has to be loaded right
            // before the button that shows it is placed.
            bitmapData.Bitmap = Common.LoadBitmap(File.getDirInternal(), fileName);
            // All six buttons raise the same event, so the tag set below is the only thing that
            // tells the handler which item was tapped.
            _btnitem1.Initialize(ba, "btnTradingPostItem");
            _chelper._placebutton(_btnitem1, Common.PerXToCurrent(30.0F, ba), Common.PerYToCurrent(30.0F, ba),
                    Common.PerXToCurrent(35.0F, ba), bitmapData, _gvc);
            _btnitem1.setTag(itemTags.Get(0));
        }
        if (_artpitems.length > 1) {
            String fileName = BA.ObjectToString(imageFiles.Get(1));
            bitmapData.Bitmap = Common.LoadBitmap(File.getDirInternal(), fileName);
            _btnitem2.Initialize(ba, "btnTradingPostItem");
            _chelper._placebutton(_btnitem2, Common.PerXToCurrent(70.0F, ba), Common.PerYToCurrent(30.0F, ba),
                    Common.PerXToCurrent(35.0F, ba), bitmapData, _gvc);
            _btnitem2.setTag(itemTags.Get(1));
        }
        if (_artpitems.length > 2) {
            String fileName = BA.ObjectToString(imageFiles.Get(2));
            bitmapData.Bitmap = Common.LoadBitmap(File.getDirInternal(), fileName);
            _btnitem3.Initialize(ba, "btnTradingPostItem");
            _chelper._placebutton(_btnitem3, Common.PerXToCurrent(30.0F, ba), Common.PerYToCurrent(50.0F, ba),
                    Common.PerXToCurrent(35.0F, ba), bitmapData, _gvc);
            _btnitem3.setTag(itemTags.Get(2));
        }
        if (_artpitems.length > 3) {
            String fileName = BA.ObjectToString(imageFiles.Get(3));
            bitmapData.Bitmap = Common.LoadBitmap(File.getDirInternal(), fileName);
            _btnitem4.Initialize(ba, "btnTradingPostItem");
            _chelper._placebutton(_btnitem4, Common.PerXToCurrent(70.0F, ba), Common.PerYToCurrent(50.0F, ba),
                    Common.PerXToCurrent(35.0F, ba), bitmapData, _gvc);
            _btnitem4.setTag(itemTags.Get(3));
        }
        if (_artpitems.length > 4) {
            String fileName = BA.ObjectToString(imageFiles.Get(4));
            bitmapData.Bitmap = Common.LoadBitmap(File.getDirInternal(), fileName);
            _btnitem5.Initialize(ba, "btnTradingPostItem");
            _chelper._placebutton(_btnitem5, Common.PerXToCurrent(30.0F, ba), Common.PerYToCurrent(70.0F, ba),
                    Common.PerXToCurrent(35.0F, ba), bitmapData, _gvc);
            _btnitem5.setTag(itemTags.Get(4));
        }
        if (_artpitems.length > 5) {
            String fileName = BA.ObjectToString(imageFiles.Get(5));
            bitmapData.Bitmap = Common.LoadBitmap(File.getDirInternal(), fileName);
            _btnitem6.Initialize(ba, "btnTradingPostItem");
            _chelper._placebutton(_btnitem6, Common.PerXToCurrent(70.0F, ba), Common.PerYToCurrent(70.0F, ba),
                    Common.PerXToCurrent(35.0F, ba), bitmapData, _gvc);
            _btnitem6.setTag(itemTags.Get(5));
        }
        return "";
    }

    public String _player_complete() throws Exception {
        Common.LogImpl("45505025", "complete", 0);
        if (_player1 != null) {
            // Loop playback from the start
            try {
                _player1.setPosition(0);
                _player1.Play();
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("45505032", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        return "";
    }

    public String _player_error(String message) throws Exception {
        Common.LogImpl("45439489", "Error: " + message, 0);
        return "";
    }

    public String _player_ready() throws Exception {
        Common.LogImpl("45373953", "Ready", 0);
        return "";
    }

    public String _showschedule(String day) throws Exception {
        // The previous screen is cleared first, so the schedule is the only thing on the view.
        _gvc.RemoveAllViews();
        GameViewWrapper.BitmapData bitmapData = new GameViewWrapper.BitmapData();
        ImageViewWrapper scheduleImage = new ImageViewWrapper();
        _gvc.setColor(Colors.Black);
        // The day must be exactly "Thur", "Fri" or "Sat". Any other value leaves the bitmap unset,
        // but the image view is still placed.
        switch (BA.switchObjectToInt(day, "Thur", "Fri", "Sat")) {
            case 0:
                bitmapData.Bitmap = Common.LoadBitmap(File.getDirAssets(), "cjlineupthursday.jpg".toLowerCase());
                break;
            case 1:
                bitmapData.Bitmap = Common.LoadBitmap(File.getDirAssets(), "cjlineupfriday.jpg".toLowerCase());
                break;
            case 2:
                bitmapData.Bitmap = Common.LoadBitmap(File.getDirAssets(), "cjlineupsaturday.jpg".toLowerCase());
                break;
            default:
                break;
        }
        scheduleImage.Initialize(ba, "");
        _chelper._placebuttonfillwidth(scheduleImage, Common.PerXToCurrent(50.0F, ba), Common.PerYToCurrent(50.0F, ba),
                Common.PerXToCurrent(100.0F, ba), bitmapData, _gvc);
        bitmapData.Bitmap = Common.LoadBitmap(File.getDirAssets(), "btndone.png".toLowerCase());
        _btnscheduledone.Initialize(ba, "btnScheduleDone");
        // The Done button is sized from 4% of the screen height rather than the width, and it sits
        // near the bottom edge at 97%.
        _chelper._placebutton(_btnscheduledone, Common.PerXToCurrent(50.0F, ba), Common.PerYToCurrent(97.0F, ba),
                Common.PerYToCurrent(4.0F, ba), bitmapData, _gvc);
        return "";
    }

    public void _showvideoad(String adName) throws Exception {
        new ResumableSub_ShowVideoAd(this, adName).resume(ba, null);
    }

    public String _tmrspinsun_tick() throws Exception {
        if (_imgsun.IsInitialized()) {
            if (_chelper.IsInitialized()) {
                // Rotate the sun image by 2 degrees per tick
                _chelper._rotateview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _imgsun.getObject()), _bmpsun, _sunangle);
                // The current angle is drawn before it advances. The modulo keeps it in the range
                // 0 to 358, so one full turn takes 180 ticks.
                _sunangle = (_sunangle + 2.0F) % 360.0F;
            }
        }
        return "";
    }

    public void _videolearnmore_click() throws Exception {
        new ResumableSub_VideoLearnMore_Click(this).resume(ba, null);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is recorded, and then every sub name is reported as not found here.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * The fields keep the sub's local values alive across its waits.
     */
    public static class ResumableSub_VideoLearnMore_Click extends BA.ResumableSub {
        String _url = "";
        httpjob _j = null;
        httpjob _response = null;
        String _s = "";
        CanvasWrapper.BitmapWrapper _tempbitmap = null;
        Phone.PhoneIntents _pi = null;
        String[] _fields = null;
        int _retval = 0;
        clshome parent;

        public ResumableSub_VideoLearnMore_Click(clshome parent) {
            this.parent = parent;
        }
    }
}
