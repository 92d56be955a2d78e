/*
 * Backs each picture grid with a list it shares with the owning screen, inflating layout_fx cells
 * and leaving the subclasses to say which address and caption each item has. The constructor keeps
 * the caller's list rather than a copy, so a screen changes that list and then calls
 * notifyDataSetChanged. A tap reports the cell's current position to the one listener set through
 * setOnItemClickLitener.
 */
package com.app.jdxsxp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.jdxsxp.R;
import com.app.jdxsxp.utils.ImageLoader;

import java.util.List;

/**
 * Grid cells of a picture and, where the item has one, a caption. The subclasses say which
 * picture and caption an item shows; a tap reports the cell's position.
 */
public abstract class PicAdapter<T> extends RecyclerView.Adapter<PicAdapter.MyViewHolder> {
    private Context mContext;
    private List<T> mDatas;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public PicAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    protected abstract String getPicUrl(T item);

    /**
     * Null by default, which hides the caption; subclasses that have a caption override this.
     */
    protected String getText(T item) {
        return null;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_fx, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        T item = mDatas.get(position);
        ImageLoader.LoaderNetn(mContext, getPicUrl(item), holder.img);
        holder.text.setText(getText(item));
        // A recycled cell may have shown a caption for an earlier item, so the visibility is set
        // on every bind, not only when hiding it.
        holder.text.setVisibility(getText(item) == null ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (mOnItemClickLitener != null) {
                    // The position is read at tap time instead of using the bound one, so the cell
                    // still reports its right index after items have moved.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView text;

        MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            text = (TextView) view.findViewById(R.id.text);
        }
    }
}
