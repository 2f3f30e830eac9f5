/*
 * Groups static Android helpers for network and keyboard checks, asset loading, timestamps and day
 * counts, device name formatting, HTML parsing, a shared-preferences store and notification
 * channel setup. The class keeps no state of its own. Every preference helper opens the same
 * preferences file in private mode, so a value saved by one is read back by the matching getter
 * and wiped by clearSharedPrefs. getNumberOfDays builds on getCurrentTimeStamp, and getDeviceName
 * builds on capitalize.
 */
package com.dalmefen.notesv3library.common.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.util.extensions.Strings;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utility {
    /**
     * True only when the connectivity service exists and reports an active network that is
     * connected; a missing service or no active network gives false.
     */
    public static boolean hasInternet(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo info = connManager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
        return false;
    }

    public static boolean isPostLollipop() {
        // Returns true on every device, whatever its API level.
        return true;
    }

    /**
     * Reads the whole named asset into a buffer sized by available() and decodes it as UTF-8.
     * Returns null when the name is null or empty, or when opening or reading throws an
     * IOException, which is printed.
     */
    public static String loadFileFromAsset(Context context, String fileName) {
        if (!Strings.isNullOrEmpty(fileName)) {
            try {
                InputStream in;
                in = context.getAssets().open(fileName);
                int size = in.available();
                byte[] buffer = new byte[size];
                in.read(buffer);
                in.close();
                String string;
                string = new String(buffer, "UTF-8");
                return string;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Hides the soft keyboard for the window's currently focused view; does nothing when no view
     * has focus or the input method service is absent.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getWindow().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Asks the input method to show the keyboard for this view with SHOW_IMPLICIT; a null view or
     * a missing service is ignored.
     */
    public static void showKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public static boolean isTablet(Context context) {
        // Reads the boolean resource is_tablet, so the answer follows whichever resource
        // configuration the device matches.
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    public static String getCurrentTimeStamp() {
        try {
            // Local time in a fixed US-locale pattern, so digits and separators don't vary with
            // the device locale; getNumberOfDays reparses this string. Any exception yields an
            // empty string.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date date = new Date();

            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // When the model already begins with the manufacturer, only the capitalized model is
        // returned so the manufacturer isn't repeated; otherwise the capitalized manufacturer is
        // joined to the model with a space.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases the first letter at the start and after any whitespace, and leaves other
     * characters as they are. A non-letter does not clear the flag, so "foo 2x" becomes "Foo 2X".
     * Null or empty input is returned unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    public static int getNumberOfDays(String supplied) {
        try {
            // Only the date part of the pattern is parsed, so the time of day in the current
            // timestamp is dropped and both dates fall at local midnight.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date currentDate = dateFormat.parse(getCurrentTimeStamp());
            Date suppliedDate = dateFormat.parse(supplied);
            long diff = currentDate.getTime() - suppliedDate.getTime();
            // The millisecond difference is divided by one day and rounded: a gap of 129600000 ms
            // (1.5 days) gives 2, and a gap shortened by a daylight-saving hour still rounds to
            // whole days. A supplied date in the future gives a negative count, and unparseable
            // input gives 0.
            return (int) Math.round(diff / (double) (24 * 60 * 60 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static boolean isPostMarshmallow() {
        // True from API 23 upward, that is, any level above LOLLIPOP_MR1.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @SuppressWarnings("deprecation")
    public static CharSequence parseHtml(String html){
        if(html == null) {
            // return null if the html is null
            return null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            // Older API levels only offer the one-argument form.
            return Html.fromHtml(html);
        }
    }

    /*
        SharedPreference related utility methods
    */

    public static void clearSharedPrefs(Context context) {
        // Every preference helper here uses this same file name, so clearing drops every key
        // written by saveSharedPref and saveBooleanSharedPref.
        context.getSharedPreferences("",
                Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static String getSharedPref(Context context, String key) {
        // A key that was never saved reads as null.
        return context.getSharedPreferences("", Context.MODE_PRIVATE)
                .getString(key, null);
    }

    public static void saveSharedPref(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        context.getSharedPreferences("", Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply();
    }

    public static boolean getBooleanSharedPref(Context context, String key) {
        // A key that was never saved reads as true, not false.
        return context.getSharedPreferences("", Context.MODE_PRIVATE)
                .getBoolean(key, true);
    }

    public static void saveBooleanSharedPref(Context context, String key, boolean value) {
        context.getSharedPreferences("", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    public static void createNotificationChannel(Context context, String id, String name, String descript) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Every channel created here gets high importance, and its description is set only
            // when non-empty.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            if (!Strings.isNullOrEmpty(descript)) {
                channel.setDescription(descript);
            }
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel);
        }
    }

}
