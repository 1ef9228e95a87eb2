/*
 * Exposes the native WRtcAudio library's WebRTC noise suppression (NS) and automatic gain control
 * (AGC) to Java as static native methods. The library is loaded in the static initialiser, so if
 * it is missing the class fails on first use rather than at each native call.
 */
package meeting.dajing.com.jni;

/**
 * WebRtc 工具类 包含 降噪(NS) 与 增益(AGC) 模块
 */
public class WebRtcUtils {

    public static native void webRtcAgcInit(long minLevel, long maxLevel, long AgcMode);

    public static native void webRtcAgcFree();

    public static native void webRtcAgcProcess(short[] buffer_far, short[] buffer_out, int num_samples);

    public static native void webRtcAgcProcess32k(short[] buffer_far, short[] buffer_out, int num_samples);

    public static native int webRtcNsFree();

    public static native void webRtcNsInit(int nsMode);

    public static native short[] webRtcNsProcess(int agcInst, int fs, short[] data);

    public static native short[] webRtcNsProcess32k(int agcInst, short[] data);


    static {
        System.loadLibrary("WRtcAudio");
    }

}
