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
		String groupName = decrypt("").intern();
		StringBuffer exceptionStr = new StringBuffer();
		Context context = this.context;
		Map<String, String> devInfo = new HashMap<String, String>();
		// 使用package manager获得PackageInfo实力
		PackageManager pm = context.getPackageManager();
		String works = null;
		PackageInfo pi = null;
		try {
			pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String versionName = pi.versionName;
		String productId = decrypt("").intern();
		devInfo.put(productId, versionName);
		String versionCode = pi.versionCode + "";
		productId = decrypt("").intern();
		devInfo.put(productId, versionCode);

		String model = "" + Build.MODEL;
		productId = decrypt("").intern();
		devInfo.put(productId, model);
		String sdkVersion = Build.VERSION.SDK_INT + "";
		productId = decrypt("").intern();
		devInfo.put(productId, sdkVersion);
		String product = Build.PRODUCT + "";
		productId = decrypt("").intern();
		devInfo.put(productId, product);
		StringBuffer buffer = new StringBuffer();

		// 通过java反射来获取所有的手机信息
		try {
			Field[] fields = Build.class.getDeclaredFields();
			for (Field field : fields) {
				field.setAccessible(true);
				String key = field.getName();
				String value = String.valueOf(field.get(null));
				String name = decrypt("").intern();
				buffer.append(key + name + value);
				buffer.append(groupName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		String phoneInfo = buffer.toString();
		productId = decrypt("").intern();
		devInfo.put(productId, phoneInfo);
		Iterator<Map.Entry<String, String>> iter = devInfo.entrySet().iterator();
		String crashDirName = decrypt("").intern();
		while (iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			String key = entry.getKey();
			String value = entry.getValue();
			String equalSign = decrypt("").intern();
			exceptionStr.append(key).append(equalSign).append(value);
			exceptionStr.append(groupName);
		}
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		ex.printStackTrace(printWriter);
		printWriter.close();
		String result = stringWriter.toString();
		exceptionStr.append(result);
		String stateMounted = decrypt("").intern();
		if (Environment.getExternalStorageState().equals(stateMounted)) {
			File dir = new File(ChannelGroupList.cacheDir + File.separator + crashDirName
					+ File.separator);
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
				String crashStr = decrypt("").intern();
				SimpleDateFormat dateFormat = new SimpleDateFormat(crashStr);
				String time = dateFormat.format(Long.valueOf(System.currentTimeMillis()));
				String fileName = decrypt("").intern();
				String exttxtpath = path + time + fileName;
				works = exttxtpath;
				FileOutputStream fos = new FileOutputStream(exttxtpath);
				fos.write(exceptionStr.toString().getBytes());
				fos.flush();
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// Remember the path of the last written crash report
		SharedPreferences sharedPreferences = context.getSharedPreferences(crashDirName, 0);
		SharedPreferences.Editor lastCrashKey =
				sharedPreferences.edit().putString(decrypt("").intern(), works);
		lastCrashKey.commit();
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
