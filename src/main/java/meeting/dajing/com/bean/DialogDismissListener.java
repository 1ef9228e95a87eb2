/*
 * Callback with one no-argument method that is called when a dismiss happens.
 */
package meeting.dajing.com.bean;

public  interface DialogDismissListener {
    void dialogDismissListener();
}
