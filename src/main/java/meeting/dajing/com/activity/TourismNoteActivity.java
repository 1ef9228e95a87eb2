/*
 * Hosts one of four fragments in R.id.FrameContent, chosen by the int extra "numInt" of the
 * starting intent: 0 adds Voice_Plus_Fragment, 1 adds Text_Plus_Fragment, 2 adds Plus_Preview and
 * 3 adds Plus_Compile. Any other value adds nothing; the transaction is still committed and the
 * container stays empty. The choice is made once in onCreate, right after the layout holding the
 * container is set.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import meeting.dajing.com.R;
import meeting.dajing.com.base.NoLoginBaseFragmentAC;
import meeting.dajing.com.fragment.Plus_Compile;
import meeting.dajing.com.fragment.Plus_Preview;
import meeting.dajing.com.fragment.Text_Plus_Fragment;
import meeting.dajing.com.fragment.Voice_Plus_Fragment;

/**
 * @description 添加旅游记事
 */

public class TourismNoteActivity extends NoLoginBaseFragmentAC {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plus_skip_more);
        initSkip();
    }

    private void initSkip(){

        Voice_Plus_Fragment voice_fragment = new Voice_Plus_Fragment();
        Text_Plus_Fragment text_fragment = new Text_Plus_Fragment();
        Plus_Preview preview_fragment = new Plus_Preview();
        Plus_Compile compile_fragment = new Plus_Compile();

        //接收数值
        int numInt = getIntent().getIntExtra("numInt",0);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        if (numInt==0) {
            fragmentTransaction.add(R.id.FrameContent, voice_fragment);
        }else if(numInt==1){
            fragmentTransaction.add(R.id.FrameContent, text_fragment);
        }else if (numInt==2){
            fragmentTransaction.add(R.id.FrameContent, preview_fragment);
        }else if (numInt==3){
            fragmentTransaction.add(R.id.FrameContent, compile_fragment);
        }
        fragmentTransaction.commit();
    }
}
