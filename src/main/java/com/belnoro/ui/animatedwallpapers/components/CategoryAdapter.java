/*
 * Supplies a two-column grid of animated wallpaper categories through BaseAdapter. setContent
 * replaces the list and refreshes its observers. getView reuses or inflates a cell, then sets the
 * title and shows an offline marker when StorageHelper finds a stored background for the category
 * id. It also sizes the preview from the shared column width and loads the category thumbnail with
 * Picasso.
 */
package com.belnoro.ui.animatedwallpapers.components;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belnoro.R;
import com.belnoro.ui.animatedwallpapers.data.CategoryItem;
import com.belnoro.ui.animatedwallpapers.utils.StorageHelper;
import com.belnoro.ui.animatedwallpapers.utils.UrlFactory;
import com.belnoro.utils.Methods;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private final List<CategoryItem> itemList;
    private int columnWidth;
    private Methods methods;

    public CategoryAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemList = new ArrayList<>();
        methods=new Methods(context);

        float cellSpacing = (float) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CELL_SPACING, context.getResources().getDisplayMetrics());
        // Three gaps, one on each side and one between the columns, are taken from the screen
        // width before halving. For example, a width of 1080 with 5 dp equal to 15 px gives (1080
        // - 45) / 2 = 517.
        columnWidth = (int) ((methods.getScreenWidth() - ((NUM_COLUMNS + 1) * cellSpacing)) / NUM_COLUMNS);

    }

    public void setContent(List<CategoryItem> items) {
        itemList.clear();
        itemList.addAll(items);
        // Observers are told through notifyDataSetInvalidated, not notifyDataSetChanged.
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they carry no identity across setContent calls.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled cell is given; otherwise the views are looked up again
        // inside the reused one.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_animated_wallpaper_category, parent, false);
        }

        CategoryItem categoryItem = itemList.get(position);

        TextView title = convertView.findViewById(R.id.catalog_text_title);
        title.setText(categoryItem.getCategory_name());

        ImageView offline = convertView.findViewById(R.id.catalog_img_offline);

        // INVISIBLE keeps the marker's space, so cells line up whether the background is stored or
        // not.
        if (StorageHelper.backgroundExist(categoryItem.getCategory_Id(), context)) {
            offline.setVisibility(View.VISIBLE);
        } else {
            offline.setVisibility(View.INVISIBLE);
        }

        RoundedImageView preview = convertView.findViewById(R.id.catalog_preview);
        final ProgressBar progressBar = convertView.findViewById(R.id.catalog_progress);
        // Set back to visible on every call, because a recycled cell may have had it hidden by an
        // earlier load.
        progressBar.setVisibility(View.VISIBLE);

        final String path = UrlFactory.getCategoryThumbnail(categoryItem);

        final View views = convertView.findViewById(R.id.view_latest_wall);

        // With a column width of 517, the preview is 287 tall and the overlay (517 + 12) / 1.8 =
        // 293 tall.
        preview.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, (int) (columnWidth / 1.8)));
        views.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, (int) ((columnWidth+12) / 1.8)));


        // The progress bar is hidden on success and on error alike, and the gradient shows until
        // the image arrives.
        Picasso.get().load(path)
                .placeholder(R.drawable.blue_gradient)
                .into(preview, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception ex) {
                        progressBar.setVisibility(View.GONE);
                    }
                });

        return convertView;
    }

    /**
     * The gap in dp; NUM_COLUMNS + 1 of these gaps are taken across the screen width.
     */
    private static final int CELL_SPACING = 5;
    private static final int NUM_COLUMNS = 2;

}
