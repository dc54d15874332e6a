// Replacement for the Box2D library's B2BodyDef wrapper: wraps org.jbox2d.dynamics.BodyDef.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import org.jbox2d.dynamics.BodyDef;

public class B2BodyDef extends AbsObjectWrapper<BodyDef> {
    public B2BodyDef(BodyDef d) {
        setObject(d);
    }

    /** Copies v into the definition's position. */
    public void setPosition(B2Vec2 v) {
        getObject().position.set(v.getObject());
    }

    /** The definition's own velocity vector: setting it changes the bodies made from the definition. */
    public B2Vec2 getLinearVelocity() {
        return new B2Vec2(getObject().linearVelocity);
    }
}
