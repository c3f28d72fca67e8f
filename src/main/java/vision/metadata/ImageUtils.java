/*
 * Holds a shared logger tagged MLKitImageUtils and a single eagerly created instance that
 * getInstance returns.
 */
package vision.metadata;

import app.parcel.Logger;

/** Some image related utils. */
public class ImageUtils {
  public static final Logger logger = new Logger("MLKitImageUtils", "");
  public static final ImageUtils instance = new ImageUtils();

  public static ImageUtils getInstance() {
    return instance;
  }
}
