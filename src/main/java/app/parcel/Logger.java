/*
 * Both constructor arguments are discarded, so instances carry no state.
 */
package app.parcel;

/** The logger that vision.metadata.ImageUtils names by tag and message prefix; nothing logs through it. */
public class Logger {

   public Logger(String tag, String prefix) {
   }
}
