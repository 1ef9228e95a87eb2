/*
 * BaseQuickAdapter form of the feedback list that fills each row through view ids in convert, with
 * the data list held by the base class through setData. One animationDrawable field serves all
 * rows: setPlayer stops it, builds a fresh one into the tapped row and registers a single
 * StarrySky listener that drives it. When a row is rebound, convert shows that animation only if
 * the row's own clip is the one playing. Follow-button taps go to the listener from
 * setOnItemClickLitener, and the follow button is hidden on the logged-in user's own entries.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.allen.library.SuperButton;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;
import com.raizlabs.android.dbflow.StringUtils;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.GetAnswerListBean;
import meeting.dajing.com.util.DateUtils;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.views.GlideRoundTransform;
import meeting.dajing.com.views.LoadingDialog;

public class TransactionProcessingAdapter_New extends BaseQuickAdapter<GetAnswerListBean.DataBean, BaseViewHolder> {

    private Context context;
    private View mView;
    private List<GetAnswerListBean.DataBean> beanList;
    private RequestOptions myOptions;
    private GlideRequests requests;
    private Handler handler;
    private LoadingDialog loadingDialog;
    /**
     * Shared by every row; only the row last started in setPlayer displays it, and the player
     * callbacks stop it or set it to null.
     */
    AnimationDrawable animationDrawable;

    public TransactionProcessingAdapter_New(int layoutResId, @Nullable List<GetAnswerListBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        requests = GlideApp.with(context);
        handler = new Handler();
        loadingDialog = new LoadingDialog(context);
        // Built once here, so every avatar and image load shares the same rounded transform.
        myOptions = new RequestOptions().transform(new GlideRoundTransform(context, 5));
        animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.message_pl_audio_play_anim);
    }


    /**
     * item点击监听
     */
    public interface OnItemClickLitener_item {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * 设置item点击监听
     */
    private OnItemClickLitener_item mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener_item onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    /**
     * Pauses or resumes when this entry's clip is current under either of its two song ids;
     * otherwise it starts the clip from the beginning and takes over the shared animation.
     */
    void setPlayer(@NonNull final BaseViewHolder helper, GetAnswerListBean.DataBean dataBean) {
        if (StarrySky.with().isCurrMusicIsPlaying(dataBean.getAudio()) || StarrySky.with().isCurrMusicIsPlaying(dataBean.getAudio() + dataBean.getId())) {
            // 暂停播放
            StarrySky.with().pauseMusic();
        } else if (StarrySky.with().isCurrMusicIsPaused(dataBean.getAudio()) || StarrySky.with().isCurrMusicIsPaused(dataBean.getAudio() + dataBean.getId())) {
            // 恢复播放
            StarrySky.with().restoreMusic();

        } else {

            // Stopping the shared drawable before replacing it freezes whichever row was
            // animating, since that row's image still refers to the old instance.
            if (animationDrawable != null) {
                animationDrawable.stop();
                animationDrawable = null;
            }
            // 播放歌曲
            final SongInfo s1 = new SongInfo();
            s1.setSongId(dataBean.getAudio());
            s1.setSongUrl(dataBean.getAudio());

            StarrySky.with().setRepeatMode(4);
            // The id alternates so consecutive plays of one clip differ: audio first, then audio
            // plus id once audio was stored on completion, then audio again once audio plus id was
            // stored.
            if (BaseApplication.playAudioID != null) {
                if (BaseApplication.playAudioID.equals(dataBean.getAudio())) {
                    s1.setSongId(dataBean.getAudio() + dataBean.getId());
                } else if (BaseApplication.playAudioID.equals(dataBean.getAudio() + dataBean.getId())) {
                    s1.setSongId(dataBean.getAudio());
                }
            }
            StarrySky.with().playMusicByInfo(s1);

            // One-element array gives the anonymous listener a flag it can change; completion acts
            // only if a start was seen after this tap.
            final boolean[] isStartPlay = {false};
            if (animationDrawable == null) {
                animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.message_pl_audio_play_anim);
            }
            // This row's image view is captured by the callbacks below, which swap it back to the
            // still icon on completion or error.
            ImageView playAudioAnnimor = helper.getView(R.id.play_audio_annimor);
            playAudioAnnimor.setImageDrawable(animationDrawable);

            // Clearing first keeps only this listener registered, so later events drive only the
            // newest play.
            StarrySky.with().clearPlayerEventListener();
            StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
                @Override
                public void onMusicSwitch(SongInfo songInfo) {
                    Log.e("Player", "onMusicSwitch");
                }

                @Override
                public void onPlayerStart() {
                    Log.e("Player", "onPlayerStart");
                    isStartPlay[0] = true;
                    // 启动讲话动画
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again in the delayed run because a stop or error within the
                            // 150 ms can leave the field null.
                            if (animationDrawable != null) {
                                animationDrawable.start();
                            }
                        }
                    }, 150);
                }

                @Override
                public void onPlayerPause() {
                    Log.e("Player", "onPlayerPause");
                    if (animationDrawable != null) {
                        animationDrawable.stop();
                    }
                }

                @Override
                public void onPlayerStop() {
                    Log.e("Player", "onPlayerStop");
                    // 暂停讲话动画
                    if (animationDrawable != null) {
                        animationDrawable.stop();
                    }
                    // With the field null, convert shows the still icon on every row it rebinds
                    // until the next play.
                    animationDrawable = null;
                }

                @Override
                public void onPlayCompletion(SongInfo songInfo) {
                    Log.e("Player", "onPlayCompletion");
                    // 暂停讲话动画
                    if (isStartPlay[0]) {
                        isStartPlay[0] = false;
                        // Saving the finished id makes the next play of the same clip use the
                        // other song id.
                        BaseApplication.playAudioID = s1.getSongId();
                        if (animationDrawable != null) {
                            animationDrawable.stop();
                        }
                        animationDrawable = null;
                        requests.load(R.drawable.icon_conversation_audio_3).into(playAudioAnnimor);

                    }
                }

                @Override
                public void onBuffering() {
                    Log.e("Player", "onBuffering");
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    Log.e("Player", errorCode + errorMsg);
                    // 暂停讲话动画
                    if (animationDrawable != null) {
                        animationDrawable.stop();
                    }
                    animationDrawable = null;
                    requests.load(R.drawable.icon_conversation_audio_3).into(playAudioAnnimor);
                }

            });
        }

    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, GetAnswerListBean.DataBean item) {
        final GetAnswerListBean.DataBean dataBean = item;
        String unt = "";
        // The unit is joined with a bullet: name "A" with unit "B" shows "A•B"; a null or empty
        // unit adds nothing.
        if (StringUtils.isNotNullOrEmpty(dataBean.getUser_unit())) {
            unt = "•" + dataBean.getUser_unit();
        }
        helper.setText(R.id.tv_name, dataBean.getUser_name() + unt);
        helper.setText(R.id.tv_dizhi, dataBean.getUser_address());
        helper.setText(R.id.tv_pro, dataBean.getTitle());
        helper.setText(R.id.tv_pro2, dataBean.getContent());
        helper.setText(R.id.tv_name1, dataBean.getUser_score());

        // Type code picking the label; "3" shows both labels before the time. Any other value
        // leaves the old text, and a null code throws NullPointerException.
        String shidi = dataBean.getLx();
        if (shidi.equals("1")) {
            helper.setText(R.id.tv_time, "普通反馈  " + DateUtils.timet(dataBean.getTime()));
        } else if (shidi.equals("2")) {
            helper.setText(R.id.tv_time, "实地反馈  " + DateUtils.timet(dataBean.getTime()));
        } else if (shidi.equals("3")) {
            helper.setText(R.id.tv_time, "实地反馈  " + "二次反馈  " + DateUtils.timet(dataBean.getTime()));
        }


        GlideApp.with(context).load(dataBean.getUser_logo()).apply(myOptions).into((ImageView) helper.getView(R.id.iv_name));
        if (dataBean.getImages_list().size() > 0) {
            helper.setVisible(R.id.iv_tup, true);
            GlideApp.with(context).load(dataBean.getImages_list().get(0)).apply(myOptions).
                    into((ImageView) helper.getView(R.id.iv_tup));
        } else {
            helper.setVisible(R.id.iv_tup, false);
        }
        // Followed entries get colour colorGray2 and the rest font_color_eight; setUseShape
        // applies the chosen colour to the button.
        SuperButton item_attention = helper.getView(R.id.item_attention);
        if (dataBean.getIs_gz() == 1) {
            helper.setText(R.id.item_attention, "已关注");
            item_attention.setShapeSolidColor(context.getResources().getColor(R.color.colorGray2)).setUseShape();
        } else {
            helper.setText(R.id.item_attention, "关注");
            item_attention.setShapeSolidColor(context.getResources().getColor(R.color.font_color_eight)).setUseShape();
        }

        helper.getView(R.id.item_attention).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder when tapped, not fixed at bind.
                mOnItemClickLitener.onItemClick(view, helper.getPosition());
            }
        });


        // Audio_leng is whole seconds as text, so "12" formats as 12000 ms; a non-numeric value
        // throws NumberFormatException out of convert.
        helper.setText(R.id.audio_time, TimeUtils.long2String(Long.parseLong(dataBean.getAudio_leng()) * 1000));
        try {
            FrameLayout play_audio = helper.getView(R.id.play_audio);
            // A null or empty audio string hides the play control.
            if (!StringUtils.isNotNullOrEmpty(dataBean.getAudio())) {
                play_audio.setVisibility(View.GONE);
            } else {
                play_audio.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

        // A reused row shows the still icon, unless its own clip is the one playing.
        ImageView playAudioAnnimor = helper.getView(R.id.play_audio_annimor);
        if (animationDrawable != null && (StarrySky.with().isCurrMusicIsPlaying(dataBean.getAudio()) || StarrySky.with().isCurrMusicIsPlaying(dataBean.getAudio() + dataBean.getId()))) {
            playAudioAnnimor.setImageDrawable(animationDrawable);
        } else {
            requests.load(R.drawable.icon_conversation_audio_3).into(playAudioAnnimor);
        }
        helper.getView(R.id.play_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays the entry captured at this bind, using this holder for the animation.
                setPlayer(helper, dataBean);
            }
        });
        // Needs a login bean; the follow button is hidden on entries whose uid matches the
        // logged-in user, and a null entry uid throws NullPointerException.
        if (item.getUid().equals(BaseApplication.getLoginBean().getUid())) {
            helper.setVisible(R.id.item_attention, false);
        } else {
            helper.setVisible(R.id.item_attention, true);

        }

    }

    public void setData(List<GetAnswerListBean.DataBean> beanList) {
        this.beanList = beanList;
        // setNewData replaces the base adapter's data with this list and refreshes the rows.
        setNewData(beanList);
    }
}
