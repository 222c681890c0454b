/*
 * On a received broadcast, when loginStarted is false and the power-on setting is enabled,
 * onReceive polls NetUtils.getLocalIp() on a new thread every 2 seconds until it is non-empty. It
 * then posts a BootTask to handler with a 6-second delay. startLoginActivity opens LoginActivity
 * and sets loginStarted, after which later broadcasts schedule nothing.
 */
package com.player.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.dictionary.BootTask;
import app.dictionary.NetUtils;

import com.player.activity.LoginActivity;

import setting.MySettings;

public class BootReceiver extends BroadcastReceiver {

    /**
     * Static, so it holds across receiver instances in the same process; once true, onReceive does
     * nothing.
     */
    public static boolean loginStarted; // 标志变量

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the receiver, not to the polling thread.
     */
    public Handler handler = new Handler();

    private static String decryptText(String input) {
        StringBuilder sb = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char encryptedChar = chars[i];
            char decryptedChar;
            switch(i % 4) {
                case 0: decryptedChar = (char) (encryptedChar ^ 0x00037e85); break;
                case 1: decryptedChar = (char) (encryptedChar ^ 0x582d381f); break;
                case 2: decryptedChar = (char) (encryptedChar ^ 0x52a54cff); break;
                case 3: decryptedChar = (char) (~encryptedChar); break;
                default: decryptedChar = encryptedChar; break;
            }
            sb.append(decryptedChar);
        }
        return sb.toString();
    }
    public void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Required because the receiver's context is not an Activity, and starting an activity
        // from such a context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        loginStarted = true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!loginStarted && new MySettings(context).isStartAtPowerOn()) {
            // wait for the address off the main thread
            new Thread(() -> {
                // 持续检查IP是否获取
                while (NetUtils.getLocalIp().isEmpty()) {
                    try {
                        Thread.sleep(2000); // 每2秒检查一次IP
                    } catch (InterruptedException e) {
                        // An interrupt ends the wait by propagating the InterruptedException
                        // unwrapped out of the thread, so the BootTask is never posted.
                        throw BootReceiver.<RuntimeException>sneakyThrow(e);
                    }
                }

                // 延迟6秒后执行任务
                handler.postDelayed(new BootTask(this, context), 6000L);
            }).start();
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
