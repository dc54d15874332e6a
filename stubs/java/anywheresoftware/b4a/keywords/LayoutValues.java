// Replacement for the B4A runtime's LayoutValues: a screen's (or layout variant's) size in pixels and its scale.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width;
    public int Height;
    /** Pixels per dip. */
    public float Scale;
}
