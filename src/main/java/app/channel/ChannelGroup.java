/*
 * Builds a named group of channels from a JSON record, keeping one Channel per distinct name.
 * Channels that the app's settings mark as favoured also go into a separate list. A later record
 * whose name was already seen contributes only its URLs, which are appended to the first channel
 * with that name.
 */
package app.channel;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import setting.MySettings;

public class ChannelGroup {
    public String groupKey;
    public String groupName = "";
    public ArrayList<Channel> channels = new ArrayList<Channel>();
    public ArrayList<Channel> favorites = new ArrayList<Channel>();

    public ChannelGroup() {
    }

    /**
     * Nothing here catches exceptions, so a missing channel array makes array.length() throw out
     * of the constructor.
     */
    public ChannelGroup(Context context, JSONObject object) {
        MySettings settings = new MySettings(context);

        this.groupKey = object.optString(xorDecode("").intern());
        this.groupName = object.optString(xorDecode("").intern());

        JSONArray array = object.optJSONArray(xorDecode("").intern());
        for (int i = 0; i < array.length(); i++) {
            JSONObject object2 = array.optJSONObject(i);
            Channel channel = new Channel(object2);
            channel.group = this.groupKey;

            // The linear search by name leaves idx at the matching position, or at -1 when there
            // is none. Records A(u1), B(u2), A(u3) give channel A with u1 and u3, then channel B
            // with u2. The merged A keeps the first record's number, and the duplicate record is
            // never checked for favourite status.
            int idx = 0;
            while (true) {
                if (idx >= this.channels.size()) {
                    idx = -1;
                    break;
                }
                if (this.channels.get(idx).name.equals(channel.name)) {
                    break;
                }
                idx++;
            }

            if (idx == -1) {
                this.channels.add(channel);

                if (settings.isChannelFavored(channel)) {
                    this.favorites.add(channel);
                    channel.favorite = true;
                }
            } else {
                this.channels.get(idx).urls.addAll(channel.urls);
            }
        }
    }

    private static String xorDecode(String original) {
        StringBuilder sb = new StringBuilder();
        char[] chars = original.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: {
                    sb.append((char) (chars[i] ^ 0x42a86));
                    break;
                }
                case 1: {
                    sb.append((char) (chars[i] ^ 0x5871453f));
                    break;
                }
                case 2: {
                    sb.append((char) (chars[i] ^ 0x8570ee95));
                    break;
                }
                default: {
                    sb.append((char) (~chars[i]));
                }
            }
        }
        return sb.toString();
    }
}
