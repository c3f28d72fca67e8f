/*
 * Rebuilds a ConnectionTelemetryConfiguration from a parcel by reading numbered fields up to an
 * end position, then passing them to its constructor in field-number order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionTelemetryConfigurationCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // end is the parcel position where this object's fields stop, and the loop below keeps
      // reading while dataPosition is before it.
      int end = SafeParcelReader.F(parcel);
      // Any field missing from the parcel keeps one of these starting values: null, false or 0.
      RootTelemetryConfiguration rootConfiguration = null;
      int[] firstArray = null;
      int[] secondArray = null;
      boolean firstFlag = false;
      boolean secondFlag = false;
      int intValue = 0;

      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.y(parcel);
         // Field numbers 1 to 6 fill the six constructor arguments; numbers 4 and 6 both read int
         // arrays through the same reader call.
         switch (SafeParcelReader.u(header)) {
         case 1:
            rootConfiguration = SafeParcelReader.n(parcel, header, RootTelemetryConfiguration.CREATOR);
            break;
         case 2:
            firstFlag = SafeParcelReader.v(parcel, header);
            break;
         case 3:
            secondFlag = SafeParcelReader.v(parcel, header);
            break;
         case 4:
            firstArray = SafeParcelReader.j(parcel, header);
            break;
         case 5:
            intValue = SafeParcelReader.A(parcel, header);
            break;
         case 6:
            secondArray = SafeParcelReader.j(parcel, header);
            break;
         default:
            // Any other field number is handed to SafeParcelReader.E, and its value is not kept.
            SafeParcelReader.E(parcel, header);
         }
      }

      SafeParcelReader.t(parcel, end);
      return new ConnectionTelemetryConfiguration(rootConfiguration, firstFlag, secondFlag, firstArray, intValue, secondArray);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConnectionTelemetryConfiguration[size];
   }
}
