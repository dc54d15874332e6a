// Replacement for the Box2D library's B2AABB wrapper: an axis-aligned box in world units, wraps
// org.jbox2d.collision.AABB.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import org.jbox2d.collision.AABB;

public class B2AABB extends AbsObjectWrapper<AABB> {
    public B2AABB() {
        setObject(new AABB());
    }

    public float getWidth() {
        return getObject().upperBound.x - getObject().lowerBound.x;
    }

    public float getHeight() {
        return getObject().upperBound.y - getObject().lowerBound.y;
    }
}
