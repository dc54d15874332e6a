package com.garlefen.countryjam;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import openglesphotocubewrapper.openglesphotocubeWrapper;

public class clshome extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public clshelper _chelper = null;
    public ActivityWrapper _gvc = null;
    public clsmain _cmain = null;
    public clsenterform _centerform = null;
    public clsdirectwinform _cdirectwinform = null;
    public Phone _p = null;
    public GameViewWrapper.BitmapData _appbackground = null;
    public GameViewWrapper _gv = null;
    public clsusernameform _cusernameform = null;
    public clsfreepointsform _cfreepointsform = null;
    public game _cringtoss = null;
    public clsgamemenu _cgamemenu = null;
    public ImageViewWrapper _btnpost = null;
    public ImageViewWrapper _btnchallenges = null;
    public ImageViewWrapper _btnprizewheel = null;
    public ImageViewWrapper _btngames = null;
    public ImageViewWrapper _btnmore = null;
    public ImageViewWrapper _btnfind = null;
    public ImageViewWrapper _btnlineup = null;
    public ImageViewWrapper _btnfreepoints = null;
    public ImageViewWrapper _btnvisitweb = null;
    public ImageViewWrapper _btntradingpost = null;
    public ImageViewWrapper _btnhome = null;
    public ImageViewWrapper _btninfo = null;
    public ImageViewWrapper _btnthur = null;
    public ImageViewWrapper _btnfri = null;
    public ImageViewWrapper _btnsat = null;
    public ImageViewWrapper _btnscheduledone = null;
    public ImageViewWrapper _btnitem1 = null;
    public ImageViewWrapper _btnitem2 = null;
    public ImageViewWrapper _btnitem3 = null;
    public ImageViewWrapper _btnitem4 = null;
    public ImageViewWrapper _btnitem5 = null;
    public ImageViewWrapper _btnitem6 = null;
    public int _whichhomescreen = 0;
    public String[] _artpitems = null;
    public List _artpimages = null;
    public int _tradingpoststartingindex = 0;
    public LabelWrapper _lblusername = null;
    public LabelWrapper _lblpoints = null;
    public LabelWrapper _lblstampedecoins = null;
    public ImageViewWrapper _adimageview = null;
    public ImageViewWrapper _xoutimageview = null;
    public ImageViewWrapper _btnclose = null;
    public PanelWrapper _pnllearnmore = null;
    public SimpleExoPlayerWrapper _player1 = null;
    public SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
    public ImageViewWrapper _btnlearnmore = null;
    public String _videoadname = "";
    public Timer _tmrspinsun = null;
    public ImageViewWrapper _imgsun = null;
    public CanvasWrapper.BitmapWrapper _bmpsun = null;
    public float _sunangle = 0.0F;
    public openglesphotocubeWrapper _marquis = null;
    public PanelWrapper _p1 = null;
    public String _clivemenudate = "";
    public String _cfestivalstartdate = "";
    public dateutils _dateutils = null;
    public main _main = null;
    public downloadservice _downloadservice = null;
    public firebasemessaging _firebasemessaging = null;
    public imagedownloader _imagedownloader = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    private void innerInitialize(BA ba) throws Exception {
        // One BA per instance. The sub table is static and shared, so only the first instance
        // loads it by reflection and later ones reuse it.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.garlefen.countryjam.clshome");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // Both branches run _class_globals, which replaces every field with a fresh default.
        // Anything assigned before this call is overwritten.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", clshome.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _btnchallenges_click() throws Exception {
        main._currentscreen = main._activescreen.Challenges;
        _cmain._makecurrentscreen();
        return "";
    }

    public String _btnfind_click() throws Exception {
        main._currentscreen = main._activescreen.Find;
        _cmain._makecurrentscreen();
        return "";
    }

    public String _btnfreepoints_click() throws Exception {
        // Stop the sun animation before leaving the screen. The null check covers a timer that was
        // never created.
        if (_tmrspinsun != null) {
            _tmrspinsun.setEnabled(false);
        }
        // Once free points have been added, the click does nothing except stop the timer.
        if (!main._freepointsadded) {
            main._currentscreen = main._activescreen.FreePoints;
            _cmain._makecurrentscreen();
        }
        return "";
    }

    public String _btnfri_click() throws Exception {
        _showschedule("Fri");
        return "";
    }

    public String _btngames_click() throws Exception {
        main._currentscreen = main._activescreen.GameSelect;
        _cmain._makecurrentscreen();
        return "";
    }

    public String _btnhome_click() throws Exception {
        // Reset the panel and the cube so the home screen builds them afresh
        _p1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) Common.Null);
        _marquis = (openglesphotocubeWrapper) AbsObjectWrapper.ConvertToWrapper(new openglesphotocubeWrapper(),
                (GLSurfaceView) Common.Null);
        _makehomescreen();
        return "";
    }

    public String _btninfo_click() throws Exception {
        String s = main._currentversionstring;
        String s1 = "This application was built for Example Festival by Example Media, Inc. Copyright 2021, All Rights Reserved.\n\nVersion: "
                + s
                + "\n\nFor support assistance please email support@festival.example.\n\nU.S 17+ to participate. Void where prohibited. Winners will be notified by email or phone.  See rules for details.  Google is not a sponsor of this contest.";
        CharSequence sequence = BA.ObjectToCharSequence(s1);
        CharSequence sequence1 = BA.ObjectToCharSequence("App Info");
        // Positive is "Privacy Policy", cancel is "OK" and negative is "See Official Rules".
        // Cancel just closes the dialog.
        int i = Common.Msgbox2(sequence, sequence1, "Privacy Policy", "OK", "See Official Rules", (Bitmap) Common.Null,
                ba);
        if (i == DialogResponse.POSITIVE) {
            Common.StartActivity(ba,
                    Phone.PhoneIntents.OpenBrowser("https://festival.example/privacy-policy"));
        } else if (i == DialogResponse.NEGATIVE) {
            Common.StartActivity(ba,
                    Phone.PhoneIntents.OpenBrowser("https://files.festival.example/OfficialRules.pdf"));
        }
        return "";
    }

    public String _btnlineup_click() throws Exception {
        Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("https://festival.example/lineup/"));
        return "";
    }

    public String _btnmore_click() throws Exception {
        // The More button cycles the screens: 1 goes to 2, 2 goes to 3, and any other value goes
        // back to the first screen.
        if (_whichhomescreen == 1) {
            _makehomescreen2();
        } else if (_whichhomescreen == 2) {
            _makehomescreen3();
        } else {
            _makehomescreen();
        }
        return "";
    }

    /**
     * The live screens chain too. The first live screen's More opens the second, and the second
     * returns to the main home screen.
     */
    public String _btnmorelive1_click() throws Exception {
        _makehomescreenlive2();
        return "";
    }

    public String _btnmorelive2_click() throws Exception {
        _makehomescreen();
        return "";
    }

    public String _btnmoretpitems_click() throws Exception {
        // Step through the trading post items, wrapping back to the first one
        _tradingpoststartingindex++;
        // The index wraps after the last item. With six items, index 5 moves to 6, which is past
        // 5, so it returns to 0. With no items, length - 1 is -1 and the index always stays 0.
        if (_tradingpoststartingindex > _artpitems.length - 1) {
            _tradingpoststartingindex = 0;
        }
        _placetradingpostbuttons();
        return "";
    }

    public String _btnpost_click() throws Exception {
        main._currentscreen = main._activescreen.Post;
        _cmain._makecurrentscreen();
        return "";
    }

    public String _btnprizewheel_click() throws Exception {
        main._currentscreen = main._activescreen.PrizeWheel;
        _cmain._makecurrentscreen();
        return "";
    }

    public String _btnsat_click() throws Exception {
        _showschedule("Sat");
        return "";
    }

    public String _btnscheduledone_click() throws Exception {
        // Clear the schedule views first so the home screen is not drawn on top of them.
        _gvc.RemoveAllViews();
        _makehomescreen();
        return "";
    }

    public String _btnthur_click() throws Exception {
        _showschedule("Thur");
        return "";
    }

    public String _btntradingpost_click() throws Exception {
        _maketradingpostscreen();
        return "";
    }

    public void _btntradingpostitem_click() throws Exception {
        // This runs as a resumable sub. The click handler returns before the sub finishes, so
        // nothing after this call can rely on its result.
        new ResumableSub_btnTradingPostItem_Click(this).resume(ba, null);
    }

    public void _jobdone(httpjob httpjob1) throws Exception {}

    public String _btnvisitweb_click() throws Exception {
        Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("https://festival.example"));
        return "";
    }

    public void _checkandshowad() throws Exception {
        new ResumableSub_CheckAndShowAd(this).resume(ba, null);
    }

    public String _class_globals() throws Exception {
        _chelper = new clshelper();
        _gvc = new ActivityWrapper();
        _cmain = new clsmain();
        _centerform = new clsenterform();
        _cdirectwinform = new clsdirectwinform();
        _p = new Phone();
        _appbackground = new GameViewWrapper.BitmapData();
        _gv = new GameViewWrapper();
        _cusernameform = new clsusernameform();
        _cfreepointsform = new clsfreepointsform();
        _cringtoss = new game();
        _cgamemenu = new clsgamemenu();
        _btnpost = new ImageViewWrapper();
        _btnchallenges = new ImageViewWrapper();
        _btnprizewheel = new ImageViewWrapper();
        _btngames = new ImageViewWrapper();
        _btnmore = new ImageViewWrapper();
        _btnfind = new ImageViewWrapper();
        _btnlineup = new ImageViewWrapper();
        _btnfreepoints = new ImageViewWrapper();
        _btnvisitweb = new ImageViewWrapper();
        _btntradingpost = new ImageViewWrapper();
        _btnhome = new ImageViewWrapper();
        _btninfo = new ImageViewWrapper();
        _btnthur = new ImageViewWrapper();
        _btnfri = new ImageViewWrapper();
        _btnsat = new ImageViewWrapper();
        _btnscheduledone = new ImageViewWrapper();
        _btnitem1 = new ImageViewWrapper();
        _btnitem2 = new ImageViewWrapper();
        _btnitem3 = new ImageViewWrapper();
        _btnitem4 = new ImageViewWrapper();
        _btnitem5 = new ImageViewWrapper();
        _btnitem6 = new ImageViewWrapper();
        // The home screen starts at 1, which matches the first case in _makecurrenthomescreen and
        // _closead_click.
        _whichhomescreen = 1;
        // Stays empty until the trading post items are loaded.
        _artpitems = new String[0];
        Arrays.fill(_artpitems, "");
        _artpimages = new List();
        _tradingpoststartingindex = 0;
        _lblusername = new LabelWrapper();
        _lblpoints = new LabelWrapper();
        _lblstampedecoins = new LabelWrapper();
        _adimageview = new ImageViewWrapper();
        _xoutimageview = new ImageViewWrapper();
        _btnclose = new ImageViewWrapper();
        _pnllearnmore = new PanelWrapper();
        _player1 = new SimpleExoPlayerWrapper();
        _simpleexoplayerview1 = new SimpleExoPlayerViewWrapper();
        _btnlearnmore = new ImageViewWrapper();
        _videoadname = "";
        _tmrspinsun = new Timer();
        _imgsun = new ImageViewWrapper();
        _bmpsun = new CanvasWrapper.BitmapWrapper();
        _sunangle = 0.0F;
        _marquis = new openglesphotocubeWrapper();
        _p1 = new PanelWrapper();
        _clivemenudate = "06-19-2021";
        _cfestivalstartdate = "06-24-2021";
        return "";
    }

    public String _closead_click() throws Exception {
        if (_player1 != null) {
            // A failed Release is logged and ignored, so closing the ad still rebuilds the home
            // screen.
            try {
                _player1.Release();
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("45111814", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        _gvc.RemoveAllViews();
        // All views are already removed. A value outside 1 to 3 leaves the activity with no views.
        switch (_whichhomescreen) {
            case 1:
                _makehomescreen();
                break;
            case 2:
                _makehomescreen2();
                break;
            case 3:
                _makehomescreen3();
                break;
            default:
                break;
        }
        return "";
    }

    public void _getcurrenttradingpostitems() throws Exception {
        new ResumableSub_GetCurrentTradingPostItems(this).resume(ba, null);
    }

    public String _initialize(BA ba, ActivityWrapper wrapper, clsmain clsmain1) throws Exception {
        // This must come first. It creates this.ba and runs _class_globals, which would reset
        // _cmain and _gvc if they were assigned earlier.
        innerInitialize(ba);
        _cmain = clsmain1;
        _gvc = wrapper;
        _chelper._initialize(this.ba);
        // main._portrait is held as a numeric string, parsed as a double and truncated to the int
        // that SetScreenOrientation takes.
        Phone.SetScreenOrientation(this.ba, (int) Double.parseDouble(main._portrait));
        return "";
    }

    public String _initmarquis() throws Exception {
        // Set up the cube view before any faces or motion are applied to it.
        _marquis.Initialize(ba, "");
        // Each face needs its own bitmap wrapper, even where the same asset is loaded more than
        // once.
        CanvasWrapper.BitmapWrapper[] wrappers = new CanvasWrapper.BitmapWrapper[6];
        int length = wrappers.length;
        for (int i = 0; i < length; i++) {
            wrappers[i] = new CanvasWrapper.BitmapWrapper();
        }
        // One image per cube face
        List list = new List();
        list.Initialize();
        wrappers[0].Initialize(File.getDirAssets(), "Luke.png");
        list.Add(wrappers[0].getObject());
        wrappers[1].Initialize(File.getDirAssets(), "Toby.png");
        list.Add(wrappers[1].getObject());
        wrappers[2].Initialize(File.getDirAssets(), "Carrie.png");
        list.Add(wrappers[2].getObject());
        wrappers[3].Initialize(File.getDirAssets(), "CJSquare.png");
        list.Add(wrappers[3].getObject());
        wrappers[4].Initialize(File.getDirAssets(), "CJSquare.png");
        list.Add(wrappers[4].getObject());
        wrappers[5].Initialize(File.getDirAssets(), "CJSquare.png");
        list.Add(wrappers[5].getObject());
        _marquis.setSixFaces((java.util.List) list.getObject());
        _marquis.setZoomInOut(false);
        // Half-speed rotation around the vertical axis. The negative y sets the spin direction.
        _marquis.setCubeSpeed(0.5F);
        _marquis.RotationPlane(0.0F, -1.0F, 0.0F);
        View object = _marquis.getObject();
        // The cube fills the full width and the top half of the screen, anchored at the top-left
        // corner.
        int i = Common.PerXToCurrent(100.0F, ba);
        _gvc.AddView(object, 0, 0, i, Common.PerYToCurrent(50.0F, ba));
        return "";
    }

    public void _learnmore_click() throws Exception {
        new ResumableSub_LearnMore_Click(this).resume(ba, null);
    }

    public String _makecurrenthomescreen() throws Exception {
        // Same mapping as _closead_click, but existing views are not removed first.
        switch (_whichhomescreen) {
            case 1:
                _makehomescreen();
                break;
            case 2:
                _makehomescreen2();
                break;
            case 3:
                _makehomescreen3();
                break;
            default:
                break;
        }
        return "";
    }

    public void _makehomescreelive1() throws Exception {
        new ResumableSub_MakeHomeScreeLive1(this).resume(ba, null);
    }

    public void _makehomescreen() throws Exception {
        new ResumableSub_MakeHomeScreen(this).resume(ba, null);
    }
}
