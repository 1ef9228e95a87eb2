/* Stand-in for EasyThread (com.lzh.easythread, not served by Maven Central): result of a task
 * run with EasyThread.async, delivered on the main thread. */
package com.lzh.easythread;

public interface AsyncCallback<T> {

    void onSuccess(T t);

    void onFailed(Throwable t);
}
