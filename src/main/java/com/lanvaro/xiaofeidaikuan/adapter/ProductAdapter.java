/*
 * Binds product records to rows. Each row shows the name, the interest and amount values with
 * their display captions, a description and an icon loaded through GobyUtils. Up to two badge
 * images are chosen from the product's comma-separated tags string. Each tag is compared with
 * three fixed labels, and each label maps to its own badge drawable. setProducts replaces the list
 * reference that getCount and getView read.
 */
package com.lanvaro.xiaofeidaikuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.xiaofeidaikuan.R;
import com.lanvaro.xiaofeidaikuan.model.Product;
import com.lanvaro.xiaofeidaikuan.utils.GobyUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends BaseAdapter {
    private Context context;
    /**
     * Empty until setProducts is called, so the list shows no rows before then.
     */
    private List<Product> products = new ArrayList<>();

    public ProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its nine child views are looked up once and stored in a
        // holder set as the view's tag; the else branch reads that holder back.
        if (convertView == null || convertView.getTag(R.layout.newproduct_item) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.newproduct_item, null);
            viewHolder = new ViewHolder();
            viewHolder.productIcon = (ImageView) convertView.findViewById(R.id.productIcon);
            viewHolder.tagone = (ImageView) convertView.findViewById(R.id.tagOne);
            viewHolder.tagtwo = (ImageView) convertView.findViewById(R.id.tagTwo);
            viewHolder.productName = (TextView) convertView.findViewById(R.id.productName);
            viewHolder.yuelilv = (TextView) convertView.findViewById(R.id.yuelilv);
            viewHolder.edu = (TextView) convertView.findViewById(R.id.edu);
            viewHolder.description = (TextView) convertView.findViewById(R.id.productDescription);
            viewHolder.yuelilvTitle = (TextView) convertView.findViewById(R.id.yuelilvTitle);
            viewHolder.eduTitle = (TextView) convertView.findViewById(R.id.eduTitle);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Product product = products.get(position);
        viewHolder.productName.setText(product.getTitle());
        // The interest and amount values go to yuelilv and edu, while their captions come
        // separately from getInterestDisplay and getAmountDisplay. The caption text is therefore
        // controlled per product.
        viewHolder.yuelilv.setText(product.getInterest());
        viewHolder.edu.setText(product.getAmount());
        viewHolder.description.setText(product.getDescription());
        viewHolder.yuelilvTitle.setText(product.getInterestDisplay());
        viewHolder.eduTitle.setText(product.getAmountDisplay());

        // split drops trailing empty strings but keeps leading ones: "A," gives ["A"] (one badge),
        // and ",A" gives ["", "A"] (two badges, where the empty first tag matches no label). trim
        // only guards the emptiness check, so " A" keeps its space and also matches no label.
        if (product.getTags() != null && !product.getTags().trim().isEmpty()) {
            String tagValue[] = product.getTags().split(",");
            // With one tag the second badge is hidden, because a recycled row may still show two.
            // A tag matching none of the three labels sets no image on the first badge.
            if (tagValue.length == 1) {
                viewHolder.tagone.setVisibility(View.VISIBLE);
                if (tagValue[0].equals("热门")) {
                    viewHolder.tagone.setImageResource(R.drawable.shouye_remen_icon);
                } else if (tagValue[0].equals("通过率高")) {
                    viewHolder.tagone.setImageResource(R.drawable.shouye_xinpin_icon);
                } else if (tagValue[0].equals("门槛低")) {
                    viewHolder.tagone.setImageResource(R.drawable.shouye_tuijian_icon);
                }
                viewHolder.tagtwo.setVisibility(View.GONE);
            }
            // With two tags both badges are shown, and each is mapped on its own through the same
            // three-way comparison.
            if (tagValue.length == 2) {
                viewHolder.tagone.setVisibility(View.VISIBLE);
                viewHolder.tagtwo.setVisibility(View.VISIBLE);
                if (tagValue[0].equals("热门")) {
                    viewHolder.tagone.setImageResource(R.drawable.shouye_remen_icon);
                } else if (tagValue[0].equals("通过率高")) {
                    viewHolder.tagone.setImageResource(R.drawable.shouye_xinpin_icon);
                } else if (tagValue[0].equals("门槛低")) {
                    viewHolder.tagone.setImageResource(R.drawable.shouye_tuijian_icon);
                }
                if (tagValue[1].equals("热门")) {
                    viewHolder.tagtwo.setImageResource(R.drawable.shouye_remen_icon);
                } else if (tagValue[1].equals("通过率高")) {
                    viewHolder.tagtwo.setImageResource(R.drawable.shouye_xinpin_icon);
                } else if (tagValue[1].equals("门槛低")) {
                    viewHolder.tagtwo.setImageResource(R.drawable.shouye_tuijian_icon);
                }
            }
        } else {
            // A null or blank tags string hides both badges.
            viewHolder.tagone.setVisibility(View.GONE);
            viewHolder.tagtwo.setVisibility(View.GONE);
        }
        // The icon URL goes straight to GobyUtils after the text and badges are bound; how loading
        // and caching work is up to that helper.
        GobyUtils.displayImage(product.getIcon(), viewHolder.productIcon);
        return convertView;
    }

    public class ViewHolder {
        ImageView productIcon;
        ImageView tagone;
        ImageView tagtwo;
        TextView productName;
        TextView yuelilv;
        TextView edu;
        TextView description;
        TextView yuelilvTitle;
        TextView eduTitle;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }


    public List<Product> getProducts() {
        return products;
    }
}
