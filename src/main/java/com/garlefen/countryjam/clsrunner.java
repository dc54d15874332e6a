package com.garlefen.countryjam;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsrunner extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflective sub lookup is loaded once and shared by all instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garlefen.countryjam.clsrunner");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.garlefen.countryjam.clsrunner.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * 21 slots so frames can be addressed 1 to 20 by file number.
 */
public anywheresoftware.b4a.objects.GameViewWrapper.BitmapData[] _runnerframes = null;
public anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _currentrunnerframe = null;
public anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _lastrunnerframe = null;
/**
 * Stays between 1 and 20 once Initialize has run.
 */
public int _runframeindex = 0;
public double _centerx = 0;
public double _centery = 0;
public double _left = 0;
public double _top = 0;
public double _right = 0;
public double _bottom = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
/**
 * A zero-size rect used to hide whichever frame is not current.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _offscreenrect = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _currentrect = null;
public double _currentangle = 0;
public double _anglestep = 0;
public com.garlefen.countryjam.clshelper _chelper = null;
/**
 * Sprite bounds at the centre, computed once in Initialize. AdvanceRunner reads only its height
 * and passes it along as the shape for the moving rect.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _staticrect = null;
/**
 * Extra distance from the anchor, growing by 6 per flying call and reset to 0 on the ground.
 */
public double _flyradius = 0;
public boolean _wasflying = false;
/**
 * The anchor the runner circles. While flying it stays at the take-off point.
 */
public double _flyingx = 0;
public double _flyingy = 0;
public com.garlefen.countryjam.clspoint _contactpoint = null;
/**
 * Counts 0 then 1, so the frame changes on every second non-flying call.
 */
public int _skip = 0;
public b4a.example.dateutils _dateutils = null;
public com.garlefen.countryjam.main _main = null;
public com.garlefen.countryjam.downloadservice _downloadservice = null;
public com.garlefen.countryjam.firebasemessaging _firebasemessaging = null;
public com.garlefen.countryjam.imagedownloader _imagedownloader = null;
public com.garlefen.countryjam.starter _starter = null;
public com.garlefen.countryjam.httputils2service _httputils2service = null;
/**
 * Each call moves the runner one step around the anchor point and shows only the current frame.
 * First the previous frame's DestRect is set to the zero-size OffScreenRect so it disappears.
 * Taller collision sprites get smaller angle steps; the heights are compared against a percentage
 * of screen height. While flying, the angle and frame stay fixed and the radius grows by 6 per
 * call. The first flying call takes x and y as the anchor and switches to frame 9. When not
 * flying, the radius drops back to 0. The frame then advances on every second call and wraps from
 * 20 to 1, so slot 0 is never drawn. The rect centre sits at half the sprite height plus the
 * collision height plus the radius, while ContactPoint uses the full sprite height. 360 is a
 * multiple of every step from 3 to 6, so a lap at a constant step lands exactly on the reset. For
 * example, at step 5 a lap takes 72 calls and the 20 frames cycle every 40 calls.
 */
public String  _advancerunner(anywheresoftware.b4a.objects.GameViewWrapper _gview,double _x,double _y,double _collisionspriteheight,boolean _flying) throws Exception{
 //BA.debugLineNum = 80;BA.debugLine="Public Sub AdvanceRunner(gview As GameView, x As Do";
 //BA.debugLineNum = 82;BA.debugLine="RunnerFrames(RunFrameIndex).DestRect = OffScreenRect";
_runnerframes[_runframeindex].DestRect = _offscreenrect;
 //BA.debugLineNum = 84;BA.debugLine="If CollisionSpriteHeight > pery(20) Then";
if (_collisionspriteheight>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba)) { 
 //BA.debugLineNum = 85;BA.debugLine="AngleStep = 3";
_anglestep = 3;
 }else if(_collisionspriteheight>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),ba)) { 
 //BA.debugLineNum = 88;BA.debugLine="AngleStep = 3";
_anglestep = 3;
 }else if(_collisionspriteheight>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba)) { 
 //BA.debugLineNum = 90;BA.debugLine="AngleStep = 4";
_anglestep = 4;
 }else if(_collisionspriteheight>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba)) { 
 //BA.debugLineNum = 92;BA.debugLine="AngleStep = 5";
_anglestep = 5;
 }else if(_collisionspriteheight>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba)) { 
 //BA.debugLineNum = 94;BA.debugLine="AngleStep = 5";
_anglestep = 5;
 }else {
 //BA.debugLineNum = 96;BA.debugLine="AngleStep = 6";
_anglestep = 6;
 };
 //BA.debugLineNum = 100;BA.debugLine="If flying = True Then";
