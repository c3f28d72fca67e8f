/*
 * Reads a parcel of up to four numbered fields and builds a zzj from a Bundle, a Feature array, an
 * int and a ConnectionTelemetryConfiguration.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zzj;

public final class ServiceRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.F(parcel);
      Bundle bundle = null;
      Feature[] features = null;
      ConnectionTelemetryConfiguration configuration = null;
      int intValue = 0;

      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.y(parcel);
         int fieldId = SafeParcelReader.u(header);
         // The nested checks work as a switch on the field number: 1 is the bundle, 2 the feature
         // array, 3 the int and 4 the telemetry configuration; any other number goes to
         // SafeParcelReader.E.
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     SafeParcelReader.E(parcel, header);
                  } else {
                     // The nested configuration is parsed from this same parcel by that type's own
                     // CREATOR.
                     configuration = SafeParcelReader.n(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                  }
               } else {
                  intValue = SafeParcelReader.A(parcel, header);
               }
            } else {
               features = SafeParcelReader.r(parcel, header, Feature.CREATOR);
            }
         } else {
            bundle = SafeParcelReader.f(parcel, header);
         }
      }

      SafeParcelReader.t(parcel, end);
      // The arguments follow field-number order, and any field never seen stays null or 0.
      return new zzj(bundle, features, intValue, configuration);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzj[size];
   }
}
