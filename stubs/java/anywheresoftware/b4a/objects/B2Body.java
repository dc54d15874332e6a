// Replacement for the Box2D library's B2Body wrapper: wraps org.jbox2d.dynamics.Body.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import org.jbox2d.dynamics.Body;

public class B2Body extends AbsObjectWrapper<Body> {
    public B2Body() {
    }

    public B2Body(Body b) {
        setObject(b);
    }

    /** A copy of the body's origin in world units. */
    public B2Vec2 getPosition() {
        return new B2Vec2(getObject().getPosition().clone());
    }

    /** A copy of the body's linear velocity in world units per second. */
    public B2Vec2 getLinearVelocity() {
        return new B2Vec2(getObject().getLinearVelocity().clone());
    }
}
