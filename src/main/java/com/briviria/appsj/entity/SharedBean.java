/*
 * Response bean whose list entries are Parcelable, so they can be put into Intents or Bundles;
 * ListBean writes its values in a fixed order and reads them back in the same order, and
 * FileArrBean reuses that code through inheritance.
 */
package com.briviria.appsj.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** Answer of /api/share: {"code":200,"msg":...,"data":{"user":...,"list":[ListBean...]}}; type "1" is a folder. */
@Getter
@Setter
public class SharedBean {
    private int code;
    private String msg;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private String user;
        private List<ListBean> list;

        @Getter
        @Setter
        public static class ListBean implements Parcelable {
            private String type;
            private String name;
            private String icon;
            private String apkPackageName;
            private String apkVersion;
            private String apkUrl;
            private List<FileArrBean> fileArr;

            public ListBean() {
            }

            protected ListBean(Parcel in) {
                // Must read in exactly the order writeToParcel writes; swapping two lines silently
                // swaps the values.
                type = in.readString();
                name = in.readString();
                icon = in.readString();
                apkPackageName = in.readString();
                apkVersion = in.readString();
                apkUrl = in.readString();
                // A null list written by writeTypedList comes back as null; each element is
                // rebuilt through FileArrBean.CREATOR.
                fileArr = in.createTypedArrayList(FileArrBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(type);
                dest.writeString(name);
                dest.writeString(icon);
                dest.writeString(apkPackageName);
                dest.writeString(apkVersion);
                dest.writeString(apkUrl);
                // Each element is written with its own writeToParcel, so nested entries use this
                // same field order.
                dest.writeTypedList(fileArr);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcel finds this by reflection, so it must stay a public static field named
             * CREATOR.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            /** An app inside a folder: the same fields, with no fileArr of its own. */
            public static class FileArrBean extends ListBean {
                public FileArrBean() {
                }

                protected FileArrBean(Parcel in) {
                    super(in);
                }

                /**
                 * Hides ListBean.CREATOR so that unparcelling a FileArrBean builds the subclass;
                 * the constructor it calls reads the same seven values as ListBean, fileArr
                 * included.
                 */
                public static final Creator<FileArrBean> CREATOR = new Creator<FileArrBean>() {
                    @Override
                    public FileArrBean createFromParcel(Parcel in) {
                        return new FileArrBean(in);
                    }

                    @Override
                    public FileArrBean[] newArray(int size) {
                        return new FileArrBean[size];
                    }
                };
            }
        }
    }
}
