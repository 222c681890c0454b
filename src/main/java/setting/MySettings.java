/*
 * Wraps the app's private "settings" SharedPreferences with typed getters and setters, one key per
 * option. Every write opens a new editor and calls apply, so later reads in the same process see
 * the value at once while the disk write happens asynchronously. The constructor stores itself in
 * a static field, so get() returns the instance created last, or null before any exists. Boolean
 * options are flipped by toggle rather than set, and the hidden categories are kept as a string
 * set that toggleHideCategory rewrites.
 */
package setting;

import android.content.Context;
import android.content.SharedPreferences;

import app.channel.Channel;

import java.util.HashSet;
import java.util.Set;

// The app's settings, one preference each
public class MySettings {
    /**
     * Overwritten by every constructor call and never cleared.
     */
    private static MySettings instance;

    private final SharedPreferences prefs;

    public MySettings(Context context) {
        // Uses the same file name and mode every time, so separate instances read and write the
        // same preferences.
        this.prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        instance = this;
    }

    // The instance made last
    public static MySettings get() {
        return instance;
    }

    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Reads the current value with false as the default and writes its negation, so the first
     * toggle of an unset key stores true and two toggles in a row restore the original value.
     */
    private void toggle(String key) {
        prefs.edit().putBoolean(key, !prefs.getBoolean(key, false)).apply();
    }

    /**
     * Removes every key, so each getter then returns its default: empty strings, 0, 8080 for the
     * web port, false for the flags and empty sets.
     */
    public void clearSettings() {
        prefs.edit().clear().apply();
    }

    // The EPG server address
    public String getEpgUrl() {
        return prefs.getString("epgUrl", "");
    }

    public String getChannelUrl() {
        return prefs.getString("channelUrl", "");
    }

    public void saveChannelUrl(String url) {
        putString("channelUrl", url);
    }

    public void saveName(String name) {
        putString("name", name);
    }

    public void saveUserAgent(String userAgent) {
        putString("userAgent", userAgent);
    }

    public String getSplashPng() {
        return prefs.getString("splashPng", "");
    }

    public void saveSplashPng(String url) {
        putString("splashPng", url);
    }

    public String getEncodedConfig() {
        return prefs.getString("encodedConfig", "");
    }

    public String getEncodedData() {
        return prefs.getString("encodedData", "");
    }

    public void setHeaderOption(String option) {
        putString("headerOption", option);
    }

    public int getWebDiyPort() {
        return prefs.getInt("webDiyPort", 8080);
    }

    public int getCategoryIndex() {
        return prefs.getInt("categoryIndex", 0);
    }

    public void saveCategoryIndex(int index) {
        putInt("categoryIndex", index);
    }

    public int getChannelIndex() {
        return prefs.getInt("channelIndex", 0);
    }

    /**
     * The key is "urlIndex_" plus the channel name; a channel named news reads urlIndex_news.
     * Channels that share a name therefore share an index, and a null channel throws.
     */
    public int getUrlIndex(Channel channel) {
        return prefs.getInt("urlIndex_" + channel.name, 0);
    }

    public boolean isChannelFavored(Channel channel) {
        // Membership is tested by channel name, and a missing favorites set counts as empty.
        return prefs.getStringSet("favorites", new HashSet<String>()).contains(channel.name);
    }

    public void saveAppointmentChannel(int position, int time, int mday, int month, long channelId) {
        // Joins the five values with commas in parameter order; position 3, time 1200, mday 15,
        // month 6 and id 42 are stored as "3,1200,15,6,42".
        putString("appointment", position + "," + time + "," + mday + "," + month + "," + channelId);
    }

    public boolean isCategoryHide(String category) {
        return prefs.getStringSet("hiddenCategories", new HashSet<String>()).contains(category);
    }

    public void toggleHideCategory(String category) {
        // Copies the stored set before editing, because SharedPreferences does not allow the set
        // returned by getStringSet to be modified and may not persist the same instance written
        // back.
        Set<String> hidden = new HashSet<>(prefs.getStringSet("hiddenCategories", new HashSet<String>()));
        // remove returns true when the category was already hidden, so it is shown again;
        // otherwise it is added. With {news}, toggling news gives {} and toggling film gives
        // {news, film}.
        if (!hidden.remove(category)) {
            hidden.add(category);
        }
        prefs.edit().putStringSet("hiddenCategories", hidden).apply();
    }

