/*
 * Binds a drag-sortable list of SiteOrder entries, each row showing the matching site's icon and
 * label with a checkbox for its enabled flag. The site is looked up through siteManager by the
 * order's siteId, which also serves as the row's stable id.
 */
package app.lurker.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.sites.Site;
import app.sites.SiteManager;
import app.sites.SiteOrder;

import com.gmail.ecogeo.coinlurker.R;
import com.woxthebox.draglistview.DragItemAdapter;

/**
 * 設定アクティビティのリストを制御するドラッグリストビューのアダプター。
 */
public class SiteComposeAdapter
        extends DragItemAdapter<SiteOrder, SiteComposeAdapter.SiteComposeViewHolder> {

    public Context context;
    public SiteManager siteManager;

    public SiteComposeAdapter(Context context, SiteManager siteManager) {
        super();
        // Stable ids come from getUniqueItemId, which returns the site id, so each site should
        // appear at most once in the list.
        setHasStableIds(true);
        this.context = context;
        this.siteManager = siteManager;
    }

    public class SiteComposeViewHolder extends DragItemAdapter.ViewHolder {

        public ImageView icon;
        public TextView descriptionText;
        public CheckBox enabledCheckBox;

        public SiteComposeViewHolder(View itemView) {
            super(itemView, R.id.img_drag_handle, false);
            icon = itemView.findViewById(R.id.img_site_icon);
            descriptionText = itemView.findViewById(R.id.txt_site_description);
            enabledCheckBox = itemView.findViewById(R.id.checkbox_site_enabled);
        }


    }

    @Override
    public SiteComposeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_compose, parent, false);
        return new SiteComposeViewHolder(view);
    }

    @Override
    public long getUniqueItemId(int position) {
        return mItemList.get(position).siteId;
    }

    /**
     * 表示内容を設定する。
     *
     * @param holder   ホルダー
     * @param position 対象位置
     */
    @Override
    public void onBindViewHolder(SiteComposeViewHolder holder, int position) {
        // The base call runs first so DragItemAdapter's own binding of the holder stays in place.
        super.onBindViewHolder(holder, position);
        SiteOrder order = mItemList.get(position);
        Site site = siteManager.findSite(order.siteId);

        holder.icon.setImageResource(site.iconResId);
        holder.descriptionText.setText(site.toLabel());
        // The listener is removed before setChecked, so a recycled row's old listener does not
        // fire and change the previous SiteOrder.
        holder.enabledCheckBox.setOnCheckedChangeListener(null);
        holder.enabledCheckBox.setChecked(order.enabled);
        holder.enabledCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(order));
        // The tag lets code holding only the row view reach its SiteOrder.
        holder.itemView.setTag(order);
    }

}
