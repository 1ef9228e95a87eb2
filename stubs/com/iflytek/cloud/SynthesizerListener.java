/* Stand-in for the iFlytek speech SDK (see SpeechSynthesizer): progress of one spoken text;
 * onCompleted gets null when the text was spoken to the end. */
package com.iflytek.cloud;

public interface SynthesizerListener {

    void onSpeakBegin();

    void onCompleted(SpeechError error);
}
