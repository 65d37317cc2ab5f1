/*
 * Adapts a list of favourites to list rows and reuses inflated rows through a FavoriteViewHolder
 * stored on each row's tag. Each row shows an icon chosen from the favourite's type code, a
 * "type:title" line rendered as HTML, and a delete button. The button's listener is rebuilt on
 * every bind, so it carries the item and position currently shown.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zx.liaochengfc.R;
import com.zx.liaochengfc.model.ContactInfo;

import java.util.List;

/**
 * 收藏夹列表
 *
 */
class FavoriteListAdapter extends BaseAdapter {

    /**
     * Back-reference that row buttons use to reach deleteFavourite.
     */
    final FavouritesController page;

    private LayoutInflater inflater;
    /**
     * The adapter keeps the reference it is given and reads it on every getCount and getView call.
     */
    private List items;

    public FavoriteListAdapter(final FavouritesController page, Context context, List items) {
        this.page = page;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FavoriteViewHolder holder;
        // The cast assumes every element is a ContactInfo.
        final ContactInfo item = (ContactInfo) items.get(position);
        // A null convertView means a fresh row: inflate it and cache its three views in a holder
        // on the tag. Otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fav_list_item, null);
            holder = new FavoriteViewHolder();
            holder.content = (TextView) convertView.findViewById(R.id.list_fav_content);
            holder.icon = (ImageView) convertView.findViewById(R.id.list_fav_img);
            holder.button = (Button) convertView.findViewById(R.id.list_fav_button);
            convertView.setTag(holder);
        } else {
            holder = (FavoriteViewHolder) convertView.getTag();
        }

        // The type code kept in name picks the icon. Codes 1–5 match the types
        // FavoritePageSelectedListener passes for tabs 0–4. Any other code sets no icon here.
        if (item.getName().equals("1")) {
            holder.icon.setImageResource(R.drawable.icon_news);
        } else if (item.getName().equals("2")) {
            holder.icon.setImageResource(R.drawable.icon_goods);
        } else if (item.getName().equals("3")) {
            holder.icon.setImageResource(R.drawable.icon_supply);
        } else if (item.getName().equals("4")) {
            holder.icon.setImageResource(R.drawable.icon_want);
        } else if (item.getName().equals("5")) {
            holder.icon.setImageResource(R.drawable.icon_company);
        }

        // name holds the type code and email the item title, so a favourite of type 2 titled Tea
        // shows "2:Tea".
        holder.content.setText(Html.fromHtml(item.getName() + ":" + item.getEmail()));
        // A new listener on every bind keeps a recycled row's button pointing at the item now
        // shown in it.
        holder.button.setOnClickListener(new FavoriteItemClickListener(this, item, position));
        return convertView;
    }
}
