// Replacement for the Box2D library's distance joint wrappers: wrap org.jbox2d.dynamics.joints.DistanceJoint
// and its definition.
package anywheresoftware.b4a.objects.joints;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.B2Body;
import anywheresoftware.b4a.objects.B2Vec2;
import org.jbox2d.dynamics.joints.DistanceJoint;
import org.jbox2d.dynamics.joints.DistanceJointDef;

public class B2DistanceJoint extends AbsObjectWrapper<DistanceJoint> {
    public static class B2DistanceJointDef extends AbsObjectWrapper<DistanceJointDef> {
        /** Joins the two bodies at the two world anchors, keeping their current distance. */
        public void Initialize(B2Body bodyA, B2Body bodyB, B2Vec2 anchorA, B2Vec2 anchorB) {
            DistanceJointDef d = new DistanceJointDef();
            d.initialize(bodyA.getObject(), bodyB.getObject(), anchorA.getObject(), anchorB.getObject());
            setObject(d);
        }

        public void setDampingRatio(float r) {
            getObject().dampingRatio = r;
        }

        public void setFrequencyHz(float hz) {
            getObject().frequencyHz = hz;
        }
    }
}
