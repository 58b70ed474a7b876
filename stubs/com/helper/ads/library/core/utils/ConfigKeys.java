/*
 * Stand-in for the maker's ad library (com.helper.ads.library.core), which no registry serves: the keys a
 * module's start hands to its screen. Only the members the project calls.
 */
package com.helper.ads.library.core.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigKeys implements Parcelable {
    /** The extra under which a module's start passes its keys. */
    public static final String configKey = "config_keys";
    public static final String extraKey = configKey;

    private final String bannerEnableKey;
    private final String interstitialEnableKey;

    public ConfigKeys(String bannerEnableKey, String interstitialEnableKey) {
        this.bannerEnableKey = bannerEnableKey;
        this.interstitialEnableKey = interstitialEnableKey;
    }

    /** The remote-config key that tells whether the banner is shown. */
    public String getBannerEnableKey() {
        return bannerEnableKey;
    }

    /** The remote-config key that tells whether interstitials are shown. */
    public String getInterstitialEnableKey() {
        return interstitialEnableKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bannerEnableKey);
        dest.writeString(interstitialEnableKey);
    }

    public static final Creator<ConfigKeys> CREATOR = new Creator<ConfigKeys>() {
        @Override
        public ConfigKeys createFromParcel(Parcel in) {
            return new ConfigKeys(in.readString(), in.readString());
        }

        @Override
        public ConfigKeys[] newArray(int size) {
            return new ConfigKeys[size];
        }
    };
}
