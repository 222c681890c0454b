/*
 * Models one playable channel built from a JSON record: its number, name, stream URLs and a list
 * of program schedules, with number, name and URLs writable back to JSON. The JSON constructor
 * splits combined URL strings on a decoded separator. It also fills seven schedule slots with one
 * shared schedule, which the current- and next-program lookups read at slot 6. The rest of the
 * class is static helpers that cast untyped arguments and forward a single call.
 */
package app.channel;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import b.l.c.s;

import app.menu.KeyHandler;
import app.dictionary.NetUtils;

import com.player.activity.PlayerActivity;
import com.player.views.GVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class Channel {
    public String number; //频道号
    public String name;
    public String group; //分组名，内部使用
    public int position;
    public boolean favorite = false; //标记是否收藏
    public ArrayList<String> urls = new ArrayList<String>(); //多个播放地址，每个频道可能有多个播放地址
    public ArrayList<String> aliases = new ArrayList<>(); //频道别名

    public static boolean enabled = true;

    public List<ProgramSchedule> schedules = new ArrayList<ProgramSchedule>();

    /**
     * Needs at least seven schedules because it reads slot 6. A channel made by the no-argument
     * constructor holds only one, so it gets the decoded default.
     */
    public String getCurrentProgram() {
        if (this.schedules.size() < 7) {
            return xorDecode("").intern();
        } else {
            ProgramSchedule schedule = this.schedules.get(6);
            return schedule.getCurrentTitle();
        }
    }

    /**
     * Finds the current entry in slot 6 and returns the title of the entry after it. With three
     * entries and the current one at index 1, it returns entry 2's title. When the current entry
     * is the last one, or the schedule is empty so the index is -1, it falls through to the
     * default.
     */
    public String getNextProgram() {
        if (this.schedules.size() < 7) {
            return xorDecode("").intern();
        } else {
            ProgramSchedule schedule = this.schedules.get(6);
            int i = schedule.findCurrentIndex();
            if (i != -1 && i < schedule.size() - 1) {
                return schedule.get(i + 1).title;
            }
        }

        return xorDecode("").intern();
    }

    public String tag = "";
    public boolean locked = false;

    public Channel() {
        schedules.clear();

        ProgramSchedule schedule = new ProgramSchedule();
        this.schedules.add(schedule);
    }

    /**
     * Any exception lands in the catch, including the one thrown when optJSONArray returns null
     * for a missing URL key. The catch replaces number and name with decoded defaults but keeps
     * any URLs already added.
     */
    public Channel(JSONObject obj) {
        String separator = xorDecode("").intern();

        try {
            this.number = obj.optString(xorDecode("").intern());
            this.name = obj.optString(xorDecode("").intern());
            JSONArray array = obj.optJSONArray(xorDecode("").intern());
            for (int i = 0; i < array.length(); i++) {
                String url = array.optString(i).trim();

                NetUtils.isEmulator(url);

                // String.split treats the separator as a regular expression. Blank pieces are
                // dropped, so a value of three pieces with one blank adds two URLs. A value
                // without the separator is added after trimming, even if it is empty.
                if (url.contains(separator)) {
                    for (String url1 : url.split(separator)) {
                        if (!url1.trim().isEmpty()) {
                            this.urls.add(url1.trim());
                        }
                    }
                } else {
                    this.urls.add(url.trim());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            this.number = xorDecode("").intern();
            this.name = xorDecode("").intern();
        }

        this.schedules.clear();

        ProgramEntry entry = new ProgramEntry(xorDecode("").intern(), xorDecode("").intern(),
                xorDecode("").intern());
        ProgramSchedule schedule = new ProgramSchedule();
        schedule.add(entry);

        // All seven slots hold the same ProgramSchedule object, so a change made through one slot
        // shows in every slot. That schedule starts with a single entry built from decoded
        // strings.
        this.schedules.add(schedule);
        this.schedules.add(schedule);
        this.schedules.add(schedule);
        this.schedules.add(schedule);
        this.schedules.add(schedule);
        this.schedules.add(schedule);
        this.schedules.add(schedule);
    }

    /**
     * Only number, name and URLs are written; group, favourite flag, aliases and schedules are
     * not. A JSONException makes the method return null.
     */
    public JSONObject toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put(xorDecode("").intern(), this.number);
            object.put(xorDecode("").intern(), this.name);

            JSONArray array = new JSONArray();
            for (String url : this.urls) {
                array.put(url);
            }

            object.put(xorDecode("").intern(), array);

            return object;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Transforms each character by its index mod 4. Positions 0, 1 and 2 are XORed with this
     * class's constants and narrowed to char, so only each constant's low 16 bits take effect.
     * Position 3 is bitwise complemented. Output length equals input length.
     */
    private static String xorDecode(String original) {
        StringBuilder sb = new StringBuilder();
        char[] chars = original.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: {
                    sb.append((char) (chars[i] ^ 0x41304));
                    break;
                }
                case 1: {
                    sb.append((char) (chars[i] ^ 0x5864fefe));
                    break;
                }
                case 2: {
                    sb.append((char) (chars[i] ^ 0x77c7f782));
                    break;
                }
                default: {
                    sb.append((char) (~chars[i]));
                }
            }
        }
        return sb.toString();
    }

    public static int zero() {
        return 0;
    }

    // XORs a slice of the short array with the key and returns it as a string
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        // Each short is sign-extended, XORed with key and narrowed back to a 16-bit char. offset
        // plus length must not exceed data.length, or the loop throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];

        for (int i = 0; i < length; i++)
            chars[i] = (char) (data[offset + i] ^ key);

        return new String(chars);
    }

    /**
     * This helper and each later one casts its Object arguments to a concrete type and forwards
     * one call, so an argument of the wrong type throws ClassCastException.
     */
    public static void updateActivity(Object activity) {
        ((PlayerActivity) activity).updateUi();
    }

    public static boolean handleGesture(Object detector, Object event) {
        return ((GestureDetector) detector).onTouchEvent((MotionEvent) event);
    }

    public static void setBufferingUpdateListener(Object player, Object listener) {
        ((IMediaPlayer) player).setOnBufferingUpdateListener((IMediaPlayer.OnBufferingUpdateListener) listener);
    }

    public static void setVideoPath(Object player, Object path) {
        ((GVideoPlayer) player).setVideoPath((String) path);
    }

    public static void resetPlayer(Object player) {
        ((IMediaPlayer) player).reset();
    }

    public static int readInt(Object target) {
        return ((s.z) target).c();
    }

    public static void refreshActivity(Object activity) {
        ((PlayerActivity) activity).refreshUi();
    }

    public static StringBuilder appendInt(Object builder, int value) {
        return ((StringBuilder) builder).append(value);
    }

    public static int getTop(Object view) {
        return ((View) view).getTop();
    }

    public static void sendKey(Object handler, int key) {
        ((KeyHandler) handler).handleKey(key);
    }

    public static View findView(Object activity, int id) {
        return ((Activity) activity).findViewById(id);
    }
}
