/*
 * Shows a detail screen with four mode buttons, of which one at a time is highlighted, a list
 * driven by WisdomGreeningAreaRcAdapter and a header image with rounded top corners. onCreate sets
 * the layout, binds the views with ButterKnife, builds btnList from them and then runs initSet;
 * onClick routes each later click by view id. A watering click also starts a background thread
 * that sends a fixed byte frame over a TCP socket, reads one reply and prints part of it as text
 * and part as hex. The socket and its two streams are kept in fields and reused by later clicks.
 */
package meeting.dajing.com.activity;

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

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.WisdomGreeningAreaRcAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.http.ServerSetting;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;

public class WisdomGreeningDetailActivity extends BaseInitActivity {
    @BindView(R.id.wisdom_btn_watering)
    TextView wisdom_btn_watering;
    @BindView(R.id.wisdom_fertilization)
    TextView wisdom_fertilization;
    @BindView(R.id.wisdom_pesticide)
    TextView wisdom_pesticide;
    @BindView(R.id.wisdom_audio)
    TextView wisdom_audio;
    @BindView(R.id.wisdom_top_set)
    ImageView wisdom_top_set;
    @BindView(R.id.wisdom_image)
    ImageView wisdom_image;
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.wisdom_greening_area_rc)
    RecyclerView wisdom_greening_area_rc;
    @BindView(R.id.wisdom_mode_temperature)
    TextView wisdom_mode_temperature;
    @BindView(R.id.wisdom_mode_humidity)
    TextView wisdom_mode_humidity;
    Unbinder bind;
    /**
     * Position sets the index used by btnClickSet: 0 watering, 1 fertilization, 2 pesticide, 3
     * audio, matching the values onClick passes.
     */
    private TextView[] btnList;
    private WisdomGreeningAreaRcAdapter mWisdomGreeningAreaRcAdapter;

    private String ipAdddress = "203.0.113.41";
    private int port = 7270;
    private Socket socket;
    private OutputStream os;
    private InputStream is;


    //16进制转换2
    public static String bytesToHexFun2(byte[] bytes) {
        // Each byte becomes two lowercase hex characters, high half first, so the result is twice
        // the input length; an empty array gives an empty string, and null throws
        // NullPointerException at bytes.length.
        char[] buf = new char[bytes.length * 2];

        int index = 0;
        for (byte b : bytes) { // 利用位运算进行转换
            // The byte is sign-extended to int before the shift and the mask keeps only four bits:
            // (byte) 0xA5 is -91, becomes 0xFFFFFFA5, shifts to 0x0FFFFFFA and masks to 10, giving
            // 'a'; the next line gives 5, so the pair is "a5".
            buf[index++] = HEX_CHAR[b >>> 4 & 0xf];
            buf[index++] = HEX_CHAR[b & 0xf];
        }

        return new String(buf);
    }

    /**
     * Being static, the table is filled when the class loads, before bytesToHexFun2 can run, even
     * though it is declared after that method.
     */
    private static final char[] HEX_CHAR = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisdomgreening);
        // Binding has to come after setContentView because every @BindView lookup searches the
        // layout just set; the returned Unbinder is released in onDestroy.
        bind = ButterKnife.bind(this);

        // Built after binding so the array holds the bound views rather than nulls.
        btnList = new TextView[]{
                wisdom_btn_watering,
                wisdom_fertilization,
                wisdom_pesticide,
                wisdom_audio
        };
        initSet();
    }

    private void initSet() {
        GlideApp.with(this)
                .load(R.mipmap.icon_wisdom_tupianbeijing)
                .placeholder(R.drawable.img_default)
         .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(40, 0, RoundedCornersTransformation.CornerType.TOP)))
                .into(wisdom_image);
        mWisdomGreeningAreaRcAdapter = new WisdomGreeningAreaRcAdapter(this);
        wisdom_greening_area_rc.setNestedScrollingEnabled(false);
        wisdom_greening_area_rc.setLayoutManager(new LinearLayoutManager(this));
        wisdom_greening_area_rc.setAdapter(mWisdomGreeningAreaRcAdapter);
        // Closing goes through this left-image listener; R.id.back is also listed in @OnClick, but
        // the switch has no case for it, so that path does nothing.
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(WisdomGreeningDetailActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @OnClick({R.id.wisdom_audio, R.id.wisdom_btn_watering, R.id.wisdom_fertilization, R.id.wisdom_top_set, R.id.wisdom_pesticide,R.id.back
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wisdom_btn_watering:
                btnClickSet(0);
               // The socket work runs on a new thread because Android rejects network calls on the
               // main thread; an IOException is only printed, and the highlight already set stays
               // as it is.
               new Thread(new Runnable() {
               @Override
        public void run() {
            try {

                    String abc="";
                getServerData(abc);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }).start();


                break;
            case R.id.wisdom_pesticide:
                btnClickSet(2);
                break;
            case R.id.wisdom_fertilization:
                btnClickSet(1);
                break;
            case R.id.wisdom_audio:
                btnClickSet(3);
                break;
            case R.id.wisdom_top_set:
                ActivityUtil.startActivity(this, WisdomGreeningAreaSetActivity.class);
                break;
        }
    }


        // 发送固定的查询帧，并打印服务器返回的数据
        private void getServerData(String content) throws IOException {
            // The address string is split at ':' into host and port; a value with no ':' makes
            // address[1] throw ArrayIndexOutOfBoundsException, and a non-numeric port throws
            // NumberFormatException, which the thread's IOException catch does not handle.
            if (socket == null) {
                String[] address = ServerSetting.device("greening.device", ipAdddress + ":" + port).split(":");
                socket = new Socket(address[0], Integer.parseInt(address[1]));
                os = socket.getOutputStream();
                is = socket.getInputStream();
            }
            String strHex = Integer.toHexString(1);
            String s = "0x" + strHex;
            // The frame is written as the bytes that its hex pairs spell.
            String[] frame = "32 0d 0a 35 38 39 37 35 0d 0a 5A 81 00 FF FF FF FF FF FF FF FF FF FF A5".split(" ");
            // Each space-separated pair is parsed in base 16 and narrowed to a byte, so pairs
            // above 7F wrap around: FF parses to 255 and is stored as -1.
            byte[] bstream = new byte[frame.length];
            for (int f = 0; f < frame.length; f++) {
                bstream[f] = (byte) Integer.parseInt(frame[f], 16);
            }

            os.write(bstream);
            byte[] b = new byte[1024];
            // One read fills as many of the 1024 bytes as have arrived; any bytes not received
            // stay zero.
            is.read(b);


            // The first ten bytes are decoded with the platform default charset, the byte at index
            // 10 is skipped, and indices 11 to 36 are copied, so b[11] lands in oxbyte[0] and
            // b[36] in oxbyte[25].
            String subSrt=new String(b,0,10);
            byte[] oxbyte =new byte[26];
            for (int p= 11;p<37;p++){//数组分割
                oxbyte[p-11]=b[p];
            }


           String bytesToHexFun1 = bytesToHexFun2(oxbyte);
            System.out.println("Tcp Server返回内容2" + subSrt);
            System.out.println("Tcp Server返回内容1" + bytesToHexFun1);

        }



    /**
     * Highlights only the button at index and resets all others, so an index outside 0 to 3 leaves
     * every button in the normal style.
     */
    private void btnClickSet(int index) {
        for (int i = 0; i < btnList.length; i++) {
            if (index == i) {
                btnList[i].setBackgroundResource(R.drawable.wisdom_button_selected_shape);
                btnList[i].setTextColor(getResources().getColor(R.color.white));
            } else {
                btnList[i].setBackgroundResource(R.drawable.wisdom_button_normal_shape);
                btnList[i].setTextColor(getResources().getColor(R.color.mainBackground));
            }
        }

    }
}