if (_flying==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 101;BA.debugLine="flyRadius = flyRadius + 6";
_flyradius = _flyradius+6;
 //BA.debugLineNum = 102;BA.debugLine="If WasFlying = False Then";
if (_wasflying==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 103;BA.debugLine="WasFlying = True";
_wasflying = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 104;BA.debugLine="FlyingX = x";
_flyingx = _x;
 //BA.debugLineNum = 105;BA.debugLine="FlyingY = y";
_flyingy = _y;
 //BA.debugLineNum = 107;BA.debugLine="RunFrameIndex = 9";
_runframeindex = (int) (9);
 };
 }else {
 //BA.debugLineNum = 110;BA.debugLine="flyRadius = 0";
_flyradius = 0;
 //BA.debugLineNum = 113;BA.debugLine="CurrentAngle = CurrentAngle + AngleStep";
_currentangle = _currentangle+_anglestep;
 //BA.debugLineNum = 114;BA.debugLine="Skip = Skip + 1";
_skip = (int) (_skip+1);
 //BA.debugLineNum = 115;BA.debugLine="If Skip = 2 Then";
if (_skip==2) { 
 //BA.debugLineNum = 116;BA.debugLine="Skip = 0";
_skip = (int) (0);
 //BA.debugLineNum = 117;BA.debugLine="RunFrameIndex = RunFrameIndex + 1";
_runframeindex = (int) (_runframeindex+1);
 };
 //BA.debugLineNum = 120;BA.debugLine="If RunFrameIndex > 20 Then";
if (_runframeindex>20) { 
 //BA.debugLineNum = 121;BA.debugLine="RunFrameIndex = 1";
_runframeindex = (int) (1);
 };
 //BA.debugLineNum = 128;BA.debugLine="FlyingX = x";
_flyingx = _x;
 //BA.debugLineNum = 129;BA.debugLine="FlyingY = y";
_flyingy = _y;
 };
 //BA.debugLineNum = 132;BA.debugLine="CurrentRect = chelper.GetRectFromRadiusAngleAndOff";
_currentrect = _chelper._getrectfromradiusangleandoffset(_staticrect.getHeight()/(double)2+_collisionspriteheight+_flyradius,_chelper._degreestoradians(_currentangle-90),_flyingx,_flyingy,_staticrect);
 //BA.debugLineNum = 135;BA.debugLine="ContactPoint = chelper.GetPointFromRadiusAngleAndO";
_contactpoint = _chelper._getpointfromradiusangleandoffset(_staticrect.getHeight()+_collisionspriteheight+_flyradius,_chelper._degreestoradians(_currentangle-90),_flyingx,_flyingy);
 //BA.debugLineNum = 138;BA.debugLine="RunnerFrames(RunFrameIndex).DestRect = CurrentRect";
_runnerframes[_runframeindex].DestRect = _currentrect;
 //BA.debugLineNum = 141;BA.debugLine="If CurrentAngle = 360 Then";
if (_currentangle==360) { 
 //BA.debugLineNum = 142;BA.debugLine="CurrentAngle = 0";
_currentangle = 0;
 };
 //BA.debugLineNum = 144;BA.debugLine="RunnerFrames(RunFrameIndex).Rotate = CurrentAngle";
_runnerframes[_runframeindex].Rotate = (int) (_currentangle);
 //BA.debugLineNum = 147;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 4;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 5;BA.debugLine="Dim RunnerFrames(21) As BitmapData";
