// Replacement for the Box2D library's B2Vec2 wrapper: a 2D vector, wraps org.jbox2d.common.Vec2.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import org.jbox2d.common.Vec2;

public class B2Vec2 extends AbsObjectWrapper<Vec2> {
    public B2Vec2(Vec2 v) {
        setObject(v);
    }

    public float getX() {
        return getObject().x;
    }

    public void setX(float x) {
        getObject().x = x;
    }

    public float getY() {
        return getObject().y;
    }

    public void Set(float x, float y) {
        getObject().set(x, y);
    }
}
