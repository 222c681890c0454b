/*
 * Fetches programme guide entries for a channel and stores several days of them on the channel.
 * lookup builds a request from the EPG base URL in MySettings, the URL-encoded channel name and a
 * date, hands it to k.i.g, and parses the returned JSON text into a ProgramSchedule of
 * ProgramEntry items. refresh first probes today's date and, only when that yields entries,
 * replaces channel.schedules with nine daily lookups before calling the listener. Every failure
 * path yields an empty schedule rather than null. ChannelGroupList.getCurrentStreamInfo reads
 * position 6 of the stored list, which is today.
 */
package app.dictionary;

import b.b.k.k;

import java.net.URLEncoder;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import app.channel.Channel;
import app.channel.ProgramEntry;
import app.channel.ProgramSchedule;
import setting.MySettings;

public class EpgLookup {
  /**
   * Position modulo 4 picks the transform: XOR with one of three constants for the first three
   * positions, and bitwise complement for the fourth. The cast to char keeps the low 16 bits, so
   * the output has the same length as the input.
   */
  private static String decode(String data) {
    final StringBuilder sb = new StringBuilder();
    final char[] source = data.toCharArray();
    for (int i = 0; i < source.length; ++i) {
      switch (i % 4) {
        case 0:
          sb.append((char) (source[i] ^ 0x00036641));
          break;
        case 1:
          sb.append((char) (source[i] ^ 0x582A7642));
          break;
        case 2:
          sb.append((char) (source[i] ^ 0x4F5761A6));
          break;
        default:
          sb.append((char) ~source[i]);
      }
    }
    return sb.toString();
  }

