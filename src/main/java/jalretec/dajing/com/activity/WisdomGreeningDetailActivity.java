/*
 * Shows a greening detail screen: a rounded header image, a list filled by
 * WisdomGreeningAreaRcAdapter, and four mode buttons of which one is highlighted at a time. Views
 * are bound in onCreate and the unbinder is released in onDestroy. A click on the watering button
 * highlights it and starts a background thread that opens a TCP socket, writes a fixed byte frame,
 * reads a single reply and prints two slices of it. A click on the settings icon opens
 * WisdomGreeningAreaSetActivity.
 */
package jalretec.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import jalretec.dajing.com.R;
import jalretec.dajing.com.adapter.WisdomGreeningAreaRcAdapter;
import jalretec.dajing.com.base.BaseInitActivity;
import jalretec.dajing.com.util.ActivityUtil;
import jalretec.dajing.com.util.GlideApp;

public class WisdomGreeningDetailActivity extends BaseInitActivity {
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.wisdom_greening_area_rc)
    RecyclerView wisdom_greening_area_rc;
    @BindView(R.id.wisdom_image)
    ImageView wisdom_image;
    @BindView(R.id.wisdom_top_set)
    ImageView wisdom_top_set;
    @BindView(R.id.wisdom_mode_temperature)
    TextView wisdom_mode_temperature;
    @BindView(R.id.wisdom_mode_humidity)
    TextView wisdom_mode_humidity;
    @BindView(R.id.wisdom_btn_watering)
    TextView wisdom_btn_watering;
    /**
     * Order fixes the index used by btnClickSet: 0 watering, 1 fertilization, 2 pesticide, 3
     * audio.
     */
    private TextView[] btnList;
    @BindView(R.id.wisdom_fertilization)
    TextView wisdom_fertilization;
    @BindView(R.id.wisdom_pesticide)
    TextView wisdom_pesticide;
    @BindView(R.id.wisdom_audio)
    TextView wisdom_audio;

    private WisdomGreeningAreaRcAdapter mWisdomGreeningAreaRcAdapter;
    Unbinder bind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisdomgreening);
        // Must run before btnList is built: the bound fields are null until here, so the array
        // would otherwise hold nulls and btnClickSet would throw.
        bind = ButterKnife.bind(this);
        btnList = new TextView[]{wisdom_btn_watering,wisdom_fertilization,wisdom_pesticide,wisdom_audio};
        initSet();
    }

    private void initSet() {
        // Loads a bundled image into wisdom_image with only its top corners rounded (radius 40,
        // margin 0), showing img_default until the load finishes.
        GlideApp.with(this).load(R.mipmap.icon_wisdom_tupianbeijing)
                .placeholder(R.drawable.img_default)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(40, 0, RoundedCornersTransformation.CornerType.TOP)))
                .into(wisdom_image);

        mWisdomGreeningAreaRcAdapter = new WisdomGreeningAreaRcAdapter(this);
        // Nested scrolling is turned off so the list does not take scroll gestures itself and
        // scrolls with its parent instead.
        wisdom_greening_area_rc.setNestedScrollingEnabled(false);
        wisdom_greening_area_rc.setLayoutManager(new LinearLayoutManager(this));
        wisdom_greening_area_rc.setAdapter(mWisdomGreeningAreaRcAdapter);

        // Only the left image of the back bar closes the screen; R.id.back also appears in the
        // onClick annotation but has no case there, so a click elsewhere on the bar does nothing.
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView leftImageView) {
                ActivityUtil.closedActivity(WisdomGreeningDetailActivity.this);
            }
        });

    }

    /**
     * The four mode buttons call btnClickSet with their position in btnList; ids without a case,
     * such as back, fall through and do nothing.
     */
    @OnClick({R.id.wisdom_fertilization, R.id.wisdom_pesticide,R.id.wisdom_audio,R.id.wisdom_btn_watering,R.id.back,R.id.wisdom_top_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wisdom_btn_watering:
                btnClickSet(0);
                // Socket work runs on a new thread because Android rejects network calls on the
                // main thread; an IOException is only printed, and each click starts another
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getServerData("");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                break;
            case R.id.wisdom_fertilization:
                btnClickSet(1);
                break;
            case R.id.wisdom_pesticide:
                btnClickSet(2);
                break;
            case R.id.wisdom_audio:
                btnClickSet(3);
                break;
            case R.id.wisdom_top_set:
                ActivityUtil.startActivity(this,WisdomGreeningAreaSetActivity.class);
                break;
        }
    }

    /**
     * Host and port that getServerData connects to; socket, is and os are reassigned on every
     * call.
     */
    private String ipAdddress = "203.0.113.10";
    private int port = 7270;
    private Socket socket;
    private InputStream is;
    private OutputStream os;
    /**
     * Sends one fixed frame and logs the reply: it builds the frame bytes, connects, writes them,
     * reads once, then prints the first ten reply bytes as text and a later slice as hex before
     * closing.
     */
    private void getServerData(String content) throws IOException//客户端的代码
    {
        int str = 1;
        String strHex = Integer.toHexString(str);
        String hexStr = "0x";
        hexStr += strHex;

        // The frame is written as the bytes that its hex pairs spell.
        String[] frame = "32 0d 0a 35 38 39 37 35 0d 0a 5A 81 00 FF FF FF FF FF FF FF FF FF FF A5".split(" ");
        // Each hex pair is parsed as an int and cast to byte, so values above 7f wrap negative,
        // e.g. "FF" gives 255 and then (byte) -1, which is still written as the single byte ff.
        byte[] bstream = new byte[frame.length];
        for (int f = 0; f < frame.length; f++) {
            bstream[f] = (byte) Integer.parseInt(frame[f], 16);
        }
        // The constructor blocks until the connection is made and throws IOException if it cannot
        // connect.
        socket = new Socket(ipAdddress, port);
        is = socket.getInputStream();
        os = socket.getOutputStream();
        os.write(bstream);

        byte[] b = new byte[1024];
        // A single read fills at most 1024 bytes; if the reply arrives in smaller pieces, the
        // unread slots stay zero and show up as zeros in both printed values.
        is.read(b);
        // The first ten bytes are decoded with the platform's default charset.
        String subSrt =  new String(b,0,10);


        byte[] oxbyte = new byte[26];
        // Copies the bytes at indexes 11 through 36, 26 in all, which bytesToHexFun2 turns into 52
        // hex characters.
        for (int i = 11; i < 37; i++) {
             oxbyte[i-11] = b[i];
        }

        String bytesToHexFun1 = bytesToHexFun2(oxbyte);


        System.out.println("Tcp Server返回内容2" + subSrt);
        System.out.println("Tcp Server返回内容1" + bytesToHexFun1);
        socket.close();
    }


    /**
     * Each byte becomes two lowercase hex digits; b is sign-extended to int, so the high nibble is
     * shifted down then masked, e.g. byte 0x9c (-100) is ffffff9c, shifted is 0ffffff9, masked is
     * 9, and the low mask gives c, giving "9c".
     */
    public static String bytesToHexFun2(byte[] bytes) {
        char[] buf = new char[bytes.length * 2];
        int index = 0;
        for(byte b : bytes) { // 利用位运算进行转换
            buf[index++] = HEX_CHAR[b >>> 4 & 0xf];
            buf[index++] = HEX_CHAR[b & 0xf];
        }

        return new String(buf);
    }

    /**
     * Lookup table indexed by a nibble value 0 to 15.
     */
    private static final char[] HEX_CHAR = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a','b', 'c', 'd', 'e', 'f'};

    /**
     * Highlights the button at index and resets all others, e.g. btnClickSet(2) gives
     * wisdom_pesticide the selected shape and white text while the other three get the normal
     * shape and mainBackground text; an index outside 0 to 3 leaves every button normal.
     */
    private void btnClickSet(int index){
            for (int i=0;i<btnList.length;i++){
                if (index==i){
                    btnList[i].setBackgroundResource(R.drawable.wisdom_button_selected_shape);
                    btnList[i].setTextColor(getResources().getColor(R.color.white));
                }else {
                    btnList[i].setBackgroundResource(R.drawable.wisdom_button_normal_shape);
                    btnList[i].setTextColor(getResources().getColor(R.color.mainBackground));
                }
            }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in onCreate; bind is only set there, so this relies
        // on onCreate having run.
        bind.unbind();
    }
}
