/*
 * Grid adapter for picking the text background colour, with one square per entry of the colors
 * array. Each square is wired to a TextBackgroundColorClickListener that receives this adapter and
 * the square's ImageView. selectListener keeps the listener passed to the constructor, where code
 * that holds the adapter can reach it.
 */
package com.activity.paste.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

public class TextBackgroundColorAdapter extends BaseAdapter {
    @SuppressWarnings("unused")
	private DisplayImageOptions displayOptions;
    @SuppressWarnings("unused")
	private ImageLoader imageLoader;
    private int[] colors;
    @SuppressWarnings("unused")
	private int layoutId;
    Context context;
    TextStyleListener selectListener;

    public TextBackgroundColorAdapter(Context context, int layoutId, int[] colors, TextStyleListener listener) {
        this.context = context;
        this.selectListener = listener;
        this.layoutId = layoutId;
        this.colors = colors;
        this.imageLoader = ImageLoader.getInstance();
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery).showImageOnFail(android.R.drawable.ic_menu_gallery).build();
    }

    @Override
    public int getCount() {
        return this.colors.length;
    }

    /**
     * getItem and getItemId return fixed values, so rows are known only by their position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        convertView = LayoutInflater.from(this.context).inflate(R.layout.class_sticker, parent, false);
        ImageView imgStickerItem = (ImageView) convertView.findViewById(R.id.imgStickerItem);
        // The colour value is stored as the view's id, and that id travels with the ImageView
        // handed to the click listener below.
        imgStickerItem.setId(this.colors[position]);
        // Positions 0 and 1 show fixed drawables instead of their colour; from position 2 on, the
        // square is filled with colors[position].
        if(position == 0)
            imgStickerItem.setImageResource(R.drawable.btn_text_nocolor);
        else if(position == 1)
        	imgStickerItem.setImageResource(R.drawable.btn_text_color1);
        else
            imgStickerItem.setBackgroundColor(this.colors[position]);

        imgStickerItem.setOnClickListener(new TextBackgroundColorClickListener(this, imgStickerItem));
        return convertView;
    }
}
