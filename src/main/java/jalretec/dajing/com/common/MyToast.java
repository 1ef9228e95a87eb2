/*
 * Shows short toasts through one static Toast, cancelling the one still on screen before making
 * the next, so a new message replaces the old one instead of queueing behind it. All state is
 * static: the stored application context, the current toast and a cached instance. show(String)
 * uses whatever context was stored last, so init, getToast or show(Context, String) must have run
 * before it.
 */
package jalretec.dajing.com.common;

import android.content.Context;
import android.widget.Toast;

public class MyToast {

    private static MyToast instanc;
    private static Toast toast = null;
    private static Context mcontext;
    /**
     * Writes the static context, so each new instance changes the context used by every later show
     * call.
     */
    public MyToast(Context context) {
        mcontext = context.getApplicationContext();
    }

    public static void init(Context context){
        if(instanc==null){
            instanc = new MyToast(context);
        }
    }

    public static MyToast getToast(Context context){
        if(instanc==null||mcontext!=context){
            instanc = new MyToast(context);
        }
        return instanc;
    }

    /**
     * 这里的 setText() 方法并不能刷新 Toast 对象，还是必须cancel后重新创建一个 Toast 对象
     */
    public static void show(String message){
        if (toast == null) {
            toast = Toast.makeText(mcontext, message, Toast.LENGTH_SHORT);
        } else {
            toast.cancel();
            toast = Toast.makeText(mcontext, message, Toast.LENGTH_SHORT);
            toast.setText(message);
        }
        toast.show();
    }

    public static void dismis(){
        if (toast != null) {
            toast.cancel();
        }
    }

    public static void show(Context context,String message){
        if(instanc==null||mcontext!=context){
            instanc = new MyToast(context);
        }
        if (toast == null) {
            toast = Toast.makeText(mcontext, message, Toast.LENGTH_SHORT);
        } else {
            toast.cancel();
            toast = Toast.makeText(mcontext, message, Toast.LENGTH_SHORT);
            toast.setText(message);
        }
        toast.show();
    }
}
