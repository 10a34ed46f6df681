/*
 * Two lookups through the context: the installed versionCode of a package, found by name, and the
 * configuration's locale joined as language-country.
 */
package com.belvotor.videoedit.vlogmaker.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public class PackageUtils {
    /**
     * The installed version code of the package, 0 when it is not installed.
     */
    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The current locale as language-COUNTRY, e.g. zh-CN.
     */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // A locale that has no country, such as English alone, gives "en-" with a dash at the end.
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
