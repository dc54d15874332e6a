// Replacement for the Box2D library's B2Contact wrapper: wraps org.jbox2d.dynamics.contacts.Contact
// (jbox2d reuses contacts, so a B2Contact is valid only during the event that received it).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import org.jbox2d.dynamics.contacts.Contact;

public class B2Contact extends AbsObjectWrapper<Contact> {
    public B2Contact(Contact c) {
        setObject(c);
    }
}
