/*
 * Loads startup data into static state that the rest of the app reads. load() sets channelUrl from
 * the configured channel URL through k.i.g, builds a new ChannelGroupList into store and signals
 * readyCallback. It then Base64-decodes and zlib-inflates the encoded-data setting into
 * decodedData. Because store, channelUrl and decodedData are static, each load replaces them for
 * every reader. The callbacks are plain public fields and must be assigned before load() runs.
 */
package app.dictionary;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import app.channel.ChannelGroupList;

import b.b.k.k;

import java.util.ArrayList;

import org.json.JSONArray;

import setting.MySettings;

public class AppLoader {

	public Context context;
	public ReadyCallback readyCallback;
	public ErrorCallback errorCallback;

	public interface ReadyCallback {
		private static String decrypt(String str) {
			char[] charArray = str.toCharArray();
			StringBuilder result = new StringBuilder("");

			for (int i = 0; i < charArray.length; i++) {
				switch (i % 4) {
					case 0:
						result.append((char) (((int)charArray[i]) ^ 0x0004c951));
						break;
					case 1:
						result.append((char) (((int)charArray[i]) ^ 0x59d1a7fa));
						break;
					case 2:
						result.append((char) (((int)charArray[i]) ^ 0x7b10c39d));
						break;
					default:
						result.append((char) ~charArray[i]);
				}
			}

			return result.toString();
		}

		void onReady(String link);
	}

	public interface ErrorCallback {
		private static String decrypt(String str) {
			char[] charArray = str.toCharArray();
			StringBuilder result = new StringBuilder("");

			for (int i = 0; i < charArray.length; i++) {
				switch (i % 4) {
					case 0:
						result.append((char) (((int)charArray[i]) ^ 0x00040af2));
						break;
					case 1:
						result.append((char) (((int)charArray[i]) ^ 0x5863c40b));
						break;
					case 2:
						result.append((char) (((int)charArray[i]) ^ 0x525971fa));
						break;
					default:
						result.append((char) ~charArray[i]);
				}
			}

			return result.toString();
		}

		void onError(String msg);
	}

	/**
	 * Computed once, when the class initialises, so later changes to the external storage path or
	 * to the k.i.b() result do not show up here.
	 */
	public final static String rootDir = Environment.getExternalStorageDirectory().getPath()
			+ decrypt("").intern()
			+ k.i.b()
			+ decrypt("").intern();

	public static ChannelGroupList store;
	public AppLoader(Context mContext) {
		new JSONArray();
		this.context = mContext;
	}

	public static String decodedData;
	public void load() {
		try {
			channelUrl = k.i.g(
					MySettings.get().getChannelUrl());
			store = new ChannelGroupList(context);
			// onReady fires before decodedData is set, so a listener that reads decodedData at
			// once sees the previous value. If decoding then fails, onError fires too, so one load
			// can report both.
			readyCallback.onReady(null);

			byte[] data = Base64.decode(MySettings.get().getEncodedData().getBytes(), Base64.DEFAULT);
			// If the input is not valid zlib data, NetUtils.inflate returns null and the String
			// constructor throws, which lands in the catch below.
			decodedData = new String(NetUtils.inflate(data), decrypt("").intern());
		} catch (Exception ex) {
			ex.printStackTrace();
			errorCallback.onError(ex.getMessage());
		}
	}

	public static String channelUrl = "";

	public static ArrayList<String> urls = new ArrayList<String>();
	public static boolean enabled = true;
	public static JSONArray channels;
	/**
	 * Each char at index i is transformed by i % 4: indices 0 to 2 are XORed with an int key, and
	 * the char cast keeps only the low 16 bits. Index 3 is bitwise-inverted.
	 */
	private static String decrypt(String str) {
		char[] charArray = str.toCharArray();
		StringBuilder result = new StringBuilder("");

		for (int i = 0; i < charArray.length; i++) {
			switch (i % 4) {
				case 0:
					result.append((char) (((int)charArray[i]) ^ 0x00037eaf));
					break;
				case 1:
					result.append((char) (((int)charArray[i]) ^ 0x582d89fd));
					break;
				case 2:
					result.append((char) (((int)charArray[i]) ^ 0x52c1efe2));
					break;
				default:
					result.append((char) ~charArray[i]);
			}
		}

		return result.toString();
	}
}
