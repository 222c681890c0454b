/*
 * Wraps one deferred call, receiver.startLoginActivity(context), in a Runnable so it can be handed
 * to a thread or handler; both references are fixed at construction and used unchanged when run()
 * executes.
 */
package app.dictionary;

import android.content.Context;

import com.player.utils.BootReceiver;

public final class BootTask implements Runnable {


	private final BootReceiver receiver;
	private final Context context;

	public BootTask(BootReceiver bootReceiver, Context context) {
		this.receiver = bootReceiver;
		this.context = context;
	}



	@Override public final void run() {
		receiver.startLoginActivity(context);
	}
	private static String decrypt(String str) {
		char[] charArray = str.toCharArray();
		StringBuilder result = new StringBuilder("");

		for (int i = 0; i < charArray.length; i++) {
			switch (i % 4) {
				case 0:
					result.append((char) (((int)charArray[i]) ^ 0x0003a700));
					break;
				case 1:
					result.append((char) (((int)charArray[i]) ^ 0x583bad15));
					break;
				case 2:
					result.append((char) (((int)charArray[i]) ^ 0xde26a419));
					break;
				default:
					result.append((char) ~charArray[i]);
			}
		}

		return result.toString();
	}
}
