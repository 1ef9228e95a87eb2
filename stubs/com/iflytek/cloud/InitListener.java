/* Stand-in for the iFlytek speech SDK (see SpeechSynthesizer): engine start-up result. */
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
