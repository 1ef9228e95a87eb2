/*
 * Shows the selected image paths held in the shared Constant.tempSelectBitmap list as a grid,
 * followed by an add tile, with at most nine cells. The adapter itself handles clicks on every
 * row. Each row's tag holds its position, which is passed to the registered OnItemClickListener.
 * loading runs a worker thread that moves Constant.max toward the list size and sends a refresh
 * message to the handler at each step. The handler then calls notifyDataSetChanged on the thread
 * that built the adapter.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import meeting.dajing.com.R;
import meeting.dajing.com.util.Constant;

public class ImGirdAdapter extends RecyclerView.Adapter<ImGirdAdapter.Viewholder> implements View.OnClickListener {
    private Context context;
    /**
     * mView and viewHolder keep only the most recently created row.
     */
    private View mView;
    private Viewholder viewHolder;
    private boolean shape;

    public boolean isShape() {
        return shape;
    }

    public void setShape(boolean shape) {
        this.shape = shape;
    }

    public void update() {
        loading();
    }

    public ImGirdAdapter(Context context) {
        this.context = context;
    }

    private OnItemClickListener monItemClickListener = null;

    //调用这个方法设置监听器
    public void setonItemClickListener(OnItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_published_grida, parent, false);
        viewHolder = new Viewholder(mView);
        mView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        // The position equal to the list size is the trailing add tile, drawn from a mipmap.
        if (position == Constant.tempSelectBitmap.size()) {
            holder.img.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_shangchuantupian));
            if (position == 9) {
                holder.img.setVisibility(View.GONE);
            }
        } else {
            // The image file is decoded from its path while the row is being bound.
            holder.img.setImageBitmap(BitmapFactory.decodeFile(Constant.tempSelectBitmap.get(position)));
        }
        // The tag carries the position that onClick passes to the listener.
        holder.itemView.setTag(position);
    }


    @Override
    public void onClick(View v) {
        monItemClickListener.onItemClick(v, (int) v.getTag());
    }


    @Override
    public int getItemCount() {
        // The cell count is the number of images plus one for the add tile, with a cap at nine.
        // Three images give four cells, and nine images give nine cells with no add tile.
        if (Constant.tempSelectBitmap.size() == 9) {
            return 9;
        }
        return (Constant.tempSelectBitmap.size() + 1);
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView img;

        public Viewholder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.item_grida_image);
        }
    }


    /**
     * Message what 1 redraws the grid, and any other code is ignored. Creating the handler as a
     * field ties it to the thread that constructs the adapter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                notifyDataSetChanged();
            }
            super.handleMessage(msg);
        }
    };


    //点击事件的接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * The worker raises Constant.max by one per pass and sends a refresh each time, until max
     * equals the list size. It then sends one last refresh and exits. With max 2 and five images,
     * max becomes 3, 4 and 5, and four messages are sent.
     */
    public void loading() {
        new Thread(new Runnable() {
            public void run() {
                while (true) {
                    if (Constant.max != Constant.tempSelectBitmap.size()) {
                        Constant.max++;
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                        break;
                    }
                }
            }
        }).start();
    }
}
