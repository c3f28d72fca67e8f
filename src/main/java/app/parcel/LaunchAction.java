/*
 * Subclasses hold whatever launch needs; this base class holds no state.
 */
package app.parcel;

/** A pending launch that a subclass carries out. */
public abstract class LaunchAction {

   public abstract void launch();
}
