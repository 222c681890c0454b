/*
 * Adds crash reporting in front of the previous uncaught-exception handler and then delegates to
 * it. uncaughtException gathers the app version, several device properties and every declared
 * field of Build, then appends the stack trace. When external storage reports the expected state,
 * it writes the text to a timestamped file under ChannelGroupList.cacheDir. It then stores that
 * file's path in SharedPreferences. context and defaultHandler must be assigned on the shared
 * instance before any crash, since both are used without checks.
 */
package app.dictionary;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import app.channel.ChannelGroupList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public Thread.UncaughtExceptionHandler defaultHandler;		// 系统默认的UncaughtException处理类

	public static CrashHandler instance;		// CrashHandler实例

	public Context context;		// 程序的Context对象

	/**
	 * Lazily creates the single instance; the second null check inside the lock stops two threads
	 * that both saw null from each creating a handler.
	 */
	public static CrashHandler getInstance() {
		if (instance == null) {
			synchronized (CrashHandler.class) {
				if (instance == null) {
					instance = new CrashHandler();
				}
			}
		}
		return instance;
	}


	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		String entrySeparator = decrypt("").intern();
		StringBuffer exceptionStr = new StringBuffer();
		Context context = this.context;
		// HashMap gives no fixed iteration order, so the key/value lines in the report can appear
		// in any order.
		Map<String, String> devInfo = new HashMap<String, String>();
		// 使用package manager获得PackageInfo实力
		PackageManager pm = context.getPackageManager();
		String reportPath = null;
		PackageInfo pi = null;
		try {
			pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String versionName = pi.versionName;
		String infoKey = decrypt("").intern();
		devInfo.put(infoKey, versionName);
		String versionCode = pi.versionCode + "";
		infoKey = decrypt("").intern();
		devInfo.put(infoKey, versionCode);

		String model = "" + Build.MODEL;
		infoKey = decrypt("").intern();
		devInfo.put(infoKey, model);
		String sdkVersion = Build.VERSION.SDK_INT + "";
		infoKey = decrypt("").intern();
		devInfo.put(infoKey, sdkVersion);
		String product = Build.PRODUCT + "";
		infoKey = decrypt("").intern();
		devInfo.put(infoKey, product);
		StringBuffer buffer = new StringBuffer();

		// 通过java反射来获取所有的手机信息
		try {
			// The try wraps the whole loop, so one failing field ends collection and the fields
			// after it are left out of the phone-info entry.
			Field[] fields = Build.class.getDeclaredFields();
			for (Field field : fields) {
				field.setAccessible(true);
				String key = field.getName();
				String value = String.valueOf(field.get(null));
				String equalSign = decrypt("").intern();
				buffer.append(key + equalSign + value);
				buffer.append(entrySeparator);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		String phoneInfo = buffer.toString();
		infoKey = decrypt("").intern();
		devInfo.put(infoKey, phoneInfo);
		Iterator<Map.Entry<String, String>> iter = devInfo.entrySet().iterator();
		String crashDirName = decrypt("").intern();
		while (iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			String key = entry.getKey();
			String value = entry.getValue();
			String equalSign = decrypt("").intern();
			exceptionStr.append(key).append(equalSign).append(value);
			exceptionStr.append(entrySeparator);
		}
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		ex.printStackTrace(printWriter);
		printWriter.close();
		exceptionStr.append(stringWriter.toString());
		String stateMounted = decrypt("").intern();
		if (Environment.getExternalStorageState().equals(stateMounted)) {
			File dir = new File(ChannelGroupList.cacheDir + File.separator + crashDirName
					+ File.separator);
			// Every existing file in the crash directory is deleted first, so this handler keeps
			// at most one report at a time.
			if (dir.exists() && dir.isDirectory()) {
				File[] files = dir.listFiles();
				for (File f : files) {
					f.delete();
				}
			}
			if (!dir.exists()) {
				dir.mkdir();
			}
			try {
				String path = dir.toString() + File.separator;
				//导出
				String datePattern = decrypt("").intern();
				SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
				String time = dateFormat.format(Long.valueOf(System.currentTimeMillis()));
				String fileName = decrypt("").intern();
				// reportPath is set before the file is opened, so it is still recorded if the
				// write below fails; it stays null only when storage is not in the expected state.
				reportPath = path + time + fileName;
				FileOutputStream fos = new FileOutputStream(reportPath);
				fos.write(exceptionStr.toString().getBytes());
				fos.flush();
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// Remember the path of the last written crash report
		SharedPreferences sharedPreferences = context.getSharedPreferences(crashDirName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor =
				sharedPreferences.edit().putString(decrypt("").intern(), reportPath);
		// commit() writes synchronously, so the path is saved before the default handler runs,
		// which may end the process.
		editor.commit();
		// Delegating keeps the platform's normal crash handling after the report is written.
		defaultHandler.uncaughtException(thread, ex);
	}

	private static String decrypt(String str) {
		char[] charArray = str.toCharArray();
		StringBuilder result = new StringBuilder("");

		for (int i = 0; i < charArray.length; i++) {
			switch (i % 4) {
				case 0:
					result.append((char) (((int)charArray[i]) ^ 0x0004b551));
					break;
				case 1:
					result.append((char) (((int)charArray[i]) ^ 0x59c5d255));
					break;
				case 2:
					result.append((char) (((int)charArray[i]) ^ 0x6d880e47));
					break;
				default:
					result.append((char) ~charArray[i]);
			}
		}

		return result.toString();
	}
}
