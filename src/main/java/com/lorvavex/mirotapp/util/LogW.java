/*
 * Sends messages to logcat when DEBUG is on. When LogWrite is on and external storage is mounted,
 * it also appends timestamped lines to log.txt in a folder under BaseConfig.APP_PATH. All methods
 * share the folder path in strPath; the first call that finds it empty fixes it, unless
 * getFilePath later replaces it. setWorkTime records a start time that outWorkTime turns into an
 * mm:ss entry in logTime.txt, and setDebuging ties DEBUG to the app's debuggable flag. Each file
 * write swallows its exceptions, so a failed write is silent.
 */
package com.lorvavex.mirotapp.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.lorvavex.mirotapp.base.BaseConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogW{
    private static String APPTAG = "MIROT";
    private static boolean DEBUG = true;               //logcat 출력
    private static boolean LogWrite = true;            //파일 기록

    /**
     * Start time in milliseconds, shared by setWorkTime and outWorkTime; it stays zero until
     * setWorkTime runs.
     */
    public static long lTime;
    /**
     * An empty value means the folder is not yet resolved; each writer fills it on first use.
     */
    private static String strPath = "";
    /**
     * obj must be non-null, because getClass() is called outside the try and would throw to the
     * caller.
     */
    public static void log(Object obj, String msg) {
        if (DEBUG) Log.d(APPTAG, msg);		//logcat 출력
        if(!LogWrite) return;				//파일기록 사용안하면 return

        // getEnclosingMethod gives the method whose body declares obj's class, so only an object
        // of a local or anonymous class yields a name. For any other class it is null, and the
        // file line is skipped.
        Method method = obj.getClass().getEnclosingMethod();	//현재 실행중인 함수

        // The first logging call picks the folder. If storage is not mounted it returns without
        // writing and leaves strPath empty, so a later call can try again.
        if(strPath.equals("")){
            String ext = Environment.getExternalStorageState();

            if ( ext.equals(Environment.MEDIA_MOUNTED))
                strPath = BaseConfig.APP_PATH+"logo";
            else	//로그파일 생성 못함(외부 메모리 없음)
                return;
        }
        try {
            File file = new File(strPath);

            if(!file.exists()) {
                file.mkdirs();
            }

            // The pattern prints the year in full and joins hour and minute with a hyphen, so
            // entries have minute resolution only.
            SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH-mm", Locale.KOREA);
            Date date = new Date();
            String str = sdf.format(date);

            // Formatted before the file is opened, so a null method throws with no writer open.
            String line = String.format("Time:%s Function:%s Msg:%s\n", str, method.getName(), msg);
            BufferedWriter fos = new BufferedWriter(new FileWriter( strPath + File.separator+"log.txt", true ));
            fos.write(line);
            fos.newLine();
            fos.close();
        } catch (Exception e) {}
    }

    /**
     * Works like the two-argument form, but strnm is appended to APP_PATH as the folder name. It
     * only takes effect when strPath is still empty, so once any call has set the path the
     * argument is ignored.
     */
    public static void log(Object obj, String msg, String strnm) {
        if (DEBUG) Log.d(APPTAG, msg);		//logcat 출력
        if(!LogWrite) return;				//파일기록 사용안하면 return

        Method method = obj.getClass().getEnclosingMethod();	//현재 실행중인 함수

        if(strPath.equals("")){
            String ext = Environment.getExternalStorageState();

            if ( ext.equals(Environment.MEDIA_MOUNTED))
                strPath = BaseConfig.APP_PATH+strnm;
            else	//로그파일 생성 못함(외부 메모리 없음)
                return;
        }
        try {
            File file = new File(strPath);

            if(!file.exists()) {
                file.mkdirs();
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH-mm", Locale.KOREA);
            Date date = new Date();
            String str = sdf.format(date);

            String line = String.format("Time:%s Function:%s Msg:%s\n", str, method.getName(), msg);
            BufferedWriter fos = new BufferedWriter(new FileWriter( strPath + File.separator+"log.txt", true ));
            fos.write(line);
            fos.newLine();
            fos.close();
        } catch (Exception e) {}
    }

    public static void log(Object obj, Exception e) {
        // A null exception is dropped before anything is written, including to logcat.
        if(e == null) return;
        String msg = e.toString();

        if (DEBUG) Log.d(APPTAG, msg);		//logcat 출력
        if(!LogWrite) return;				//파일기록 사용안하면 return

        Method method = obj.getClass().getEnclosingMethod();	//현재 실행중인 함수

        if(strPath.equals("")){
            String ext = Environment.getExternalStorageState();

            if ( ext.equals(Environment.MEDIA_MOUNTED))
                strPath = BaseConfig.APP_PATH+"logo";
            else	//로그파일 생성 못함(외부 메모리 없음)
                return;
        }
        try {
            File file = new File(strPath);

            if(!file.exists()) {
                file.mkdirs();
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH-mm", Locale.KOREA);
            Date date = new Date();
            String str = sdf.format(date);

            String line = String.format("Time:%s Function:%s Msg:%s\n", str, method.getName(), msg);
            BufferedWriter fos = new BufferedWriter(new FileWriter( strPath + File.separator+"log.txt", true ));
            fos.write(line);
            fos.newLine();
            fos.close();
        } catch (Exception Ex) {}
    }

    public static void setWorkTime() {
        lTime = System.currentTimeMillis();
    }

    /**
     * Here DEBUG gates both the logcat line and the logTime.txt entry, whereas in log the file
     * write depends only on LogWrite.
     */
    public static void outWorkTime(String strTag) {
        if (!DEBUG) return;

        // For example, 125000 ms since setWorkTime gives 125 s, which is 2 minutes and 5 seconds
        // and prints as 02:05; minutes past 99 keep all their digits.
        int nTime =  (int)((System.currentTimeMillis() - lTime)/1000);
        int nTimeM = nTime / 60;
        int nTimeS = nTime % 60;

        String strTime;

        if(nTimeM < 10)
            strTime = "0"+nTimeM+":";
        else
            strTime = nTimeM+":";

        if(nTimeS < 10)
            strTime += "0"+nTimeS;
        else
            strTime +=nTimeS;

        // The path is resolved before the logcat line, so with unmounted storage and no path yet,
        // nothing is printed at all.
        if(strPath.equals("")){
            String strSd = Environment.getExternalStorageState();

            if ( strSd.equals(Environment.MEDIA_MOUNTED))
                strPath = BaseConfig.APP_PATH+"logo";
            else	//로그파일 생성 못함(외부 메모리 없음)
                return;
        }

        try {
            Log.d(APPTAG, strTime);

            File file = new File(strPath);

            if(!file.exists()) {
                file.mkdirs();
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH-mm", Locale.KOREA);
            Date date = new Date();
            String str = sdf.format(date);

            BufferedWriter fos = new BufferedWriter(new FileWriter( strPath + File.separator+"logTime.txt", true ));

            fos.write(String.format("기록시간:%s Tag:%s 작업시간:%s\n", str, strTag, strTime));
            fos.newLine();
            fos.close();
        } catch (Exception e) {}
    }

    /**
     * APPTAG is set to the package name before the lookup, so it changes even when the lookup
     * fails and DEBUG falls back to false.
     */
    public static void setDebuging(Context context) {

        PackageManager manager = context.getPackageManager();
        try {
            APPTAG = context.getPackageName();
            ApplicationInfo appinfo = manager.getApplicationInfo(context.getPackageName(), 0);

            DEBUG = (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        } catch (Exception e) {
            DEBUG = false;
        }
    }

    /**
     * Overwrites the shared path only when storage is mounted, which redirects every later log
     * call to the new folder. Otherwise it returns the current value, which may be empty.
     */
    public static String getFilePath(String str) {
        String strSd = Environment.getExternalStorageState();

        if ( strSd.equals(Environment.MEDIA_MOUNTED))
            strPath = BaseConfig.APP_PATH+str;

        return strPath;
    }
}
