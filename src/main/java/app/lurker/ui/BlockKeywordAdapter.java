/*
 * Shows blocked keywords in a RecyclerView, one row per item with the keyword, its saved date and
 * its blocked count. Binding stores the row's keyword in its holder so the delete button knows
 * what to remove. A delete first rewrites the stored keyword list, then removes the item from the
 * activity's adapter and animates the removal. The host must be a BlockKeywordListActivity for
 * deletes to work, and a null host disables them.
 */
package app.lurker.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.block.BlockKeywordHost;
import app.block.BlockedKeyword;
import app.block.BlockedKeywordStore;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.lurker.BlockKeywordListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import format.DateFormatter;

public class BlockKeywordAdapter extends RecyclerView.Adapter {

    public BlockKeywordHost host;
    /**
     * Starts empty; rows appear only once this list is filled, since getItemCount reads its size
     * directly.
     */
    public List<BlockedKeyword> items = new ArrayList<>();
    public Context context;
    
    public DateFormatter dateFormat = new DateFormatter(Locale.KOREA);

    public BlockKeywordAdapter(Context context, BlockKeywordHost host){
        this.host = host;
        this.context = context;

    }

    public class KeywordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public BlockedKeyword keyword;

        public TextView txtKeyword;
        public TextView txtDate;
        public TextView txtBlockedCount;

        public KeywordViewHolder(View itemView) {
            super(itemView);
            
            txtKeyword = itemView.findViewById(R.id.txt_keyword);
            txtDate = itemView.findViewById(R.id.txt_saved_date);
            txtBlockedCount = itemView.findViewById(R.id.txt_blocked_count);

            ImageView btnDelete = itemView.findViewById(R.id.btn_delete);

            btnDelete.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if(host == null) return;
            
            if(view.getId() == R.id.btn_delete){
                // Remove the keyword from the stored list first, then from the adapter
                BlockKeywordListActivity activity = (BlockKeywordListActivity) host;
                try {
                    BlockedKeywordStore store = activity.blockKeywordRepository;
                    List<BlockedKeyword> list = store.load();
                    // List.remove(Object) drops only the first element equal to the keyword, so
                    // duplicates stay stored.
                    list.remove(keyword);
                    store.save(list);
                } catch (IOException e) {
                    activity.getApplicationContext();
                    return;
                }
                // The removal uses the activity's adapter field and finds the index by keyword
                // rather than by the holder's bound position.
                BlockKeywordAdapter adapter = activity.adapter;
                int index = adapter.items.indexOf(keyword);
                adapter.items.remove(index);
                adapter.notifyItemRemoved(index);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KeywordViewHolder viewHolder = (KeywordViewHolder) holder;
        viewHolder.keyword = items.get(position);

        viewHolder.txtKeyword.setText(viewHolder.keyword.keyword);
        // savedDate is read as milliseconds since the epoch, as the Date constructor expects.
        viewHolder.txtDate.setText(dateFormat.format(new Date(viewHolder.keyword.savedDate)));
        viewHolder.txtBlockedCount.setText(String.valueOf(viewHolder.keyword.blockedCount));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // The parent supplies layout parameters, while attachToRoot false leaves adding the view
        // to the RecyclerView.
        View v = inflater
                .inflate(R.layout.item_block_keyword, viewGroup, false);

        return new KeywordViewHolder(v);
    }

}
