/*
 * Caches the children of one inflated list row for adapter reuse. get inflates a new row and
 * stores the holder in the row's tag when no recycled view is given; otherwise it reads the holder
 * back from the recycled view's tag. getView looks each child id up with findViewById once and
 * remembers it, and the setters return this so that calls can be chained.
 */
package io.dcloud.H5E9B6619.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H5E9B6619.utils.GlideUtils;

public class ViewHolder {
    /**
     * Keyed by view id. An id that is not found is stored as null, so later calls search for it
     * again.
     */
    private final SparseArray<View> mViews;
    private           View          mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mViews = new SparseArray();
        //创建时直接指定绑定的布局layoutId
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is what lets get recover this holder from a recycled row.
        this.mConvertView.setTag(this);
    }

    /**
     * A recycled convertView must come from this class with the same layout; layoutId is ignored
     * in that case, and a row from any other source fails the cast or holds the wrong children.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return  new ViewHolder(context, parent, layoutId, position);
        } else {
            return  (ViewHolder) convertView.getTag();
        }
    }

    public <T extends View> T getView(int viewId) {
        View view = (View)this.mViews.get(viewId);
        if (view == null) {
            view = this.mConvertView.findViewById(viewId);
            this.mViews.put(viewId, view);
        }

        // The cast is unchecked, so a wrong expected type fails with ClassCastException at the
        // caller.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = (TextView)this.getView(viewId);
        // Null or empty text clears the view, so a recycled row does not keep the previous
        // item's text.
        if (text != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        } else {
            view.setText("");
        }
        return this;
    }

    public ViewHolder setTextColor(int viewId, String color) {
        TextView view = (TextView)this.getView(viewId);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on any other string.
        view.setTextColor(Color.parseColor(color));
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = (ImageView)this.getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int resId) {
        View view = this.getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        View view = this.getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public ViewHolder setBackgroundNormal(Context context, int viewId, String radius, int color) {
        try {
            ImageView view = (ImageView)this.getView(viewId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    public ViewHolder setImageGlideCircle(Context context, int viewId, String imagePath, int defaultRes) {
        try {
            ImageView view = (ImageView)this.getView(viewId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    public ViewHolder setImageGlideNormal(Context mContext, int viewId, String imagePath) {
        try {
            ImageView mImageView = (ImageView)this.getView(viewId);
            // Exceptions here, including a view of the wrong type, are printed and swallowed, so
            // the chain keeps going.
            GlideUtils.loadImg(mContext, imagePath, mImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public ViewHolder setImageGlideFourRound(Context mContext, int viewId, String imagePath, int defaultRes, int radius) {
        try {
            ImageView mImageView = (ImageView)this.getView(viewId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = (ImageView)this.getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public ViewHolder setViewVisible(int viewId, int visibility) {
        View view = (View)this.getView(viewId);
        // visibility takes View.VISIBLE, View.INVISIBLE or View.GONE.
        view.setVisibility(visibility);
        return this;
    }

    /**
     * This row view is what the adapter returns from its own getView.
     */
    public View getConvertView() {
        return this.mConvertView;
    }
}
