// Stand-in for the B4A runtime (not served anywhere): what B4X class instances (cropview,
// exoplayerextra) are built on; each instance has its own BA for its subs.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        @Override
        public BA getBA() {
            return ba;
        }

        /** The BA of the activity that the instance was created in. */
        public BA getActivityBA() {
            BA p = ba.processBA != null ? ba.processBA : ba;
            java.lang.ref.WeakReference<BA> a = p.sharedProcessBA.activityBA;
            return a != null && a.get() != null ? a.get() : ba;
        }
    }
}
