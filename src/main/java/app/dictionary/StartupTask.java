/*
 * Runs loader.load() as a Runnable, so the load and the callbacks it invokes happen on whichever
 * thread executes this task.
 */
package app.dictionary;

public final class StartupTask implements Runnable {


	private final AppLoader loader;

	public StartupTask(AppLoader loader) {
		this.loader = loader;
	}



	@Override public final void run() {
		loader.load();
	}
	private static String decrypt(String str) {
		char[] charArray = str.toCharArray();
		StringBuilder result = new StringBuilder("");

		for (int i = 0; i < charArray.length; i++) {
			switch (i % 4) {
				case 0:
					result.append((char) (((int)charArray[i]) ^ 0x0001cb24));
					break;
				case 1:
					result.append((char) (((int)charArray[i]) ^ 0x5669c3fa));
					break;
				case 2:
					result.append((char) (((int)charArray[i]) ^ 0x21ee8dca));
					break;
				default:
					result.append((char) ~charArray[i]);
			}
		}

		return result.toString();
	}
}
