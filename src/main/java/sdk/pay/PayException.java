/*
 * Acts as a process-wide crash handler: init installs the singleton as the default
 * uncaught-exception handler and keeps the previous one. On a crash it starts a thread running
 * CrashToast, writes the whole cause chain to a timestamped log under a folder named after the
 * package on external storage, then kills the process. The earlier handler runs only for a null
 * throwable. init must run first, since saveCrashLog reads the package name through mContext.
 */
package sdk.pay;

import android.content.Context;
import android.os.Environment;
import android.os.Process;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PayException implements Thread.UncaughtExceptionHandler {
    /**
     * The handler that was set before init, to which a null throwable is passed on.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    Context mContext;

    private PayException() {
    }

    PayException(byte unused) {
        this();
    }

    public static PayException getInstance() {
        return PayExceptionHolder.INSTANCE;
    }

    public void init(Context context) {
        mContext = context;

        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        boolean handle = false;
        if (e == null) {
            handle = false;
        } else {
            new Thread(new CrashToast(this)).start();
            saveCrashLog(e);
            handle = true;
        }

        if (!handle && defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else {
            Process.killProcess(Process.myPid());
        }

    }

    /**
     * Prints each throwable of the cause chain in turn into one string, so the log holds the top
     * exception followed by each nested cause. Writing happens only when external storage reports
     * "mounted"; the file is opened in append mode and a failed write is ignored.
     */
    private void saveCrashLog(Throwable throwable) {

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        Throwable t = throwable;
        do {// cause 得到链接的异常信息
            t.printStackTrace(printWriter);
            t = t.getCause();
        } while (t != null);
        printWriter.close();

        String stackTrace = stringWriter.toString();
        // SimpleDateFormat is not thread-safe, so each thread takes its own instance from
        // dateFormat.
        String fileName = "crash_" + dateFormat.get().format(new Date()) + ".log";
        if ("mounted".equals(Environment.getExternalStorageState())) {
            String path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + File.separator + mContext.getPackageName();
            PayLogUtil.log("canWrite = " + Environment.getExternalStorageDirectory().canWrite());

            File fileDir = new File(path);
            if (!fileDir.exists()) {
                fileDir.mkdirs();// 创建文件夹
            }
            File file = new File(fileDir, fileName);
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file, true);
                fileWriter.write(stackTrace);
            } catch (IOException ignored) {
            } finally {
                Streams.closeQuietly(fileWriter);
            }
        }
    }

    private static final ThreadLocal<SimpleDateFormat> dateFormat = new CrashLogDateFormat();
}
