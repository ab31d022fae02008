package com.garvora.k9charge.http;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the list adapters: each row is inflated from getLayout and filled by bindData with the
 * list's item at that position. The list is used, not copied, so a screen changes it in place and
 * then notifies.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.VH> {
    private final Context mContext;
    /**
     * Raw List; bindData gets each item as Object and casts it.
     */
    private final List mDatas;

    public BaseAdapter(Context context, List data) {
        mContext = context;
        mDatas = data;
    }

    protected abstract int getLayout(int type);

    protected abstract void bindData(Object data, VH vh, int position);

    public List getData() {
        return mDatas;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent is passed only for layout params; RecyclerView attaches the row itself.
        return new VH(LayoutInflater.from(mContext).inflate(getLayout(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindData(getData().get(position), holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Row holder; it looks each view up once and keeps it by id.
     */
    public static class VH extends RecyclerView.ViewHolder {
        private final SparseArray<View> mViews = new SparseArray<>();

        public VH(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getViewById(int id) {
            // A null from findViewById is also cached, so an id missing from the row is looked up
            // again on every call.
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            // Unchecked: a wrong T fails with ClassCastException where the caller assigns the
            // result.
            return (T) view;
        }
    }
}