  // Builds two string tables; neither result is kept.
  public EpgLookup() {
    // Holds 284 slots. Some slots refer to the same String object, such as 13 and 14, and 44, 86
    // and 93.
    String[] strings = new String[284];
    strings[0] = decode("");
    strings[1] = decode("");
    strings[2] = decode("");
    strings[3] = decode("");
    strings[4] = decode("");
    strings[5] = decode("");
    strings[6] = decode("");
    strings[7] = decode("");
    strings[8] = decode("");
    strings[9] = decode("");
    // entry10 keeps slot 10's value so the second list can reuse it.
    String entry10 = strings[10] = decode("");
    strings[11] = decode("");
    strings[12] = decode("");
    strings[14] = strings[13] = decode("");
    strings[15] = decode("");
    strings[16] = decode("");
    strings[17] = decode("");
    strings[18] = decode("");
    strings[19] = decode("");
    strings[20] = decode("");
    strings[21] = decode("");
    strings[22] = decode("");
    strings[23] = decode("");
    strings[24] = decode("");
    strings[25] = decode("");
    strings[26] = decode("");
    strings[27] = decode("");
    strings[28] = decode("");
    strings[29] = decode("");
    strings[30] = decode("");
    strings[31] = decode("");
    strings[32] = decode("");
    strings[33] = decode("");
    strings[34] = decode("");
    strings[35] = decode("");
    strings[36] = decode("");
    strings[37] = decode("");
    strings[38] = decode("");
    strings[39] = decode("");
    strings[40] = decode("");
    strings[41] = decode("");
    strings[42] = decode("");
    strings[43] = decode("");
    String entry44 = decode("");
    strings[44] = entry44;
    strings[45] = decode("");
    strings[46] = decode("");
    strings[47] = decode("");
    strings[48] = decode("");
    strings[49] = decode("");
    strings[50] = decode("");
    strings[51] = decode("");
    strings[52] = decode("");
    strings[53] = decode("");
    strings[54] = decode("");
    strings[55] = decode("");
    strings[56] = decode("");
    strings[57] = decode("");
    strings[58] = decode("");
    strings[59] = decode("");
    strings[60] = decode("");
    strings[61] = decode("");
    strings[62] = decode("");
    strings[63] = decode("");
    strings[64] = decode("");
    strings[65] = decode("");
    strings[66] = decode("");
    strings[67] = decode("");
    strings[68] = decode("");
    strings[69] = decode("");
    strings[70] = decode("");
    strings[71] = decode("");
    strings[72] = decode("");
    strings[73] = decode("");
    strings[74] = decode("");
    strings[75] = decode("");
    strings[76] = decode("");
    strings[77] = decode("");
    strings[78] = decode("");
    strings[79] = decode("");
    strings[80] = decode("");
    strings[81] = decode("");
    strings[82] = decode("");
    strings[83] = decode("");
    strings[84] = decode("");
    strings[85] = decode("");
    strings[86] = entry44;
    strings[87] = decode("");
    strings[88] = decode("");
    strings[89] = decode("");
    strings[90] = decode("");
    strings[91] = decode("");
    strings[92] = decode("");
    strings[93] = entry44;
    strings[94] = decode("");
    strings[95] = decode("");
    strings[96] = decode("");
    strings[97] = decode("");
    strings[98] = decode("");
    strings[99] = decode("");
    strings[100] = decode("");
    strings[101] = decode("");
    strings[102] = decode("");
    strings[103] = decode("");
    strings[104] = decode("");
    strings[105] = decode("");
    strings[106] = decode("");
    strings[107] = decode("");
    strings[108] = decode("");
    strings[109] = decode("");
    strings[110] = decode("");
    strings[111] = decode("");
    strings[112] = decode("");
    strings[113] = decode("");
    strings[114] = decode("");
    strings[115] = decode("");
    strings[116] = decode("");
    strings[117] = decode("");
    strings[118] = decode("");
    strings[119] = decode("");
    strings[120] = decode("");
    strings[121] = decode("");
    strings[122] = decode("");
    strings[123] = decode("");
    strings[124] = decode("");
    strings[125] = decode("");
    strings[126] = decode("");
    strings[127] = decode("");
    strings[128] = decode("");
    strings[129] = decode("");
    strings[130] = decode("");
    strings[131] = decode("");
    strings[132] = decode("");
    strings[133] = decode("");
    strings[134] = decode("");
    strings[135] = decode("");
    strings[136] = decode("");
    strings[137] = decode("");
    strings[138] = decode("");
    strings[139] = decode("");
    strings[140] = decode("");
    strings[141] = decode("");
    strings[142] = decode("");
    strings[143] = decode("");
    strings[144] = decode("");
    strings[145] = decode("");
    strings[146] = decode("");
    strings[147] = decode("");
    strings[148] = decode("");
    strings[149] = decode("");
    strings[150] = decode("");
    strings[151] = decode("");
    strings[152] = decode("");
    strings[153] = decode("");
    strings[154] = decode("");
    strings[155] = decode("");
    strings[156] = decode("");
    strings[157] = decode("");
    strings[158] = decode("");
    strings[159] = decode("");
    strings[160] = decode("");
    strings[161] = decode("");
    strings[162] = decode("");
    strings[163] = decode("");
    strings[164] = decode("");
    strings[165] = decode("");
    strings[166] = decode("");
    strings[167] = decode("");
    strings[168] = decode("");
    strings[169] = decode("");
    strings[170] = decode("");
    strings[171] = decode("");
    strings[172] = decode("");
    strings[173] = decode("");
    strings[174] = decode("");
    strings[175] = decode("");
    strings[176] = decode("");
    strings[177] = decode("");
    strings[178] = decode("");
    strings[179] = decode("");
    strings[180] = decode("");
    strings[181] = decode("");
    strings[182] = decode("");
    strings[183] = decode("");
    strings[184] = decode("");
    strings[185] = decode("");
    strings[186] = decode("");
    strings[187] = decode("");
    strings[188] = decode("");
    strings[189] = decode("");
    strings[190] = decode("");
    strings[191] = decode("");
    strings[192] = decode("");
    strings[193] = decode("");
    strings[194] = decode("");
    strings[195] = decode("");
    strings[196] = decode("");
    strings[197] = decode("");
    strings[198] = decode("");
    strings[199] = decode("");
    strings[200] = decode("");
    strings[201] = decode("");
    strings[202] = decode("");
    strings[203] = decode("");
    strings[204] = decode("");
    strings[205] = decode("");
    strings[206] = decode("");
    strings[207] = decode("");
    strings[208] = decode("");
    strings[209] = decode("");
    strings[210] = decode("");
    strings[211] = decode("");
    strings[212] = decode("");
    strings[213] = decode("");
    strings[214] = decode("");
    strings[215] = decode("");
    strings[216] = decode("");
    strings[217] = decode("");
    strings[218] = decode("");
    strings[219] = decode("");
    strings[220] = decode("");
    strings[221] = decode("");
    strings[222] = decode("");
    strings[223] = decode("");
    strings[224] = decode("");
    strings[225] = decode("");
    strings[226] = decode("");
    strings[227] = decode("");
    strings[228] = decode("");
    strings[229] = decode("");
    strings[230] = decode("");
    strings[231] = decode("");
    strings[232] = decode("");
    strings[233] = decode("");
    strings[234] = decode("");
    strings[235] = decode("");
    strings[236] = decode("");
    strings[237] = decode("");
    strings[238] = decode("");
    strings[239] = decode("");
    strings[240] = decode("");
    strings[241] = decode("");
    strings[242] = decode("");
    strings[243] = decode("");
    strings[244] = decode("");
    strings[245] = decode("");
    strings[246] = decode("");
    strings[247] = decode("");
    strings[248] = decode("");
    strings[249] = decode("");
    strings[250] = decode("");
    strings[251] = decode("");
    strings[252] = decode("");
    strings[253] = decode("");
    strings[254] = decode("");
    strings[255] = decode("");
    strings[256] = decode("");
    strings[257] = decode("");
    // entry258 and entry259 are likewise reused, more than once, in the second list.
    String entry258 = decode("");
    strings[258] = entry258;
    String entry259 = decode("");
    strings[259] = entry259;
    strings[260] = decode("");
    strings[261] = decode("");
    strings[262] = decode("");
    strings[263] = decode("");
    strings[264] = decode("");
    strings[265] = decode("");
    strings[266] = decode("");
    strings[267] = decode("");
    strings[268] = decode("");
    strings[269] = decode("");
    strings[270] = decode("");
    strings[271] = decode("");
    strings[272] = decode("");
    strings[273] = decode("");
    strings[274] = decode("");
    strings[275] = decode("");
    strings[276] = decode("");
    strings[277] = decode("");
    strings[278] = decode("");
    strings[279] = decode("");
    strings[280] = decode("");
    strings[281] = decode("");
    strings[282] = decode("");
    strings[283] = decode("");
    Arrays.asList(strings);
    Arrays.asList(new String[]{decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), entry10,
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""),
            decode(""), decode(""),
            decode(""),
            decode(""), decode(""),
            decode(""), decode(""),
            decode(""), decode(""),
            decode(""), decode(""),
            decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""),
            decode(""),
            decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""),
            decode(""), decode(""), decode(""),
            decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""),
            decode(""),
            decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""),
            decode(""), decode(""),
            decode(""),
            decode(""),
            decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""),
            decode(""),
            decode(""),
            decode(""), decode(""),
            decode(""), decode(""), decode(""),
            decode(""), decode(""),
            decode(""), decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""), decode(""),
            decode(""), entry258, entry259,
            decode(""),
            decode(""),
            decode(""), decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""), entry259, decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""), entry258,
            decode(""),
            decode(""),
            decode(""), decode(""),
            decode(""),
            decode(""), decode("")});
  }

  public interface Callback {
    /**
     * Same scheme as decode, but with its own three XOR constants. A private static method inside
     * an interface requires Java 9 or later.
     */
    private static String switchResult(String data) {
      final StringBuilder sb = new StringBuilder();
      final char[] source = data.toCharArray();
      for (int i = 0; i < source.length; ++i) {
        switch (i % 4) {
          case 0:
            sb.append((char) (source[i] ^ 0x0003EEFD));
            break;
          case 1:
            sb.append((char) (source[i] ^ 0x585702A4));
            break;
          case 2:
            sb.append((char) (source[i] ^ 0x43543627));
            break;
          default:
            sb.append((char) ~source[i]);
        }
      }
      return sb.toString();
    }

    /**
     * Called by refresh after a channel's schedules have been replaced, on the same thread that
     * ran refresh.
     */
    void onReady();
  }

  /**
   * May be null, in which case refresh stores the schedules without notifying anyone.
   */
  public Callback listener;

  /**
   * channelName is URL-encoded, while date is appended unchanged in whatever form
   * NetUtils.futureDate produced. The result is never null.
   */
  public ProgramSchedule lookup(String channelName, String date) {
    try {
      String epgUrl = MySettings.get().getEpgUrl();
      // Without a configured EPG URL, no request is built at all.
      if (epgUrl.isEmpty()) {
        return new ProgramSchedule();
      }
      // URLEncoder produces form encoding in the named charset, and one substring of its output is
      // then replaced before the date is appended.
      String data = k.i.g(epgUrl + decode("") + URLEncoder.encode(channelName, decode(""))
              .replace(decode(""), decode("")) + decode("") + date);
      ProgramSchedule output = new ProgramSchedule();
      // Text that is not a JSON object throws JSONException, which the catch turns into an empty
      // schedule.
      JSONObject object = new JSONObject(data);
      object.optString(decode(""));
      // A missing or non-array field leaves output empty.
      JSONArray array = object.optJSONArray(decode(""));
      if (array != null) {
        for (int i = 0; i < array.length(); ++i) {
          // optJSONObject yields null for a non-object element, and the optString call on it then
          // throws. One bad element therefore empties the whole result through the catch.
          JSONObject item = array.optJSONObject(i);
          String title = item.optString(decode(""));
          String start = item.optString(decode(""));
          String end = item.optString(decode(""));
          // optString returns an empty string for a missing field, so an entry can have an empty
          // start, end or title.
          output.add(new ProgramEntry(start, end, title));
        }
      }
      // A single entry counts as no data. One entry gives an empty schedule, while two or more are
      // returned as parsed.
      if (output.size() == 1) {
        return new ProgramSchedule();
      }
      return output;
    } catch (Exception e) {
      e.printStackTrace();
      return new ProgramSchedule();
    }
  }

  /**
   * Probes today's date first, so a channel without guide data keeps its existing schedules and
   * the listener is not called. When data exists, lookup runs ten times in total, one after
   * another on the calling thread.
   */
  public void refresh(Channel channel) {
    String today = NetUtils.futureDate(0);
    ProgramSchedule programs = lookup(channel.name, today);
    if (programs.size() > 0) {
      channel.schedules.clear();
      // Offsets -6 to 2 give nine schedules, and offset i lands at index i + 6. Offset 0, today,
      // therefore sits at index 6, where ChannelGroupList.getCurrentStreamInfo reads it.
      for (int i = -6; i < 3; ++i) {
        String futureDate = NetUtils.futureDate(i);
        ProgramSchedule schedule = lookup(channel.name, futureDate);
        // Any day may come back empty, but all nine slots are filled regardless, so each day keeps
        // its fixed position.
        channel.schedules.add(schedule);
      }
      // Read once into a local so that the null check and the call use the same object.
      Callback current = listener;
      if (current != null) current.onReady();
    }
  }
}
