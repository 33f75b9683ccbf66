package im.zego.zegoexpress.utils;

import android.content.Context;

import java.io.File;

/**
 * 动态库加载工具。
 */
public final class ZegoLibraryLoadUtil {

    /**
     * Loads the library at the given full path; a failure throws UnsatisfiedLinkError.
     */
    public static boolean loadSpecialLibrary(String fullPath, Context context) {
        System.load(fullPath);
        // Returns true only when System.load completes; a failed load throws instead, so callers
        // never see false.
        return true;
    }

    /**
     * Loads the named file from the app's native library folder; a failure throws
     * UnsatisfiedLinkError.
     */
    public static boolean loadSoFile(String fileName, Context context) {
        // System.load needs the full file name, such as libname.so, not a bare library name.
        System.load(new File(context.getApplicationInfo().nativeLibraryDir, fileName).getAbsolutePath());
        return true;
    }
}
