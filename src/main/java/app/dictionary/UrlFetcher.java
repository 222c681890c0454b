/*
 * Holds one string and, when run, passes it to k.i.g, ignoring any return value;
 * NetUtils.downloadFile builds a request string and starts one of these on a new thread.
 */
package app.dictionary;

import b.b.k.k;

public final class UrlFetcher implements Runnable {

	public final String channelUrl;

	public UrlFetcher(final String channelUrl) {
		this.channelUrl = channelUrl;
	}



	@Override public void run() {
		k.i.g(channelUrl);
	}
	private static String decrypt(String str) {
		char[] charArray = str.toCharArray();
		StringBuilder result = new StringBuilder("");

		for (int i = 0; i < charArray.length; i++) {
			switch (i % 4) {
				case 0:
					result.append((char) (((int)charArray[i]) ^ 0x0004196d));
					break;
				case 1:
					result.append((char) (((int)charArray[i]) ^ 0x58658a60));
					break;
				case 2:
					result.append((char) (((int)charArray[i]) ^ 0x77f4ecc0));
					break;
				default:
					result.append((char) ~charArray[i]);
			}
		}

		return result.toString();
	}
}