_runnerframes = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData[(int) (21)];
{
// Every slot gets a BitmapData, so DestRect can be written for any index, including slot 0, which
// is never loaded.
int d0 = _runnerframes.length;
for (int i0 = 0;i0 < d0;i0++) {
_runnerframes[i0] = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
}
}
;
 //BA.debugLineNum = 6;BA.debugLine="Dim CurrentRunnerFrame As BitmapData";
_currentrunnerframe = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
 //BA.debugLineNum = 7;BA.debugLine="Dim LastRunnerFrame As BitmapData";
_lastrunnerframe = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
 //BA.debugLineNum = 8;BA.debugLine="Dim RunFrameIndex As Int = 0";
_runframeindex = (int) (0);
 //BA.debugLineNum = 9;BA.debugLine="Dim CenterX As Double = 0";
_centerx = 0;
 //BA.debugLineNum = 10;BA.debugLine="Dim CenterY As Double = 0";
_centery = 0;
 //BA.debugLineNum = 11;BA.debugLine="Dim Left As Double = 0";
_left = 0;
 //BA.debugLineNum = 12;BA.debugLine="Dim Top As Double = 0";
_top = 0;
 //BA.debugLineNum = 13;BA.debugLine="Dim Right As Double = 0";
_right = 0;
 //BA.debugLineNum = 14;BA.debugLine="Dim Bottom As Double = 0";
_bottom = 0;
 //BA.debugLineNum = 15;BA.debugLine="Dim R1 As Rect";
_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
 //BA.debugLineNum = 16;BA.debugLine="Dim OffScreenRect As Rect";
_offscreenrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
 //BA.debugLineNum = 17;BA.debugLine="Dim CurrentRect As Rect";
_currentrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
 //BA.debugLineNum = 19;BA.debugLine="Dim CurrentAngle As Double = 0";
_currentangle = 0;
 //BA.debugLineNum = 20;BA.debugLine="Dim AngleStep As Double = 5";
_anglestep = 5;
 //BA.debugLineNum = 22;BA.debugLine="Dim chelper As clsHelper";
_chelper = new com.garlefen.countryjam.clshelper();
 //BA.debugLineNum = 24;BA.debugLine="Dim staticrect As Rect";
_staticrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
 //BA.debugLineNum = 26;BA.debugLine="Dim flyRadius As Double = 0";
_flyradius = 0;
 //BA.debugLineNum = 27;BA.debugLine="Dim WasFlying As Boolean = False";
_wasflying = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 28;BA.debugLine="Dim FlyingX As Double = 0";
_flyingx = 0;
 //BA.debugLineNum = 29;BA.debugLine="Dim FlyingY As Double = 0";
_flyingy = 0;
 //BA.debugLineNum = 31;BA.debugLine="Dim ContactPoint As clsPoint";
_contactpoint = new com.garlefen.countryjam.clspoint();
 //BA.debugLineNum = 33;BA.debugLine="Dim Skip As Int";
_skip = 0;
 //BA.debugLineNum = 34;BA.debugLine="End Sub";