    public int getScreenScale() {
        return prefs.getInt("screenScale", 0);
    }

    public void saveScreenScale(int scale) {
        putInt("screenScale", scale);
    }

    public int getMediaCodec() {
        return prefs.getInt("mediaCodec", 0);
    }

    public void saveMediaCodec(int codec) {
        putInt("mediaCodec", codec);
    }

    public int getTimeOut() {
        return prefs.getInt("timeOut", 0);
    }

    public void saveTimeOut(int timeOut) {
        putInt("timeOut", timeOut);
    }

    public int getChannelListStyle() {
        return prefs.getInt("channelListStyle", 0);
    }

    public void saveChannelListStyle(int style) {
        putInt("channelListStyle", style);
    }

    public String getProvince() {
        return prefs.getString("province", "");
    }

    public void saveProvince(String province) {
        putString("province", province);
    }

    public String getSelectedLabel() {
        return prefs.getString("selectedLabel", "");
    }

    public void saveSelectedLabel(String label) {
        putString("selectedLabel", label);
    }

    public boolean isShowTime() {
        return prefs.getBoolean("showTime", false);
    }

    public void toggleShowTime() {
        toggle("showTime");
    }

    public boolean isShowNetSpeed() {
        return prefs.getBoolean("showNetSpeed", false);
    }

    public void toggleShowNetSpeed() {
        toggle("showNetSpeed");
    }

    public boolean isEyeProtectMode() {
        return prefs.getBoolean("eyeProtectMode", false);
    }

    public void toggleEyeProtectMode() {
        toggle("eyeProtectMode");
    }

    public boolean isChannelNumHide() {
        return prefs.getBoolean("hideChannelNum", false);
    }

    public void toggleHideChannelNum() {
        toggle("hideChannelNum");
    }

    public boolean isShiJiListStyle() {
        return prefs.getBoolean("shiJiListStyle", false);
    }

    public void toggleShiJiListStyle() {
        toggle("shiJiListStyle");
    }

    public boolean isShowEpgList() {
        return prefs.getBoolean("showEpgList", false);
    }

    public void toggleShowEpgList() {
        toggle("showEpgList");
    }

    public boolean isQuickExitStyle() {
        return prefs.getBoolean("quickExitStyle", false);
    }

    /**
     * The method name differs from the key, but it flips the same quickExitStyle flag that
     * isQuickExitStyle reads.
     */
    public void toggleExitStyle() {
        toggle("quickExitStyle");
    }

    public boolean isUseP2P() {
        return prefs.getBoolean("useP2p", false);
    }

    public void toggleUseP2p() {
        toggle("useP2p");
    }

    public boolean isUseWebDiy() {
        return prefs.getBoolean("useWebDiy", false);
    }

    public void toggleUseWebDiy() {
        toggle("useWebDiy");
    }

    public boolean isRememberPlay() {
        return prefs.getBoolean("rememberPlay", false);
    }

    public void toggleRememberPlay() {
        toggle("rememberPlay");
    }

    public boolean isRememberURLIndex() {
        return prefs.getBoolean("rememberUrlIndex", false);
    }

    public void toggleRememberURLIndex() {
        toggle("rememberUrlIndex");
    }

    public boolean isSwitchChannelInAll() {
        return prefs.getBoolean("switchChannelInAll", false);
    }

    public void toggleSwitchChannelInAll() {
        toggle("switchChannelInAll");
    }

    public boolean isStartAtPowerOn() {
        return prefs.getBoolean("startAtPowerOn", false);
    }

    public void toggleStartAtPowerOn() {
        toggle("startAtPowerOn");
    }

    public boolean isReverseSwitchStyle() {
        return prefs.getBoolean("reverseSwitchStyle", false);
    }

    /**
     * Flips reverseSwitchStyle, the flag isReverseSwitchStyle reads.
     */
    public void toggleSwitchStyle() {
        toggle("reverseSwitchStyle");
    }

    public boolean isShowSeekBack() {
        return prefs.getBoolean("showSeekBack", false);
    }

    public void toggleShowSeekBack() {
        toggle("showSeekBack");
    }
}
