/*
 * Defers a single epgLookup.refresh(channel) call as a Runnable; the lookup and channel are fixed
 * at construction, so each task refreshes exactly one channel.
 */
package app.dictionary;

import app.channel.Channel;

public final class LoaderTask implements Runnable {


	private final EpgLookup epgLookup;
	private final Channel channel;

	public LoaderTask(EpgLookup epgLookup, Channel channel) {
		this.epgLookup = epgLookup;
		this.channel = channel;
	}



	@Override public final void run() {
		epgLookup.refresh(channel);
	}
	private static String decrypt(String str) {
		char[] charArray = str.toCharArray();
		StringBuilder result = new StringBuilder("");

		for (int i = 0; i < charArray.length; i++) {
			switch (i % 4) {
				case 0:
					result.append((char) (((int)charArray[i]) ^ 0x00032ed2));
					break;
				case 1:
					result.append((char) (((int)charArray[i]) ^ 0x5810fa16));
					break;
				case 2:
					result.append((char) (((int)charArray[i]) ^ 0xebfba443));
					break;
				default:
					result.append((char) ~charArray[i]);
			}
		}

		return result.toString();
	}
}
