package im.zego.zegoexpress.utils;

import android.content.Context;

import java.io.File;

/**
 * 日志工具：日志目录，以及调用日志接口处的文件名、方法名和行号。
 */
public final class ZegoLogUtil {

    /**
     * Returns the folder "zegologs" under the app's files dir, created when missing.
     */
    public static String getLogPath(Context context) {
        File dir = new File(context.getFilesDir(), "zegologs");
        // The result of mkdirs is ignored, so the path is returned even if the folder could not be
        // created.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getFileName() {
        return caller().getFileName();
    }

    public static String getMethodName() {
        return caller().getMethodName();
    }

    public static int getLineNumber() {
        return caller().getLineNumber();
    }

    /**
     * The first frame below this class on the current stack, that is the code that asked for its
     * own position; frames of the VM above this class are skipped.
     */
    private static StackTraceElement caller() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        boolean inThisClass = false;
        for (StackTraceElement element : stack) {
            // Several frames of this class sit in a row, for example a getter and caller(), so
            // only the first frame after that run is taken.
            if (element.getClassName().equals(ZegoLogUtil.class.getName())) {
                inThisClass = true;
            } else if (inThisClass) {
                return element;
            }
        }
        // Reached only when no frame follows this class; the bottom frame of the stack is
        // returned.
        return stack[stack.length - 1];
    }
}
