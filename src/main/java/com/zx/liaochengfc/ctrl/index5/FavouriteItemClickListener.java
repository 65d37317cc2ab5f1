/*
 * Opens the detail screen for a tapped favourites row: the row's ContactInfo name field holds a
 * type code that picks the target activity, and its address field holds the id passed along as an
 * extra.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zx.liaochengfc.ctrl.index1.DetailActivity;
import com.zx.liaochengfc.ctrl.index2.BuyInfoActivity;
import com.zx.liaochengfc.ctrl.index2.SupplyInfoActivity;
import com.zx.liaochengfc.ctrl.index3.CompanyInfoActivity;
import com.zx.liaochengfc.ctrl.index4.ProductInfoActivity;
import com.zx.liaochengfc.model.ContactInfo;

class FavouriteItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The owner's favourites list is read on every tap, so position indexes into the same list the
     * controller gave its adapter.
     */
    final FavouritesController owner ;
    final Context context;
    FavouriteItemClickListener(FavouritesController owner, Context context) {
        this.owner = owner;
       this.context = context ;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
       // Codes map as "1" news detail, "2" product, "3" supply, "4" buy, "5" company. The extra
       // keys differ in spelling and case ("productID" for 2, "productid" for 3 and 4), so copy
       // them exactly.
       if(((ContactInfo)owner.favourites.get(position)).getName().equals("1")){
           intent=new Intent(context, DetailActivity.class);
           intent.putExtra("newsId", ((ContactInfo)owner.favourites.get(position)).getAddress());
       }else if(((ContactInfo)owner.favourites.get(position)).getName().equals("2")){
           intent = new Intent(context, ProductInfoActivity.class);
           intent.putExtra("productID", ((ContactInfo)owner.favourites.get(position)).getAddress());
       }else if(((ContactInfo)owner.favourites.get(position)).getName().equals("3")){
           intent = new Intent(context, SupplyInfoActivity.class);
           intent.putExtra("productid", ((ContactInfo)owner.favourites.get(position)).getAddress());
       }else if(((ContactInfo)owner.favourites.get(position)).getName().equals("4")){
           intent = new Intent(context, BuyInfoActivity.class);
           intent.putExtra("productid", ((ContactInfo)owner.favourites.get(position)).getAddress());
       }else if(((ContactInfo)owner.favourites.get(position)).getName().equals("5")){
           intent = new Intent(context, CompanyInfoActivity.class);
           intent.putExtra("companyID", ((ContactInfo)owner.favourites.get(position)).getAddress());
       }
       context.startActivity(intent);
    }
}
