/*
 * Reads a parcel of numbered fields into a VisionImageMetadataParcel holding a width, a height, an
 * id, a timestamp and a rotation.
 */
package vision.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.mlkit.vision.common.internal.VisionImageMetadataParcel;

public final class VisionImageMetadataParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.F(parcel);
      // Any field missing from the parcel stays 0 in the result.
      long timestampMillis = 0L;
      int width = 0;
      int height = 0;
      int id = 0;
      int rotation = 0;

      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.y(parcel);
         int fieldId = SafeParcelReader.u(header);
         // The nested checks map field numbers to values: 1 is the width, 2 the height, 3 the id,
         // 4 the timestamp and 5 the rotation; any other number goes to SafeParcelReader.E and is
         // not kept.
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     if (fieldId != 5) {
                        SafeParcelReader.E(parcel, header);
                     } else {
                        rotation = SafeParcelReader.A(parcel, header);
                     }
                  } else {
                     // Field 4 is the only one read with B into a long; all the others use A and
                     // are ints.
                     timestampMillis = SafeParcelReader.B(parcel, header);
                  }
               } else {
                  id = SafeParcelReader.A(parcel, header);
               }
            } else {
               height = SafeParcelReader.A(parcel, header);
            }
         } else {
            width = SafeParcelReader.A(parcel, header);
         }
      }

      SafeParcelReader.t(parcel, end);
      // The constructor order matches field numbers 1 to 5.
      return new VisionImageMetadataParcel(width, height, id, timestampMillis, rotation);
   }

   @Override
   public final Object[] newArray(int size) {
      return new VisionImageMetadataParcel[size];
   }
}