return "";
}
/**
 * Creates the frames, adds frames 1 to 20 to gview once, and leaves only frame 1 visible at the
 * centre. Expects run1.png through run20.png in File.DirInternal.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,double _collisionspriteheight,double _centerx,double _centery,anywheresoftware.b4a.objects.GameViewWrapper _gview) throws Exception{
// This must run first. It creates ba and runs class_globals, which allocates RunnerFrames and the
// rects; without it every field below is still null.
innerInitialize(_ba);
 //BA.debugLineNum = 37;BA.debugLine="Public Sub Initialize(CollisionSpriteHeight As Doub";
 //BA.debugLineNum = 39;BA.debugLine="Skip = 0";
_skip = (int) (0);
 //BA.debugLineNum = 42;BA.debugLine="chelper.Initialize";
_chelper._initialize(ba);
 //BA.debugLineNum = 44;BA.debugLine="Self.CenterX = CenterX";
this._centerx = _centerx;
 //BA.debugLineNum = 45;BA.debugLine="Self.CenterY = CenterY";
this._centery = _centery;
 //BA.debugLineNum = 48;BA.debugLine="Dim fname As String = \"run\" & 1 & \".png\".ToLowerCa";
String _fname = "run"+BA.NumberToString(1)+".png".toLowerCase();
 //BA.debugLineNum = 49;BA.debugLine="RunnerFrames(1).Bitmap = LoadBitmap(File.DirInterna";
_runnerframes[1].Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_fname);
 //BA.debugLineNum = 53;BA.debugLine="Dim og As Double = CollisionSpriteHeight / (RunnerF";
double _og = _collisionspriteheight/(double)(_runnerframes[1].Bitmap.getHeight()/(double)_runnerframes[1].Bitmap.getWidth());
 //BA.debugLineNum = 55;BA.debugLine="Left = CenterX - og / 2";
double _left = _centerx-_og/(double)2;
 //BA.debugLineNum = 56;BA.debugLine="Top = CenterY - CollisionSpriteHeight / 2";
double _top = _centery-_collisionspriteheight/(double)2;
 //BA.debugLineNum = 57;BA.debugLine="Right = CenterX + og / 2";
double _right = _centerx+_og/(double)2;
 //BA.debugLineNum = 58;BA.debugLine="Bottom = CenterY + CollisionSpriteHeight / 2";
double _bottom = _centery+_collisionspriteheight/(double)2;
 //BA.debugLineNum = 60;BA.debugLine="staticrect.Initialize(Left, Top, Right, Bottom)";
_staticrect.Initialize((int) (_left),(int) (_top),(int) (_right),(int) (_bottom));
 //BA.debugLineNum = 61;BA.debugLine="ContactPoint.Initialize(CenterX, CenterY)";
_contactpoint._initialize(ba,_centerx,_centery);
 //BA.debugLineNum = 63;BA.debugLine="RunnerFrames(1).DestRect.Initialize(Left, Top, Rig";
_runnerframes[1].DestRect.Initialize((int) (_left),(int) (_top),(int) (_right),(int) (_bottom));
 //BA.debugLineNum = 64;BA.debugLine="gview.BitmapsData.Add(RunnerFrames(1))";
_gview.getBitmapsData().Add((Object)(_runnerframes[1]));
 //BA.debugLineNum = 67;BA.debugLine="CurrentRect.Initialize(Left, Top, Right, Bottom)";
_currentrect.Initialize((int) (_left),(int) (_top),(int) (_right),(int) (_bottom));
 //BA.debugLineNum = 69;BA.debugLine="OffScreenRect.Initialize(0, 0, 0, 0)";
_offscreenrect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
 //BA.debugLineNum = 72;BA.debugLine="For nx = 2 To 20";
{
// Loads frames 2 through 20 inclusive. Their zero-size DestRect keeps them hidden until
// AdvanceRunner gives one a real rect.
final int step27 = 1;
final int limit27 = (int) (20);
for (int _nx = (int) (2) ; (step27 > 0 && _nx <= limit27) || (step27 < 0 && _nx >= limit27); _nx = ((int)(0 + _nx + step27)) ) {
 //BA.debugLineNum = 73;BA.debugLine="fname = \"run\" & nx & \".png\".ToLowerCase";
_fname = "run"+BA.NumberToString(_nx)+".png".toLowerCase();
 //BA.debugLineNum = 74;BA.debugLine="RunnerFrames(nx).Bitmap = LoadBitmap(File.DirInter";
_runnerframes[_nx].Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_fname);
 //BA.debugLineNum = 75;BA.debugLine="RunnerFrames(nx).DestRect.Initialize(0,0,0,0)";
_runnerframes[_nx].DestRect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
 //BA.debugLineNum = 76;BA.debugLine="gview.BitmapsData.Add(RunnerFrames(nx))";
_gview.getBitmapsData().Add((Object)(_runnerframes[_nx]));
 }
};
 //BA.debugLineNum = 78;BA.debugLine="RunFrameIndex = 1";
_runframeindex = (int) (1);
 //BA.debugLineNum = 79;BA.debugLine="WasFlying = False";
_wasflying = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 80;BA.debugLine="End Sub";
return "";
}
/**
 * Records the sender, then always reports SubNotFound, so no sub is dispatched by name through
 * here.
 */
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
