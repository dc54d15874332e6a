# Layout "1" (the ring toss screen), read by anywheresoftware.b4a.keywords.LayoutBuilder.loadLayout.
# variant <width> <height> <scale>: the size it was designed for, in dip.
# <wrapper> <name> <event> <left> <top> <width> <height> [text]: dip of the variant, -1 fills the parent,
# event "-" for none; each view goes to the caller's field _<name lower-cased>.
variant 320 480 1
ImageViewWrapper ivBackground ivBackground 0 0 -1 -1
ImageViewWrapper ivForeground ivForeground 0 0 -1 -1
LabelWrapper states states 8 8 200 30 States
PanelWrapper panelForTouch panelForTouch 0 0 -1 -1
