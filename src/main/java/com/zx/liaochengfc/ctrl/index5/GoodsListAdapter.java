/*
 * Binds products from the controller's goods list to rows that show a thumbnail, four
 * HTML-rendered labels and a delete button. Looked-up views are cached in a GoodsViewHolder on
 * each row's tag. Thumbnails go through the controller's shared ImageLoader.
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
import com.zx.liaochengfc.model.Product;

import java.util.List;

/**
 * 产品信息列表适配器。
 *
 */
class GoodsListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List items;
    final GoodsListController controller;

    public GoodsListAdapter(GoodsListController controller, Context context, List items) {
        this.controller = controller;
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        GoodsViewHolder holder;
        // The cast assumes every element is a Product, which is what GoodsListCallback adds.
        Product item = (Product) items.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.goods_list_item, null);
            holder = new GoodsViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.list_goods_img);
            holder.title = (TextView) convertView.findViewById(R.id.list_goods_title);
            holder.site = (TextView) convertView.findViewById(R.id.list_goods_site);
            holder.price = (TextView) convertView.findViewById(R.id.list_goods_value);
            holder.category = (TextView) convertView.findViewById(R.id.list_goods_category);
            holder.button = (Button) convertView.findViewById(R.id.list_goods_button);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }

        // The Product fields hold GoodsListCallback's remapped values: price carries the JSON
        // name, origin the city, specification the price and model the productType. Each label
        // therefore reads the field that holds its value.
        holder.title.setText(Html.fromHtml("商品名称:" + item.getPrice()));
        holder.site.setText(Html.fromHtml("供货地址:" + item.getOrigin()));
        holder.price.setText(Html.fromHtml("商品单价:" + item.getSpecification()));
        holder.category.setText(Html.fromHtml("商品类别:" + item.getModel()));
        // Rebuilt on every bind, so the delete button of a recycled row acts on the item and
        // position now shown.
        holder.button.setOnClickListener(new GoodsDeleteClickListener(this, item, position));
        // The name field holds the JSON photo value, which is appended to a fixed image base path;
        // default_small is passed as the fallback drawable.
        controller.imageLoader.display("http://app.images.example/20130113001//"+item.getName(), holder.image, R.drawable.default_small);
        return convertView;
    }
}
